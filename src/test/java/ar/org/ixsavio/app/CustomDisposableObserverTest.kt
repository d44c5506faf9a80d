/*
 * Records which callback each error reaches, as a string, then checks every entry and their order
 * in a single assertion.
 */
package ar.org.ixsavio.app

import ar.org.ixsavio.app.mvp.CustomDisposableObserver
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException

/** The three routes every presenter's error takes. */
class CustomDisposableObserverTest {

    /**
     * Each callback appends exactly one entry, so the list's order is the order of the onError
     * calls.
     */
    private val routes = mutableListOf<String>()
    private val observer = object : CustomDisposableObserver<String>() {
        override fun onNext(t: String) {}
        override fun onNoInternetConnection() { routes += "no connection" }
        override fun onObserverError(e: Throwable) { routes += "error ${e.message}" }
        override fun onErrorCode(code: Int, message: String) { routes += "$code $message" }
    }

    @Test
    fun sortsErrorsIntoTheirCallbacks() {
        // An HTTP 406 error reaches onErrorCode with its code and the error body's raw text.
        observer.onError(HttpException(Response.error<String>(406, """{"reason":"old_dni"}""".toResponseBody())))
        // ConnectException is a subclass of SocketException, so it is routed to
        // onNoInternetConnection.
        observer.onError(ConnectException("refused"))
        // Any other exception goes to onObserverError, which records it by its message.
        observer.onError(IllegalStateException("bad"))
        assertEquals(listOf("""406 {"reason":"old_dni"}""", "no connection", "error bad"), routes)
    }
}
