/*
 * Shows the recipes returned by RecipesPresenter in a vertical list. The hosting activity is
 * stored as a RecipeListener in onAttach. The view is attached to the presenter when
 * startPresenter runs, and onViewCreated asks for the recipes. The presenter then answers through
 * onRecipesReceived, which filters the recipes and binds them to a fresh adapter. The loading
 * dialog is shown and found again through the "FRAG_LOADING" tag.
 */
package ar.org.ixsavio.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ar.org.ixsavio.app.databinding.FragmentRecipesBinding
import ar.org.ixsavio.app.interfaces.RecipeListener
import ar.org.ixsavio.app.model.Recipe
import ar.org.ixsavio.app.mvp.presenters.RecipesPresenter
import ar.org.ixsavio.app.mvp.views.RecipesView
import ar.org.ixsavio.app.ui.adapters.RecipeAdapter
import ar.org.ixsavio.app.utils.Utils

class RecipesFragment : BaseMvpFragment(), RecipesView {
    private var _binding: FragmentRecipesBinding? = null
    /**
     * This getter throws if used before onCreateView sets _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    private val presenter = RecipesPresenter()

    private lateinit var adapter: RecipeAdapter
    private lateinit var listener: RecipeListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecipesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun startPresenter() {
        presenter.attachMvpView(this)
    }

    override fun onDestroy() {
        presenter.detachMvpView()
        super.onDestroy()
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The hosting activity must implement RecipeListener, or this cast throws. The listener is
        // handed to every RecipeAdapter so that taps on items reach the activity.
        listener = activity as RecipeListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        presenter.getRecipes()
    }

    override fun showProgressView() {
        // The dialog is added under the "FRAG_LOADING" tag, which hideProgressView uses to look it
        // up again.
        DialogLoadingFragment(null, null).show(childFragmentManager, "FRAG_LOADING")
    }

    override fun hideProgressView() {
        val loadingFragment =
            childFragmentManager.findFragmentByTag("FRAG_LOADING") as DialogLoadingFragment
        loadingFragment.dismiss()
    }

    override fun onRecipesReceived(recipes: List<Recipe>) {
        // filter the recipes that are valid
        val validRecipes = recipes.filter { Utils.isDateValid(it.vencimiento) }
        // When no recipes are valid, the empty view takes the subtitle's place, and the list is
        // still bound, with no rows.
        if (validRecipes.isEmpty()) {
            binding.llEmptyView.visibility = View.VISIBLE
            binding.tvSubtitle.visibility = View.GONE
        } else {
            binding.llEmptyView.visibility = View.GONE
            binding.tvSubtitle.visibility = View.VISIBLE
        }

        // Each callback builds a new adapter and layout manager instead of updating the current
        // ones.
        adapter = RecipeAdapter(requireContext(), validRecipes, listener)
        binding.rvRecipes.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        binding.rvRecipes.adapter = adapter
    }

    companion object {
        const val TAG = "FRAG_RECIPES"
    }
}
