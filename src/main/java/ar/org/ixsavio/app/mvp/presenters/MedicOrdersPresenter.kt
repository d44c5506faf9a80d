/*
 * Fetches the current user's medical orders, or their order history, for the orders view. Each
 * method looks up the current user through the view's context and sends that user's id and secret.
 * Each request is subscribed on the IO scheduler and observed on the main thread. No progress view
 * is shown or hidden here, so every outcome goes straight to the view. The two methods differ only
 * in the service call and in the view callback that receives the list.
 */
package ar.org.ixsavio.app.mvp.presenters

import ar.org.ixsavio.app.model.MedicOrder
import ar.org.ixsavio.app.mvp.AffiliatesService
import ar.org.ixsavio.app.mvp.CustomDisposableObserver
import ar.org.ixsavio.app.mvp.views.MedicOrdersView
import ar.org.ixsavio.app.utils.UsersUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MedicOrdersPresenter : BasePresenter<MedicOrdersView>()
{
  fun getOrders() {
    // The !! throws NullPointerException when the view is detached or has no context, before any
    // request is made.
    val currentUser = UsersUtils.getCurrentUser(mvpView?.mvpContext!!)
    compositeSubscription?.add(
        AffiliatesService.getMedicOrders(currentUser.id, currentUser.secret)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CustomDisposableObserver<List<MedicOrder>>()
            {
              override fun onNoInternetConnection() {
                mvpView?.onNoInternetConnection()
              }

              override fun onObserverError(e: Throwable) {
                mvpView?.onGenericError()
              }

              override fun onErrorCode(code: Int, message: String) {
                mvpView?.onErrorCode(code, message)
              }

              override fun onNext(t: List<MedicOrder>) {
                // The list is forwarded unchanged, even when it is empty.
                mvpView?.onOrdersReceived(t)
              }
            })
    )
  }

  fun getOrdersHistory() {
    val currentUser = UsersUtils.getCurrentUser(mvpView?.mvpContext!!)
    compositeSubscription?.add(
        AffiliatesService.getMedicOrdersHistory(currentUser.id, currentUser.secret)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CustomDisposableObserver<List<MedicOrder>>()
            {
              override fun onNoInternetConnection() {
                mvpView?.onNoInternetConnection()
              }

              override fun onObserverError(e: Throwable) {
                mvpView?.onGenericError()
              }

              override fun onErrorCode(code: Int, message: String) {
                mvpView?.onErrorCode(code, message)
              }

              override fun onNext(t: List<MedicOrder>) {
                mvpView?.onOrdersHistoryReceived(t)
              }
            })
    )
  }
}
