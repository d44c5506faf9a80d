package ar.org.ixsavio.app.interfaces

/**
 * EmergencyListener
 * To manage all callbacks from emergency fragments and activity.
 */
interface EmergencyListener {
    fun goToAllPhones()
    /**
     * Takes no number, so the implementer chooses which number to dial.
     */
    fun callEmergency()
    fun onBack()
}
