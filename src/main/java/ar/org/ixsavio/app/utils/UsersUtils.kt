/*
 * Stores the users as one JSON array under KEY_USERS in the PREFIX_USERS preferences, and works
 * out login state and the current user from that array.
 */
package ar.org.ixsavio.app.utils

import android.content.Context
import ar.org.ixsavio.app.model.User
import ar.org.ixsavio.app.utils.Constants.KEY_USERS
import ar.org.ixsavio.app.utils.Constants.PREFIX_USERS
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object UsersUtils {

    /**
     * Counts as logged in when any non-empty string is stored. A missing value counts as empty, as
     * does the empty string that setUsers writes for null.
     */
    fun isLogged(context: Context):Boolean{
        val users = SharedPreferencesEditor(context, PREFIX_USERS).valueForKey(KEY_USERS) ?: ""
        return users.isNotEmpty()
    }

    fun getCurrentUser(context: Context):User{
        // Throws if no user has isCurrent set. If several do, the first one in list order is
        // returned.
        val list = UsersUtils.getUsers(context)
        return list.find {
            it.isCurrent
        }!!
    }

    fun getUsers(context: Context):List<User>{
        val users: String? = SharedPreferencesEditor(context, PREFIX_USERS).valueForKey(KEY_USERS)
        // The TypeToken keeps the ArrayList<User> element type, so Gson builds User objects.
        val type = object : TypeToken<ArrayList<User>>(){}.type
        return Gson().fromJson(users, type)
    }

    fun setUsers(context: Context, users: List<User>?){
        if(users!=null) SharedPreferencesEditor(context, PREFIX_USERS).setValueForKey(KEY_USERS, Gson().toJson(users))
        else SharedPreferencesEditor(context, PREFIX_USERS).setValueForKey(KEY_USERS, "")
    }
}
