/*
 * Immutable value pairing a numeric id with a departamento name.
 */
package ar.org.ixsavio.app.model

data class Location(
        val id: Int,
        val departamento: String
)
