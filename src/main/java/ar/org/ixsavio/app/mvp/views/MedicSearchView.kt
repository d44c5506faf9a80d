/*
 * Search view that gets SearchResults, or a separate callback when the result list is empty.
 */
package ar.org.ixsavio.app.mvp.views

import ar.org.ixsavio.app.mvp.model.SearchResults

interface MedicSearchView : BaseView {

    fun onResultsServicesGet(results: SearchResults)

    fun onEmptyListResult()
}
