/*
 * Immutable affiliate record; both phone fields and email are nullable, all other fields are
 * required.
 */
package ar.org.ixsavio.app.model

data class Affiliate(
    val fechaNacimiento: String,
    val sexo: String,
    val documento: String,
    val domicilio: String,
    val veterano: Boolean,
    val telefonoFijo: String?,
    val telefonoCelular: String?,
    val email: String?
)
