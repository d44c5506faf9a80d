/*
 * Robolectric tests of where SplashActivity sends the user. The start helper launches the splash
 * with optional type and value extras, then idles the main looper and returns the intent the
 * splash started. Without a stored user the splash must open onboarding. With a login, it must
 * forward extras to MainActivity, send update_app to the store page and open url values as a view
 * intent.
 */
package ar.org.ixsavio.app

import android.content.Intent
import android.os.Looper
import ar.org.ixsavio.app.ui.activities.MainActivity
import ar.org.ixsavio.app.ui.activities.OnboardingActivity
import ar.org.ixsavio.app.ui.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Start routing: what SplashActivity, the launcher, opens. */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {

    private fun start(type: String? = null, value: String? = null): Intent {
        val intent = Intent(TestSupport.context, SplashActivity::class.java).putExtra("type", type).putExtra("value", value)
        // Both extras are null by default, which is how the launcher starts the app.
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun withoutUserOpensOnboarding() {
        // Without a stored user, the splash must open onboarding.
        assertEquals(OnboardingActivity::class.java.name, start().component?.className)
    }

    @Test
    fun routesByExtras() {
        TestSupport.login("6345678", "F", "00523456782")
        val main = start("ome_list", "x")
        // With a stored user, unknown types go to MainActivity with both extras passed on
        // unchanged.
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("ome_list", main.getStringExtra("type"))
        assertEquals("x", main.getStringExtra("value"))

        assertEquals("market://details?id=ar.org.ixsavio.app", start("update_app").data.toString())
        val url = start("url", "https://example.org/novedades")
        // A url type must open its value with a plain view intent.
        assertEquals(Intent.ACTION_VIEW, url.action)
        assertEquals("https://example.org/novedades", url.data.toString())
    }
}
