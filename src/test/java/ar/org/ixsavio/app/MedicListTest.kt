package ar.org.ixsavio.app

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ar.org.ixsavio.app.ui.activities.MedicListActivity
import ar.org.ixsavio.app.ui.activities.RecipesAndOmeActivity
import ar.org.ixsavio.app.ui.fragments.MedicListFragment
import ar.org.ixsavio.app.ui.fragments.SearchByCenterFragment
import ar.org.ixsavio.app.utils.SearchFiltersRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MedicListTest : MedicSearchTestBase() {

    @Test
    fun medicListTabLoadsFiltersAndItsButtonsOpenEachSearch() {
        val main = openMedicListTab()
        // After the tab has loaded, its fragment shows the current affiliate's name in the order
        // surname, given names.
        val list = main.supportFragmentManager.findFragmentById(R.id.flContainer) as MedicListFragment
        val root = list.requireView()
        assertEquals("Fernandez Maria Elena", root.findViewById<TextView>(R.id.tvAffiliateName).text.toString())
        // Each button id mapped to the extra_type its MedicListActivity launch must carry; optics,
        // audio and travel assistance are text views rather than buttons.
        val buttons = mapOf(
            R.id.btnCategory to "service", R.id.btnProfessional to "professional", R.id.btnCenter to "center",
            R.id.btnDistance to "distance", R.id.tvOptics to "optic", R.id.tvAudio to "audio",
            R.id.tvTravelAssistance to "travel_assistance"
        )
        for ((id, type) in buttons) {
            root.findViewById<View>(id).performClick()
            // nextStartedActivity removes each intent as it is read, so every pass through the
            // loop sees only the launch from its own click.
            val started = shadowOf(main).nextStartedActivity
            assertEquals(MedicListActivity::class.java.name, started.component?.className)
            assertEquals(type, started.getStringExtra(MedicListActivity.EXTRA_TYPE))
        }
        // The drugstores entry opens a web address instead of MedicListActivity.
        root.findViewById<View>(R.id.tvDrugstores).performClick()
        assertDrugstoresOpened()
        // MedicListActivity shows the centre search for a type it doesn't know.
        assertTrue(openSearch("other").screen() is SearchByCenterFragment)
    }

    private fun assertDrugstoresOpened() {
        // Read from the application so that the same check serves the tab in MainActivity and the
        // fragment shown inside RecipesAndOmeActivity.
        val drugstores = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, drugstores.action)
        // The full address is used as the failure message, and only its /farmacias ending is
        // checked.
        assertTrue(drugstores.dataString, drugstores.dataString!!.endsWith("/farmacias"))
    }

    @Test
    fun medicListFromAnOrderHasItsBackArrowAndOpensDrugstores() {
        TestSupport.login("6345678", "F", "00523456782")
        val activity = Robolectric.buildActivity(
            RecipesAndOmeActivity::class.java,
            Intent(TestSupport.context, RecipesAndOmeActivity::class.java).putExtra("navigate_to", "ome_list")
        ).setup().get()
        // The order with no turn offers the medical directory.
        TestSupport.waitUntil("orders") { (activity.findViewById<RecyclerView>(R.id.rvOrders)?.childCount ?: 0) > 0 }
        val orders = activity.findViewById<RecyclerView>(R.id.rvOrders)
        (0 until orders.childCount).map { orders.getChildAt(it).findViewById<View>(R.id.btnShowMedicList) }.first { it.isShown }.performClick()
        // The filters are stored in the background after the fragment opens, so the test waits
        // before reading its views.
        TestSupport.waitUntil("filters stored") { filtersStored() }
        val list = activity.supportFragmentManager.findFragmentById(R.id.flContainer) as MedicListFragment
        val back = list.requireView().findViewById<View>(R.id.ivBack)
        // The back arrow is shown when the list opens from an order.
        assertEquals(View.VISIBLE, back.visibility)
        list.requireView().findViewById<View>(R.id.tvDrugstores).performClick()
        assertDrugstoresOpened()
        back.performClick()
        // Back removes MedicListFragment and brings the orders screen back into the container.
        TestSupport.waitUntil("orders again") { activity.supportFragmentManager.findFragmentById(R.id.flContainer) !is MedicListFragment }
    }

    @Test
    fun filtersAreNormalisedPerKind() {
        openMedicListTab()
        val context = TestSupport.context
        // Services: recapitalised names, no "-Todos-"; "-Todas-" only before two or more departments.
        val service = SearchFiltersRepository.getFiltersService(context)
        assertEquals(listOf("Atención primaria", "Especialidades médicas", "Diagnóstico por imágenes"), service.especialidades.map { it.categoria })
        assertEquals(listOf("Médico de cabecera", "Odontología"), service.especialidades[0].modulos.map { it.modulo })
        // Province 5 has three departments, so "-Todas-" comes first; province 135 has only one,
        // so no such entry is added and its list is just 13514.
        assertEquals(listOf("-Todas-", "CAPITAL", "PUNILLA", "RÍO CUARTO"), service.provincias.first { it.id == 5 }.departamentos.map { it.departamento })
        assertEquals(listOf(13514), service.provincias.first { it.id == 135 }.departamentos.map { it.id })
        // Professionals and centres: a "-Todas-" category first, "-Todos-" before two or more modules.
        val professional = SearchFiltersRepository.getFiltersProfessional(context)
        // Professional categories gain a leading -1 entry for "-Todas-".
        assertEquals(listOf(-1, 6, 7), professional.especialidades.map { it.id })
        assertEquals(listOf(listOf(), listOf(-1, 60, 61, 62), listOf(70)), professional.especialidades.map { c -> c.modulos.map { it.id } })
        val center = SearchFiltersRepository.getFiltersCenter(context)
        assertEquals(listOf(listOf(), listOf(-1, 22, 40), listOf(-1, 50, 51)), center.especialidades.map { c -> c.modulos.map { it.id } })
        // Optics: "-Todos-" and "-Todas-"; hearing aids: neither (one department each here).
        val optics = SearchFiltersRepository.getFiltersOptics(context)
        // Optics always gets a leading -1 module and, with two departments in province 5, a
        // leading -1 department.
        assertEquals(listOf(-1, 80, 81), optics.especialidades[0].modulos.map { it.id })
        assertEquals(listOf(-1, 501, 502), optics.provincias.first { it.id == 5 }.departamentos.map { it.id })
        val audio = SearchFiltersRepository.getFiltersAudio(context)
        // Hearing aids get no -1 module, and their single department in province 5 appears alone.
        assertEquals(listOf(90, 91), audio.especialidades[0].modulos.map { it.id })
        assertEquals(listOf(501), audio.provincias.first { it.id == 5 }.departamentos.map { it.id })
    }
}
