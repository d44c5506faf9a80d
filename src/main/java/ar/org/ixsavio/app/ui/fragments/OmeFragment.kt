/*
 * Shows medical orders in a pager with two tabs, one for valid orders and one for history, and
 * acts as the view for MedicOrdersPresenter. When the view is created it asks the presenter for
 * both lists, builds the pager adapter and names the tabs. The results come back through
 * onOrdersReceived and onOrdersHistoryReceived, and each list goes straight to the adapter. The
 * presenter is attached in startPresenter and detached in onDestroy, and a single loading dialog
 * is shown and dismissed through the progress callbacks.
 */
package ar.org.ixsavio.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.databinding.FragmentOmeBinding
import ar.org.ixsavio.app.interfaces.OrderListener
import ar.org.ixsavio.app.model.MedicOrder
import ar.org.ixsavio.app.mvp.presenters.MedicOrdersPresenter
import ar.org.ixsavio.app.mvp.views.MedicOrdersView
import ar.org.ixsavio.app.ui.adapters.OmeOrdersPagerAdapter

import com.google.android.material.tabs.TabLayoutMediator

/**
 * The listener is only handed to the pager adapter; this fragment never calls it directly. It is
 * the host activity when the system re-creates the fragment.
 */
class OmeFragment(
    listener: OrderListener? = null
) : BaseMvpFragment(), MedicOrdersView {
    /**
     * Lazy, so the activity is read only on first use, after the fragment is attached; a host that
     * does not implement OrderListener fails the cast with ClassCastException at that moment.
     */
    private val listener by lazy { listener ?: activity as OrderListener }

    private var _binding: FragmentOmeBinding? = null
    /**
     * Throws if used before onCreateView sets _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    private lateinit var pagerAdapter: OmeOrdersPagerAdapter
    private val presenter = MedicOrdersPresenter()
    /**
     * One dialog instance lives as long as the fragment and is reused for every show and dismiss.
     */
    private val dialog = DialogLoadingFragment(null, null)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOmeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showProgressView() {
        dialog.show(childFragmentManager, "")
    }

    override fun hideProgressView() {
        dialog.dismiss()
    }

    override fun startPresenter() {
        presenter.attachMvpView(this)
    }

    override fun onDestroy() {
        // Detached before the fragment is destroyed so the presenter no longer calls back into
        // this view.
        presenter.detachMvpView()
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }

        presenter.getOrders()
        presenter.getOrdersHistory()

        pagerAdapter = OmeOrdersPagerAdapter(requireActivity(), listener)
        binding.vpOme.adapter = pagerAdapter

        // Titles follow position: page 0 gets the valid orders title and any other page gets the
        // history title, so this must match the order of pages in the adapter.
        TabLayoutMediator(binding.tabLayout, binding.vpOme) { tab, position ->
            tab.text = getString(
            if (position == 0)
                R.string.ome_valid_orders
            else
                R.string.ome_history)
        }.attach()
    }

    override fun onOrdersReceived(orders: List<MedicOrder>) {
        // pagerAdapter is lateinit and is assigned in onViewCreated, so it must be set before
        // either list arrives.
        pagerAdapter.setValidOrders(orders)
    }

    override fun onOrdersHistoryReceived(orders: List<MedicOrder>) {
        pagerAdapter.setHistoryOrders(orders)
    }

    companion object {
        const val TAG = "FRAG_OME"
    }
}
