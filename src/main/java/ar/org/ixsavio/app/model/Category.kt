/*
 * Category whose id is fixed while its name and MedicModule list can be reassigned.
 */
package ar.org.ixsavio.app.model

data class Category(
    val id: Int,
    var categoria: String,
    var modulos: List<MedicModule>
)
