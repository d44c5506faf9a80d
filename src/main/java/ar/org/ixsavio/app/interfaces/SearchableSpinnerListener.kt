package ar.org.ixsavio.app.interfaces

/**
 * SearchableSpinnerListener
 * To manage all callbacks from custom searchable spinner.
 */
interface SearchableSpinnerListener {
    /**
     * Carries no item, so listeners read the selection from the spinner itself.
     */
    fun onItemSelected()
}
