package ar.org.ixsavio.app.utils

import android.content.Context

/**
 * Reads and writes strings in the private shared preferences named by prefix.
 */
class SharedPreferencesEditor(context: Context, prefix: String) {

    private val preferences = context.getSharedPreferences(prefix, Context.MODE_PRIVATE)

    fun valueForKey(key: String): String? {
        return preferences.getString(key, null)
    }

    fun setValueForKey(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
