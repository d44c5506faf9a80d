/*
 * Shared helpers for Robolectric tests of the medical directory. openMedicListTab logs in, opens
 * MainActivity's medicList tab and waits until all five filter kinds are stored in shared
 * preferences. Only after that do openSearch or startSearch build MedicListActivity with an
 * extra_type extra. The extension helpers then act on whatever fragment flContainer holds at the
 * moment of each call, so they follow screen changes: choosing a category or option, pressing
 * Continue, reading result rows and the WhatsApp intent that Share starts. settle lets 500 ms of
 * posted main-looper work run between steps.
 */
package ar.org.ixsavio.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ar.org.ixsavio.app.ui.activities.MainActivity
import ar.org.ixsavio.app.ui.activities.MedicListActivity
import ar.org.ixsavio.app.ui.customViews.SearchableSpinnerView
import ar.org.ixsavio.app.utils.Constants
import ar.org.ixsavio.app.utils.SharedPreferencesEditor
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Shared steps of the medical directory tests. */
abstract class MedicSearchTestBase {

    /**
     * True only when every one of the five keys has a stored value under the filters prefix; a
     * single missing kind keeps openMedicListTab waiting.
     */
    fun filtersStored() = with(Constants) { listOf(KEY_FILTERS_SERV, KEY_FILTERS_PROF, KEY_FILTERS_CEN, KEY_FILTERS_OPTIC, KEY_FILTERS_AUDIO) }
        .all { SharedPreferencesEditor(TestSupport.context, Constants.PREFIX_FILTERS).valueForKey(it) != null }

    /** Logs in as 10002 and opens MainActivity's medicList tab until the five filter kinds are stored. */
    fun openMedicListTab(): MainActivity {
        TestSupport.login("6345678", "F", "00523456782")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigationBar).findViewById<View>(R.id.medicList).performClick()
        TestSupport.waitUntil("filters stored") { filtersStored() }
        // Drops the activities started so far, so a later nextStartedActivity check, as in
        // shareFirst, sees only what the search itself starts.
        shadowOf(main.application).clearNextStartedActivities()
        return main
    }

    /** Starts MedicListActivity as Utils.goToMedicList does, the filters being already stored. */
    fun openSearch(type: String): MedicListActivity = startSearch(type).get()

    /**
     * Returns the controller, already through setup, so a test can still drive the lifecycle, for
     * instance by recreating it.
     */
    fun startSearch(type: String): ActivityController<MedicListActivity> =
        Robolectric.buildActivity(
            MedicListActivity::class.java,
            Intent(TestSupport.context, MedicListActivity::class.java).putExtra("extra_type", type)
        ).setup()

    fun MedicListActivity.screen(): Fragment = supportFragmentManager.findFragmentById(R.id.flContainer)!!

    fun <T : View> MedicListActivity.view(id: Int): T = screen().requireView().findViewById(id)

    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    fun MedicListActivity.picker(id: Int) = view<SearchableSpinnerView>(id)

    fun MedicListActivity.category(label: String) {
        val spinner = view<Spinner>(R.id.spCategory)
        // first throws NoSuchElementException when no item equals the label, which fails the test
        // at once.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == label })
        settle()
    }

    /** Picks an option of a SearchableSpinnerView by its label, as the app itself does. */
    fun MedicListActivity.pick(id: Int, label: String) = assertTrue("no option $label", picker(id).setSelectedOption(label))

    fun MedicListActivity.continueSearch() {
        // performClick runs the listener even of a disabled view, so the enabled state is asserted
        // first.
        assertTrue("Continue disabled", canContinue())
        view<View>(R.id.btnContinue).performClick()
    }

    /** Waits for the results screen and returns the names of its rows. */
    fun MedicListActivity.resultNames(count: Int? = null): List<String> {
        TestSupport.waitUntil("results") {
            val rv = screen().view?.findViewById<RecyclerView>(R.id.rvSearchResults)
            // screen().view is null while a fragment is being replaced; a null count accepts any
            // non-empty list, otherwise exactly count laid-out rows are awaited.
            rv != null && rv.childCount > 0 && (count == null || rv.childCount == count)
        }
        val rv = view<RecyclerView>(R.id.rvSearchResults)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
    }

    fun MedicListActivity.text(id: Int) = view<TextView>(id).text.toString()

    fun MedicListActivity.visible(id: Int) = view<View>(id).visibility == View.VISIBLE

    fun MedicListActivity.canContinue() = view<View>(R.id.btnContinue).isEnabled

    fun MedicListActivity.waitForLocalities() = TestSupport.waitUntil("localities") { picker(R.id.svLocations).isEnabledView }

    /**
     * With no rows, getChildAt returns null and the call fails.
     */
    fun MedicListActivity.tapFirstShare() = view<RecyclerView>(R.id.rvSearchResults).getChildAt(0).findViewById<View>(R.id.btnShare).performClick()

    /** Taps Share on the first result and returns the WhatsApp text sent. */
    fun MedicListActivity.shareFirst(): String {
        tapFirstShare()
        val sent = shadowOf(this).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        // The assertions require an ACTION_SEND aimed at the WhatsApp package; a missing text
        // extra fails on the !!.
        return sent.getStringExtra(Intent.EXTRA_TEXT)!!
    }
}
