/*
 * Province filter option; id and name are fixed, its Location list can be reassigned.
 */
package ar.org.ixsavio.app.model

data class FilterProvince(val id: Int, val provincia: String, var departamentos: List<Location>)
