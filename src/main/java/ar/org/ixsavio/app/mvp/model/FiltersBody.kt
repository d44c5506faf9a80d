/*
 * Immutable value pairing a token string with a type string, both required.
 */
package ar.org.ixsavio.app.mvp.model

data class FiltersBody(
    val token: String,
    val type: String
)
