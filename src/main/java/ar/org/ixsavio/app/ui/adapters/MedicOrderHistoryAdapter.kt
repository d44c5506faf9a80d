/*
 * Shows MedicOrder history rows and narrows them by a text search. orders keeps the full list and
 * filteredOrders the shown subset, and binding and counting use only filteredOrders. getFilter
 * scans orders and publishResults swaps filteredOrders, while updateOrders replaces both lists and
 * drops any search.
 */
package ar.org.ixsavio.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import ar.org.ixsavio.app.databinding.AdapterMedicOrderHistoryBinding
import ar.org.ixsavio.app.interfaces.OrderListener
import ar.org.ixsavio.app.model.MedicOrder
import ar.org.ixsavio.app.ui.viewHolders.MedicOrderHistoryViewHolder

import java.util.Locale

class MedicOrderHistoryAdapter() : RecyclerView.Adapter<MedicOrderHistoryViewHolder>(), Filterable {

    /**
     * These lateinit fields are set only by the secondary constructor; an adapter built with the
     * empty constructor throws on first use of any of them.
     */
    private lateinit var context: Context
    private lateinit var orders: List<MedicOrder>
    private lateinit var filteredOrders: List<MedicOrder>
    private lateinit var listener: OrderListener

    constructor(
        context: Context,
        orders: List<MedicOrder>,
        listener: OrderListener
    ) : this() {
        this.context = context
        this.orders = orders
        // The shown list starts as the full list, so with no search every order is visible.
        filteredOrders = orders
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MedicOrderHistoryViewHolder {
        val binding =
            AdapterMedicOrderHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return MedicOrderHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MedicOrderHistoryViewHolder, position: Int) {
        val order = filteredOrders[position]
        holder.bind(order, listener)
    }

    override fun getItemCount(): Int {
        return filteredOrders.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(query: CharSequence?): FilterResults {
                // A null query becomes an empty string, and every string contains the empty
                // string, so null or empty input keeps all orders.
                val search = query?.toString()?.lowercase(Locale.getDefault()) ?: ""
                val tempFiltered = ArrayList<MedicOrder>()

                orders.forEach {
                    // An order matches if any of these fields contains the search text; for
                    // example the search lab keeps an order whose tipo is Laboratorio, since both
                    // tipo and the search are lowercased.
                    if (it.tipo.lowercase(Locale.getDefault()).contains(search)
                        || it.numero.lowercase(Locale.getDefault()).contains(search)
                        || it.practica.lowercase(Locale.getDefault()).contains(search)
                        || it.prestador.lowercase(Locale.getDefault()).contains(search)
                        || it.fecha_turno_latino.contains(search)) {

                        tempFiltered += it
                    }
                }

                // This runs on a worker thread, so the shown list changes only in publishResults.
                val results = FilterResults()
                results.values = tempFiltered
                return results
            }

            override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
                // Missing results leave an empty list rather than the previous one.
                filteredOrders = if (filterResults?.values == null) {
                    ArrayList()
                } else {
                    filterResults.values as ArrayList<MedicOrder>
                }
                notifyDataSetChanged()
            }

        }
    }

    fun updateOrders(orders: List<MedicOrder>) {
        this.orders = orders
        // Resets the view to the full new list; a search typed earlier is not reapplied until the
        // filter runs again.
        filteredOrders = orders
        notifyDataSetChanged()
    }
}
