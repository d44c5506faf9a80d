/*
 * Launches UserActivity for a result and reports whether it came back with a logout flag.
 */
package ar.org.ixsavio.app.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ar.org.ixsavio.app.ui.activities.UserActivity

class LogOutContract : ActivityResultContract<Unit,Boolean>(){

    companion object{
        const val LOGOUT = "LOGOUT_EXTRA"
    }

    override fun createIntent(context: Context, input: Unit?): Intent {
        return Intent(context, UserActivity::class.java)
    }

    /**
     * Returns true only when the returned intent has LOGOUT set to true. The result code is
     * ignored, and a missing intent gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return intent?.getBooleanExtra(LOGOUT, false) ?: false
    }

}
