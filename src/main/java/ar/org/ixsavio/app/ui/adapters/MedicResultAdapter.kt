/*
 * Shows MedicResult rows in a RecyclerView, passing each one to MedicResultViewHolder together
 * with the listener, the showTags flag and the type string given at construction, which stay the
 * same for every row.
 */
package ar.org.ixsavio.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ar.org.ixsavio.app.databinding.AdapterMedicResultBinding
import ar.org.ixsavio.app.interfaces.MedicResultsListener
import ar.org.ixsavio.app.model.MedicResult
import ar.org.ixsavio.app.ui.viewHolders.MedicResultViewHolder

class MedicResultAdapter(
    private val context: Context,
    private val medicResults: ArrayList<MedicResult>,
    private val listener: MedicResultsListener,
    private val showTags: Boolean,
    private val type: String
): RecyclerView.Adapter<MedicResultViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicResultViewHolder {
        val binding = AdapterMedicResultBinding.inflate(LayoutInflater.from(context), parent, false)
        return MedicResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MedicResultViewHolder, position: Int) {
        holder.bind(medicResults[position], listener, showTags, type)
    }

    override fun getItemCount(): Int {
        return medicResults.size
    }

    fun addResults(newItems: List<MedicResult>) {
        // Appends to the same ArrayList the caller passed in, so the caller's list grows too and
        // the new items count toward getItemCount.
        medicResults.addAll(newItems)
    }
}
