/*
 * Shows MedicOrder rows in a RecyclerView; updateOrders swaps in a whole new list and redraws,
 * while each bound row gets the same OrderListener through MedicOrderViewHolder.
 */
package ar.org.ixsavio.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ar.org.ixsavio.app.databinding.AdapterMedicOrderBinding
import ar.org.ixsavio.app.interfaces.OrderListener
import ar.org.ixsavio.app.model.MedicOrder
import ar.org.ixsavio.app.ui.viewHolders.MedicOrderViewHolder

class MedicOrderAdapter(
    private val context: Context,
    private var orders: List<MedicOrder>,
    private val listener: OrderListener
) : RecyclerView.Adapter<MedicOrderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicOrderViewHolder {
        val binding = AdapterMedicOrderBinding.inflate(LayoutInflater.from(context), parent, false)
        return MedicOrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MedicOrderViewHolder, position: Int) {
        // Reads from whatever list updateOrders last stored, so a swap takes effect on the next
        // bind.
        holder.bind(orders[position], listener)
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    fun updateOrders(orders: List<MedicOrder>) {
        this.orders = orders
        // Without this full refresh the RecyclerView would keep showing rows and counts from the
        // old list.
        notifyDataSetChanged()
    }
}
