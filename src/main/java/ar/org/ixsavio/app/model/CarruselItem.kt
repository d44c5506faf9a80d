/*
 * Immutable carousel entry made of five required String fields.
 */
package ar.org.ixsavio.app.model

data class CarruselItem(
    val title: String,
    val subtitle: String,
    val image: String,
    val type: String,
    val redirect: String
)
