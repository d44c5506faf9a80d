package ar.org.ixsavio.app.interfaces

import ar.org.ixsavio.app.model.Phone

/**
 * PhoneListener
 * To manage all callbacks from phone fragments and activity.
 */
interface PhoneListener {
    /**
     * Passes the whole Phone, whereas PhoneDetailListener.callPhone takes only a String.
     */
    fun onPhoneClick(phone: Phone)
    fun detailBack()
}
