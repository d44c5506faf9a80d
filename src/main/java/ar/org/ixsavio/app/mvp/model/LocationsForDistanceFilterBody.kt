/*
 * Immutable value pairing a token string with an integer idProvincia.
 */
package ar.org.ixsavio.app.mvp.model

data class LocationsForDistanceFilterBody(
    val token: String,
    val idProvincia: Int
)
