/*
 * Holds two kinds of addresses. The first are full web links. The second, under Native, are API
 * paths relative to a base address.
 */
package ar.org.ixsavio.app.utils

object UtilURL{
    /**
     * WEB and WEB_PROCEDURE hold the same address, as do AGENCY and TAKE_TURN. Editing one leaves
     * its twin unchanged.
     */
    const val WEB = "https://www.ixsavio.org.ar/tramites"
    const val WEB_PROCEDURE = "https://www.ixsavio.org.ar/tramites"
    /**
     * Has the same value as Constants.TRAVEL_ASSISTANCE_URL, but is a separate constant.
     */
    const val TRAVEL_ASSISTANCE = "https://www.ixsavio.org.ar/cartilla/buscar-servicio-medico?categoria=4&modulo=22"
    const val SOLDIERS = "https://www.ixsavio.org.ar/veteranos"
    const val BENEFITS = "https://beneficios.ixsavio.org.ar/"
    const val STATE = "https://www.ixsavio.org.ar/tramites/consultar"
    const val SEARCH_CUIL = "https://www.anses.gob.ar/consultas/constancia-de-cuil"
    const val CLAIMS = "https://www.ixsavio.org.ar/reclamos"
    const val DRUGSTORES = "https://www.ixsavio.org.ar/farmacias"
    const val EMERGENCY_PHONES = "https://www.ixsavio.org.ar/emergencias"
    const val AGENCY = "https://turnos.ixsavio.org.ar/"
    const val COURSES = "https://comunidad.ixsavio.org.ar/talleresycursos/inicio"
    const val TAKE_TURN = "https://turnos.ixsavio.org.ar/"



    //Native
    const val LOGIN = "api/credencial"
    const val EMERGENCIES = "api/emergencias"
    /**
     * The braced {id_credencial} is a placeholder that must be filled in before the path is
     * requested. RECIPES, MEDIC_ORDERS, MEDIC_ORDERS_HISTORY and FILTERS carry it.
     */
    const val RECIPES = "api/recetas/{id_credencial}"
    const val MEDIC_ORDERS = "api/ome/{id_credencial}"
    const val MEDIC_ORDERS_HISTORY = "api/ome/historico/{id_credencial}"
    const val FILTERS = "api/cartilla-nativa/especialidades-provincias/{id_credencial}"
    const val FILTERS_MEDIC_LOCATIONS_DISTANCE = "api/cartilla-nativa/localidades-cugeo"
    const val FILTERS_GPS_LOCATION = "api/cartilla-nativa/geolocalizacion-cugeo"
    const val MEDIC_RESULTS_DISTANCE = "api/cartilla-nativa/busqueda-cercania"
    const val MEDIC_RESULTS_PROFESSIONAL = "api/cartilla-nativa/busqueda-profesionales"
    const val MEDIC_RESULTS_CENTER = "api/cartilla-nativa/busqueda-instituciones"
    const val MEDIC_RESULTS_SERVICE = "api/cartilla-nativa/busqueda-especialidades"

}
