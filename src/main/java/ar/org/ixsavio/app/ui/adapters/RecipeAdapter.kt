/*
 * Shows Recipe rows in a RecyclerView from the list given at construction, inflating one
 * AdapterRecipeBinding per holder and letting RecipeViewHolder fill it and wire the
 * RecipeListener.
 */
package ar.org.ixsavio.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ar.org.ixsavio.app.databinding.AdapterRecipeBinding
import ar.org.ixsavio.app.interfaces.RecipeListener
import ar.org.ixsavio.app.model.Recipe
import ar.org.ixsavio.app.ui.viewHolders.RecipeViewHolder

class RecipeAdapter(
    private val context: Context,
    private val recipes: List<Recipe>,
    private val listener: RecipeListener
): RecyclerView.Adapter<RecipeViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeViewHolder {
        // Rows are inflated with the parent for layout params but not attached, since RecyclerView
        // attaches them itself.
        val binding = AdapterRecipeBinding.inflate(LayoutInflater.from(context), parent, false)
        return RecipeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecipeViewHolder, position: Int) {
        holder.bind(recipes[position], listener)
    }

    override fun getItemCount(): Int {
        return recipes.size
    }
}
