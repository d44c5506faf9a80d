/*
 * Request body for a service search: categoria is required, but aliasmodulo, provincia and
 * departamento may be null.
 */
package ar.org.ixsavio.app.mvp.model

data class SearchByServiceBody(
    val token: String,
    val numeroBeneficio: String,
    val gradoParentesco: String,
    val aliasmodulo: Int?,
    val categoria: Int,
    val provincia: Int?,
    val departamento: Int?,
    val noAsignados: String
)
