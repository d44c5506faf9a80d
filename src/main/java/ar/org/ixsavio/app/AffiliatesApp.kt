package ar.org.ixsavio.app

import android.app.Application
import ar.org.ixsavio.app.utils.AnalyticsManager
import java.io.File

/**
 * AffiliatesApp
 * This app class initializes analytics on startup.
 */
class AffiliatesApp: Application() {

    override fun onCreate() {
        super.onCreate()

        // Runs once per process before any activity starts, so analytics is ready first.
        AnalyticsManager.getInstance().init(this)
        codeCacheDir.setReadOnly()
    }
}
