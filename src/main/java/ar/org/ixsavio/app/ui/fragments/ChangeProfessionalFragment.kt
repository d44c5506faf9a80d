/*
 * A screen that shows the current user's name and offers four actions: go back, finish the host
 * for a new search, switch to the not-assigned list, or open an external page. The search filters
 * are kept in the fragment arguments and read back from there on each use. The
 * MedicResultsListener host, taken in onAttach, receives the changed filters.
 */
package ar.org.ixsavio.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.databinding.FragmentChangeProfessionalBinding
import ar.org.ixsavio.app.interfaces.MedicResultsListener
import ar.org.ixsavio.app.model.MedicSearchFilters
import ar.org.ixsavio.app.utils.UsersUtils
import ar.org.ixsavio.app.utils.Utils

class ChangeProfessionalFragment(medicSearchFilters: MedicSearchFilters? = null) : Fragment() {
    /**
     * The filters go into the arguments as a Serializable, and the framework saves and restores
     * fragment arguments. When the constructor gets null, the arguments are left unchanged.
     */
    init { if (medicSearchFilters != null) arguments = Bundle().apply { putSerializable("filters", medicSearchFilters) } }
    /**
     * Each access reads the filters from the arguments. It throws if the fragment was created
     * without filters.
     */
    private val medicSearchFilters get() = requireArguments().getSerializable("filters") as MedicSearchFilters
    private var _binding: FragmentChangeProfessionalBinding? = null
    private val binding get() = _binding!!
    private lateinit var listener: MedicResultsListener


    companion object {
        const val TAG = "frag_change"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangeProfessionalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvAffiliateName.text = UsersUtils.getCurrentUser(requireContext()).nombre

        binding.ivBack.setOnClickListener {
            // The back arrow goes through the dispatcher, so any registered back callbacks run
            // just as they do for system back.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.btnNewSearch.setOnClickListener {
            // This finishes the whole host activity, not just this fragment.
            activity?.finish()
        }

        binding.tvShowNotAssignedList.setOnClickListener {
            // Clearing cap before the hand-off is what makes the host show the not-assigned list.
            medicSearchFilters.cap = false
            listener.showNotAssigned(medicSearchFilters)
        }


        binding.btnShowDetail.setOnClickListener {
            activity?.let {
                // Opens a fixed external page. It runs only while the fragment still has an
                // activity.
                Utils.goToBrowser("https://www.health-agency.example/tramite/", it)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement MedicResultsListener, or this cast throws on attach.
        listener = activity as MedicResultsListener
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }


}
