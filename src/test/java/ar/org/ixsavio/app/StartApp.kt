/*
 * Starts the app's launch path against a local backend and reports what it shows. The backend's
 * URL is set as a system property before any activity runs. Then SplashActivity runs, and the
 * activity it starts is built from that same intent. The visible texts of the resulting screen are
 * printed, its drawn window is saved as a PNG, and the backend is stopped.
 */
package ar.org.ixsavio.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ar.org.ixsavio.app.ui.activities.SplashActivity
import ar.org.ixsavio.stub.AffiliatesBackendStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the backend stand-in on loopback, points the app at it,
 * launches SplashActivity as the launcher would, and shows the screen it opens: its texts on
 * standard output and a picture in target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = AffiliatesBackendStub.start()
        // Set before any activity is built, so the app's requests go to the local backend.
        System.setProperty("affiliates.api.url", backend.url())
        println("Backend stand-in at ${backend.url()}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Lets the splash finish its routing so the activity it starts is recorded.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = screen.window.decorView
        println("Screen: ${screen.javaClass.simpleName}")
        printTexts(root)
        // Native graphics mode makes draw produce real pixels; the bitmap matches the decor view's
        // laid-out size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/start-screen.png")
        backend.stop()
    }

    private fun printTexts(view: View) {
        // A hidden view is skipped along with all its children, so only text the user can see is
        // printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
