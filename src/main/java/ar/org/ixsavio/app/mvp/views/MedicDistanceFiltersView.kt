package ar.org.ixsavio.app.mvp.views

import ar.org.ixsavio.app.model.GeoReference
import ar.org.ixsavio.app.model.Location

interface MedicDistanceFiltersView : BaseView {

    fun onLocationsGet(locations: List<Location>)

    /**
     * The georeference's cugeo is null when no locality is near enough.
     */
    fun onGPSLocationGet(geoReference: GeoReference, locations: List<Location>)
}
