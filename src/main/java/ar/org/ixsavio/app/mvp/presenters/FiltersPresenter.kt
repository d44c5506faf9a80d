/*
 * Fetches five sets of search filters for the current user, one for each query type passed to
 * AffiliatesService.getSearchFilters, and stores each set through its own SearchFiltersRepository
 * setter. Each request runs on the io scheduler and delivers on the main thread. All five
 * subscriptions go into the base class's CompositeDisposable, so detachMvpView clears any that are
 * still pending. Before storing, onNext reshapes the response in place: it recapitalises names and
 * prepends entries with id -1 so that selection lists can offer an all option. The five requests
 * run concurrently, so the order in which the repository is filled is not fixed.
 */
package ar.org.ixsavio.app.mvp.presenters

import ar.org.ixsavio.app.model.Category
import ar.org.ixsavio.app.model.Location
import ar.org.ixsavio.app.model.MedicModule
import ar.org.ixsavio.app.mvp.AffiliatesService
import ar.org.ixsavio.app.mvp.CustomDisposableObserver
import ar.org.ixsavio.app.mvp.model.SearchFilters
import ar.org.ixsavio.app.mvp.views.FiltersView
import ar.org.ixsavio.app.utils.SearchFiltersRepository
import ar.org.ixsavio.app.utils.UsersUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Must be attached to a FiltersView before getFilters runs, because it reads the view's context
 * both for credentials and for every repository write.
 */
class FiltersPresenter : BasePresenter<FiltersView>() {

    /**
     * Shows the progress view once and starts all five requests together. Whichever response or
     * error arrives first hides it, so it can disappear while the other requests are still
     * loading.
     */
    fun getFilters(){
        mvpView?.showProgressView()
        // Throws if no view is attached or its context is null, because of the !! on mvpContext.
        // The same id and secret are reused by all five requests.
        val currentUser = UsersUtils.getCurrentUser(mvpView?.mvpContext!!)
        val id = currentUser.id
        val secret = currentUser.secret
        // Query type especialidad: departments gain an all entry and names are recapitalised in
        // place, but no module or category entries are added.
        compositeSubscription?.add(
            AffiliatesService.getSearchFilters(id, secret, "especialidad")
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CustomDisposableObserver<SearchFilters>() {
                    // The no-connection, generic-error and error-code cases each hide progress and
                    // then forward to the matching view callback.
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

                    // Runs on the main thread because of observeOn, so the view calls and the
                    // in-place edits of t both happen there.
                    override fun onNext(t: SearchFilters) {
                        mvpView?.hideProgressView()
                        // Copies each province's departments into a new mutable list so an entry
                        // can be inserted, then assigns that list back to the province.
                        for(provincia in t.provincias){
                            val locations = mutableListOf<Location>()
                            for(departamento in provincia.departamentos){
                                locations.add(departamento)
                            }
                            // Example: three departments become four, with -Todas- (id -1) first.
                            // A single department is left as it is, since an all choice would add
                            // nothing.
                            if(provincia.departamentos.size > 1) {
                                locations.add(0, Location(-1, "-Todas-"))
                            }
                            provincia.departamentos = locations
                        }

                        for(specialty in t.especialidades!!){
                            // Keeps the first character and lowercases the rest, so CARDIOLOGIA
                            // becomes Cardiologia. An empty name makes substring(0,1) throw.
                            specialty.categoria = specialty.categoria.substring(0,1) + specialty.categoria.substring(1).lowercase(Locale.ROOT)
                            for(modulo in specialty.modulos!!){
                                // Kotlin's lowercase() without arguments is also locale-invariant,
                                // so module names follow the same rule as categories.
                                modulo.modulo = modulo.modulo.substring(0,1) + modulo.modulo.substring(1).lowercase()
                            }
                        }
                        // Stored only while a view is still attached, since the repository call
                        // needs its context.
                        mvpView?.let { SearchFiltersRepository.setFiltersService(it.mvpContext!!, t) }
                    }
                })
        )
        // Query type profesional: categories gain module entries and a leading all category, while
        // provinces are stored as received.
        compositeSubscription?.add(
            AffiliatesService.getSearchFilters(id, secret, "profesional")
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CustomDisposableObserver<SearchFilters>() {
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

                    override fun onNext(t: SearchFilters) {
                        mvpView?.hideProgressView()
                        // Copied into a mutable list so the -Todas- category can be inserted at
                        // index 0 afterwards.
                        val specialties = mutableListOf<Category>()
                        for(specialty in t.especialidades){specialties.add(specialty) }
                        for(specialty in specialties){
                            val modulos = mutableListOf<MedicModule>()
                            if(specialty.modulos.size > 1)
                                modulos.add(MedicModule(-1, "-Todos-", "N"))
                            specialty.categoria = specialty.categoria.substring(0,1) + specialty.categoria.substring(1).lowercase(Locale.ROOT)
                            // Existing module objects are renamed in place and appended after the
                            // inserted entry, so the new list holds the same objects plus at most
                            // one extra.
                            for(modulo in specialty.modulos!!){
                                modulo.modulo = modulo.modulo.substring(0,1) + modulo.modulo.substring(1).lowercase()
                                modulos.add(modulo)
                            }
                            specialty.modulos = modulos
                        }
                        // Added unconditionally, even when there are zero or one categories, and
                        // it carries an empty module list.
                        specialties.add(0, Category(-1, "-Todas-", mutableListOf<MedicModule>()))
                        t.especialidades = specialties
                        mvpView?.let { SearchFiltersRepository.setFiltersProfessional(it.mvpContext!!, t) }
                    }
                })
        )
        // Query type institucion: reshaped the same way as profesional. Unlike the first two
        // requests, generic and error-code failures here only hide progress and do not reach the
        // view.
        compositeSubscription?.add(
            AffiliatesService.getSearchFilters(id, secret, "institucion")
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CustomDisposableObserver<SearchFilters>() {
                    override fun onNoInternetConnection() {
                        mvpView?.hideProgressView()
                        mvpView?.onNoInternetConnection()
                    }

                    override fun onObserverError(e: Throwable) {
                        mvpView?.hideProgressView()
                    }

                    override fun onErrorCode(code: Int, message: String) {
                        mvpView?.hideProgressView()
                    }

                    override fun onNext(t: SearchFilters) {
                        mvpView?.hideProgressView()
                        val specialties = mutableListOf<Category>()
                        for(specialty in t.especialidades){specialties.add(specialty) }
                        for(specialty in specialties){
                            val modulos = mutableListOf<MedicModule>()
                            if(specialty.modulos.size > 1)
                                modulos.add(MedicModule(-1, "-Todos-", "N"))
                            specialty.categoria = specialty.categoria.substring(0,1) + specialty.categoria.substring(1).lowercase(Locale.ROOT)
                            for(modulo in specialty.modulos!!){
                                modulo.modulo = modulo.modulo.substring(0,1) + modulo.modulo.substring(1).lowercase()
                                modulos.add(modulo)
                            }
                            specialty.modulos = modulos
                        }
                        specialties.add(0, Category(-1, "-Todas-", mutableListOf<MedicModule>()))
                        t.especialidades = specialties

                        // Saved through setFiltersCenter once the -Todas- category is in place at
                        // index 0.
                        mvpView?.let { SearchFiltersRepository.setFiltersCenter(it.mvpContext!!, t) }
                    }
                })
        )
        // Query type optica: departments gain the all entry and categories gain module entries,
        // but no leading all category is added.
        compositeSubscription?.add(
            AffiliatesService.getSearchFilters(id, secret, "optica")
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CustomDisposableObserver<SearchFilters>() {
                    override fun onNoInternetConnection() {
                        mvpView?.hideProgressView()
                        mvpView?.onNoInternetConnection()
                    }

                    override fun onObserverError(e: Throwable) {
                        mvpView?.hideProgressView()
                    }

                    override fun onErrorCode(code: Int, message: String) {
                        mvpView?.hideProgressView()
                    }

                    override fun onNext(t: SearchFilters) {
                        mvpView?.hideProgressView()
                        for(provincia in t.provincias){
                            val locations = mutableListOf<Location>()
                            for(departamento in provincia.departamentos){
                                locations.add(departamento)
                            }
                            if(provincia.departamentos.size > 1) {
                                locations.add(0, Location(-1, "-Todas-"))
                            }
                            provincia.departamentos = locations
                        }
                        // Iterates the response's own list, so the categories themselves are
                        // edited in place and their order is kept.
                        for(specialty in t.especialidades){
                            val modulos = mutableListOf<MedicModule>()
                            if(specialty.modulos!!.size > 1)
                                modulos.add(MedicModule(-1, "-Todos-", "N"))
                            specialty.categoria = specialty.categoria.substring(0,1) + specialty.categoria.substring(1).lowercase(Locale.ROOT)
                            for(modulo in specialty.modulos!!){
                                modulo.modulo = modulo.modulo.substring(0,1) + modulo.modulo.substring(1).lowercase()
                                modulos.add(modulo)
                            }
                            specialty.modulos = modulos
                        }

                        // Saved through setFiltersOptics after both provinces and categories have
                        // been reshaped.
                        mvpView?.let { SearchFiltersRepository.setFiltersOptics(it.mvpContext!!, t) }
                    }
                })
        )
        // Query type audifonos: reshaped like especialidad, with only departments gaining entries.
        // Failures other than no connection only hide progress.
        compositeSubscription?.add(
            AffiliatesService.getSearchFilters(id, secret, "audifonos")
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CustomDisposableObserver<SearchFilters>() {
                    override fun onNoInternetConnection() {
                        mvpView?.hideProgressView()
                        mvpView?.onNoInternetConnection()
                    }

                    override fun onObserverError(e: Throwable) {
                        mvpView?.hideProgressView()
                    }

                    override fun onErrorCode(code: Int, message: String) {
                        mvpView?.hideProgressView()
                    }

                    override fun onNext(t: SearchFilters) {
                        mvpView?.hideProgressView()
                        for(provincia in t.provincias){
                            val locations = mutableListOf<Location>()
                            for(departamento in provincia.departamentos){
                                locations.add(departamento)
                            }
                            if(provincia.departamentos.size > 1) {
                                locations.add(0, Location(-1, "-Todas-"))
                            }
                            provincia.departamentos = locations
                        }

                        for(specialty in t.especialidades!!){
                            specialty.categoria = specialty.categoria.substring(0,1) + specialty.categoria.substring(1).lowercase(Locale.ROOT)
                            for(modulo in specialty.modulos!!){
                                modulo.modulo = modulo.modulo.substring(0,1) + modulo.modulo.substring(1).lowercase()
                            }
                        }
                        // Saved through setFiltersAudio; each query type in this method calls a
                        // different repository setter.
                        mvpView?.let { SearchFiltersRepository.setFiltersAudio(it.mvpContext!!, t) }
                    }
                })
        )
    }
}
