/*
 * Immutable wrapper holding a single list of Location entries named departamentos.
 */
package ar.org.ixsavio.app.mvp.model

import ar.org.ixsavio.app.model.Location

data class LocationsByDistanceResponse(
    val departamentos: List<Location>
)
