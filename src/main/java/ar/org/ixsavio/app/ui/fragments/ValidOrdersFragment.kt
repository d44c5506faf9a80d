/*
 * Lists the user's valid medic orders. A loading bar shows until orders are applied, and an empty
 * view shows when the list is empty. Orders passed to the constructor are applied in
 * onViewCreated. Orders that arrive later go through updateOrders, which refreshes both the
 * adapter and the visibility of the loading bar and empty view.
 */
package ar.org.ixsavio.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ar.org.ixsavio.app.databinding.FragmentValidOrderBinding
import ar.org.ixsavio.app.interfaces.OrderListener
import ar.org.ixsavio.app.model.MedicOrder
import ar.org.ixsavio.app.ui.adapters.MedicOrderAdapter

/**
 * Orders and listener come through the constructor; orders may later be replaced by updateOrders.
 * Null orders are not loaded yet: the loading bar shows until updateOrders. The listener is the
 * host activity when the system re-creates the fragment.
 */
class ValidOrdersFragment(private var orders: List<MedicOrder>? = null, listener: OrderListener? = null) : Fragment() {
    /**
     * Lazy, so the activity is read only on first use, after attach. A listener passed to the
     * constructor takes precedence.
     */
    private val listener by lazy { listener ?: activity as OrderListener }
    private var adapter: MedicOrderAdapter? = null
    private var _binding: FragmentValidOrderBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentValidOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without orders yet, the adapter starts with an empty list.
        adapter = MedicOrderAdapter(requireContext(), orders ?: emptyList(), listener)
        binding.rvOrders.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvOrders.adapter = adapter
        // The search row is always hidden in this fragment.
        binding.rlSearch.visibility = View.GONE
        orders?.let { updateOrders(it) }
    }

    /**
     * This touches binding, so it must be called only while the view exists; before onCreateView
     * it throws.
     */
    fun updateOrders(orders: List<MedicOrder>) {
        this.orders = orders
        adapter?.updateOrders(orders)
        binding.pbLoading.visibility = View.GONE
        // An empty list shows the empty view instead of leaving a blank screen.
        binding.llEmptyView.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
    }
}
