/*
 * Loads one province by id for the phones view. The request is run on the IO scheduler and
 * observed on the main thread. The progress view is shown first and hidden in every callback. The
 * loaded Province goes to the view's onProvinceLoaded.
 */
package ar.org.ixsavio.app.mvp.presenters

import ar.org.ixsavio.app.model.Province
import ar.org.ixsavio.app.mvp.AffiliatesService
import ar.org.ixsavio.app.mvp.CustomDisposableObserver
import ar.org.ixsavio.app.mvp.views.PhonesView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PhonesPresenter : BasePresenter<PhonesView>()
{
  fun getProvince(provinceId: Int) {
    mvpView?.showProgressView()
    compositeSubscription?.add(
        AffiliatesService.getProvince(provinceId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CustomDisposableObserver<Province>() {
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

              override fun onNext(t: Province) {
                // The province is delivered before the progress view is hidden.
                mvpView?.onProvinceLoaded(t)
                mvpView?.hideProgressView()
              }
            })
    )
  }
}
