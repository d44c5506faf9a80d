/*
 * Builds a medical-directory search by service out of a category spinner and searchable lists of
 * modules, provinces and departments, all filled from one filter set loaded into filters. Picking
 * a category refills the modules. Picking a module either clears and disables the province and
 * department lists, when its capitado flag is "S", or enables them. Picking a province refills the
 * departments, and every pick reruns checkEnabledSearch to gate the continue button. On tap, the
 * selected positions are turned back into ids from filters and passed to the host activity as
 * MedicSearchFilters.
 */
package ar.org.ixsavio.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.databinding.FragmentSearchServiceBinding
import ar.org.ixsavio.app.interfaces.SearchFiltersListener
import ar.org.ixsavio.app.interfaces.SearchableSpinnerListener
import ar.org.ixsavio.app.model.Location
import ar.org.ixsavio.app.model.MedicModule
import ar.org.ixsavio.app.model.MedicSearchFilters
import ar.org.ixsavio.app.mvp.model.SearchFilters
import ar.org.ixsavio.app.utils.AnalyticsManager
import ar.org.ixsavio.app.utils.SearchFiltersRepository
import ar.org.ixsavio.app.utils.UsersUtils

class SearchByServiceFragment : Fragment() {

  /**
   * Set in onCreateView; the !! in binding throws if it is read before then.
   */
  private var _binding: FragmentSearchServiceBinding? = null
  private val binding get() = _binding!!
  private lateinit var listener: SearchFiltersListener
  private lateinit var filters: SearchFilters

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentSearchServiceBinding.inflate(inflater, container, false)
    return binding.root

  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Throws ClassCastException unless the host activity implements SearchFiltersListener.
    listener = activity as SearchFiltersListener
  }

  override fun onResume() {
    super.onResume()
    AnalyticsManager.getInstance().logScreen(SCREEN_NAME, this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Runs first because filters is lateinit and every listener below reads it.
    fillCombos()

    binding.ivBack.setOnClickListener {
      activity?.onBackPressedDispatcher?.onBackPressed()
    }

    binding.btnContinue.setOnClickListener(::onSearchClickListener)

    binding.tvAffiliateName.text = UsersUtils.getCurrentUser(requireContext()).nombre

  }

  private fun fillCombos() {
    // Every position lookup below assumes the spinner and lists were filled from this same
    // instance, so positions line up with especialidades and provincias.
    filters = SearchFiltersRepository.getFiltersService(requireContext())
    fillServices()
    fillProvinces()
  }

  private fun fillServices() {
    // Modules stay empty until a category is chosen.
    fillModules(ArrayList())
    val items = filters.especialidades.map { it.categoria }
    val allItems = ArrayList<String>()
    // The placeholder at index 0 shifts every category by one, so position p maps to
    // especialidades[p - 1]; position 2, for example, is especialidades[1].
    allItems.add(getString(R.string.select_option))
    allItems.addAll(items)
    val adapter: ArrayAdapter<String> = ArrayAdapter<String>(requireContext(),R.layout.spinner_item,allItems);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    binding.spCategory.adapter = adapter
    binding.spCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is the "select an option" placeholder
        if(position == 0) {
          binding.spCategory.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke, null);
          // No category, no modules to pick from.
          fillModules(ArrayList())
        } else {
          binding.spCategory.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke_done, null);
          fillModules(filters.especialidades[position - 1].modulos)
        }

        checkEnabledSearch()
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {
      }

    }

  }

  private fun fillModules(modules: List<MedicModule>) {
    val items = modules.map { it.modulo }

    // Each call replaces both the items and the listener, so a new category drops the old module
    // choice.
    binding.svModules.setItems(items);

    binding.svModules.setListener(object : SearchableSpinnerListener {
      override fun onItemSelected() {
        // Subtracting one undoes the placeholder offset of the category spinner.
        val idx = binding.spCategory.selectedItemPosition - 1
        val idxModule = binding.svModules.itemPositionSelected

        // Capitated modules don't need a province or department
        if(filters.especialidades[idx].modulos[idxModule].capitado == "S") {
          // Clearing as well as disabling stops an earlier province or department from staying
          // selected and being sent with a capitated module.
          binding.svProvinces.reset().disable()
          binding.svLocations.reset().disable()
        } else {
          binding.svProvinces.reset().enable()
          binding.svLocations.reset().enable()
        }

        checkEnabledSearch()
      }

    })
  }

  private fun fillProvinces() {
    // Departments stay empty until a province is chosen.
    fillLocations(ArrayList())
    val items = filters.provincias.map { it.provincia }

    binding.svProvinces.setItems(items);

    binding.svProvinces.setListener(object : SearchableSpinnerListener {
      override fun onItemSelected() {
        val idx = binding.svProvinces.itemPositionSelected
        // Loads the departments of the chosen province in place of any earlier list.
        fillLocations(filters.provincias[idx].departamentos)
        checkEnabledSearch()
      }

    })

  }

  private fun fillLocations(locations: List<Location>) {
    val items = locations.map { it.departamento }

    binding.svLocations.setItems(items);

    binding.svLocations.setListener(object : SearchableSpinnerListener {
      override fun onItemSelected() {
        checkEnabledSearch()
      }

    })

  }

  private fun checkEnabledSearch() {
    // Requires a real category (position above 0) and a module, and each of the province and
    // department lists either picked or disabled; with a capitated module both are disabled, so
    // category and module are enough.
    binding.btnContinue.isEnabled =
        binding.spCategory.selectedItemPosition > 0 &&
        binding.svModules.hasSelected() &&
            (binding.svProvinces.hasSelected() || !binding.svProvinces.isEnabledView) &&
            (binding.svLocations.hasSelected() || !binding.svLocations.isEnabledView)

  }

  private fun onSearchClickListener(view: View) {

    AnalyticsManager.getInstance().logEvent("tap", binding.btnContinue.text.toString())


    // Province and department ids are null when nothing is picked there, as with the disabled
    // lists of a capitated module.
    val idProvince: Int? = if(binding.svProvinces.hasSelected()) filters.provincias[binding.svProvinces.itemPositionSelected].id else null
    // The department position is read within the chosen province's departamentos, the same list
    // that fillLocations loaded.
    val idDepartment: Int? = if(binding.svLocations.hasSelected()) filters.provincias[binding.svProvinces.itemPositionSelected].departamentos[binding.svLocations.itemPositionSelected].id else null
    val idCategory: Int = filters.especialidades[binding.spCategory.selectedItemPosition - 1].id
    val idModule: Int = filters.especialidades[binding.spCategory.selectedItemPosition - 1].modulos[binding.svModules.itemPositionSelected].id
    // True when the chosen module's capitado flag is "S", the same test used when the module was
    // picked.
    val capi = filters.especialidades[binding.spCategory.selectedItemPosition - 1].modulos[binding.svModules.itemPositionSelected].capitado == "S"

    listener.onFiltersSet(
        MedicSearchFilters(
            "service"
        ).apply {
          this.idCategory = idCategory
          this.idModule = idModule
          this.idProvince = idProvince
          // A department id of -1 is sent as no department
          this.idDepartment = if(idDepartment == -1) null else idDepartment
          this.cap = capi
        })

  }

  companion object {
    const val TAG = "FRAG_SEARCH_SERVICE"
    /**
     * Logged as the screen name each time the fragment resumes.
     */
    const val SCREEN_NAME = "Cartilla médica - Filtro servicio"
  }

}
