/*
 * Robolectric tests of the search results screens, reached by running searches against the test
 * backend. They cover paging with load-more, the capitated change-professional flow, restoring
 * screens when the activity is re-created, sharing, the empty view and how MedicSearchPresenter
 * reports empty answers. The dragListUp helper scrolls the results by sending touch events through
 * the window, as a finger would. distanceSearchInCordoba runs the distance search that most of
 * these tests start from. The presenter test records each view callback in order and compares the
 * whole sequence.
 */
package ar.org.ixsavio.app

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ar.org.ixsavio.app.model.MedicSearchFilters
import ar.org.ixsavio.app.mvp.model.SearchResults
import ar.org.ixsavio.app.mvp.presenters.MedicSearchPresenter
import ar.org.ixsavio.app.mvp.views.MedicSearchView
import ar.org.ixsavio.app.ui.activities.MedicListActivity
import ar.org.ixsavio.app.ui.fragments.ChangeProfessionalFragment
import ar.org.ixsavio.app.ui.fragments.MedicSearchEmptyViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchResultsTest : MedicSearchTestBase() {

    /** Drags the list upwards with a finger, through the window as the user does. */
    private fun MedicListActivity.dragListUp() {
        val list = view<RecyclerView>(R.id.rvSearchResults)
        // Scrolls the fragment's root so the list top is in view; otherwise the touch point could
        // fall outside the window.
        screen().requireView().scrollTo(0, list.top)
        shadowOf(Looper.getMainLooper()).idle()
        // The touch events are dispatched to the decor view, so they need window coordinates: the
        // list's horizontal centre, 40 pixels below its top.
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        val y = at[1] + 40f
        assertTrue("list off screen", y < window.decorView.height)
        val start = SystemClock.uptimeMillis()
        // Step n happens 50n ms after the start and 30n pixels higher, so the five moves drag 150
        // pixels upwards over 250 ms.
        fun send(action: Int, step: Int) = window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(start, start + step * 50L, action, x, y - step * 30f, 0)
        )
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..5) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, 5)
        // Idles the main looper for 2 seconds of clock time so the scroll and anything it sets off
        // finish before the rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** A distance search with the first category, which needs no module. */
    private fun distanceSearchInCordoba(): MedicListActivity {
        val search = openSearch("distance")
        // The first category needs no module, so the module picker must start disabled.
        assertTrue(!search.picker(R.id.svModules).isEnabledView)
        search.pick(R.id.svProvinces, "CÓRDOBA")
        search.waitForLocalities()
        // The locality is still unpicked, so continuing must be refused.
        assertTrue(!search.canContinue())
        search.pick(R.id.svLocations, "CÓRDOBA")
        search.continueSearch()
        return search
    }

    @Test
    fun distanceResultsComeInBatchesOf15AndLoadMoreAddsTheNextPage() {
        // Each screen-based test opens the tab itself; the presenter-only test at the end does not
        // need it.
        openMedicListTab()
        // Córdoba has 23 providers: a first page of 20, shown 15 at a time.
        val search = distanceSearchInCordoba()
        search.resultNames(15)
        assertEquals("Búsqueda por cercanía" to "CÓRDOBA", search.text(R.id.tvLabel) to search.text(R.id.tvModule))
        // More rows exist beyond the 15 shown, so the load-more button is visible.
        assertTrue(search.visible(R.id.btnLoadMore))
        // Dragging reveals the rest of the first page: 15 plus 5 gives 20.
        search.dragListUp()
        search.resultNames(20)
        // Load-more fetches the next page and adds its 3 rows, giving 23; the set size also proves
        // no row is repeated.
        search.view<View>(R.id.btnLoadMore).performClick()
        assertEquals(23, search.resultNames(23).toSet().size)
        // With every provider loaded, the load-more button disappears.
        assertTrue(!search.visible(R.id.btnLoadMore))
        search.view<View>(R.id.btnNewSearch).performClick()
        // A new search finishes the results activity.
        assertTrue(search.isFinishing)
    }

    @Test
    fun capitatedServiceOffersChangeProfessionalAndItsNotAssignedList() {
        openMedicListTab()
        val search = openSearch("service")
        search.category("Atención primaria")
        search.pick(R.id.svModules, "Médico de cabecera")
        search.continueSearch()
        assertEquals(listOf("GARCÍA PABLO ANDRÉS"), search.resultNames())
        val tags = search.view<LinearLayout>(R.id.llTags)
        // The tags of the single result are read in their layout order.
        assertEquals(listOf("Atiende a domicilio", "Turnos por teléfono"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
        // The change-professional button is offered only for a capitated module.
        assertTrue(search.visible(R.id.btnChangeProf))
        search.view<View>(R.id.btnChangeProf).performClick()
        // Waits for both the fragment and its view, because the button below is looked up in that
        // view.
        TestSupport.waitUntil("change professional") { search.screen() is ChangeProfessionalFragment && search.screen().view != null }
        search.view<View>(R.id.tvShowNotAssignedList).performClick()
        TestSupport.waitUntil("not assigned list") { search.screen() !is ChangeProfessionalFragment }
        assertEquals(
            setOf("MARTÍNEZ SILVIA BEATRIZ", "ROJAS HÉCTOR DANIEL", "PERALTA GRACIELA INÉS", "PÉREZ MIRTA SUSANA", "QUIROGA RICARDO JAVIER", "RAMÍREZ ESTELA MARIS"),
            search.resultNames(6).toSet()
        )
        // The not-assigned list must not offer changing the professional again.
        assertTrue(!search.visible(R.id.btnChangeProf))
    }

    @Test
    fun resultsChangeProfessionalAndEmptyViewComeBackWhenTheActivityIsRecreated() {
        openMedicListTab()
        // startSearch returns the activity controller, so the activity can later be re-created.
        val service = startSearch("service")
        service.get().apply {
            category("Atención primaria")
            pick(R.id.svModules, "Médico de cabecera")
            continueSearch()
            resultNames()
        }
        // A rotation, or a return after the system ended the process, re-creates the activity.
        var search = service.recreate().get()
        assertEquals(listOf("GARCÍA PABLO ANDRÉS"), search.resultNames())
        search.view<View>(R.id.btnChangeProf).performClick()
        TestSupport.waitUntil("change professional") { search.screen() is ChangeProfessionalFragment && search.screen().view != null }
        // Re-created while the change-professional screen is shown, the activity must bring that
        // screen back with a working link.
        search = service.recreate().get()
        settle()
        search.view<View>(R.id.tvShowNotAssignedList).performClick()
        TestSupport.waitUntil("not assigned list") { search.screen() !is ChangeProfessionalFragment }
        // The not-assigned list after re-creation must show the same six entries as without it.
        assertEquals(6, search.resultNames(6).size)

        val professional = startSearch("professional")
        professional.get().apply {
            pick(R.id.svProvinces, "CÓRDOBA")
            view<EditText>(R.id.etProfessional).setText("zzz")
            continueSearch()
            // A query matching nobody must open the empty view; the following re-creation checks
            // that it keeps its search-type label.
            TestSupport.waitUntil("empty view") { screen() is MedicSearchEmptyViewFragment }
        }
        search = professional.recreate().get()
        settle()
        assertEquals("Búsqueda por profesional", search.text(R.id.tvLabel))
    }

    @Test
    fun shareSendsTheWhatsAppTextOrOpensTheStorePageWithoutWhatsApp() {
        openMedicListTab()
        val search = distanceSearchInCordoba()
        val first = search.resultNames(15)[0]
        val text = search.shareFirst()
        // The share text opens with the logged-in affiliate's name and benefit number, then names
        // the first provider shown.
        assertTrue(text, text.startsWith("¡Hola! FERNANDEZ MARIA ELENA - Nro de beneficio: 150987654321"))
        assertTrue(text, text.contains("cartilla médica") && text.contains("Prestador: $first"))

        // No WhatsApp: only the store answers.
        shadowOf(search.application).checkActivities(true)
        val store = ComponentName("com.android.vending", "Store")
        shadowOf(search.packageManager).addActivityIfNotPresent(store)
        shadowOf(search.packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("market")
        })
        search.tapFirstShare()
        // Without WhatsApp, tapping share must open WhatsApp's store page instead.
        assertEquals("market://details?id=com.whatsapp", shadowOf(search).nextStartedActivity.dataString)
    }

    @Test
    fun noResultsOpenTheEmptyViewWithTheTextsOfTheType() {
        openMedicListTab()
        val professional = openSearch("professional")
        professional.pick(R.id.svProvinces, "CÓRDOBA")
        professional.view<EditText>(R.id.etProfessional).setText("zzz")
        professional.continueSearch()
        TestSupport.waitUntil("empty view") { professional.screen() is MedicSearchEmptyViewFragment }
        settle()
        assertEquals("Búsqueda por profesional", professional.text(R.id.tvLabel))
        // A professional search with no results shows the type title and the non-capitated block,
        // never the capitated one.
        assertTrue(professional.visible(R.id.tvTypeTitle) && professional.visible(R.id.llNotCap) && !professional.visible(R.id.llCap))
        professional.view<View>(R.id.btnNewSearch).performClick()
        assertTrue(professional.isFinishing)

        // Mendoza has no provider of this hearing-aid module.
        val audio = openSearch("audio")
        audio.pick(R.id.svModules, "Provisión de audífonos")
        audio.pick(R.id.svProvinces, "MENDOZA")
        audio.continueSearch()
        TestSupport.waitUntil("empty view") { audio.screen() is MedicSearchEmptyViewFragment }
        settle()
        assertEquals("Audífonos" to "Estos son los centros auditivos de tu cartilla", audio.text(R.id.tvLabel) to audio.text(R.id.tvTypeSubtitle))
        // The hearing-aid empty view shows its type subtitle in place of the title.
        assertTrue(audio.visible(R.id.tvTypeSubtitle) && !audio.visible(R.id.tvTypeTitle))
    }

    @Test
    fun anEmptyAnswerIsNoResultsExceptOnALaterDistancePage() {
        // Logs in directly, because this test drives MedicSearchPresenter without any screen.
        TestSupport.login("6345678", "F", "00523456782")
        // Every error callback records the same "error" entry, so any error makes the final list
        // differ from the expected one.
        val answers = mutableListOf<String>()
        val presenter = MedicSearchPresenter()
        presenter.attachMvpView(object : MedicSearchView {
            override val mvpContext: Context get() = TestSupport.context
            override fun onResultsServicesGet(results: SearchResults) { answers += "results ${results.resultados.size}" }
            override fun onEmptyListResult() { answers += "empty" }
            override fun onGenericError() { answers += "error" }
            override fun onNoInternetConnection() { answers += "error" }
            override fun onErrorCode(code: Int, message: String) { answers += "error" }
            override fun hideProgressView() {}
            override fun showProgressView() {}
        })
        // A later distance page (offset 3), a first distance page with category 4, and a centre
        // search for "zzz"; only the later page may report an empty answer as zero results.
        val searches = listOf(
            MedicSearchFilters("distance").apply { cugeo = 14014010; offset = 3 },
            MedicSearchFilters("distance").apply { cugeo = 14098230; idCategory = 4 },
            MedicSearchFilters("center").apply { idProvince = 12; freeField = "zzz" }
        )
        // Each search waits for its own answer before the next starts, so the entries stay in
        // search order.
        searches.forEachIndexed { i, filters ->
            presenter.getResults(filters)
            TestSupport.waitUntil("answer") { answers.size > i }
        }
        assertEquals(listOf("results 0", "empty", "empty"), answers)
    }
}
