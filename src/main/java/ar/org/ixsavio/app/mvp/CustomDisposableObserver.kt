package ar.org.ixsavio.app.mvp

import io.reactivex.observers.DisposableObserver
import retrofit2.HttpException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Base observer of every presenter request. It sorts an error into one of three callbacks: an HTTP
 * error answer goes to onErrorCode with the error body's text, a failed connection to
 * onNoInternetConnection, anything else to onObserverError. Subclasses give onNext.
 */
abstract class CustomDisposableObserver<T> : DisposableObserver<T>() {

    abstract fun onNoInternetConnection()

    abstract fun onObserverError(e: Throwable)

    abstract fun onErrorCode(code: Int, message: String)

    override fun onError(e: Throwable) {
        when (e) {
            is HttpException -> onErrorCode(e.code(), e.response()?.errorBody()?.string() ?: "")
            is SocketException, is SocketTimeoutException, is UnknownHostException -> onNoInternetConnection()
            else -> onObserverError(e)
        }
    }

    override fun onComplete() {
    }
}
