/*
 * Login view: BaseView's callbacks plus a single notice that login succeeded.
 */
package ar.org.ixsavio.app.mvp.views

interface LoginView : BaseView {

    fun onLoginSuccess()

}
