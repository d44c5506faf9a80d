/*
 * Loads the current user's recipes into a RecipesView. getRecipes shows the progress view, takes
 * the user's id and secret from UsersUtils, and calls AffiliatesService on the io scheduler while
 * observing on the main thread. Every outcome (no connection, an error, an error code, or the
 * list) first hides the progress view and then passes that outcome to the view.
 */
package ar.org.ixsavio.app.mvp.presenters

import ar.org.ixsavio.app.model.Recipe
import ar.org.ixsavio.app.mvp.AffiliatesService
import ar.org.ixsavio.app.mvp.CustomDisposableObserver
import ar.org.ixsavio.app.mvp.views.RecipesView
import ar.org.ixsavio.app.utils.UsersUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RecipesPresenter : BasePresenter<RecipesView>() {

    fun getRecipes() {
        mvpView?.showProgressView()
        val user = UsersUtils.getCurrentUser(mvpView?.mvpContext!!)
        // If mvpView is null when a callback runs, that callback updates nothing.
        compositeSubscription?.add(
            AffiliatesService.getRecipes(
                user.id,
                user.secret
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    CustomDisposableObserver<List<Recipe>>() {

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

                    override fun onNext(t: List<Recipe>) {
                        mvpView?.hideProgressView()
                        mvpView?.onRecipesReceived(t)
                    }
                })
        )
    }
}
