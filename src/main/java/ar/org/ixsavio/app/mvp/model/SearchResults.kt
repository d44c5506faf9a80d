/*
 * A fixed group name paired with a reassignable list of MedicResult entries.
 */
package ar.org.ixsavio.app.mvp.model

import ar.org.ixsavio.app.model.MedicResult

data class SearchResults (
    val grupo: String,
    var resultados: List<MedicResult>
)
