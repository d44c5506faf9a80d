/*
 * A menu screen whose back icon uses the activity's own back handling. Its two cards each call a
 * single listener method, one for recipes and one for medical orders.
 */
package ar.org.ixsavio.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ar.org.ixsavio.app.databinding.FragmentRecipesOmeBinding
import ar.org.ixsavio.app.interfaces.RecipesAndOmeListener

/**
 * Menu screen with two entries; navigation to either one is left to the listener, which is the
 * host activity when the system re-creates the fragment.
 */
class RecipesAndOmeFragment(
    listener: RecipesAndOmeListener? = null
) : Fragment() {
    /**
     * Lazy, so the host activity is cast only on the first click; a host without
     * RecipesAndOmeListener throws ClassCastException then.
     */
    private val listener by lazy { listener ?: activity as RecipesAndOmeListener }

    private var _binding: FragmentRecipesOmeBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecipesOmeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back goes to the activity directly, not through the listener.
        binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }

        binding.cvRecipes.setOnClickListener {
            listener.goToRecipes()
        }

        binding.cvMedicOrders.setOnClickListener {
            listener.goToOme()
        }
    }
}
