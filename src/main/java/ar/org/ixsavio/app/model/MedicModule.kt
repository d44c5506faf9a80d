/*
 * Value holding an id, a reassignable modulo name and a capitado string.
 */
package ar.org.ixsavio.app.model

data class MedicModule(
        val id: Int,
        var modulo: String,
        val capitado: String
)
