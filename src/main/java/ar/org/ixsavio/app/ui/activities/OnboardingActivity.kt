/*
 * Shows the onboarding screen and wires three taps: one opens an emergencies page in the browser,
 * one goes on to login, and one starts a chat through the intent from Utils.getWhatsAppIntent.
 */
package ar.org.ixsavio.app.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.utils.Utils

class OnboardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding2)

        initUI()
    }

    private fun initUI() {
        findViewById<View>(R.id.tvPhones).setOnClickListener {
            Utils.goToBrowser("https://www.ixsavio.org.ar/emergencias", this)
        }
        findViewById<View>(R.id.btnContinue).setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            // Finishing takes onboarding off the back stack, so pressing back from login does not
            // return here.
            finish()
        }
        findViewById<View>(R.id.tvBot).setOnClickListener {
            // finish runs only if the start succeeds. When no app can handle the intent, the
            // screen stays open and a short toast asks the user to install the messaging app.
            try {
                this.startActivity(Utils.getWhatsAppIntent())
                finish()
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Instale la aplicación WhatsApp para utilizar esta función", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
