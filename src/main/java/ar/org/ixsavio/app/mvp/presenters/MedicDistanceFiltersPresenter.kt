/*
 * Loads department lists for the distance filter, either for a chosen province or for the device's
 * GPS position. Both methods read the current user through UsersUtils with the view's context and
 * send that user's secret. Each request is subscribed on the IO scheduler and observed on the main
 * thread. Both show the progress view first and hide it in every callback. Failures go to the
 * view's no-connection, generic-error or error-code handler.
 */
package ar.org.ixsavio.app.mvp.presenters

import android.location.Location

import ar.org.ixsavio.app.mvp.AffiliatesService
import ar.org.ixsavio.app.mvp.CustomDisposableObserver
import ar.org.ixsavio.app.mvp.model.LocationByGPSResponse
import ar.org.ixsavio.app.mvp.model.LocationsByDistanceResponse
import ar.org.ixsavio.app.mvp.views.MedicDistanceFiltersView
import ar.org.ixsavio.app.utils.UsersUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MedicDistanceFiltersPresenter : BasePresenter<MedicDistanceFiltersView>()
{
  fun getLocationsByProvince(provincia: Int) {
    mvpView?.showProgressView()
    // The !! throws NullPointerException when no view is attached or its context is null. This
    // happens after showProgressView, so no request is sent.
    val currentUser = UsersUtils.getCurrentUser(mvpView?.mvpContext!!)
    compositeSubscription?.add(
        AffiliatesService.getLocationsForDistanceFilter(currentUser.secret, provincia)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CustomDisposableObserver<LocationsByDistanceResponse>() {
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
              override fun onNext(t: LocationsByDistanceResponse) {
                // Departments are handed over before the progress view is hidden, which is the
                // reverse of the order in the GPS callback.
                mvpView?.onLocationsGet(t.departamentos)
                mvpView?.hideProgressView()
              }
            })
    )
  }

  fun getLocationByGPS(location: Location) {
    mvpView?.showProgressView()
    val currentUser = UsersUtils.getCurrentUser(mvpView?.mvpContext!!)
    compositeSubscription?.add(
        AffiliatesService.getLocationByGPS(currentUser.secret, location.latitude, location.longitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CustomDisposableObserver<LocationByGPSResponse>() {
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
              override fun onNext(t: LocationByGPSResponse) {
                mvpView?.hideProgressView()
                // Along with the departments, the view receives the georeferenced result for the
                // given coordinates.
                mvpView?.onGPSLocationGet(t.georeferenciado, t.departamentos)
              }
            })
    )
  }
}
