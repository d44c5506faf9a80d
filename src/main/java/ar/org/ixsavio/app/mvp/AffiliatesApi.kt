/*
 * Declares the HTTP endpoints of the affiliates API as a Retrofit interface, whose implementation
 * AffiliatesService creates at runtime. Each method maps one relative path to a request. Most are
 * POSTs whose body object is serialized by the converter set up in AffiliatesService, and several
 * also take a credential id that Retrofit inserts into the {id_credencial} path segment. Every
 * call returns an RxJava Observable, so nothing is sent until it is subscribed.
 */
package ar.org.ixsavio.app.mvp

import ar.org.ixsavio.app.model.MedicOrder
import ar.org.ixsavio.app.model.Province
import ar.org.ixsavio.app.model.Recipe
import ar.org.ixsavio.app.model.User
import ar.org.ixsavio.app.mvp.model.FiltersBody
import ar.org.ixsavio.app.mvp.model.LocationByGPSBody
import ar.org.ixsavio.app.mvp.model.LocationByGPSResponse
import ar.org.ixsavio.app.mvp.model.LocationsByDistanceResponse
import ar.org.ixsavio.app.mvp.model.LocationsForDistanceFilterBody
import ar.org.ixsavio.app.mvp.model.LoginBody
import ar.org.ixsavio.app.mvp.model.OmeBody
import ar.org.ixsavio.app.mvp.model.SearchByCenterOrProfessionalBody
import ar.org.ixsavio.app.mvp.model.SearchByDistanceBody
import ar.org.ixsavio.app.mvp.model.SearchByServiceBody
import ar.org.ixsavio.app.mvp.model.SearchFilters
import ar.org.ixsavio.app.mvp.model.SearchResults

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so they resolve against the base URL given to the Retrofit builder
 * instead of the host root.
 */
interface AffiliatesApi {

    /**
     * The four search endpoints all answer with SearchResults, and AffiliatesService picks one of
     * them from the filter type.
     */
    @POST("api/cartilla-nativa/busqueda-especialidades")
    fun searchByService(@Body searchByServiceBody: SearchByServiceBody):
            Observable<SearchResults>

    @POST("api/cartilla-nativa/busqueda-profesionales")
    fun searchByProfessional(@Body searchByProfessionalBody:
                             SearchByCenterOrProfessionalBody): Observable<SearchResults>

    @POST("api/cartilla-nativa/busqueda-instituciones")
    fun searchByCenter(@Body searchByCenterBody: SearchByCenterOrProfessionalBody):
            Observable<SearchResults>

    @POST("api/cartilla-nativa/busqueda-cercania")
    fun searchByDistance(@Body searchByDistanceBody: SearchByDistanceBody):
            Observable<SearchResults>

    /**
     * The response is a list of users rather than a single one, and AffiliatesService's
     * interceptor matches this path by substring to add an extra header.
     */
    @POST("api/credencial")
    fun login(@Body loginBody: LoginBody): Observable<List<User>>

    @POST("api/cartilla-nativa/especialidades-provincias/{id_credencial}")
    fun getSearchFilters(@Path("id_credencial") credentialId: String, @Body
    filtersBody: FiltersBody): Observable<SearchFilters>

    /**
     * Current orders, order history and recipes all take the same token-only OmeBody and differ
     * only in path and response type.
     */
    @POST("api/ome/{id_credencial}")
    fun getMedicOrders(@Path("id_credencial") credentialId: String, @Body
    omeBody: OmeBody): Observable<List<MedicOrder>>

    @POST("api/ome/historico/{id_credencial}")
    fun getMedicOrdersHistory(@Path("id_credencial") credentialId: String, @Body
    omeBody: OmeBody): Observable<List<MedicOrder>>

    /**
     * This is the only GET, so the province id travels as the provincia_id query parameter instead
     * of in a body.
     */
    @GET("api/emergencias")
    fun getProvince(@Query("provincia_id") provinceId: String): Observable<Province>

    @POST("api/recetas/{id_credencial}")
    fun getRecipes(@Path("id_credencial") credentialId: String, @Body omeBody: OmeBody):
            Observable<List<Recipe>>

    /**
     * Unlike the other bodies, this one carries a province as an Int next to the token.
     */
    @POST("api/cartilla-nativa/localidades-cugeo")
    fun getLocationsForDistanceFilter(@Body locationByDistanceBody:
                                      LocationsForDistanceFilterBody):
            Observable<LocationsByDistanceResponse>

    @POST("api/cartilla-nativa/geolocalizacion-cugeo")
    fun getLocationsByGPS(@Body locationByGPSBody: LocationByGPSBody):
            Observable<LocationByGPSResponse>
}
