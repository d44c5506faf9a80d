package ar.org.ixsavio.app.interfaces

import ar.org.ixsavio.app.model.MedicResult
import ar.org.ixsavio.app.model.MedicSearchFilters

/**
 * MedicResultsListener
 * To manage all callbacks from medic result fragments and activity.
 */
interface MedicResultsListener {
    fun onNoResults()
    fun shareResult(medicResult: MedicResult, type: String)
    /**
     * Both changing the professional and showing not-assigned receive the current search filters
     * to keep context.
     */
    fun goToChangeProfessional(medicSearchFilters: MedicSearchFilters)
    fun showNotAssigned(medicSearchFilters: MedicSearchFilters)
}
