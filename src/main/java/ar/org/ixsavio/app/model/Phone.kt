/*
 * Holds an id, descripcion and telefono, and is Serializable so instances can pass through Java
 * serialization.
 */
package ar.org.ixsavio.app.model

import java.io.Serializable

data class Phone(val id: String, val descripcion: String, val telefono: String) : Serializable
