package ar.org.ixsavio.app.interfaces

/**
 * MedicListListener
 * To manage all callbacks from medic list fragments and activity.
 */
interface MedicListListener {
    /**
     * searchMedic receives only the search type as a String, nothing else.
     */
    fun searchMedic(
        type: String,
    )
    fun goToDrugstores()
    fun goToTravelAssistance()
}
