package ar.org.ixsavio.app.ui.viewHolders

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.databinding.AdapterRecipeBinding
import ar.org.ixsavio.app.interfaces.RecipeListener
import ar.org.ixsavio.app.model.Recipe
import ar.org.ixsavio.app.utils.Utils

class RecipeViewHolder(private val itemBinding: AdapterRecipeBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(recipe: Recipe, listener: RecipeListener) {

        itemBinding.tvRecipeNumber.text = recipe.numero
        itemBinding.tvRecipeValid.text = Utils.parseDate(recipe.vencimiento)

        itemBinding.ivWa.setOnClickListener {
            listener.shareRecipe(recipe)
        }

        // Inflates one line per medicine with attachToRoot set to false, so the explicit addView
        // is what attaches it. A recycled card drops the previous recipe's lines first.
        itemBinding.llMedicines.removeAllViews()
        recipe.medicamentos.forEach { medicine ->

            val tvMedicine = LayoutInflater.from(itemBinding.root.context).inflate(R.layout.adapter_medicine,
                itemBinding.llMedicines, false) as TextView

            // Each line reads as quantity x name - monodroga, for example "2 x Name - Drug". The
            // %d format needs cantidad to be an integer type.
            val text = String.format("%d x %s - %s", medicine.cantidad, medicine.nombre, medicine.monodroga)
            tvMedicine.text = text

            itemBinding.llMedicines.addView(tvMedicine)

        }
    }

}
