/*
 * Routes the launch intent to its destination as soon as the splash layout is about to draw, then
 * closes itself. The type extra is checked before login, so update and url launches skip the login
 * check. Otherwise a logged user goes to the main screen with type and value forwarded, and anyone
 * else goes to onboarding.
 */
package ar.org.ixsavio.app.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.utils.UsersUtils
import ar.org.ixsavio.app.utils.Utils

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val content: View = findViewById(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                // Runs just before a frame is drawn, after layout. Returning true lets that frame
                // draw, and the listener removes itself so later draws do not start the
                // destination again.
                override fun onPreDraw(): Boolean {
                    startActivity(
                        if (intent.getStringExtra("type") == "update_app") {
                            Utils.getIntentForUpdateApp()
                        } else if (intent.getStringExtra("type") == "url") {
                            Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("value")))
                        } else if (UsersUtils.isLogged(this@SplashActivity)) {
                            Intent(this@SplashActivity, MainActivity::class.java).apply {
                                putExtra("type", intent.getStringExtra("type"))
                                putExtra("value", intent.getStringExtra("value"))
                                // SINGLE_TOP reuses a MainActivity already at the top of its task
                                // instead of stacking another copy.
                                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        } else {
                            Intent(this@SplashActivity, OnboardingActivity::class.java)
                        }
                    )
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    finish()
                    content.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            }
        )
    }
}
