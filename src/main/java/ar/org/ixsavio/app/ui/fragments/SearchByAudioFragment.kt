/*
 * Builds a MedicSearchFilters of type "audio" from three searchable spinners: module, province and
 * location. The option lists come from SearchFiltersRepository, and only the first especialidad is
 * used. Picking a province refills the location spinner with that province's departamentos. Every
 * selection recomputes whether the Continue button is enabled. On tap, the selected positions are
 * turned back into ids from the same lists, and the result goes to the activity's
 * SearchFiltersListener.
 */
package ar.org.ixsavio.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.databinding.FragmentSearchAudioBinding
import ar.org.ixsavio.app.interfaces.SearchFiltersListener
import ar.org.ixsavio.app.interfaces.SearchableSpinnerListener
import ar.org.ixsavio.app.model.Location
import ar.org.ixsavio.app.model.MedicModule
import ar.org.ixsavio.app.model.MedicSearchFilters
import ar.org.ixsavio.app.mvp.model.SearchFilters
import ar.org.ixsavio.app.utils.AnalyticsManager
import ar.org.ixsavio.app.utils.SearchFiltersRepository
import ar.org.ixsavio.app.utils.UsersUtils

class SearchByAudioFragment : Fragment() {
    private var _binding: FragmentSearchAudioBinding? = null
    private val binding get() = _binding!!

    /**
     * This is set in fillCombos. The spinners' selected positions index directly into its lists.
     */
    private lateinit var filters: SearchFilters
    private lateinit var listener: SearchFiltersListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchAudioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The activity must implement SearchFiltersListener, or this cast throws. It receives the
        // finished filters.
        listener = activity as SearchFiltersListener
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.getInstance().logScreen(SCREEN_NAME, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fillCombos()

        // on back press listener
        binding.ivBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // set listener for search button
        binding.btnContinue.setOnClickListener { onSearchClickListener(it) }

        binding.tvAffiliateName.text = UsersUtils.getCurrentUser(requireContext()).nombre
    }

    /**
     * Fill all comboboxes
     */
    private fun fillCombos() {
        this.filters = SearchFiltersRepository.getFiltersAudio(requireContext())
        fillServices()
        fillProvinces()
    }

    private fun fillServices() {
        // Only especialidades[0] is read, here and in onSearchClickListener, so the module
        // positions line up with the same modulos list.
        fillModules(filters.especialidades[0].modulos)
    }

    private fun fillModules(modules: List<MedicModule>) {
        val items = modules.map { it.modulo }

        binding.svModules.setItems(items)
        binding.svModules.setListener(object : SearchableSpinnerListener {
            override fun onItemSelected() {
                checkEnabledSearch()
            }
        })
    }

    private fun fillProvinces() {
        // The location spinner stays empty until a province is chosen.
        fillLocations(ArrayList())

        val items = filters.provincias.map { it.provincia }

        binding.svProvinces.setItems(ArrayList(items))
        binding.svProvinces.setListener(object : SearchableSpinnerListener {
            override fun onItemSelected() {
                // The spinner items were mapped from provincias in order, so the selected position
                // indexes the matching province.
                val locations = filters.provincias[binding.svProvinces.itemPositionSelected].departamentos
                fillLocations(locations)

                checkEnabledSearch()
            }
        })
    }

    private fun fillLocations(locations: List<Location>) {
        val items = locations.map { it.departamento }

        binding.svLocations.setItems(ArrayList(items))
        binding.svLocations.setListener(object : SearchableSpinnerListener {
            override fun onItemSelected() {
                checkEnabledSearch()
            }
        })
    }

    /**
     * Check all combos selected and set enabled 'Search' button
     */
    private fun checkEnabledSearch() {
        // A spinner that is not selected blocks search unless its view is disabled. For example,
        // with a module chosen, provinces disabled and locations enabled but not chosen, the
        // button stays off.
        binding.btnContinue.isEnabled = binding.svModules.hasSelected()
                && (binding.svProvinces.hasSelected() || !binding.svProvinces.isEnabledView)
                && (binding.svLocations.hasSelected() || !binding.svLocations.isEnabledView)
    }

    /**
     * Search button listener
     */
    private fun onSearchClickListener(view: View) {
        AnalyticsManager.getInstance().logEvent("tap", binding.btnContinue.text.toString())

        // Province is null when no province is selected. Department also uses the province
        // position, because the location items are that province's departamentos.
        val idProvince =
            if (binding.svProvinces.hasSelected()) filters.provincias[binding.svProvinces.itemPositionSelected].id else null
        var idDepartment =
            if (binding.svLocations.hasSelected()) filters.provincias[binding.svProvinces.itemPositionSelected].departamentos[binding.svLocations.itemPositionSelected].id else null
        val idCategory = filters.especialidades[0].id
        val idModule =
            filters.especialidades[0].modulos[binding.svModules.itemPositionSelected].id
        // This is true only when capitado equals "S" exactly.
        val isCapitado =
            filters.especialidades[0].modulos[binding.svModules.itemPositionSelected].capitado == "S"

        // A department id of -1 is sent as null, the same as when no location is chosen.
        if (idDepartment != null && idDepartment == -1) {
            idDepartment = null
        }

        val newFilters = MedicSearchFilters("audio")
        newFilters.idCategory = idCategory
        newFilters.idModule = idModule
        newFilters.idProvince = idProvince
        newFilters.idDepartment = idDepartment
        newFilters.cap = isCapitado

        // The activity decides what to do with the finished filters.
        listener.onFiltersSet(newFilters)
    }

    companion object {
        const val TAG = "FRAG_SEARCH_AUDIO"
        const val SCREEN_NAME = "Cartilla médica - Filtro audífonos"
    }
}
