/*
 * Builds the center search form: a category spinner, a modules picker that depends on the chosen
 * category, a provinces picker and a free-text center field, and hands the result to the host
 * activity as a MedicSearchFilters. The option data is loaded once in onViewCreated through
 * fillCombos, and the later handlers index into that same filters object. Every selection or text
 * change calls checkEnabledSearch, which decides whether the continue button is enabled. onAttach
 * must run before a search tap, because the tap reports through the host activity cast to
 * SearchFiltersListener.
 */
package ar.org.ixsavio.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.databinding.FragmentSearchCenterBinding
import ar.org.ixsavio.app.interfaces.SearchFiltersListener
import ar.org.ixsavio.app.interfaces.SearchableSpinnerListener
import ar.org.ixsavio.app.model.MedicModule
import ar.org.ixsavio.app.model.MedicSearchFilters
import ar.org.ixsavio.app.mvp.model.SearchFilters
import ar.org.ixsavio.app.utils.AnalyticsManager
import ar.org.ixsavio.app.utils.SearchFiltersRepository
import ar.org.ixsavio.app.utils.UsersUtils

/**
 * Fragment to make a search of centers by filters
 */
class SearchByCenterFragment : Fragment()
{

    private var _binding: FragmentSearchCenterBinding? = null
    /**
     * Throws if read while _binding is null, so view access is only valid after onCreateView has
     * set it.
     */
    private val binding get() = _binding!!
    private lateinit var filters: SearchFilters
    private lateinit var listener: SearchFiltersListener

    /**
     * @see Fragment.onCreateView
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        _binding = FragmentSearchCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * @see Fragment.onAttach
     */
    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        // The host activity must implement SearchFiltersListener; if it does not, this cast throws
        // at attach time.
        listener = activity as SearchFiltersListener
    }

    /**
     * @see Fragment.onResume
     */
    override fun onResume()
    {
        super.onResume()
        // Runs on every resume, so returning to this screen logs it again.
        AnalyticsManager.getInstance().logScreen(SCREEN_NAME, this)
    }

    /**
     * @see Fragment.onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        fillCombos()
        binding.ivBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.btnContinue.setOnClickListener(this::onSearchClickListener)
        binding.tvAffiliateName.text = UsersUtils.getCurrentUser(requireContext()).nombre

        binding.etCenter.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                       count: Int) {}

            override fun afterTextChanged(s: Editable?)
            {
                // More than two characters, that is at least three, marks the field as done; this
                // uses the same threshold as checkEnabledSearch. The s!! assumes the editor always
                // passes a non-null Editable.
                binding.etCenter.background = if(s!!.length > 2)
                 ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke_done, null)
                else ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke, null)
                checkEnabledSearch()
            }
        })
    }

    /**
     * Fill the combos
     */
    private fun fillCombos()
    {
        // Must run before fillServices and fillProvinces, which read filters;
        // onSearchClickListener later reads the same object to turn positions into ids.
        filters = SearchFiltersRepository.getFiltersCenter(requireContext())
        fillServices()
        fillProvinces()
        // The modules picker stays disabled until a category at position 2 or later is chosen.
        binding.svModules.disable()
    }

    /**
     * Fill the combo of specialties
     */
    private fun fillServices()
    {
        // Starts the modules picker empty, so no modules from an earlier category remain.
        fillModules(ArrayList())
        val items = filters.especialidades.map { it.categoria }.toMutableList()
        // The placeholder at index 0 shifts every category down by one, so spinner position p maps
        // to especialidades[p - 1]; for example, position 3 reads especialidades[2].
        items.add(0, getString(R.string.select_option))
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spCategory.adapter = adapter
        binding.spCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener
        {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int,
                                        id: Long)
            {

                // Position 0 is the placeholder. Position 1 is the first category, but like 0 it
                // clears and disables modules, so no module filter applies. Later positions load
                // that category's modules.
                when (position)
                {
                    0 -> {
                        binding.spCategory.background = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.edit_text_stroke,
                            null
                        )
                        binding.svModules.reset()
                        binding.svModules.disable()
                    }
                    1 -> {
                        binding.spCategory.background = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.edit_text_stroke_done,
                            null
                        )
                        binding.svModules.reset()
                        binding.svModules.disable()
                    }
                    else ->
                    {
                        binding.svModules.enable()
                        fillModules(filters.especialidades[position - 1].modulos)
                        binding.spCategory.background = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.edit_text_stroke_done,
                            null
                        )
                    }
                }
                checkEnabledSearch()
            }
        }
    }

    /**
     * Fill the combo of modules
     * @param modules List of the module to be used in the combo
     */
    private fun fillModules(modules: List<MedicModule>)
    {
        // There is no placeholder here, so the picker's selected position indexes modulos
        // directly, as onSearchClickListener expects.
        val items = modules.map { it.modulo }.toMutableList()
        binding.svModules.setItems(items)
        binding.svModules.setListener(object : SearchableSpinnerListener
        {
            override fun onItemSelected()
            {
                checkEnabledSearch()
            }
        })
    }

    /**
     * Fill the combo of provinces
     */
    private fun fillProvinces()
    {
        // Province positions likewise index provincias directly, with no placeholder.
        val items = filters.provincias.map { it.provincia }.toMutableList()
        binding.svProvinces.setItems(items)
        binding.svProvinces.setListener(object : SearchableSpinnerListener
        {
            override fun onItemSelected()
            {
                checkEnabledSearch()
            }
        })
    }

    /**
     * Enable the continue button if the required filters are selected
     */
    private fun checkEnabledSearch()
    {
        // The button needs a province, a center text of at least three characters, and either
        // category position 0 or 1 or a selected module. For example, category position 2 with no
        // module leaves it disabled.
        binding.btnContinue.isEnabled = binding.svProvinces.hasSelected()
                && binding.etCenter.text.length > 2 &&
                (binding.spCategory.selectedItemPosition == 0 ||
                        binding.spCategory.selectedItemPosition == 1 ||
                        binding.svModules.hasSelected())
    }

    /**
     * Pass the fields to start the search
     */
    private fun onSearchClickListener(@Suppress("UNUSED_PARAMETER") view: View)
    {
        AnalyticsManager.getInstance().logEvent("tap", binding.btnContinue.text.toString())
        // Relies on the enabled button, which guarantees a selected province; the position is used
        // as an index into provincias.
        val idProvince = filters.provincias[
            binding.svProvinces.itemPositionSelected].id
        var idCategory: Int? = null
        var idModule: Int? = null
        // Only category positions above 1 send a category and a module. At 0 or 1, both ids stay
        // null.
        if (binding.spCategory.selectedItemPosition > 1)
        {
            idCategory = filters.especialidades[
                binding.spCategory.selectedItemPosition - 1].id
            idModule = filters.especialidades[binding.spCategory.selectedItemPosition - 1]
                .modulos[binding.svModules.itemPositionSelected].id
            // A module id of -1 is sent as null, so the search has no module filter.
            if (idModule == -1)
            {
                idModule = null
            }
        }

        // This local shadows the filters field, so from here on filters means the new
        // MedicSearchFilters and not the loaded options.
        val filters = MedicSearchFilters("center")
        filters.idCategory = idCategory
        filters.idModule = idModule
        filters.idProvince = idProvince
        filters.freeField = binding.etCenter.text.toString()
        listener.onFiltersSet(filters)
    }

    companion object
    {
        const val TAG = "FRAG_SEARCH_CENTER"
        const val SCREEN_NAME = "Cartilla médica - Filtro centro"
    }
}
