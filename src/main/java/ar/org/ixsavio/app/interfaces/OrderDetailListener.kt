package ar.org.ixsavio.app.interfaces

/**
 * OrderDetailListener
 * To manage all callbacks from medic order detail fragments and activity.
 */
interface OrderDetailListener {
    /**
     * Takes no arguments, so the implementer must already hold the order shown.
     */
    fun onValidateOrderClick()
}
