/*
 * Saves the filters for each search type as JSON in one preferences store named PREFIX_FILTERS,
 * with a separate key per type. The getter and setter of each pair use the same key, so only that
 * type's getter reads back what its setter wrote. Every call creates a new SharedPreferencesEditor
 * and a new Gson, so the object itself holds no state and calls need no particular order.
 */
package ar.org.ixsavio.app.utils

import android.content.Context
import ar.org.ixsavio.app.mvp.model.SearchFilters
import ar.org.ixsavio.app.utils.Constants.KEY_FILTERS_AUDIO
import ar.org.ixsavio.app.utils.Constants.KEY_FILTERS_CEN
import ar.org.ixsavio.app.utils.Constants.KEY_FILTERS_OPTIC
import ar.org.ixsavio.app.utils.Constants.KEY_FILTERS_PROF
import ar.org.ixsavio.app.utils.Constants.KEY_FILTERS_SERV
import ar.org.ixsavio.app.utils.Constants.PREFIX_FILTERS
import com.google.gson.Gson

object SearchFiltersRepository {

    /**
     * Gson parses the stored JSON into a new SearchFilters, so the caller gets a copy rather than
     * the instance that was saved.
     */
    fun getFiltersService(context: Context): SearchFilters {
        return Gson().fromJson(
            SharedPreferencesEditor(context, PREFIX_FILTERS).valueForKey(KEY_FILTERS_SERV),
            SearchFilters::class.java
        )
    }

    /**
     * Replaces any earlier service filters with the whole serialized object. Gson leaves null
     * fields out by default, so they read back as null.
     */
    fun setFiltersService(context: Context, filters: SearchFilters) {
        SharedPreferencesEditor(context, PREFIX_FILTERS).setValueForKey(
            KEY_FILTERS_SERV, Gson().toJson(filters)
        )
    }

    /**
     * Works the same way as the service filters, under KEY_FILTERS_CEN.
     */
    fun getFiltersCenter(context: Context): SearchFilters {
        return Gson().fromJson(
            SharedPreferencesEditor(context, PREFIX_FILTERS).valueForKey(KEY_FILTERS_CEN),
            SearchFilters::class.java
        )
    }

    fun setFiltersCenter(context: Context, filters: SearchFilters) {
        SharedPreferencesEditor(context, PREFIX_FILTERS).setValueForKey(
            KEY_FILTERS_CEN, Gson().toJson(filters)
        )
    }

    /**
     * Works the same way as the service filters, under KEY_FILTERS_PROF.
     */
    fun getFiltersProfessional(context: Context): SearchFilters {
        return Gson().fromJson(
            SharedPreferencesEditor(context, PREFIX_FILTERS).valueForKey(KEY_FILTERS_PROF),
            SearchFilters::class.java
        )
    }

    fun setFiltersProfessional(context: Context, filters: SearchFilters) {
        SharedPreferencesEditor(context, PREFIX_FILTERS).setValueForKey(
            KEY_FILTERS_PROF, Gson().toJson(filters)
        )
    }

    /**
     * Works the same way as the service filters, under KEY_FILTERS_OPTIC.
     */
    fun getFiltersOptics(context: Context): SearchFilters {
        return Gson().fromJson(
            SharedPreferencesEditor(context, PREFIX_FILTERS).valueForKey(KEY_FILTERS_OPTIC),
            SearchFilters::class.java
        )
    }

    fun setFiltersOptics(context: Context, filters: SearchFilters) {
        SharedPreferencesEditor(context, PREFIX_FILTERS).setValueForKey(
            KEY_FILTERS_OPTIC, Gson().toJson(filters)
        )
    }

    /**
     * Works the same way as the service filters, under KEY_FILTERS_AUDIO.
     */
    fun getFiltersAudio(context: Context): SearchFilters {
        return Gson().fromJson(
            SharedPreferencesEditor(context, PREFIX_FILTERS).valueForKey(KEY_FILTERS_AUDIO),
            SearchFilters::class.java
        )
    }

    fun setFiltersAudio(context: Context, filters: SearchFilters) {
        SharedPreferencesEditor(context, PREFIX_FILTERS).setValueForKey(
            KEY_FILTERS_AUDIO, Gson().toJson(filters)
        )
    }

}
