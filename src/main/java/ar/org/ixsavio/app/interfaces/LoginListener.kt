package ar.org.ixsavio.app.interfaces

import ar.org.ixsavio.app.model.LoginCredentials

/**
 * LoginListener
 * To manage all callbacks from login fragments and activity.
 */
interface LoginListener {
    fun onFirstStepDone(loginData: LoginCredentials)
    fun onLoginSuccess()
    fun onRestartLoginFlow()
    /**
     * The login data is passed again on a second-step error, not only on success.
     */
    fun onSecondStepError(loginData: LoginCredentials)
}
