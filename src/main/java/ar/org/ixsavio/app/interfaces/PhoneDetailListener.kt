package ar.org.ixsavio.app.interfaces

/**
 * PhoneDetailListener
 * To manage all callbacks from phone fragments and activity.
 */
interface PhoneDetailListener {
    /**
     * detailBack matches PhoneListener's signature, so one class can implement both with one
     * method.
     */
    fun detailBack()
    fun callPhone(phone: String)
}
