/*
 * Professional search filter screen: the user types a name, may pick a category with its module,
 * and must pick a province. A category spinner carries a placeholder at position 0, so spinner
 * position p maps to `especialidades[p - 1]`. Positions 0 and 1 both leave the module spinner
 * reset and disabled, and later positions enable it and fill it with that category's modules. The
 * text watcher and every spinner callback re-run checkEnabledSearch. On tap the selections become
 * a MedicSearchFilters of kind "professional" passed to the hosting activity via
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
import ar.org.ixsavio.app.databinding.FragmentSearchProfessionalBinding
import ar.org.ixsavio.app.interfaces.SearchFiltersListener
import ar.org.ixsavio.app.interfaces.SearchableSpinnerListener
import ar.org.ixsavio.app.model.MedicModule
import ar.org.ixsavio.app.model.MedicSearchFilters
import ar.org.ixsavio.app.mvp.model.SearchFilters
import ar.org.ixsavio.app.utils.AnalyticsManager
import ar.org.ixsavio.app.utils.SearchFiltersRepository
import ar.org.ixsavio.app.utils.UsersUtils

class SearchByProfessionalFragment : Fragment() {

    // ViewBinding
    private var _binding: FragmentSearchProfessionalBinding? = null
    /**
     * Non-null view of `_binding`; only valid after onCreateView has assigned it.
     */
    private val binding get() = _binding!!

    // Fields
    private lateinit var filters: SearchFilters
    private lateinit var listener: SearchFiltersListener


    // region Fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchProfessionalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the hosting activity does not implement
        // SearchFiltersListener.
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

        // Set listeners
        binding.etProfessional.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Three or more characters switch to the "done" stroke, e.g. "ab" keeps the plain
                // stroke and "abc" gets the done one; a null Editable would throw here because of
                // `!!`.
                binding.etProfessional.background = when (s?.length!! > 2) {
                    true -> ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke_done, null)
                    else -> ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke, null)
                }

                // Check if can enable CTA
                checkEnabledSearch()
            }
        })
    }
    // endregion

    // region UI
    private fun fillCombos() {
        // Fill spinner data source
        filters = SearchFiltersRepository.getFiltersProfessional(requireContext())

        // Services
        fillServices()

        // Provinces
        fillProvinces()
    }

    private fun fillServices() {
        // Fill modules combo
        fillModules(ArrayList())

        // Set categories adapter
        val data: MutableList<String> = filters.especialidades.map { category -> category.categoria }.toMutableList()
        // The placeholder shifts every category by one, so position 3 refers to
        // `especialidades[2]`.
        data.add(0, getString(R.string.select_option))
        val adapter: ArrayAdapter<String> = ArrayAdapter(requireContext(), R.layout.spinner_item, data)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spCategory.adapter = adapter
        binding.spCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the placeholder and position 1 is `especialidades[0]`; both clear
                // and disable modules, and they differ only in the stroke drawn.
                when (position) {
                    0 -> {
                        binding.spCategory.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke, null)
                        binding.svModules.reset()
                        binding.svModules.disable()
                    }
                    1 -> {
                        binding.spCategory.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke_done, null)
                        binding.svModules.reset()
                        binding.svModules.disable()
                    }
                    else -> {
                        binding.svModules.enable()
                        // The module spinner is enabled before fillModules replaces its items and
                        // listener with this category's modules.
                        fillModules(filters.especialidades[position - 1].modulos)
                        binding.spCategory.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke_done, null)
                    }
                }

                // Check if can enable CTA
                checkEnabledSearch()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
    }

    private fun fillModules(modulos: List<MedicModule>) {
        val data: List<String> = modulos.map { module -> module.modulo }
        binding.svModules.setItems(data)
        binding.svModules.setListener(object : SearchableSpinnerListener {
            override fun onItemSelected() {
                checkEnabledSearch()
            }
        })
    }

    private fun fillProvinces() {
        val provinces: List<String> = filters.provincias.map { provincia -> provincia.provincia }
        binding.svProvinces.setItems(provinces)
        binding.svProvinces.setListener(object : SearchableSpinnerListener {
            override fun onItemSelected() {
                checkEnabledSearch()
            }
        })
    }

    private fun checkEnabledSearch() {
        // The button needs a chosen province and at least three typed characters; for category
        // positions 2 and up a module must also be chosen, e.g. position 2 with no module keeps it
        // disabled.
        binding.btnContinue.isEnabled = (
                (binding.svProvinces.hasSelected() && binding.etProfessional.length() > 2
                        && (binding.spCategory.selectedItemPosition == 0 || binding.spCategory.selectedItemPosition == 1 || binding.svModules.hasSelected()))
                        )
    }

    private fun onSearchClickListener(v: View?) {
        AnalyticsManager.getInstance().logEvent("tap", binding.btnContinue.text.toString());

        // Filters values
        val idProvince: Int = filters.provincias[binding.svProvinces.itemPositionSelected].id
        var idCategory: Int? = null
        var idModule: Int? = null
        // For positions 0 and 1 both category and module stay null; ids are sent only from
        // position 2 on.
        if (binding.spCategory.selectedItemPosition > 1) {
            idCategory = filters.especialidades[binding.spCategory.selectedItemPosition - 1].id
            idModule = filters.especialidades[binding.spCategory.selectedItemPosition - 1].modulos[binding.svModules.itemPositionSelected].id
            // A module id of -1 goes out as null.
            if (idModule == -1) idModule = null
        }

        // Filters
        val filters = MedicSearchFilters("professional")
        filters.idCategory = idCategory
        filters.idModule = idModule
        filters.idProvince = idProvince
        // The typed text is sent exactly as entered, without trimming.
        filters.freeField = binding.etProfessional.text.toString()

        // Propagate data
        listener.onFiltersSet(filters)
    }
    // endregion

    // region Static
    companion object {

        const val TAG = "FRAG_SEARCH_PROFESSIONAL"
        const val SCREEN_NAME = "Cartilla médica - Filtro profesional"
    }
    // endregion
}
