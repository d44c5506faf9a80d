/*
 * Immutable value combining one GeoReference with a list of Location entries as departamentos.
 */
package ar.org.ixsavio.app.mvp.model

import ar.org.ixsavio.app.model.GeoReference
import ar.org.ixsavio.app.model.Location

data class LocationByGPSResponse(
    val georeferenciado: GeoReference,
    val departamentos: List<Location>
)
