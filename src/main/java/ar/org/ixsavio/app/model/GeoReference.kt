/*
 * Immutable place record where only cugeo is nullable; the province has a name and an Int id.
 */
package ar.org.ixsavio.app.model

data class GeoReference(
    val cugeo: String?,
    val localidad: String,
    val provincia: String,
    val idProvincia: Int
)
