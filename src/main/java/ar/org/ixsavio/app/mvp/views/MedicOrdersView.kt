/*
 * View that gets medic orders, with separate callbacks for the orders and the orders history.
 */
package ar.org.ixsavio.app.mvp.views

import ar.org.ixsavio.app.model.MedicOrder

interface MedicOrdersView : BaseView {

    fun onOrdersReceived(orders: List<MedicOrder>)

    fun onOrdersHistoryReceived(orders: List<MedicOrder>)
}
