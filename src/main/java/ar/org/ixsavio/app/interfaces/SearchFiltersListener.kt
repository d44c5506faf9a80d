package ar.org.ixsavio.app.interfaces

import ar.org.ixsavio.app.model.MedicSearchFilters

/**
 * SearchFiltersListener
 * To manage all callbacks from medic search filters fragments and activity.
 */
interface SearchFiltersListener {
    fun onFiltersSet(medicSearchFilters: MedicSearchFilters)
    /**
     * A query, not an event: implementers return the current travel assistance mode.
     */
    fun isTravelAssistance(): Boolean
}
