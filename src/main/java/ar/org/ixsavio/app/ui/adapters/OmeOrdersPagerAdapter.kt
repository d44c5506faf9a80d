package ar.org.ixsavio.app.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import ar.org.ixsavio.app.interfaces.OrderListener
import ar.org.ixsavio.app.model.MedicOrder
import ar.org.ixsavio.app.ui.fragments.HistoryOrdersFragment
import ar.org.ixsavio.app.ui.fragments.ValidOrdersFragment

class OmeOrdersPagerAdapter(
    fa: FragmentActivity,
    private val listener: OrderListener
): FragmentStateAdapter(fa) {

    private var valids: ValidOrdersFragment? = null
    private var validsList: List<MedicOrder>? = null

    private var history: HistoryOrdersFragment? = null
    private var historyList: List<MedicOrder>? = null

    /** Pages the pager restores (after a rotation or a return to this screen) are not built here. */
    private val fragmentManager = fa.supportFragmentManager

    /**
     * Always two pages: position 0 shows valid orders, any other position shows history.
     */
    override fun getItemCount(): Int = 2
    /**
     * Each call builds the fragment asked for and keeps it in its field. Lists not yet set are
     * passed as null.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ValidOrdersFragment(validsList, listener).also { valids = it }
            else -> HistoryOrdersFragment(historyList, listener).also { history = it }
        }
    }

    /**
     * The list is kept for fragments created later and pushed to the current fragment when one
     * exists, whether built here or restored.
     */
    fun setValidOrders(orders: List<MedicOrder>) {
        validsList = orders
        (valids ?: fragmentManager.fragments.filterIsInstance<ValidOrdersFragment>().firstOrNull())?.updateOrders(orders)
    }

    fun setHistoryOrders(orders: List<MedicOrder>) {
        historyList = orders
        (history ?: fragmentManager.fragments.filterIsInstance<HistoryOrdersFragment>().firstOrNull())?.setOrders(orders)
    }

}
