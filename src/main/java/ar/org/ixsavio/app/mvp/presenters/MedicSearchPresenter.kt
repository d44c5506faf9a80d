/*
 * Runs a medic search with the given filters and routes empty results to the view's empty-list
 * handler or its results handler. The request carries the current user's secret, benefit number
 * and kinship grade, together with the filters. It is subscribed on IO and observed on the main
 * thread. The progress view is hidden in every callback.
 */
package ar.org.ixsavio.app.mvp.presenters

import ar.org.ixsavio.app.model.MedicSearchFilters
import ar.org.ixsavio.app.mvp.AffiliatesService
import ar.org.ixsavio.app.mvp.CustomDisposableObserver
import ar.org.ixsavio.app.mvp.model.SearchResults
import ar.org.ixsavio.app.mvp.views.MedicSearchView
import ar.org.ixsavio.app.utils.UsersUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MedicSearchPresenter : BasePresenter<MedicSearchView>()
{
  fun getResults(filters: MedicSearchFilters) {
    mvpView?.showProgressView()
    val currentUser = UsersUtils.getCurrentUser(mvpView?.mvpContext!!)
    compositeSubscription?.add(
            AffiliatesService.getMedicResults(currentUser.secret, currentUser.numeroBeneficio,
                    currentUser.gradoParentesco, filters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CustomDisposableObserver<SearchResults>() {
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
              override fun onNext(t: SearchResults) {
                mvpView?.hideProgressView()
                // For a type other than "distance", an empty list shows the empty state. For
                // "distance", the empty state is shown only when offset is 1. For example,
                // "distance" with offset 3 and no results goes to onResultsServicesGet with the
                // empty list.
                when {
                  t.resultados.isEmpty() && filters.type != "distance" ->
                    mvpView?.onEmptyListResult()
                  filters.type == "distance" && filters.offset == 1 && t.resultados.isEmpty() ->
                    mvpView?.onEmptyListResult()
                  else -> mvpView?.onResultsServicesGet(t)
                }
              }
            })
    )
  }
}
