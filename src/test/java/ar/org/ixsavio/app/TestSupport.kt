package ar.org.ixsavio.app

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import ar.org.ixsavio.app.model.LoginCredentials
import ar.org.ixsavio.app.mvp.presenters.LoginPresenter
import ar.org.ixsavio.app.mvp.views.LoginView
import ar.org.ixsavio.stub.AffiliatesBackendStub
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helpers: the backend stand-in, waiting for answers, and a stored login. */
object TestSupport {

    /**
     * Starts the stand-in once per JVM and points the app at it. Creates the manifest's
     * FirebaseInitProvider too, as Android does at process start (Robolectric leaves it to the test).
     */
    fun backend() {
        if (FirebaseApp.getApps(context).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "ar.org.ixsavio.app.firebaseinitprovider")
        }
        if (System.getProperty("affiliates.api.url") == null) {
            System.setProperty("affiliates.api.url", AffiliatesBackendStub.start().url())
        }
    }

    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Runs the main looper until the condition holds: answers arrive from the network threads. */
    fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** The text of the QR code an ImageView shows. */
    fun readQr(image: ImageView): String {
        val qr = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
    }

    /** Logs in through the app's LoginPresenter against the stand-in, which stores the family group. */
    fun login(dni: String, gender: String, tramitNumber: String) {
        backend()
        var done = false
        var error: String? = null
        val presenter = LoginPresenter()
        presenter.attachMvpView(object : LoginView {
            override val mvpContext: Context get() = context
            override fun onLoginSuccess() { done = true }
            override fun onGenericError() { error = "generic" }
            override fun onNoInternetConnection() { error = "no connection" }
            override fun onErrorCode(code: Int, message: String) { error = "$code $message" }
            override fun hideProgressView() {}
            override fun showProgressView() {}
        })
        presenter.login(LoginCredentials().apply {
            dniNumber = dni
            this.gender = gender
            this.tramitNumber = tramitNumber
        })
        waitUntil("login") { done || error != null }
        presenter.detachMvpView()
        assertTrue("login failed: $error", done)
    }
}
