/*
 * Robolectric tests of MainActivity's home screen: its buttons, the update prompt driven by the
 * Remote Config key last_version_and, the banner carousel built from the banners key, listener
 * registration with Remote Config, and logout from the profile screen. start sets the Remote
 * Config defaults before it builds the activity, so each test's values are in place when the home
 * reads them. Intents that clicks start are read back with nextStartedActivity and are not run,
 * unless a test builds their activity itself.
 */
package ar.org.ixsavio.app

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import ar.org.ixsavio.app.ui.activities.LoginActivity
import ar.org.ixsavio.app.ui.activities.MainActivity
import ar.org.ixsavio.app.ui.activities.PhonesActivity
import ar.org.ixsavio.app.ui.activities.ProceduresActivity
import ar.org.ixsavio.app.ui.activities.RecipesAndOmeActivity
import ar.org.ixsavio.app.ui.activities.UserActivity
import ar.org.ixsavio.app.ui.fragments.GenericCarruselFragment
import ar.org.ixsavio.app.ui.fragments.HomeFragment
import ar.org.ixsavio.app.utils.UsersUtils
import ar.org.ixsavio.app.utils.Utils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /** Logs in as the main user of G2 with these Remote Config values and opens the main screen. */
    private fun start(config: Map<String, Any> = emptyMap()): ActivityController<MainActivity> {
        TestSupport.login("6345678", "F", "00523456782")
        // setDefaultsAsync returns a Task; waitUntil polls until it completes so the home sees the
        // new values.
        val defaults = Firebase.remoteConfig.setDefaultsAsync(config)
        TestSupport.waitUntil("remote config defaults") { defaults.isComplete }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs posted work, such as the fragment transaction that shows the home.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun home(config: Map<String, Any> = emptyMap()) = start(config).get()

    private fun clickAndGetStarted(activity: MainActivity, id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        // Returns the intent the click started, so a test can check its target without starting
        // the activity.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun homeButtonsOpenTheirScreens() {
        val activity = home()
        assertEquals("Fernandez Maria Elena", activity.findViewById<TextView>(R.id.btnUser).text.toString())
        assertEquals(UserActivity::class.java.name, clickAndGetStarted(activity, R.id.btnUser).component?.className)
        assertEquals(RecipesAndOmeActivity::class.java.name, clickAndGetStarted(activity, R.id.btnMedicOrders).component?.className)
        assertEquals(PhonesActivity::class.java.name, clickAndGetStarted(activity, R.id.btnEmergency).component?.className)
        assertEquals(ProceduresActivity::class.java.name, clickAndGetStarted(activity, R.id.btnProcedures).component?.className)
        val courses = clickAndGetStarted(activity, R.id.btnCourses)
        assertEquals(Intent.ACTION_VIEW, courses.action)
        // Courses opens a VIEW intent for a web address; only the end of the path is checked.
        assertTrue(courses.dataString!!.endsWith("/talleresycursos/inicio"))
    }

    @Test
    fun newerVersionShowsUpdateButtonThatOpensStore() {
        // 2.11.0 is newer than the installed 2.10.23, which the profile test reads from tvVersion,
        // so the update button shows.
        val activity = home(mapOf("last_version_and" to "2.11.0"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.updatedApp).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnUpdateApp).visibility)
        // The store is opened through a market scheme address that carries the package id.
        assertEquals("market://details?id=ar.org.ixsavio.app", clickAndGetStarted(activity, R.id.btnUpdateApp).dataString)
    }

    @Test
    fun sameOrMissingVersionShowsNoUpdateButton() {
        // The version string serves as each assertion's message, so a failure names the case that
        // failed.
        for (version in listOf("2.10.23", "")) {
            val activity = home(mapOf("last_version_and" to version))
            assertEquals(version, View.VISIBLE, activity.findViewById<View>(R.id.updatedApp).visibility)
            assertEquals(version, View.GONE, activity.findViewById<View>(R.id.btnUpdateApp).visibility)
        }
    }

    @Test
    fun versionComparisonIsNumericByComponent() {
        // The comparison returns true only when the second version is newer than the first.
        assertTrue(Utils.compareIsMinorVersionThan("2.10.23", "2.10.24"))
        assertTrue(Utils.compareIsMinorVersionThan("2.10.23", "2.11.0"))
        // This passes only if components are compared as numbers: 10 is greater than 2, although
        // "10" sorts before "2" as text.
        assertTrue(Utils.compareIsMinorVersionThan("2.10.23", "10.0.0"))
        assertFalse(Utils.compareIsMinorVersionThan("2.10.23", "2.10.23"))
        assertFalse(Utils.compareIsMinorVersionThan("2.10.23", "2.9.99"))
        // Comparing by number, 3 is less than 23, so 2.10.3 is not newer; a text comparison would
        // rank "3" above "23".
        assertFalse(Utils.compareIsMinorVersionThan("2.10.23", "2.10.3"))
        assertFalse(Utils.compareIsMinorVersionThan("2.10.23", "1.99.99"))
        // An extra fourth component makes the version newer.
        assertTrue(Utils.compareIsMinorVersionThan("2.10.23", "2.10.23.1"))
    }

    @Test
    fun bannersBecomePagesThatAdvanceWrapAndOpenTheirTarget() {
        // A real 8 by 6 PNG is written to a temporary file and served by its file address, so the
        // picture loads without a network; the width of 8 later identifies it.
        val picture = File.createTempFile("banner", ".png").apply {
            deleteOnExit()
            ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", this)
        }
        val banners = """[
            {"title":"Recetas","subtitle":"Tus recetas","image":"${picture.toURI()}","type":"recipes_list","redirect":""},
            {"title":"Novedades","subtitle":"Leé más","image":"http://127.0.0.1:1/none.png","type":"url","redirect":"https://news.example/a"},
            {"title":"Cartilla","subtitle":"Buscá","image":"","type":"medical_record","redirect":"optics"}]"""
        val activity = home(mapOf("banners" to banners))
        val pager = activity.findViewById<ViewPager>(R.id.vpTutorial)
        // One page per banner.
        assertEquals(3, pager.adapter!!.count)
        val home = activity.supportFragmentManager.findFragmentById(R.id.flContainer) as HomeFragment
        // single fails unless exactly one page is resumed, which holds when the pager resumes only
        // the current page.
        fun shown() = home.childFragmentManager.fragments.filterIsInstance<GenericCarruselFragment>().single { it.isResumed }.requireView()

        val first = shown()
        assertEquals("Recetas", first.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Tus recetas", first.findViewById<TextView>(R.id.tvSubtitle).text.toString())
        // The picture is decoded on a background executor and posted back, so the test polls until
        // a bitmap 8 pixels wide is shown.
        TestSupport.waitUntil("banner picture") {
            (first.findViewById<ImageView>(R.id.ivImage).drawable as? BitmapDrawable)?.bitmap?.width == 8
        }
        first.findViewById<View>(R.id.cvNews).performClick()
        val recipes = shadowOf(activity).nextStartedActivity
        assertEquals(RecipesAndOmeActivity::class.java.name, recipes.component?.className)
        // The banner's type reaches the activity as the navigate_to extra.
        assertEquals("recipes_list", recipes.getStringExtra("navigate_to"))

        // Each 4 seconds moves the pager one page; after the last page, index 2, it wraps back to
        // 0.
        for (expected in listOf(1, 2, 0)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            assertEquals(expected, pager.currentItem)
        }
        // A further 4 seconds returns to page 1, the Novedades banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val second = shown()
        assertEquals("Novedades", second.findViewById<TextView>(R.id.tvTitle).text.toString())
        second.findViewById<View>(R.id.cvNews).performClick()
        // A url banner opens its redirect as the intent's data.
        assertEquals("https://news.example/a", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun bannerPagesSurviveScreenRotation() {
        val banners = """[{"title":"Recetas","subtitle":"Tus recetas","image":"","type":"recipes_list","redirect":""}]"""
        // recreate destroys the activity and builds a new one, so the restored page must rebuild
        // its banner from saved state.
        val controller = start(mapOf("banners" to banners)).recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Recetas", controller.get().findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun homeListensForConfigUpdatesOnlyWhileInFront() {
        val controller = start()
        // Reads Remote Config's listener set through private fields by reflection; the same set
        // object is read again after each lifecycle step.
        val handler = FirebaseRemoteConfig::class.java.getDeclaredField("configRealtimeHandler").apply { isAccessible = true }.get(Firebase.remoteConfig)
        val listeners = handler.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(handler) as Set<*>
        val inFront = listeners.size
        controller.pause()
        // Pausing removes exactly one listener, and resuming adds it back.
        assertEquals(inFront - 1, listeners.size)
        controller.resume()
        assertEquals(inFront, listeners.size)
    }

    @Test
    fun profileShowsUserDataAndLogoutClearsUsers() {
        val main = home()
        val request = clickAndGetStarted(main, R.id.btnUser)
        val profile = Robolectric.buildActivity(UserActivity::class.java, request).setup().get()
        fun text(id: Int) = profile.findViewById<TextView>(id).text.toString()
        assertEquals("Fernandez Maria Elena", text(R.id.tvName))
        assertEquals("6345678", text(R.id.tvDocNumber))
        assertEquals("12/03/1950", text(R.id.tvBirth))
        assertEquals("Femenino", text(R.id.tvGender))
        // The test expects "-" for the stored user's email and cell.
        assertEquals("-", text(R.id.tvEmail))
        assertEquals("-", text(R.id.tvCell))
        assertEquals("0351-4711234", text(R.id.tvPhone))
        assertEquals("2.10.23", text(R.id.tvVersion))

        profile.findViewById<View>(R.id.btnLogout).performClick()
        // Confirms the logout dialog with its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(profile.isFinishing)
        // Robolectric does not return the profile's result on its own, so it is delivered to main
        // by hand.
        shadowOf(main).receiveResult(request, shadowOf(profile).resultCode, shadowOf(profile).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // Handling the result clears the stored users, starts LoginActivity and finishes main.
        assertFalse(UsersUtils.isLogged(main))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)
    }
}
