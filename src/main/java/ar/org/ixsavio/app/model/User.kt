/*
 * Holds user fields and an Affiliate; isCurrent defaults to false when omitted.
 */
package ar.org.ixsavio.app.model

/**
 * Mutating nombre or isCurrent changes equals and hashCode results.
 */
data class User(
        val id: String,
        var nombre: String,
        val numeroBeneficio: String,
        val gradoParentesco: String,
        val credencial: String,
        val secret: String,
        val afiliado: Affiliate,
        var isCurrent: Boolean = false
)
