/*
 * Groups an id and descripcion with a Department list and a nullable Phone list.
 */
package ar.org.ixsavio.app.model

data class Province(val id: String, val descripcion: String, val departamentos: List<Department>, val telefonos: List<Phone>?)
