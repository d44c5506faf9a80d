/*
 * Immutable value pairing a token with latitud and longitud as doubles.
 */
package ar.org.ixsavio.app.mvp.model

data class LocationByGPSBody(
    val token: String,
    val latitud: Double,
    val longitud: Double
)
