/*
 * Immutable result record in which only bate, modulo, categoria and lista_etiqueta may be null.
 */
package ar.org.ixsavio.app.model

data class MedicResult(
        val prestador: String,
        val bate: String?,
        val modulo: String?,
        val direccion: String,
        val provincia: String,
        val telefono: String,
        val categoria: String?,
        val lista_etiqueta: String?
)
