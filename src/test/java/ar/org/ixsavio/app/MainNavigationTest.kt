/*
 * Starts MainActivity for a logged-in user through Robolectric and checks where its navigation
 * leads. Bottom tabs swap the fragment in flContainer, launch types passed to checkNavigationType
 * start activities or switch tabs, push messages become notifications that reopen SplashActivity
 * with the same type and value, and the notification-permission prompt branches on the user's
 * answer. The main helper logs in through TestSupport, can grant POST_NOTIFICATIONS ahead of time,
 * builds the activity and idles the main looper so that posted work has run before any assertion.
 * Every started activity is read with nextStartedActivity, which removes it from the queue, so
 * each check sees only the intent from the action just taken.
 */
package ar.org.ixsavio.app

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ar.org.ixsavio.app.notifications.PamiFirebaseMessagingService
import ar.org.ixsavio.app.ui.activities.MainActivity
import ar.org.ixsavio.app.ui.activities.MedicListActivity
import ar.org.ixsavio.app.ui.activities.RecipesAndOmeActivity
import ar.org.ixsavio.app.ui.activities.SplashActivity
import ar.org.ixsavio.app.ui.fragments.CredentialFragment
import ar.org.ixsavio.app.ui.fragments.HomeFragment
import ar.org.ixsavio.app.ui.fragments.MedicListFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainNavigationTest {

    /** The main screen of the G2 main user; notifications are allowed unless a test asks the prompt. */
    private fun main(intent: Intent? = null, notificationsAllowed: Boolean = true): MainActivity {
        // Each call logs in again with the same DNI, gender and trámite, so a test may call main
        // more than once.
        TestSupport.login("6345678", "F", "00523456782")
        if (notificationsAllowed) {
            // With the permission already held, no request or dialog is raised at start, which
            // grantedNotificationPermissionAsksNothingMore confirms.
            shadowOf(TestSupport.context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Idling runs the work MainActivity posted during setup before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun shownFragment(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.flContainer)

    private fun tap(activity: MainActivity, tab: Int) {
        // Tabs are tapped as views and the looper is idled so that the fragment swap has happened
        // when the caller checks it.
        activity.findViewById<View>(tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bottomTabsSwitchScreensAndBackReturnsHome() {
        val activity = main()
        val bar = activity.findViewById<BottomNavigationView>(R.id.navigationBar)
        assertTrue(shownFragment(activity) is HomeFragment)
        tap(activity, R.id.credential)
        assertTrue(shownFragment(activity) is CredentialFragment)
        tap(activity, R.id.medicList)
        assertTrue(shownFragment(activity) is MedicListFragment)
        // Back from another tab returns to HomeFragment, reselects home in the bar and leaves the
        // activity open.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shownFragment(activity) is HomeFragment)
        assertEquals(R.id.home, bar.selectedItemId)
        assertFalse(activity.isFinishing)

        tap(activity, R.id.chatBot)
        // The chat-bot tab starts a whatsapp: URI with a phone parameter and does not switch
        // fragments.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("whatsapp://send?phone="))
    }

    @Test
    fun chatBotWithoutWhatsAppShowsToast() {
        val activity = main()
        // checkActivities(true) makes startActivity throw when no activity can handle the intent,
        // as on a device without the app, and MainActivity answers with a toast.
        shadowOf(activity.application).checkActivities(true)
        tap(activity, R.id.chatBot)
        assertEquals("Aplicación WhatsApp no instalada", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun notificationTapOpensSearchThroughSplash() {
        TestSupport.login("6345678", "F", "00523456782")
        val launch = Intent(TestSupport.context, SplashActivity::class.java)
            .putExtra("type", "medical_record").putExtra("value", "optics")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val toMain = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        // The intent SplashActivity forwarded is used to start MainActivity, which then opens the
        // search and selects the medicList tab.
        val activity = main(toMain)
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(MedicListActivity::class.java.name, search.component?.className)
        // The launch value "optics" becomes the search type "optic".
        assertEquals("optic", search.getStringExtra("extra_type"))
        assertEquals(R.id.medicList, activity.findViewById<BottomNavigationView>(R.id.navigationBar).selectedItemId)
    }

    @Test
    fun launchTypesRouteToTheirDestination() {
        val activity = main()
        // Returns null when the launch type started no activity.
        fun route(type: String, value: String?): Intent? {
            activity.checkNavigationType(type, value)
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(activity).nextStartedActivity
        }
        assertEquals("https://news.example/a", route("url", "https://news.example/a")!!.dataString)
        // A url launch without a value starts nothing.
        assertNull(route("url", null))
        assertEquals("market://details?id=ar.org.ixsavio.app", route("update_app", null)!!.dataString)
        for (list in listOf("recipes_list", "ome_list")) {
            val intent = route(list, null)!!
            assertEquals(RecipesAndOmeActivity::class.java.name, intent.component?.className)
            assertEquals(list, intent.getStringExtra("navigate_to"))
        }
        // Each medical_record value paired with the extra_type MedicListActivity is expected to
        // receive; the keys are spelled exactly as the launch values.
        val searches = mapOf("center" to "center", "optics" to "optic", "audio" to "audio", "distance" to "distance",
            "professional" to "professional", "services" to "service", "assitance" to "travel_assistance")
        for ((value, search) in searches) {
            val intent = route("medical_record", value)!!
            assertEquals(MedicListActivity::class.java.name, intent.component?.className)
            // The launch value is the assertion message, so a failure names the entry that broke.
            assertEquals(value, search, intent.getStringExtra("extra_type"))
        }
        // Back returns to home first, so the switch to MedicListFragment below comes from the
        // route call itself.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // medical_record without a value starts no activity and only selects the medical-list tab.
        assertNull(route("medical_record", null))
        assertTrue(shownFragment(activity) is MedicListFragment)
        // An unknown type neither starts an activity nor fails.
        assertNull(route("no_action", "x"))
    }

    @Test
    fun pushMessagePostsNotificationOpeningSplashWithItsTarget() {
        TestSupport.backend()
        val service = Robolectric.buildService(PamiFirebaseMessagingService::class.java).create().get()
        // The gcm.n.* keys form the notification part of the message as the Firebase bundle
        // carries it; type and value are plain data entries.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Nueva receta")
            putString("gcm.n.body", "Ya podés verla")
            putString("type", "recipes_list")
            putString("value", "RE-0010002-01")
        }))
        val manager = TestSupport.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() proves that exactly one notification was posted, on the default FCM channel.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("fcm_default_channel", notification.channelId)
        assertEquals("Nueva receta", shadowOf(notification).contentTitle)
        assertEquals("Ya podés verla", shadowOf(notification).contentText)
        // savedIntent is the intent wrapped by the notification's PendingIntent, which is what a
        // tap would start.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertEquals("recipes_list", tap.getStringExtra("type"))
        assertEquals("RE-0010002-01", tap.getStringExtra("value"))

        // A data message without a notification block is shown too, and replaces the last one.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("type", "ome_list") }))
        // single() again: the data-only message replaced the first notification instead of adding
        // a second one.
        assertEquals("ome_list", shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent.getStringExtra("type"))
    }

    private fun answerPermission(activity: MainActivity, result: Int) {
        // Checks that MainActivity asked for POST_NOTIFICATIONS alone, then feeds the answer
        // straight into its result callback.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun deniedNotificationPermissionOffersAppSettings() {
        val activity = main(notificationsAllowed = false)
        answerPermission(activity, PackageManager.PERMISSION_DENIED)
        // After a denial MainActivity shows an alert whose positive button opens this app's
        // settings page.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:ar.org.ixsavio.app", settings.dataString)

        // On a later start, with a rationale due, the app explains instead of asking.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val next = main(notificationsAllowed = false)
        assertNull(shadowOf(next).lastRequestedPermission)
        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(next.getString(R.string.notifications_permission_message),
            rationale.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun grantedNotificationPermissionAsksNothingMore() {
        answerPermission(main(notificationsAllowed = false), PackageManager.PERMISSION_GRANTED)
        // A granted answer shows no dialog, and a later start with the permission already held
        // requests nothing.
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(main()).lastRequestedPermission)
    }
}
