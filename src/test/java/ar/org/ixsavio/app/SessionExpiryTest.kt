/*
 * Robolectric tests of how an error answer from the backend reaches the user while the recipes
 * screen loads. openRecipesAs edits the stored current user so that the recipes request is
 * refused. It then opens RecipesAndOmeActivity straight to the recipes list and waits for a
 * LoginErrorDialogFragment inside the recipes fragment. The tests check that a security error ends
 * the session and opens login, that other codes keep the session, that a re-created activity
 * restores its dialog and screens once, and that error bodies which are not JSON still produce a
 * dialog.
 */
package ar.org.ixsavio.app

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.ui.activities.LoginActivity
import ar.org.ixsavio.app.ui.activities.RecipesAndOmeActivity
import ar.org.ixsavio.app.ui.fragments.BaseMvpFragment
import ar.org.ixsavio.app.ui.fragments.LoginErrorDialogFragment
import ar.org.ixsavio.app.ui.fragments.RecipesFragment
import ar.org.ixsavio.app.utils.UsersUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Session expiry: an error answer to any call, handled by BaseMvpFragment.onErrorCode. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {

    /**
     * Set by openRecipesAs and kept so a test can re-create the activity it opened.
     */
    private lateinit var controller: ActivityController<RecipesAndOmeActivity>

    /**
     * Every test starts with a stored, logged-in user, which openRecipesAs then changes.
     */
    @Before
    fun logIn() = TestSupport.login("6345678", "F", "00523456782")

    /** Changes the stored current user, then opens the recipes, whose request the stand-in refuses. */
    private fun openRecipesAs(change: (ar.org.ixsavio.app.model.User) -> ar.org.ixsavio.app.model.User): Pair<RecipesAndOmeActivity, LoginErrorDialogFragment> {
        // Only the current user is changed; the other stored users are written back unchanged.
        UsersUtils.setUsers(TestSupport.context, UsersUtils.getUsers(TestSupport.context).map { if (it.isCurrent) change(it) else it })
        val intent = Intent(TestSupport.context, RecipesAndOmeActivity::class.java).putExtra("navigate_to", "recipes_list")
        controller = Robolectric.buildActivity(RecipesAndOmeActivity::class.java, intent).setup()
        val activity = controller.get()
        var dialog: LoginErrorDialogFragment? = null
        // The answer arrives from network threads, so the test waits until the dialog exists and
        // has a view.
        TestSupport.waitUntil("error dialog") {
            val recipes: Fragment? = activity.supportFragmentManager.findFragmentById(R.id.flContainer)
            dialog = recipes?.childFragmentManager?.fragments?.filterIsInstance<LoginErrorDialogFragment>()?.firstOrNull()
            dialog?.view != null
        }
        // The wait returns only once the dialog is set, so it is non-null here.
        return activity to dialog!!
    }

    @Test
    fun wrongTokenClosesTheSessionAndAcceptOpensLogin() {
        // A different secret should make the request fail, and the dialog message should mention
        // security.
        val (activity, dialog) = openRecipesAs { it.copy(secret = "MFRGGZDFMZTWQ2LKNNWG23TPOBYXE43U") }
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.tvMessage).text.contains("seguridad"))
        dialog.requireView().findViewById<View>(R.id.btnAccept).performClick()
        // A condition that is always true runs the main looper once, so the click's effects apply
        // before the asserts.
        TestSupport.waitUntil { true }
        assertFalse(UsersUtils.isLogged(activity))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun otherErrorCodesShowTheServerMessage() {
        // An unknown user id produces an error other than the security one.
        val (activity, dialog) = openRecipesAs { it.copy(id = "99999") }
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.tvMessage).text.isNotBlank())
        dialog.requireView().findViewById<View>(R.id.btnAccept).performClick()
        TestSupport.waitUntil { true }
        // Other error codes leave the session and the activity in place.
        assertTrue(UsersUtils.isLogged(activity))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun recreatedActivityShowsTheErrorAndItsScreensOnce() {
        val (_, dialog) = openRecipesAs { it.copy(id = "99999") }
        val message = dialog.requireView().findViewById<TextView>(R.id.tvMessage).text.toString()
        // A rotation, or a return after the system ended the process, re-creates the activity.
        val activity = controller.recreate().get()
        TestSupport.waitUntil { true }
        // A single back-stack entry shows that re-creation does not add the recipes screen a
        // second time.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        val recipes = activity.supportFragmentManager.findFragmentById(R.id.flContainer)!!
        val dialogs = recipes.childFragmentManager.fragments.filterIsInstance<LoginErrorDialogFragment>()
        // The restored dialog must show the same message as before re-creation.
        assertTrue(dialogs.any { it.requireView().findViewById<TextView>(R.id.tvMessage).text.toString() == message })
        activity.onBackPressedDispatcher.onBackPressed()
        TestSupport.waitUntil { true }
        activity.findViewById<View>(R.id.cvRecipes).performClick()
        TestSupport.waitUntil { true }
        // After going back, tapping the recipes card must open RecipesFragment again.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.flContainer) is RecipesFragment)
    }

    @Test
    fun errorBodiesThatAreNotJsonStillShowTheirDialog() {
        val (activity, _) = openRecipesAs { it.copy(id = "99999") }
        val recipes = activity.supportFragmentManager.findFragmentById(R.id.flContainer) as BaseMvpFragment
        fun latestMessage(): String {
            TestSupport.waitUntil { true }
            // Each onErrorCode call adds a dialog, so the last one holds the newest message.
            val dialog = recipes.childFragmentManager.fragments.filterIsInstance<LoginErrorDialogFragment>().last()
            return dialog.requireView().findViewById<TextView>(R.id.tvMessage).text.toString()
        }
        // A 401 with an HTML body still gives the security message.
        recipes.onErrorCode(401, "<html>Unauthorized</html>")
        assertTrue(latestMessage().contains("seguridad"))
        // A 502 with an empty body falls back to the generic error message.
        recipes.onErrorCode(502, "")
        assertEquals(activity.getString(R.string.generic_error_message), latestMessage())
    }
}
