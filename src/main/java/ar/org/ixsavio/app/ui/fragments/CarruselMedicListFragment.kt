/*
 * A carousel page that inflates its card and, when the card is tapped, asks the host activity to
 * open the medic list with no argument. The host is cast to HomeListener in onAttach, which runs
 * before the view callbacks, so the listener is in place before the click can fire. A host that
 * does not implement HomeListener fails on attach.
 */
package ar.org.ixsavio.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.databinding.FragmentGenericCarruselBinding
import ar.org.ixsavio.app.interfaces.HomeListener

class CarruselMedicListFragment : Fragment() {

    private var _binding: FragmentGenericCarruselBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView clears it. Any read outside that span
     * throws.
     */
    private val binding get() = _binding!!
    private lateinit var listener: HomeListener



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGenericCarruselBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = activity as HomeListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cvNews.setOnClickListener {
            listener.goToMedicList(null)
        }
    }
}
