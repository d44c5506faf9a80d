/*
 * Immutable department record holding an id, a description and its Phone list.
 */
package ar.org.ixsavio.app.model

data class Department(
    val id: String,
    val descripcion: String,
    val telefonos: List<Phone>
)
