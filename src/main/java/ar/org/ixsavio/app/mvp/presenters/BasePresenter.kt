/*
 * Holds the attached view and a fresh CompositeDisposable for each attachment; detaching drops the
 * view and clears every subscription added since attachMvpView.
 */
package ar.org.ixsavio.app.mvp.presenters

import ar.org.ixsavio.app.mvp.views.BaseView
import io.reactivex.disposables.CompositeDisposable

abstract class BasePresenter<T : BaseView> : Presenter<T> {

    protected var mvpView: T? = null
    protected var compositeSubscription: CompositeDisposable? = null

    override fun attachMvpView(view: T) {
        this.mvpView = view
        compositeSubscription = CompositeDisposable()
    }

    override fun detachMvpView() {
        mvpView = null
        compositeSubscription?.clear()
    }
}
