/*
 * Lets the user pick a province, and then a department when the province has any, and lists the
 * matching phones. Province names are sorted into a spinner. Choosing one asks PhonesPresenter for
 * that province, and onProvinceLoaded either shows the province's own phones or fills a department
 * spinner whose selection drives the list. The loading dialog is found by tag so that a single
 * instance is reused after re-creation. Back and phone-list actions go to the listener.
 */
package ar.org.ixsavio.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.LinearLayoutManager

import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.databinding.FragmentPhonesBinding
import ar.org.ixsavio.app.interfaces.PhoneListener
import ar.org.ixsavio.app.model.Province
import ar.org.ixsavio.app.mvp.presenters.PhonesPresenter
import ar.org.ixsavio.app.mvp.views.PhonesView
import ar.org.ixsavio.app.ui.adapters.PhoneListAdapter
import ar.org.ixsavio.app.utils.Utils

import java.text.Collator
import java.util.Locale

/**
 * The listener is the host activity when the system re-creates the fragment.
 */
class PhonesFragment(
    listener: PhoneListener? = null
) : BaseMvpFragment(), PhonesView {
    private val listener by lazy { listener ?: activity as PhoneListener }

    private var _binding: FragmentPhonesBinding? = null
    private val binding get() = _binding!!

    private lateinit var adapter: PhoneListAdapter
    /**
     * Assigned in onViewCreated; a progress callback before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: DialogLoadingFragment

    private val presenter = PhonesPresenter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhonesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showProgressView() {
        // Skips the show when a dialog with this tag is already attached, so repeated calls do not
        // stack dialogs.
        if (childFragmentManager.findFragmentByTag("FRAG_LOADING") == null) {
            dialog.show(childFragmentManager, "FRAG_LOADING")
        }
    }

    override fun hideProgressView() {
        dialog.dismiss()
    }

    override fun startPresenter() {
        presenter.attachMvpView(this)
    }

    override fun onDestroy() {
        presenter.detachMvpView()
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reuse the loading dialog if it survived a recreation
        dialog = (childFragmentManager.findFragmentByTag("FRAG_LOADING")
                ?: run {
                    // A fresh dialog with the phones message is created only when none was found
                    // by tag.
                    DialogLoadingFragment(null, getString(R.string.dialog_phones))
                }) as DialogLoadingFragment

        binding.ivBack.setOnClickListener { listener.detailBack() }

        val provincesNames = ArrayList<String>()
        // Sorting by name with a Spanish collator makes the spinner order alphabetical, accented
        // names included. provincesNames keeps that same order, so a spinner position maps back to
        // its map key.
        val provinces = Utils.getProvinces().toSortedMap(Collator.getInstance(Locale("es")))
        provinces.keys.forEach { name ->
            provincesNames.add(name)
        }
        val adapterProvinces = ArrayAdapter(requireContext(), R.layout.spinner_item, provincesNames)
        adapterProvinces.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spProvince.adapter = adapterProvinces
        binding.spProvince.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position indexes provincesNames, which follows the sorted key order, so the
                // lookup finds a matching key. The spinner also reports its first selection after
                // the adapter is set, so the first province loads without a tap.
                presenter.getProvince(provinces[provincesNames[position]]!!)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Starts empty and is filled only by onProvinceLoaded.
        adapter = PhoneListAdapter(context = requireContext(), phones = arrayListOf(), listener = listener)
        binding.rvPhones.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvPhones.adapter = adapter
    }

    override fun onProvinceLoaded(province: Province) {
        // A province without departments shows its own phones. If telefonos is null, the list
        // is emptied.
        if (province.departamentos.isEmpty()) {
            // Both the department label and its spinner are hidden so that no stale department
            // list from an earlier province stays visible.
            binding.tvDepartments.visibility = View.GONE
            binding.spDepartment.visibility = View.GONE
            adapter.updatePhones(province.telefonos ?: emptyList())
        } else {
            binding.spDepartment.visibility = View.VISIBLE
            binding.tvDepartments.visibility = View.VISIBLE

            // Names keep the order of departamentos, so a spinner position indexes that same list
            // when a department is selected.
            val departments = province.departamentos.map {
                it.descripcion
            }
            val adapterDepartments = ArrayAdapter(requireContext(), R.layout.spinner_item, departments)
            adapterDepartments.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spDepartment.adapter = adapterDepartments
            binding.spDepartment.setSelection(0)
            // The listener is replaced on every load and captures this province, so positions are
            // always read against the current departamentos.
            binding.spDepartment.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Unlike the province branch, a department's telefonos is passed without a
                    // null fallback.
                    adapter.updatePhones(province.departamentos[position].telefonos)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        }
    }

    companion object {
        const val TAG = "FRAG_PHONES"
    }
}
