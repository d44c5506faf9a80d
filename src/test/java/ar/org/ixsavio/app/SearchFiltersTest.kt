/*
 * Robolectric tests of the search filter screens reached from the medic list tab, one search type
 * per test, named by the type string passed to openSearch. Each test sets the category, module,
 * province and locality pickers and the text fields, and checks whether continuing is allowed at
 * each step. It then runs the search against the test backend and compares the result names and
 * header texts. The medic list tab is opened before every test, and the type helper picks which
 * text field receives the text from the fragment on screen.
 */
package ar.org.ixsavio.app

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ar.org.ixsavio.app.ui.activities.MedicListActivity
import ar.org.ixsavio.app.ui.fragments.EnableGPSDialogFragment
import ar.org.ixsavio.app.ui.fragments.LoginErrorDialogFragment
import ar.org.ixsavio.app.ui.fragments.SearchByCenterFragment
import ar.org.ixsavio.app.ui.fragments.SearchByDistanceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchFiltersTest : MedicSearchTestBase() {

    /**
     * Runs before each test, so every openSearch call starts from the medic list tab.
     */
    @Before
    fun loadFilters() {
        openMedicListTab()
    }

    /**
     * Writes into the centre-name field when a SearchByCenterFragment is on screen and into the
     * professional field otherwise, so the loop over both types can use one call.
     */
    private fun MedicListActivity.type(text: String) =
        view<EditText>(if (screen() is SearchByCenterFragment) R.id.etCenter else R.id.etProfessional).setText(text)

    @Test
    fun serviceSearchSendsCategoryModuleProvinceAndLocation() {
        val search = openSearch("service")
        search.category("Especialidades médicas")
        search.pick(R.id.svModules, "Cardiología")
        search.pick(R.id.svProvinces, "CÓRDOBA")
        // The locality is still unpicked, so continuing must stay refused even with module and
        // province set.
        assertFalse(search.canContinue())
        // "-Todas-" is sent as no department: the three Córdoba cardiologists of every department.
        search.pick(R.id.svLocations, "-Todas-")
        search.continueSearch()
        assertEquals(
            setOf("INSTITUTO DEL CORAZÓN CÓRDOBA", "CONSULTORIOS CARDIOLÓGICOS DEL PARQUE", "CENTRO MÉDICO DEL IMPERIO"),
            search.resultNames().toSet()
        )
        // The header label names the search type that produced the results.
        assertEquals("Búsqueda por servicio", search.text(R.id.tvLabel))
    }

    @Test
    fun serviceContinueNeedsEveryFilterButACapitatedModuleNeedsNoPlace() {
        val search = openSearch("service")
        assertFalse(search.canContinue())
        search.category("Atención primaria")
        search.pick(R.id.svModules, "Médico de cabecera")
        // A capitated module such as this one must disable both place pickers, and continuing is
        // then allowed with no province or locality.
        assertFalse(search.picker(R.id.svProvinces).isEnabledView || search.picker(R.id.svLocations).isEnabledView)
        assertTrue(search.canContinue())
        // Switching to a non-capitated module re-enables the province picker and again requires a
        // place.
        search.pick(R.id.svModules, "Odontología")
        assertTrue(search.picker(R.id.svProvinces).isEnabledView)
        assertFalse(search.canContinue())
        // Picking the prompt entry counts as no category, which blocks continuing.
        search.category(search.getString(R.string.select_option))
        assertFalse(search.canContinue())
        // With no category set, the module picker is expected to refuse this module, so
        // setSelectedOption reports false.
        assertFalse(search.picker(R.id.svModules).setSelectedOption("Odontología"))
    }

    @Test
    fun professionalSearchNeedsAProvinceAndThreeLetters() {
        val search = openSearch("professional")
        search.pick(R.id.svProvinces, "CÓRDOBA")
        // Two letters are below the three the test name requires, so continuing stays refused.
        search.type("lo")
        assertFalse(search.canContinue())
        // The lower-case, unaccented query is expected to match the upper-case, accented name in
        // the results.
        search.type("lopez")
        search.continueSearch()
        assertEquals(listOf("LÓPEZ CAROLINA ANDREA"), search.resultNames())
        assertEquals("Búsqueda por profesional", search.text(R.id.tvLabel))
    }

    @Test
    fun centreSearchSendsCategoryModuleProvinceAndName() {
        val search = openSearch("center")
        search.category("Internación")
        // "-Todos-" is sent as no module.
        search.pick(R.id.svModules, "-Todos-")
        search.pick(R.id.svProvinces, "CÓRDOBA")
        search.type("SANATORIO")
        search.continueSearch()
        assertEquals(listOf("SANATORIO LOS ALGARROBOS"), search.resultNames())
        assertEquals("Búsqueda por centro de atención", search.text(R.id.tvLabel))
    }

    @Test
    fun professionalAndCentreAskForAModuleOnlyPastTheAllCategory() {
        // Professional and centre searches follow the same module rule, so one body checks both;
        // the type string labels each assertion.
        for (type in listOf("professional", "center")) {
            val search = openSearch(type)
            search.pick(R.id.svProvinces, "CÓRDOBA")
            search.type("lopez")
            // The all-categories entry needs no module, so province and text alone allow
            // continuing.
            search.category("-Todas-")
            assertTrue(type, search.canContinue())
            // Each type has its own category list, so a real category is named per type; it then
            // requires a module until the all-modules entry is picked.
            search.category(if (type == "center") "Centros de atención" else "Medicina")
            assertFalse(type, search.canContinue())
            search.pick(R.id.svModules, "-Todos-")
            assertTrue(type, search.canContinue())
        }
    }

    @Test
    fun travelAssistancePreselectsInternacion() {
        val search = openSearch("travel_assistance")
        // Lets the screen apply its preselected category before the spinner is read.
        settle()
        assertEquals("Internación", search.view<Spinner>(R.id.spCategory).selectedItem)
        search.pick(R.id.svProvinces, "CÓRDOBA")
        // Localities arrive after the province is picked, so the test waits for them before
        // choosing one.
        search.waitForLocalities()
        search.pick(R.id.svLocations, "CÓRDOBA")
        // The module is still unpicked here, and that alone blocks continuing.
        assertFalse(search.canContinue())
        // "-Todos-" is sent as no module: both kinds of Córdoba internment.
        search.pick(R.id.svModules, "-Todos-")
        search.continueSearch()
        assertEquals(setOf("SANATORIO LOS ALGARROBOS", "CLÍNICA PRIVADA DEL PILAR"), search.resultNames().toSet())
    }

    @Test
    fun useMyLocationAsksPermissionThenPreselectsProvinceAndLocality() {
        val search = openSearch("distance")
        val button = search.view<Button>(R.id.btnLocation)
        // The first click must request only fine location permission.
        button.performClick()
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(search).lastRequestedPermission.requestedPermissions.toList())
        // Play services can't answer here: the device location is handed over as the client would.
        val fragment = search.screen() as SearchByDistanceFragment
        // A point in Córdoba city, at latitude -31.41 and longitude -64.18, which must resolve to
        // province and locality both CÓRDOBA.
        fragment.onLocationPermissionAccess(Location("fused").apply { latitude = -31.41; longitude = -64.18 })
        // The locality is resolved after the location is handed over, so the test waits for it
        // rather than checking at once.
        TestSupport.waitUntil("locality preselected") { search.picker(R.id.svLocations).hasSelected() }
        assertEquals("CÓRDOBA" to "CÓRDOBA", search.picker(R.id.svProvinces).itemSelected to search.picker(R.id.svLocations).itemSelected)
        // The button text shows that the device location is in use, and a second click turns it
        // back to its default text.
        assertEquals("Usando mi ubicación", button.text.toString())
        assertTrue(search.canContinue())
        button.performClick()
        assertEquals("Usar mi ubicación", button.text.toString())
    }

    @Test
    fun locationNotFoundShowsAnErrorAndGpsOffAsksToTurnItOn() {
        val search = openSearch("distance")
        val fragment = search.screen() as SearchByDistanceFragment
        // A point expected to match no locality, so the fragment shows its not-found dialog
        // through the child fragment manager.
        fragment.onLocationPermissionAccess(Location("fused").apply { latitude = -40.0; longitude = -50.0 })
        TestSupport.waitUntil("not found dialog") { fragment.childFragmentManager.fragments.any { it is LoginErrorDialogFragment } }
        val dialog = fragment.childFragmentManager.fragments.first { it is LoginErrorDialogFragment }.requireView()
        assertEquals("Ubicación no encontrada", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())

        val manager = search.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With GPS disabled and a null location, the fragment is expected to show the turn-on-GPS
        // dialog instead.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        fragment.onLocationPermissionAccess(null)
        settle()
        val gps = fragment.childFragmentManager.fragments.first { it is EnableGPSDialogFragment } as EnableGPSDialogFragment
        (gps.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(search).nextStartedActivity.action)
    }

    @Test
    fun opticsSearchOffersTheOpticsModules() {
        val search = openSearch("optic")
        search.pick(R.id.svModules, "-Todos-")
        search.pick(R.id.svProvinces, "CÓRDOBA")
        // Module and province alone are not enough; the optics search also needs a locality.
        assertFalse(search.canContinue())
        search.pick(R.id.svLocations, "-Todas-")
        search.continueSearch()
        assertEquals(
            setOf("ÓPTICA CENTRAL CÓRDOBA", "ÓPTICA VISIÓN 25 DE MAYO", "ÓPTICA DEL LAGO"),
            search.resultNames().toSet()
        )
        // Optics results use their own header and subtitle instead of the generic search label.
        assertEquals("Ópticas" to "Estas son las ópticas de tu cartilla", search.text(R.id.tvLabel) to search.text(R.id.tvSubtitle))
        assertTrue(search.text(R.id.tvDisclaimer).startsWith("Al concurrir, presentá tu credencial"))
        val text = search.shareFirst()
        // The share text is expected to carry optics-specific wording and label the provider as an
        // optic.
        assertTrue(text, text.contains("información sobre ópticas") && text.contains("Óptica: ÓPTICA"))
    }

    @Test
    fun hearingAidSearchOffersTheHearingAidModules() {
        val search = openSearch("audio")
        search.pick(R.id.svModules, "Provisión de audífonos")
        // Córdoba has one department, picked at once.
        search.pick(R.id.svProvinces, "CÓRDOBA")
        // The only department is selected automatically, so continuing works without a manual
        // locality pick.
        assertEquals("CAPITAL", search.picker(R.id.svLocations).itemSelected)
        search.continueSearch()
        assertEquals(listOf("CENTRO AUDITIVO CÓRDOBA"), search.resultNames())
        // Hearing-aid results use their own header and subtitle, and their share text labels the
        // provider as a hearing centre.
        assertEquals("Audífonos" to "Estos son los centros auditivos de tu cartilla", search.text(R.id.tvLabel) to search.text(R.id.tvSubtitle))
        val text = search.shareFirst()
        assertTrue(text, text.contains("información sobre audífonos") && text.contains("Centro auditivo: CENTRO AUDITIVO CÓRDOBA"))
    }
}
