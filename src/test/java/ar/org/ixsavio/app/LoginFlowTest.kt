/*
 * Drives LoginActivity through Robolectric the way a user would: each test types into and clicks
 * the views of whichever step fragment sits in flContainer, then asserts which fragment, dialog or
 * started activity follows. The helpers look up the current step again on every call, so they keep
 * working after a step is replaced or the activity is recreated. Refusal dialogs are searched
 * among the step's child fragments, not the activity's. openLogin calls TestSupport.backend before
 * building the activity, and the DNI, trámite and CUIL values each test enters decide which answer
 * it expects, from a family group of three users to a particular refusal dialog.
 */
package ar.org.ixsavio.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.mvp.AffiliatesService
import ar.org.ixsavio.app.ui.activities.LoginActivity
import ar.org.ixsavio.app.ui.activities.MainActivity
import ar.org.ixsavio.app.ui.fragments.DialogLoadingFragment
import ar.org.ixsavio.app.ui.fragments.DocumentTooltipDialogFragment
import ar.org.ixsavio.app.ui.fragments.LoginErrorDialogFragment
import ar.org.ixsavio.app.ui.fragments.LoginFirstStepFragment
import ar.org.ixsavio.app.ui.fragments.LoginSecondStepFragment
import ar.org.ixsavio.app.ui.fragments.LoginThirdStepFragment
import ar.org.ixsavio.app.utils.UsersUtils
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.TestScheduler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

/** Login jobs: the three steps of LoginActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    /**
     * Kept so that secondStepLogsInAndStoresTheFamilyGroup can recreate this same activity;
     * activity is reassigned when that happens.
     */
    private lateinit var controller: ActivityController<LoginActivity>
    private lateinit var activity: LoginActivity

    /**
     * Runs before each test; TestSupport.backend comes first so the activity built next already
     * finds it, and setup takes the activity through create, start and resume.
     */
    @Before
    fun openLogin() {
        TestSupport.backend()
        controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        activity = controller.get()
        // The condition is already true, so waitUntil ends on its first check; the call only
        // matters for whatever waitUntil does before checking, and the same pattern follows most
        // actions below.
        TestSupport.waitUntil { true }
    }

    /**
     * The !! makes the test fail at once if no fragment is in the container.
     */
    private fun step(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.flContainer)!!
    /**
     * Searches inside the current step's view, so an id that several steps share, such as
     * btnContinue, resolves to the one on screen.
     */
    private fun <T : View> view(id: Int): T = step().requireView().findViewById(id)
    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)
    private fun click(id: Int) { view<View>(id).performClick(); TestSupport.waitUntil { true } }

    /**
     * genderPosition is a spinner position, not a value; the entry at each position comes from the
     * app's adapter.
     */
    private fun firstStep(dni: String, genderPosition: Int) {
        type(R.id.etDocNumber, dni)
        view<Spinner>(R.id.spGender).setSelection(genderPosition)
        TestSupport.waitUntil { true }
        click(R.id.btnContinue)
    }

    /**
     * Null means no refusal is shown, which the tests use both to wait for a dialog to appear and
     * to wait for it to close.
     */
    private fun errorDialog(): LoginErrorDialogFragment? =
        step().childFragmentManager.fragments.filterIsInstance<LoginErrorDialogFragment>().firstOrNull()

    /**
     * Throws if no error dialog is present, so each caller first waits until errorDialog() is
     * non-null.
     */
    private fun dialogView(id: Int): View = errorDialog()!!.requireView().findViewById(id)

    @Test
    fun firstStepChecksDniAndGenderAndDialsEmergency() {
        assertTrue(step() is LoginFirstStepFragment)
        // A six-digit DNI shows tvError, and while it is shown continue stays disabled even after
        // a gender is chosen.
        type(R.id.etDocNumber, "123456")
        assertEquals(View.VISIBLE, view<View>(R.id.tvError).visibility)
        view<Spinner>(R.id.spGender).setSelection(2)
        TestSupport.waitUntil { true }
        assertFalse(view<View>(R.id.btnContinue).isEnabled)
        // Eight digits hide the error and enable continue, but the click that follows still sets
        // the mandatory-field error on etDocNumber and the first step stays in place.
        type(R.id.etDocNumber, "00000000")
        assertEquals(View.GONE, view<View>(R.id.tvError).visibility)
        assertTrue(view<View>(R.id.btnContinue).isEnabled)
        click(R.id.btnContinue)
        assertEquals(activity.getString(R.string.error_mandatory_field), view<EditText>(R.id.etDocNumber).error)
        assertTrue(step() is LoginFirstStepFragment)

        // ACTION_DIAL only opens the dialer with the number filled in; nothing is called.
        click(R.id.btnEmergency)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:139", dial.data.toString())
    }

    @Test
    fun secondStepLogsInAndStoresTheFamilyGroup() {
        firstStep("06345678", 1)
        assertTrue(step() is LoginSecondStepFragment)
        // Ten digits keep continue disabled; the eleven-digit value typed next enables it.
        type(R.id.etIdNumber, "0052345678")
        assertFalse(view<View>(R.id.btnContinue).isEnabled)
        type(R.id.etIdNumber, "00523456782")
        val network = TestScheduler() // holds the answer, as a slow network would
        // Rx main-thread work is routed to a TestScheduler that is never advanced, so the login
        // answer never arrives and the loading dialog stays up.
        RxAndroidPlugins.setMainThreadSchedulerHandler { network }
        try {
            view<View>(R.id.btnContinue).performClick()
            // The dialog is added through a fragment transaction, so pending transactions are run
            // before checking for it.
            step().childFragmentManager.executePendingTransactions()
            assertTrue(step().childFragmentManager.fragments.any { it is DialogLoadingFragment })
            // A rotation, or a return after the system ended the process, re-creates the activity:
            // the step comes back, without the loading dialog of the request it lost.
            activity = controller.recreate().get()
            TestSupport.waitUntil { true }
        } finally {
            // Reset inside finally so that the rest of the test, and later tests, use the normal
            // main-thread scheduler even if an assertion above fails.
            RxAndroidPlugins.reset()
        }
        // The second step pushed over the first survives recreation as the single back-stack
        // entry.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        assertFalse(step().childFragmentManager.fragments.any { it is DialogLoadingFragment })
        // The field is typed again before retrying, and this time the answer is delivered because
        // the scheduler is back to normal.
        type(R.id.etIdNumber, "00523456782")
        click(R.id.btnContinue)

        TestSupport.waitUntil("main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // LoginActivity finishes after starting MainActivity, so going back does not return to the
        // login steps.
        assertTrue(activity.isFinishing)
        TestSupport.waitUntil { true }
        assertFalse(step().childFragmentManager.fragments.any { it is DialogLoadingFragment })
        val users = UsersUtils.getUsers(activity)
        // The login stores the whole family group: three users, of whom only 10002 is marked
        // current.
        assertEquals(3, users.size)
        assertEquals(listOf("10002"), users.filter { it.isCurrent }.map { it.id })
        val current = UsersUtils.getCurrentUser(activity)
        // The stored name must already be in title case: lowercasing each space-separated word and
        // uppercasing its first letter has to give back the same string, so "Maria Elena" passes
        // and "MARIA ELENA" fails.
        assertEquals(current.nombre, current.nombre.split(" ").joinToString(" ") { w -> w.lowercase().replaceFirstChar { it.titlecase() } })
    }

    @Test
    fun loginRequestCarriesTheOneSignalHeader() {
        // The client factory is private, so it is reached by reflection; isAccessible lifts the
        // visibility check, and the AffiliatesService singleton value is passed as the receiver to
        // invoke.
        val build = AffiliatesService::class.java.getDeclaredMethod("createOkHttpClientInterceptor").apply { isAccessible = true }
        var sent: String? = null
        // The network interceptor is appended to the app's client, so it sees the request as it is
        // sent, with the headers the app's interceptors added.
        val client = (build.invoke(AffiliatesService) as OkHttpClient).newBuilder()
            .addNetworkInterceptor { chain -> sent = chain.request().header("OneSignalID"); chain.proceed(chain.request()) }.build()
        // The URL is joined to the affiliates.api.url property with no separator, so that property
        // is expected to end with a slash.
        val login = Request.Builder().url(System.getProperty("affiliates.api.url") + "api/credencial")
            .post("{}".toRequestBody("application/json".toMediaType())).build()
        // The call really runs; close releases the response.
        client.newCall(login).execute().close()
        // The header must carry exactly the configured app id.
        assertEquals("YOUR_ONESIGNAL_APP_ID", sent)
    }

    @Test
    fun secondStepMapsEachRefusalToItsDialog() {
        // Unknown affiliate: no title, and "enter data" restarts the flow.
        firstStep("1111111", 2)
        // Eleven zeros pass the length check, and the DNI 1111111 entered just before draws the
        // unknown-affiliate refusal.
        type(R.id.etIdNumber, "00000000000")
        click(R.id.btnContinue)
        TestSupport.waitUntil("refusal") { errorDialog() != null }
        assertEquals(View.GONE, dialogView(R.id.tvTitle).visibility)
        assertEquals(View.VISIBLE, dialogView(R.id.btnEnterDataBlue).visibility)
        assertEquals(View.GONE, dialogView(R.id.btnInputCuil).visibility)
        dialogView(R.id.btnEnterDataBlue).performClick()
        // Tapping "enter data" in this dialog leaves the second step and shows the first one
        // again.
        TestSupport.waitUntil("first step again") { step() is LoginFirstStepFragment }

        // A trámite number the registry doesn't know: titled dialog, no CUIL offered.
        firstStep("6345678", 1)
        type(R.id.etIdNumber, "00000000000")
        click(R.id.btnContinue)
        TestSupport.waitUntil("refusal") { errorDialog() != null }
        assertEquals(View.VISIBLE, dialogView(R.id.tvTitle).visibility)
        assertEquals(View.GONE, dialogView(R.id.btnInputCuil).visibility)
        // The message names the trámite, which tells this refusal apart from the unknown-affiliate
        // one.
        assertTrue(dialogView(R.id.tvMessage).let { it as TextView }.text.contains("trámite"))
        dialogView(R.id.ivClose).performClick()
        TestSupport.waitUntil("dialog closed") { errorDialog() == null }

        // An old DNI copy: the dialog's button only closes it, the user stays on this step.
        click(R.id.ivBack)
        TestSupport.waitUntil("first step again") { step() is LoginFirstStepFragment }
        firstStep("5987654", 1)
        type(R.id.etIdNumber, "00967890126")
        click(R.id.btnContinue)
        TestSupport.waitUntil("old DNI") { errorDialog() != null }
        assertEquals(View.GONE, dialogView(R.id.tvTitle).visibility)
        dialogView(R.id.btnEnterDataBlue).performClick()
        TestSupport.waitUntil("dialog closed") { errorDialog() == null }
        // After closing the old-DNI dialog the user remains on the second step.
        assertTrue(step() is LoginSecondStepFragment)
    }

    @Test
    fun secondStepTooltipExplainsTheTramiteNumber() {
        firstStep("6345678", 1)
        click(R.id.tvTooltip)
        // single() fails if the tap showed no tooltip or more than one.
        val tooltip = step().childFragmentManager.fragments.filterIsInstance<DocumentTooltipDialogFragment>().single()
        tooltip.requireView().findViewById<View>(R.id.ivClose).performClick()
        // isAdded turns false once the close tap has removed the dialog.
        TestSupport.waitUntil("tooltip closed") { !tooltip.isAdded }
    }

    @Test
    fun thirdStepLogsInWithTheCuilWhenTheTramiteIsInactive() {
        firstStep("8123456", 2)
        type(R.id.etIdNumber, "00856789015")
        click(R.id.btnContinue)
        TestSupport.waitUntil("inactive") { errorDialog() != null }
        // This DNI and trámite pair draws the inactive-trámite refusal, the only one in these
        // tests whose dialog shows btnInputCuil.
        assertEquals(View.VISIBLE, dialogView(R.id.btnInputCuil).visibility)
        assertEquals(View.VISIBLE, dialogView(R.id.btnEnterDataWhite).visibility)
        dialogView(R.id.btnInputCuil).performClick()
        TestSupport.waitUntil("third step") { step() is LoginThirdStepFragment }

        click(R.id.tvCuilTooltip)
        // The CUIL tooltip opens a web page instead of a dialog.
        assertEquals(Uri.parse("https://www.anses.gob.ar/consultas/constancia-de-cuil"), shadowOf(activity).nextStartedActivity.data)

        type(R.id.etCuilFirt, "20")
        type(R.id.etCuilSecond, "08123456")
        // The CUIL is split into three fields, and continue stays disabled until the third field
        // is filled.
        assertFalse(view<View>(R.id.btnContinue).isEnabled)
        type(R.id.etCuilThird, "8")
        assertTrue(view<View>(R.id.btnContinue).isEnabled)
        click(R.id.btnContinue)
        // The same prefix with last digit 8 is refused, and with 7 it is accepted below.
        TestSupport.waitUntil("wrong CUIL refused") { errorDialog() != null }
        assertEquals(View.VISIBLE, dialogView(R.id.btnEnterDataBlue).visibility)
        dialogView(R.id.ivClose).performClick()
        TestSupport.waitUntil("dialog closed") { errorDialog() == null }

        type(R.id.etCuilThird, "7")
        click(R.id.btnContinue)
        TestSupport.waitUntil("main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The CUIL login makes user 10005 the current one.
        assertEquals("10005", UsersUtils.getCurrentUser(activity).id)
    }
}
