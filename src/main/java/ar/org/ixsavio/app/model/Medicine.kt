/*
 * Holds one medicine entry as an Int cantidad plus three text fields.
 */
package ar.org.ixsavio.app.model

data class Medicine(val cantidad: Int, val nombre: String, val monodroga: String, val presentacion: String)
