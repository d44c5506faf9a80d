/*
 * Gathers the app's shared string constants: web addresses, intent and transition tags, search
 * filter values, push message field names, login failure codes, gender codes with their display
 * labels, and the preference store names and keys. SearchFiltersRepository and UsersUtils use
 * those names and keys to save their JSON.
 */
package ar.org.ixsavio.app.utils

object Constants{

    //URLS
    const val ASSISTANCE = "assitance"
    /**
     * Holds the same address as UtilURL.TRAVEL_ASSISTANCE, but the two are separate constants, so
     * editing one leaves the other unchanged.
     */
    const val TRAVEL_ASSISTANCE_URL = "https://www.ixsavio.org.ar/cartilla/buscar-servicio-medico?categoria=4&modulo=22"
    const val CHANGE_PROF_PROCEDURE_URL = "https://www.ixsavio.org.ar/tramite/"
    const val CARTILLA_URL = "https://www.ixsavio.org.ar/mi-cartilla/"

    //Intents and transitions
    const val ANTIGENOS_1 = "888270"
    const val ANTIGENOS_2 = "888271"
    const val OME_LIST = "ome_list"
    const val RECIPES_LIST = "recipes_list"
    const val MEDIC_LIST = "medical_record"
    const val NO_ACTION = "no_action"
    const val UPDATE_APP = "update_app"

    //Filters
    const val FILTER_CENTER = "institucion"
    const val FILTER_AUDIO = "audifonos"
    const val FILTER_OPTIC = "optica"
    const val FILTER_PROFESSIONAL = "profesional"
    const val FILTER_SERVICE = "especialidad"

    //Push Notification
    const val FCM_TITLE = "title"
    const val FCM_BODY = "body"
    const val FCM_TYPE = "type"
    const val FCM_VALUE = "value"
    const val OPEN_URL = "url"

    //Scopes
    const val OPTICS = "optics"
    const val AUDIO = "audio"
    const val CENTER = "center"
    const val PROFESSIONAL = "professional"
    const val SERVICES = "services"
    const val DISTANCE = "distance"

    //Failures
    const val LOGIN_RENAPER_CONNECTION = "no_conectado_renaper"
    const val LOGIN_RENAPER_NO_DIGITAL = "no_dni_digital"
    const val LOGIN_RENAPER_UNKNOWN = "no_encontrado_renaper"
    const val LOGIN_PAMI_UNKNOWN = "no_encontrado_pami"
    const val LOGIN_OLD_DNI = "old_dni"
    const val LOGIN_PAMI_INACTIVE = "inactive"

    //Persistence
    const val KEY_USERS = "key_users"

    //Genders
    const val MALE = "M"
    /**
     * Each one-letter code has a matching label: MALE goes with MALE_LABEL and FEMALE with
     * FEMALE_LABEL.
     */
    const val FEMALE = "F"
    const val MALE_LABEL = "Masculino"
    const val FEMALE_LABEL = "Femenino"


    /**
     * Names the preferences store where SearchFiltersRepository writes each filter type's JSON,
     * under the KEY_FILTERS_* key for that type.
     */
    const val PREFIX_FILTERS = "filters_prefix"
    const val KEY_FILTERS_SERV = "key_filters_service"
    const val KEY_FILTERS_CEN = "key_filters_center"
    const val KEY_FILTERS_AUDIO = "key_filters_audio"
    const val KEY_FILTERS_OPTIC = "key_filters_optics"
    const val KEY_FILTERS_PROF = "key_filters_professional"
    const val KEY_FILTERS_DISTANCE = "key_filters_distance"

    /**
     * Names the preferences store where UsersUtils keeps the JSON user list under KEY_USERS.
     */
    const val PREFIX_USERS = "users_prefix"
}
