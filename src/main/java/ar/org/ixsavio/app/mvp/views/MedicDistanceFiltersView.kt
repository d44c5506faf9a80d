package ar.org.ixsavio.app.mvp.views

import ar.org.ixsavio.app.model.GeoReference
import ar.org.ixsavio.app.model.Location

interface MedicDistanceFiltersView : BaseView {

    fun onLocationsGet(locations: List<Location?>?)

    /**
     * Both arguments are nullable, so implementers must check each one.
     */
    fun onGPSLocationGet(geoReference: GeoReference?, locations: List<Location?>?)
}
