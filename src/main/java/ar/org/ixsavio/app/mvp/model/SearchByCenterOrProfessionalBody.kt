/*
 * Immutable value of search fields where aliasmodulo, categoria and noAsignados may be null and
 * the others are required.
 */
package ar.org.ixsavio.app.mvp.model

data class SearchByCenterOrProfessionalBody(
    val token: String,
    val numeroBeneficio : String,
    val gradoParentesco : String,
    val aliasmodulo : Int?,
    val categoria :Int?,
    val provincia : Int,
    val noAsignados : String?,
    val texto_libre : String
)
