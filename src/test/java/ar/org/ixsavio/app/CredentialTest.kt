/*
 * Robolectric tests of the credential tab, the family group switch and the QR screen, each run
 * against the users stored by TestSupport.login. Each test opens MainActivity through
 * credentialTab, or opens FamilyGroupActivity directly, then reads the texts and visibilities the
 * screens set. Intents started by clicks are handed to new Robolectric activities in the way the
 * system would deliver them. The main looper is idled after tab changes so that fragment
 * transactions and onResume have run before the assertions read views.
 */
package ar.org.ixsavio.app

import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ar.org.ixsavio.app.ui.activities.FamilyGroupActivity
import ar.org.ixsavio.app.ui.activities.MainActivity
import ar.org.ixsavio.app.ui.activities.QRActivity
import ar.org.ixsavio.app.ui.fragments.CredentialSpecialFragment
import ar.org.ixsavio.app.utils.UsersUtils
import ar.org.ixsavio.app.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CredentialTest {

    /** Opens the credential tab of the main screen as the user taps it. */
    private fun credentialTab(): ActivityController<MainActivity> {
        // setup drives the activity through create, start and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.credential).performClick()
        // The tab click commits a fragment transaction that runs on the main looper; idling runs
        // it so the credential views exist.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun familyNames(family: FamilyGroupActivity): List<String> {
        val list = family.findViewById<RecyclerView>(R.id.rvFamily)
        // Reads the names in the order the list lays out its rows; only rows that have been laid
        // out are counted.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
    }

    @Test
    fun credentialShowsCurrentUserAndFamilySwitchChangesIt() {
        TestSupport.login("6345678", "F", "00523456782")
        val controller = credentialTab()
        val main = controller.get()
        assertEquals("Fernandez Maria Elena", text(main, R.id.tvName))
        // CredentialFragment shows numeroBeneficio and gradoParentesco joined together in this
        // field.
        assertEquals("15098765432100", text(main, R.id.tvNumber))
        assertEquals("6345678", text(main, R.id.tvDocNumber))
        assertEquals("6001000000010002", text(main, R.id.tvCredential))
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvVeteran).visibility)

        // Lucia is stored as a veteran: her credential is marked on return and on the tab's next selection.
        UsersUtils.setUsers(main, UsersUtils.getUsers(main).map { if (it.id == "10004") it.copy(afiliado = it.afiliado.copy(veterano = true)) else it })
        // The button is visible because more than one user is stored.
        main.findViewById<View>(R.id.btnFamily).performClick()
        // The intent that the click started is fed to a new FamilyGroupActivity.
        val family = Robolectric.buildActivity(FamilyGroupActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The list holds only the two members who are not current.
        assertEquals(listOf("Acuña Juan Carlos", "Acuña Lucia Beatriz"), familyNames(family))
        // Tapping the second row switches to Lucia and finishes the family screen.
        family.findViewById<RecyclerView>(R.id.rvFamily).getChildAt(1).performClick()
        assertTrue(family.isFinishing)

        // Taking main through stop and back to resume makes CredentialFragment.onResume read the
        // current user again.
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Acuña Lucia Beatriz", text(main, R.id.tvName))
        // The number follows the new current user, so it differs from Maria's only in its last
        // digits.
        assertEquals("15098765432102", text(main, R.id.tvNumber))
        assertEquals("24567890", text(main, R.id.tvDocNumber))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvVeteran).visibility)
        main.findViewById<View>(R.id.home).performClick()
        main.findViewById<View>(R.id.credential).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The test expects the tab's next selection to build CredentialSpecialFragment for the
        // user who is now a veteran.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.flContainer) is CredentialSpecialFragment)
    }

    @Test
    fun familySwitchLeavesOneCurrentUserAndListsTheOthers() {
        TestSupport.login("6345678", "F", "00523456782")
        // Opened without an intent, as if it had been launched directly.
        val first = Robolectric.buildActivity(FamilyGroupActivity::class.java).setup().get()
        first.findViewById<RecyclerView>(R.id.rvFamily).getChildAt(0).performClick()
        // Exactly one stored user is current after the switch, and it is the member whose row was
        // tapped.
        assertEquals(listOf("10003"), UsersUtils.getUsers(TestSupport.context).filter { it.isCurrent }.map { it.id })

        val again = Robolectric.buildActivity(FamilyGroupActivity::class.java).setup().get()
        assertEquals("Acuña Juan Carlos", text(again, R.id.tvName))
        // The family screen's header now shows Juan Carlos, and the list shows the other two
        // members.
        assertEquals(listOf("Fernandez Maria Elena", "Acuña Lucia Beatriz"), familyNames(again))
    }

    @Test
    fun veteranGetsSpecialCredentialWithoutFamilyButton() {
        TestSupport.login("16234567", "M", "00412345671")
        val main = credentialTab().get()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.flContainer) is CredentialSpecialFragment)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvVeteran).visibility)
        // CredentialFragment.onResume hides this button when one user or fewer is stored.
        assertEquals(View.GONE, main.findViewById<View>(R.id.btnFamily).visibility)
    }

    @Test
    fun qrShowsBenefitNumberAndCurrentTokenWhileProgressTicks() {
        TestSupport.login("6345678", "F", "00523456782")
        val main = credentialTab().get()
        main.findViewById<View>(R.id.btnQr).performClick()
        val secret = UsersUtils.getCurrentUser(main).secret
        // The token can change between this read and the start of the QR screen, so the token read
        // after the screen starts is also accepted.
        val before = Utils.getApiToken(secret)
        val qr = Robolectric.buildActivity(QRActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val tokens = setOf(before, Utils.getApiToken(secret))
        val token = text(qr, R.id.tvToken)
        assertTrue("$token in $tokens", token in tokens)

        // The QR code encodes JSON holding the benefit number and the same token that tvToken
        // shows.
        assertEquals("{\"numeroAfiliado\":\"15098765432100\",\"token\":\"$token\"}", TestSupport.readQr(qr.findViewById(R.id.ivQr)))

        // Each second adds 5; a token change (every 180 s) redraws and starts again at 10.
        val bar = qr.findViewById<ProgressBar>(R.id.pbTime)
        val progress = mutableListOf(bar.progress)
        // Records the progress once at the start and after each of three one-second steps, giving
        // three transitions to check.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            progress += bar.progress
        }
        // A step that does not add 5 must be a restart at 10, since a token change can fall inside
        // the three seconds.
        assertTrue("$progress", progress.zipWithNext().all { (a, b) -> b == a + 5 || b == 10 })
        // At least one step must be a plain advance, so a bar that restarts every second fails.
        assertTrue("$progress", progress.zipWithNext().any { (a, b) -> b == a + 5 })
    }
}
