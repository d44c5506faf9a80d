/*
 * Fills one row of a past-order list from a MedicOrder. The title comes from practica, and the row
 * shows the fecha_turno value formatted by Utils.parseDateHour only when that date is present. In
 * that case an info button hands the order to showOrderDetail.
 */
package ar.org.ixsavio.app.ui.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ar.org.ixsavio.app.databinding.AdapterMedicOrderHistoryBinding
import ar.org.ixsavio.app.interfaces.OrderListener
import ar.org.ixsavio.app.model.MedicOrder
import ar.org.ixsavio.app.utils.Utils
import java.util.Locale

class MedicOrderHistoryViewHolder(private val itemBinding: AdapterMedicOrderHistoryBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(medicOrder: MedicOrder, listener: OrderListener) {
        // Both branches set visibility, so a recycled row never keeps the previous order's date or
        // button.
        if (medicOrder.fecha_turno != null) {
            itemBinding.tvTurnDate.text = Utils.parseDateHour(medicOrder.fecha_turno)
            itemBinding.tvTurnDate.visibility = View.VISIBLE
            itemBinding.btnInfo.visibility = View.VISIBLE
            itemBinding.btnInfo.setOnClickListener {
                listener.showOrderDetail(medicOrder)
            }
        } else {
            itemBinding.tvTurnDate.visibility = View.GONE
            itemBinding.btnInfo.visibility = View.GONE
        }
        // Keeps the first character as is and lowercases the rest, so "ECOGRAFIA" becomes
        // "Ecografia"; practica must be non-empty for the index and substring.
        val title = medicOrder.practica[0] + medicOrder.practica.substring(1)
            .lowercase(Locale.ROOT)
        itemBinding.tvTitle.text = title
    }
}
