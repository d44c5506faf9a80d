/*
 * Lets the user pick a category, module, province and department, either by hand or from the
 * device location, and passes the resulting MedicSearchFilters to the hosting activity. The shared
 * SearchFilters object is loaded once from SearchFiltersRepository and backs every selector, so
 * spinner positions double as list indices into it. Departments for a province are fetched through
 * the presenter, which answers in onLocationsGet, and are cached in that same object. The location
 * path runs from the permission result to presenter.getLocationByGPS to onGPSLocationGet, which
 * selects the province and leaves the department name pending for autoCompleteCurrentLocation.
 * After every selection change, checkEnabledSearch decides whether the continue button is enabled.
 */
package ar.org.ixsavio.app.ui.fragments

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.databinding.FragmentSearchDistanceBinding
import ar.org.ixsavio.app.interfaces.SearchFiltersListener
import ar.org.ixsavio.app.interfaces.SearchableSpinnerListener
import ar.org.ixsavio.app.model.GeoReference
import ar.org.ixsavio.app.model.Location
import ar.org.ixsavio.app.model.MedicModule
import ar.org.ixsavio.app.model.MedicSearchFilters
import ar.org.ixsavio.app.mvp.model.SearchFilters
import ar.org.ixsavio.app.mvp.presenters.MedicDistanceFiltersPresenter
import ar.org.ixsavio.app.mvp.views.MedicDistanceFiltersView
import ar.org.ixsavio.app.utils.AnalyticsManager
import ar.org.ixsavio.app.utils.SearchFiltersRepository
import ar.org.ixsavio.app.utils.UsersUtils

class SearchByDistanceFragment : BaseMvpFragment(), MedicDistanceFiltersView {
    private var _binding: FragmentSearchDistanceBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy has cleared _binding.
     */
    private val binding get() = _binding!!
    private val presenter = MedicDistanceFiltersPresenter()
    private lateinit var listener: SearchFiltersListener
    private lateinit var filters: SearchFilters
    private lateinit var dialog: DialogLoadingFragment
    /**
     * Department name from a location lookup, held until that province's departments are listed,
     * then used once and cleared.
     */
    private var currentLocation: String? = null
    private var usingCurrentLocation: Boolean = false
    /**
     * Set by onGPSLocationGet so the next department selection keeps the current-location
     * indicator on; later picks see false and turn it off.
     */
    private var resetCurrentLocation = false
    /**
     * Ids of provinces whose departments are already stored in filters.provincias, so reselecting
     * them skips the network; emptied on every search.
     */
    private val locationsLoaded = ArrayList<Int>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchDistanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement SearchFiltersListener, or this cast throws on attach.
        listener = activity as SearchFiltersListener
    }

    override fun onResume() {
        super.onResume()
        if (listener.isTravelAssistance())
            AnalyticsManager.getInstance().logScreen(SCREEN_NAME_TRAVEL, this)
        else
            AnalyticsManager.getInstance().logScreen(SCREEN_NAME, this)

    }

    override fun startPresenter() {
        presenter.attachMvpView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the click handlers, since filters is lateinit and only assigned inside
        // fillCombos.
        fillCombos()

        binding.ivBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.btnContinue.setOnClickListener(this::onSearchClickListener)
        binding.tvAffiliateName.text = UsersUtils.getCurrentUser(requireContext()).nombre

        binding.btnLocation.setOnClickListener {
            AnalyticsManager.getInstance().logEvent("tap", binding.btnLocation.text.toString())
            // Acts as a toggle: when active it only turns the indicator off and keeps the chosen
            // province and department; otherwise the permission result arrives in
            // onLocationPermissionAccess.
            if (usingCurrentLocation)
                usingCurrentLocation(false)
            else
                askForPermission()
        }
    }

    private fun fillCombos() {
        filters = SearchFiltersRepository.getFiltersCenter(requireContext())
        fillServices()
        fillProvinces()
        // Modules wait for a category and departments wait for a province, so both start disabled.
        binding.svModules.disable()
        binding.svLocations.disable()
    }

    private fun fillServices() {
        //llenamos módulos vacíos en un comienzo
        fillModules(ArrayList())

        // Adapter positions match indices in especialidades, so the entry at position 0 is the one
        // checkEnabledSearch accepts without a module.
        val categorias = filters.especialidades.map {
            it.categoria
        }
        val adapter: ArrayAdapter<String> =
            ArrayAdapter(requireContext(), R.layout.spinner_item, categorias)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spCategory.adapter = adapter

        binding.spCategory.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 clears and locks the module selector; any other position reloads
                // modules from that category's modulos list.
                if (position == 0) {
                    binding.spCategory.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.edit_text_stroke_done,
                        null
                    )
                    binding.svModules.reset()
                    binding.svModules.disable()
                } else {
                    binding.svModules.enable()
                    fillModules(filters.especialidades[position].modulos)
                    binding.spCategory.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.edit_text_stroke_done,
                        null
                    )
                }
                checkEnabledSearch()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Another interface callback
            }
        }

        // Travel assistance preselects the category whose id is ID_INTERNACION; the regular search
        // starts on position 0.
        if (listener.isTravelAssistance()) {
            val index = filters.especialidades.indexOfFirst { x -> x.id == ID_INTERNACION }
            binding.spCategory.setSelection(index)
        } else {
            binding.spCategory.setSelection(0)
        }

    }

    private fun fillModules(modulos: List<MedicModule>) {
        // Each call replaces both the items and the listener, so only the latest module list
        // reports selections.
        binding.svModules.setItems(modulos.map { it.modulo })
        binding.svModules.setListener(object : SearchableSpinnerListener {
            override fun onItemSelected() {
                checkEnabledSearch()
            }
        })
    }

    private fun fillProvinces() {
        val provinces = filters.provincias.map {
            it.provincia
        }
        binding.svProvinces.setItems(provinces)
        binding.svProvinces.setListener(object : SearchableSpinnerListener {
            override fun onItemSelected() {
                // Any province change drops the current-location indicator before departments are
                // reloaded.
                usingCurrentLocation(false)
                val idProvincia =
                    filters.provincias[binding.svProvinces.itemPositionSelected].id
                // Cached provinces refill departments immediately; others go to the presenter and
                // continue in onLocationsGet.
                if (locationsLoaded.contains(idProvincia)) {
                    val departamentos =
                        filters.provincias[binding.svProvinces.itemPositionSelected].departamentos
                    fillLocations(departamentos)
                    if (!binding.svLocations.isEnabledView)
                        binding.svLocations.enable()
                    autoCompleteCurrentLocation()
                } else {
                    getLocationsForProvince(idProvincia)
                }
                checkEnabledSearch()
            }
        })
    }

    private fun fillLocations(locations: List<Location>) {
        val items = locations.map {
            it.departamento
        }
        binding.svLocations.setItems(items)
        binding.svLocations.setListener(object : SearchableSpinnerListener {
            override fun onItemSelected() {
                // The flag is true only for the first selection after a location lookup, so a
                // manual pick later switches the indicator off.
                usingCurrentLocation(resetCurrentLocation)
                resetCurrentLocation = false
                checkEnabledSearch()
            }
        })
        checkEnabledSearch()
    }

    private fun checkEnabledSearch() {
        val provinceSelected = binding.svProvinces.hasSelected()
        val locationSelected = binding.svLocations.hasSelected()
        // Position 0 counts as choosing every category, which lifts the module requirement.
        val allItemSelected = binding.spCategory.selectedItemPosition == 0
        val moduleSelected = binding.svModules.hasSelected()
        // For example, with a province and department chosen and category position 2 but no
        // module, the button stays disabled.
        binding.btnContinue.isEnabled =
            provinceSelected && locationSelected && (moduleSelected || allItemSelected)
    }

    private fun onSearchClickListener(view: View) {
        AnalyticsManager.getInstance().logEvent("tap", binding.btnContinue.text.toString())
        // Clearing the cache forces fresh department requests on the next province choice.
        locationsLoaded.clear()

        var idLocacion: Int? = null
        if (binding.svLocations.hasSelected()) {
            // Indexes the selected province's departamentos by the department selector's position.
            idLocacion =
                filters.provincias[binding.svProvinces.itemPositionSelected].departamentos[binding.svLocations.itemPositionSelected].id
        }
        var idCategoria: Int? = null
        var idModulo: Int? = null
        // Category position 0 sends neither category nor module ids.
        if (binding.spCategory.selectedItemPosition > 0) {
            idCategoria = filters.especialidades[binding.spCategory.selectedItemPosition].id
            idModulo = filters.especialidades[binding.spCategory.selectedItemPosition].modulos[binding.svModules.itemPositionSelected].id
        }

        //llenamos filtro
        val filters = MedicSearchFilters("distance")
        filters.idCategory = idCategoria
        filters.idModule = idModulo
        //un ID igual a -1 no se envía como filtro
        if (idLocacion == -1)
            idLocacion = null
        if (idModulo == -1)
            filters.idModule = null
        // Assigned after the -1 check, so a department id of -1 becomes a null cugeo.
        filters.cugeo = idLocacion

        // The selected department's text becomes the title of the results.
        filters.searchTitle = binding.svLocations.itemSelected

        listener.onFiltersSet(filters)
    }


    override fun onDestroy() {
        // Detached before super.onDestroy so presenter callbacks stop before the binding is
        // released.
        presenter.detachMvpView()
        super.onDestroy()
        _binding = null
    }

    override fun showProgressView() {
        // dialog is lateinit and is assigned only in getLocationsByGPS or getLocationsForProvince,
        // which must run before the presenter asks for progress.
        dialog.show(childFragmentManager, "")
    }

    override fun hideProgressView() {
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            //se ignora si el diálogo no puede cerrarse
        }
    }

    /*OYENTE DE EVENTOS*/
    override fun onGPSLocationGet(geoReference: GeoReference, locations: List<Location>) {
        // Lets the department selection that follows this lookup keep the indicator on.
        resetCurrentLocation = true
        // A null cugeo means the location could not be matched to a department, so an error dialog
        // is shown instead.
        if (geoReference.cugeo != null) { //ubicación encontrada
            // Stored before the province is selected, so that filling that province's departments
            // can auto-select it.
            currentLocation = geoReference.localidad
            binding.svProvinces.setSelectedOption(geoReference.provincia)
            usingCurrentLocation(true)
        } else { //ubicación no encontrada
            val msj = getString(R.string.location_error_message)
            val title = getString(R.string.location_error_title)
            LoginErrorDialogFragment(msj, true, title, false, true, null).show(
                childFragmentManager,
                ""
            )
        }
    }

    override fun onLocationsGet(locations: List<Location>) {
        // An empty result still replaces the department list and enables the selector, but the
        // province is not cached, so choosing it again retries the request.
        if (locations.isEmpty()) { //departamentos no encontrados
            val msj = getString(R.string.departments_error_message)
            val title = getString(R.string.departments_error_title)
            LoginErrorDialogFragment(msj, true, title, false, true, null).show(
                childFragmentManager,
                ""
            )
        } else {
            locationsLoaded.add(filters.provincias[binding.svProvinces.itemPositionSelected].id)
        }
        if (!binding.svLocations.isEnabledView)
            binding.svLocations.enable()
        // Written back to the shared filters so cache hits and onSearchClickListener index into
        // the same list.
        filters.provincias[binding.svProvinces.itemPositionSelected].departamentos = locations
        fillLocations(locations)
        autoCompleteCurrentLocation()
    }

    private fun autoCompleteCurrentLocation() {
        if (currentLocation != null) {
            // Runs only once per lookup, because the name is cleared right after selection.
            binding.svLocations.setSelectedOption(currentLocation!!)
            currentLocation = null
            checkEnabledSearch()
        }
    }

    override fun onLocationPermissionAccess(location: android.location.Location?) {
        // When no location is available, checkGpsEnabled shows the enable-GPS dialog if the
        // provider is off; the location error appears only when GPS is already on, so just one
        // dialog opens.
        if (location != null) {
            getLocationsByGPS(location)
        } else {
            usingCurrentLocation(false)
            if (checkGpsEnabled()) {
                val msj = getString(R.string.location_error_message)
                val title = getString(R.string.location_error_title)
                LoginErrorDialogFragment(msj, true, title, false, true, null).show(
                    childFragmentManager,
                    ""
                )
            }
        }
    }

    private fun checkGpsEnabled(): Boolean {
        val manager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Checks only the GPS provider, not network-based location.
        val statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!statusOfGPS) { //GPS desactivado
            EnableGPSDialogFragment().show(childFragmentManager, "")
        }
        return statusOfGPS
    }

    /**
     * Keeps the flag and the button's tint and label in step.
     */
    private fun usingCurrentLocation(using: Boolean) {
        usingCurrentLocation = using
        if (using) {
            binding.btnLocation.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.light_blue)
            binding.btnLocation.text = getString(R.string.btn_location_enabled)

        } else {
            binding.btnLocation.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.accent_blue)
            binding.btnLocation.text = getString(R.string.btn_location)
        }
    }

    private fun getLocationsByGPS(location: android.location.Location) {
        // The dialog is built before the presenter call so that showProgressView has one to show.
        dialog = DialogLoadingFragment("Buscando ubicación...", "Espere por favor")
        presenter.getLocationByGPS(location)
    }

    private fun getLocationsForProvince(idProvincia: Int) {
        dialog = DialogLoadingFragment(
            getString(R.string.loading_locations_title),
            getString(R.string.loading_locations_message)
        )
        presenter.getLocationsByProvince(idProvincia)
    }

    companion object {
        const val TAG = "FRAG_SEARCH_DISTANCE"
        const val SCREEN_NAME = "Cartilla médica - Filtro distancia"
        const val SCREEN_NAME_TRAVEL = "Cartilla médica - Filtro viaje"
        /**
         * Category id preselected when the host reports travel assistance.
         */
        const val ID_INTERNACION = 4
    }
}
