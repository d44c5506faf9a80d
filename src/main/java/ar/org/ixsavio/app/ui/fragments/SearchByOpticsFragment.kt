/*
 * Optics search filter screen: onViewCreated loads the option lists once into `filters` through
 * SearchFiltersRepository and fills three searchable spinners from them: modules of the first
 * specialty, provinces, and the departments of the chosen province. Because each spinner's items
 * are mapped from those lists in the same order, a spinner's selected position is used directly as
 * an index back into `filters`. Every selection re-runs checkEnabledSearch, which gates the
 * continue button. Tapping it resolves the positions to ids, builds a MedicSearchFilters of kind
 * "optic" and hands it to the hosting activity through the SearchFiltersListener captured in
 * onAttach.
 */
package ar.org.ixsavio.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.databinding.FragmentSearchOpticBinding
import ar.org.ixsavio.app.interfaces.SearchFiltersListener
import ar.org.ixsavio.app.interfaces.SearchableSpinnerListener
import ar.org.ixsavio.app.model.Location
import ar.org.ixsavio.app.model.MedicModule
import ar.org.ixsavio.app.model.MedicSearchFilters
import ar.org.ixsavio.app.mvp.model.SearchFilters
import ar.org.ixsavio.app.utils.AnalyticsManager
import ar.org.ixsavio.app.utils.SearchFiltersRepository
import ar.org.ixsavio.app.utils.UsersUtils

class SearchByOpticsFragment : Fragment() {

    // ViewBinding
    private var _binding: FragmentSearchOpticBinding? = null
    /**
     * Non-null view of `_binding`, valid only once onCreateView has assigned it; reading it
     * earlier throws NullPointerException.
     */
    private val binding get() = _binding!!

    // Fields
    private lateinit var filters: SearchFilters
    private lateinit var listener: SearchFiltersListener


    // region Fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchOpticBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity must implement SearchFiltersListener, otherwise this cast throws
        // ClassCastException on attach.
        listener = activity as SearchFiltersListener
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.getInstance().logScreen(SCREEN_NAME, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fill spinners
        fillCombos()

        // Set listeners
        binding.ivBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.btnContinue.setOnClickListener(::onSearchClickListener)

        // Set user data
        binding.tvAffiliateName.text = UsersUtils.getCurrentUser(requireContext()).nombre
    }
    // endregion

    // region UI
    private fun fillCombos() {
        // Fill spinner data source
        filters = SearchFiltersRepository.getFiltersOptics(requireContext())

        // Services
        fillServices()

        // Provinces
        fillProvinces()
    }

    private fun fillServices() {
        // Only the first specialty's modules are offered; an empty `especialidades` list throws
        // IndexOutOfBoundsException here.
        fillModules(filters.especialidades[0].modulos)
    }

    private fun fillModules(modulos: List<MedicModule>) {
        val modules: List<String> = modulos.map { modulo -> modulo.modulo }
        binding.svModules.setItems(modules)
        binding.svModules.setListener(object : SearchableSpinnerListener {
            override fun onItemSelected() {
                checkEnabledSearch()
            }
        })
    }

    private fun fillProvinces() {
        // Reset localities
        fillLocations(ArrayList())

        // Set provinces adapter
        val provinces: List<String> = filters.provincias.map { provincia -> provincia.provincia }
        binding.svProvinces.setItems(provinces)
        binding.svProvinces.setListener(object : SearchableSpinnerListener {
            override fun onItemSelected() {
                // Each province pick rebuilds the department spinner from that province's
                // `departamentos`, replacing its items and listener.
                fillLocations(filters.provincias[binding.svProvinces.itemPositionSelected].departamentos)
                checkEnabledSearch()
            }
        })
    }

    private fun fillLocations(locations: List<Location>) {
        val data: List<String> = locations.map { location -> location.departamento }
        binding.svLocations.setItems(data)
        binding.svLocations.setListener(object : SearchableSpinnerListener {
            override fun onItemSelected() {
                checkEnabledSearch()
            }
        })
    }

    private fun checkEnabledSearch() {
        // Enabled when a module is chosen and each of province and department is either chosen or
        // disabled; e.g. module and province chosen with the department spinner disabled gives
        // true, while a chosen module with an enabled but empty province gives false.
        binding.btnContinue.isEnabled =
            (binding.svModules.hasSelected()
                    && (binding.svProvinces.hasSelected() || !binding.svProvinces.isEnabledView)
                    && (binding.svLocations.hasSelected() || !binding.svLocations.isEnabledView))
    }

    private fun onSearchClickListener(v: View?) {
        AnalyticsManager.getInstance().logEvent("tap", binding.btnContinue.text.toString());

        // Filters values
        val idProvince: Int? = if (binding.svProvinces.hasSelected())
            // Province is optional and goes out as null when nothing is chosen.
            filters.provincias[binding.svProvinces.itemPositionSelected].id else null
        var idDepartment: Int? = if (binding.svLocations.hasSelected())
            // The department index is resolved inside the currently selected province, matching
            // how fillLocations built the department list.
            filters.provincias[binding.svProvinces.itemPositionSelected].departamentos[binding.svLocations.itemPositionSelected].id else null
        val idCategory: Int? = filters.especialidades[0].id
        var idModule: Int? = filters.especialidades[0].modulos[binding.svModules.itemPositionSelected].id
        // Only an exact "S" marks the module as `cap`; any other value, including lowercase, gives
        // false.
        val cap: Boolean = filters.especialidades[0].modulos[binding.svModules.itemPositionSelected].capitado == "S"
        // A module or department id of -1 is sent as null, the same as no selection.
        if (idModule == -1) idModule = null
        if (idDepartment != null && idDepartment == -1) idDepartment = null

        // Filters
        val filters = MedicSearchFilters("optic")
        filters.idCategory = idCategory
        filters.idModule = idModule
        filters.idProvince = idProvince
        filters.idDepartment = idDepartment
        filters.cap = cap

        // Propagate data
        listener.onFiltersSet(filters)
    }
    // endregion

    // region Static
    companion object {

        const val TAG = "FRAG_SEARCH_OPTIC"
        const val SCREEN_NAME = "Cartilla médica - Filtro ópticas"
    }
    // endregion
}
