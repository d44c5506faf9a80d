/*
 * Serializable order record in which only fecha_turno may be null, and valida is the one field
 * that can change after construction.
 */
package ar.org.ixsavio.app.model

import java.io.Serializable

data class MedicOrder(
        val tipo: String,
        val numero: String,
        val fecha_emision: String,
        val fecha_vencimiento: String,
        val fecha_turno: String?,
        val practica: String,
        val prestador: String,
        val boca_atencion: String,
        val titulo: String,
        var valida: Boolean,
        val codigo_practica: String,
        val fecha_turno_latino: String,
        val medico_cabecera: Boolean
) : Serializable
