/*
 * Shows medical orders in a vertical list with a search box that filters through the adapter's
 * Filter. Orders are stored in the orders field, so setOrders can run before the view exists.
 * onViewCreated then builds the adapter from the stored list and replays setOrders once it has a
 * binding.
 */
package ar.org.ixsavio.app.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.org.ixsavio.app.databinding.FragmentValidOrderBinding
import ar.org.ixsavio.app.interfaces.OrderListener
import ar.org.ixsavio.app.model.MedicOrder
import ar.org.ixsavio.app.ui.adapters.MedicOrderHistoryAdapter

/**
 * History of orders, searchable. The orders may arrive before the view exists; they are kept and
 * shown when it does. Null orders are not loaded yet: the loading bar shows until setOrders. The
 * listener is the host activity when the system re-creates the fragment.
 */
class HistoryOrdersFragment(private var orders: List<MedicOrder>? = null, listener: OrderListener? = null) : Fragment() {
    /**
     * Uses the constructor's listener when one was given, and otherwise casts the activity on
     * first use; a host that does not implement OrderListener throws a ClassCastException at that
     * point.
     */
    private val listener by lazy { listener ?: activity as OrderListener }
    private var adapter: MedicOrderHistoryAdapter? = null
    private var _binding: FragmentValidOrderBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentValidOrderBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding!!
        // A new adapter is made each time the view is created, starting from the stored orders, or
        // from an empty list while none have arrived.
        adapter = MedicOrderHistoryAdapter(requireContext(), orders ?: emptyList(), listener)
        binding.rvOrders.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvOrders.adapter = adapter
        binding.rlSearch.visibility = View.VISIBLE
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit with the text as it stands after the change; adapter is null
                // only before the first onViewCreated.
                adapter?.filter?.filter(s)
            }
        })
        // Clearing the text fires afterTextChanged, so the filter runs again with empty text.
        binding.ivReset.setOnClickListener { binding.etSearch.setText("") }
        // Replays stored orders, which hides the loading bar and chooses whether the empty view
        // shows; with null orders the loading bar stays visible.
        orders?.let { setOrders(it) }
    }

    fun setOrders(orders: List<MedicOrder>) {
        this.orders = orders
        // Without a view the orders are only stored, and onViewCreated applies them later.
        val binding = _binding ?: return
        adapter?.updateOrders(orders)
        binding.pbLoading.visibility = View.GONE
        // A list of zero orders shows llEmptyView; any other list hides it.
        binding.llEmptyView.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
    }
}
