package ar.org.ixsavio.app

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ar.org.ixsavio.app.ui.activities.OnboardingActivity
import ar.org.ixsavio.app.ui.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {

    private fun start(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), SplashActivity::class.java)): Intent {
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun withoutUserOpensOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, start().component?.className)
    }
}
