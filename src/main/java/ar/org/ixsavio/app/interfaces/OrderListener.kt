package ar.org.ixsavio.app.interfaces

import ar.org.ixsavio.app.model.MedicOrder

/**
 * OrderListener
 * To manage all callbacks from medic order list fragments and activity.
 */
interface OrderListener {
    /**
     * Both callbacks receive the MedicOrder, so implementers need no separate order lookup.
     */
    fun showOrderDetail(order: MedicOrder)
    fun showMedicList(order: MedicOrder)
}
