/*
 * Builds one Retrofit client for the affiliates API and exposes wrapper functions that turn
 * app-level arguments into request bodies. Setup runs once, when the object is first accessed: the
 * init block configures an OkHttp client with timeouts, basic logging and a header-adding
 * interceptor, then stores the generated AffiliatesApi in awApi. Every wrapper except login and
 * getProvince first derives a token from the caller's secret through Utils.getApiToken and puts it
 * in the body. The Observables are returned unsubscribed, so scheduling and error handling stay
 * with the caller.
 */
package ar.org.ixsavio.app.mvp

import ar.org.ixsavio.app.model.LoginCredentials
import ar.org.ixsavio.app.model.MedicOrder
import ar.org.ixsavio.app.model.MedicSearchFilters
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
import ar.org.ixsavio.app.utils.Utils

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object AffiliatesService {

    /**
     * Assigned only in init, which finishes before any wrapper can run, so the wrappers never read
     * it unset.
     */
    private lateinit var awApi: AffiliatesApi

    /**
     * Returns a finished client rather than an interceptor; its two application interceptors run
     * in the order they are added.
     */
    private fun createOkHttpClientInterceptor(): OkHttpClient {

        val httpClient = OkHttpClient().newBuilder()
        val logging = HttpLoggingInterceptor()

        // bodies carry tokens and credentials, so only request lines are logged
        logging.level = HttpLoggingInterceptor.Level.BASIC

        //set TimeOut
        httpClient.readTimeout(180, TimeUnit.SECONDS)
        // With these limits a stalled read fails after 180 seconds and an unreachable host after
        // 120, reaching subscribers as an error event.
        httpClient.connectTimeout(120, TimeUnit.SECONDS)

        // Because it is added before the header interceptor, this logger sees the request as the
        // app built it, without the extra header.
        httpClient.addInterceptor(logging)

        // login requests carry the OneSignal id header
        httpClient.addInterceptor(
            Interceptor { chain ->
                val url = chain.request().url.toUri().toString()
                // Requests that do not match are forwarded as the same object, untouched.
                val request = if (requireHeader(url)) {
                    // add appends rather than replaces, so an existing header with the same name
                    // would be kept alongside the new one.
                    val headers = chain.request().headers.newBuilder().add(
                        "OneSignalID", "YOUR_ONESIGNAL_APP_ID"
                    ).build()
                    // headers() replaces the whole header set, which is why the copy above starts
                    // from the original headers.
                    chain.request().newBuilder().headers(headers).build()
                } else chain.request()
                // proceed passes the request on to the next interceptor and the network, and the
                // response comes back unchanged.
                return@Interceptor chain.proceed(request)
            }
        )

        return httpClient.build()
    }

    /**
     * This is a plain substring test on the URL for the login endpoint's path.
     */
    private fun requireHeader(url: String) = url.contains("api/credencial")

    /**
     * The four credential fields are passed positionally, so their order must match LoginBody's
     * constructor.
     */
    fun login(loginCredentials: LoginCredentials): Observable<List<User>> {
        return awApi.login(
            LoginBody(
                loginCredentials.dniNumber,
                loginCredentials.gender,
                loginCredentials.tramitNumber,
                loginCredentials.cuil
            )
        )
    }

    /**
     * The id is passed straight through as a query parameter, with no token.
     */
    fun getProvince(provinceId: String): Observable<Province> {
        return awApi.getProvince(provinceId)
    }

    /**
     * The credential id goes into the URL path, and only the token goes into the body.
     */
    fun getMedicOrders(idCredential: String, secret: String): Observable<List<MedicOrder>> {
        val apiToken = Utils.getApiToken(secret)
        return awApi.getMedicOrders(idCredential, OmeBody(apiToken))
    }

    fun getMedicOrdersHistory(idCredential: String, secret: String):
            Observable<List<MedicOrder>> {
        val apiToken = Utils.getApiToken(secret)
        return awApi.getMedicOrdersHistory(idCredential, OmeBody(apiToken))
    }

    fun getRecipes(idCredential: String, secret: String): Observable<List<Recipe>> {
        val apiToken = Utils.getApiToken(secret)
        return awApi.getRecipes(idCredential, OmeBody(apiToken))
    }

    /**
     * type is sent with the token in the body and is not checked here.
     */
    fun getSearchFilters(
        idCredential: String,
        secret: String,
        type: String
    ): Observable<SearchFilters> {
        val apiToken = Utils.getApiToken(secret)
        return awApi.getSearchFilters(idCredential, FiltersBody(apiToken, type))
    }

    /**
     * The branch comes from filters.type: professional and center build identical bodies and
     * differ only in endpoint, distance identifies the place by cugeo plus an offset, and any
     * other value, including an unrecognized one, falls through to the service search. Each !! is
     * a precondition: for example, type center with idProvince null throws NullPointerException
     * right away, before any Observable exists, rather than as an error event.
     */
    fun getMedicResults(
        secret: String,
        numeroBeneficio: String,
        gradoParentesco: String,
        filters: MedicSearchFilters
    ): Observable<SearchResults> {
        val apiToken = Utils.getApiToken(secret)
        return when (filters.type) {
            "professional" -> {
                val searchByProfessionalModel =
                    SearchByCenterOrProfessionalBody(
                        apiToken,
                        numeroBeneficio,
                        gradoParentesco,
                        filters.idModule,
                        filters.idCategory,
                        filters.idProvince!!,
                        filters.listNotAssigned,
                        filters.freeField!!
                    )
                awApi.searchByProfessional(searchByProfessionalModel)
            }
            "center" -> {
                val searchByCenterModel = SearchByCenterOrProfessionalBody(
                    apiToken,
                    numeroBeneficio,
                    gradoParentesco,
                    filters.idModule,
                    filters.idCategory,
                    filters.idProvince!!,
                    filters.listNotAssigned,
                    filters.freeField!!
                )
                awApi.searchByCenter(searchByCenterModel)
            }
            "distance" -> {
                // No province or free text is sent here, and cugeo must be non-null.
                val searchByDistanceModel = SearchByDistanceBody(
                    apiToken,
                    numeroBeneficio,
                    gradoParentesco,
                    filters.idModule,
                    filters.idCategory,
                    filters.cugeo!!,
                    filters.offset
                )
                awApi.searchByDistance(searchByDistanceModel)
            }
            else -> {
                // Only idCategory is required here, so idProvince and idDepartment may be null and
                // are passed to the body as they are.
                val searchByServiceBody = SearchByServiceBody(
                    apiToken,
                    numeroBeneficio,
                    gradoParentesco,
                    filters.idModule,
                    filters.idCategory!!,
                    filters.idProvince,
                    filters.idDepartment,
                    filters.listNotAssigned
                )
                awApi.searchByService(searchByServiceBody)
            }
        }
    }

    /**
     * The province is placed in the body next to the token.
     */
    fun getLocationsForDistanceFilter(
        secret: String,
        provincia: Int
    ): Observable<LocationsByDistanceResponse> {
        val apiToken = Utils.getApiToken(secret)
        val locationByDistanceBody = LocationsForDistanceFilterBody(
            apiToken,
            provincia
        )
        return awApi.getLocationsForDistanceFilter(locationByDistanceBody)
    }

    /**
     * The coordinates go into the body unconverted, latitude before longitude.
     */
    fun getLocationByGPS(
        secret: String,
        latitud: Double,
        longitud: Double
    ): Observable<LocationByGPSResponse> {
        val apiToken = Utils.getApiToken(secret)
        val locationByGPSBody = LocationByGPSBody(
            apiToken,
            latitud,
            longitud
        )
        return awApi.getLocationsByGPS(locationByGPSBody)
    }

    /**
     * Runs on first access of the object, so any exception here surfaces at that first access and
     * the object cannot be used afterwards.
     */
    init {
        // The base URL comes from the affiliates.api.url system property, with a fallback when it
        // is unset; a value with a path must end in a slash, or Retrofit rejects it with
        // IllegalArgumentException.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("affiliates.api.url", "https://api.example"))
            .client(createOkHttpClientInterceptor())
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        // create returns a proxy built from the interface's annotations, and Retrofit checks each
        // method's annotations when that method is first called.
        awApi = retrofit.create(AffiliatesApi::class.java)
    }
}
