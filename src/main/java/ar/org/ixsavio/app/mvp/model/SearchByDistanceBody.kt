/*
 * Request body for a distance search, where aliasmodulo and categoria are nullable.
 */
package ar.org.ixsavio.app.mvp.model

data class SearchByDistanceBody(
    val token: String,
    val numeroBeneficio: String,
    val gradoParentesco: String,
    val aliasmodulo: Int?,
    val categoria: Int?,
    val cugeo: Int,
    val offset: Int
)
