/*
 * Runs the login request against the affiliates service on an IO thread and handles the result on
 * the Android main thread for the attached login view. The progress view is shown first and hidden
 * in every callback. On success, the returned user list is changed in place and stored through
 * UsersUtils, and only then is the view told that login succeeded. The subscription is added to
 * the inherited compositeSubscription.
 */
package ar.org.ixsavio.app.mvp.presenters

import ar.org.ixsavio.app.model.LoginCredentials
import ar.org.ixsavio.app.model.User
import ar.org.ixsavio.app.mvp.AffiliatesService
import ar.org.ixsavio.app.mvp.CustomDisposableObserver
import ar.org.ixsavio.app.mvp.views.LoginView
import ar.org.ixsavio.app.utils.UsersUtils
import ar.org.ixsavio.app.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginPresenter: BasePresenter<LoginView>()
{
    fun login(loginCredentials: LoginCredentials) {
        mvpView?.showProgressView()
        // With the safe call, the argument is not evaluated when compositeSubscription is null, so
        // no request is subscribed.
        compositeSubscription?.add(
            AffiliatesService.login(loginCredentials)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CustomDisposableObserver<List<User>>() {
                    override fun onNoInternetConnection() {
                        mvpView?.hideProgressView()
                        mvpView?.onNoInternetConnection()
                    }
                    override fun onObserverError(e: Throwable) {
                        mvpView?.hideProgressView()
                        mvpView?.onGenericError()
                    }
                    override fun onErrorCode(code: Int, message: String) {
                        mvpView?.hideProgressView()
                        mvpView?.onErrorCode(code, message)
                    }
                    override fun onNext(t: List<User>) {
                        mvpView?.run {
                            hideProgressView()
                            val dniNumber = loginCredentials.dniNumber
                            // Storing the users and calling onLoginSuccess both need the view's
                            // context, so with a null context neither happens.
                            mvpContext?.apply {
                                // The user whose document matches the login DNI becomes the current one
                                val currentUser = t.find { it.afiliado.documento == dniNumber }
                                // If no user's document matches, no user is flagged current, but
                                // the list is still stored.
                                currentUser?.isCurrent = true
                                t.forEach {
                                    it.nombre = Utils.capitalizeText(it.nombre)
                                }
                                // Inside apply, this is the view's context, which UsersUtils uses
                                // to persist the list.
                                UsersUtils.setUsers(this, t)
                                onLoginSuccess()
                            }
                        }
                    }
                })
        )
    }
}
