/*
 * Checks the onboarding screen: the phones link opens the emergencies page, the bot link with
 * nothing to handle it shows a toast and keeps the screen open, and Continue starts LoginActivity
 * and finishes onboarding.
 */
package ar.org.ixsavio.app

import android.view.View
import ar.org.ixsavio.app.ui.activities.LoginActivity
import ar.org.ixsavio.app.ui.activities.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Onboarding: emergencies page, WhatsApp bot, continue to login. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Test
    fun offersEmergenciesBotAndLogin() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tvPhones).performClick()
        assertEquals("https://www.ixsavio.org.ar/emergencias", shadowOf(activity).nextStartedActivity.data.toString())

        // Nothing handles WhatsApp's link here, so the app says so and stays.
        shadowOf(activity.application).checkActivities(true)
        // checkActivities(true) makes Robolectric refuse intents that nothing resolves, so the bot
        // click meets an unresolved link; it is switched off again right after.
        activity.findViewById<View>(R.id.tvBot).performClick()
        shadowOf(activity.application).checkActivities(false)
        assertEquals("Instale la aplicación WhatsApp para utilizar esta función", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.btnContinue).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Besides starting LoginActivity, Continue finishes this activity.
        assertTrue(activity.isFinishing)
    }
}
