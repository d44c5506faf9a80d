/*
 * Shows the current user's rotating token as a QR image and as text, refreshing both while the
 * screen exists. onStart draws the token and queues a tick on the main looper, one second later.
 * Each tick recomputes the token from the user's secret: if it changed, the tick redraws both
 * views and resets the progress bar, otherwise it moves the bar forward. The tick reposts itself,
 * so the loop runs until onDestroy removes it.
 */
package ar.org.ixsavio.app.ui.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.model.User
import ar.org.ixsavio.app.utils.UsersUtils
import ar.org.ixsavio.app.utils.Utils

class QRActivity : AppCompatActivity() {

    private lateinit var ivBack: View
    private lateinit var ivQr: ImageView
    private lateinit var tvToken: TextView
    private lateinit var cvToken: View
    private lateinit var pbTime: ProgressBar
    private lateinit var user: User

    private val handler = Handler(Looper.getMainLooper())
    private lateinit var runnable: Runnable

    private var oldToken = ""
    private var newToken = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr)

        user = UsersUtils.getCurrentUser(this)

        ivBack = findViewById(R.id.ivBack)
        ivQr = findViewById(R.id.ivQr)
        tvToken = findViewById(R.id.tvToken)
        cvToken = findViewById(R.id.cvToken)
        pbTime = findViewById(R.id.pbTime)

        ivBack.setOnClickListener { onBackPressed() }

        // Example: progress goes 10, 15, 20, 25 on successive seconds, and a tick that finds a new
        // token redraws and sets it back to 10. The ProgressBar clamps any value above its
        // maximum.
        runnable = Runnable {
            var progress = pbTime.progress + 5
            if (Utils.getApiToken(user.secret) != newToken) {
                setToken()
                progress = 10
            }
            pbTime.progress = progress
            handler.postDelayed(runnable, 1000)
        }
    }

    private fun setToken() {
        oldToken = newToken
        newToken = Utils.getApiToken(user.secret)
        // The QR payload is numeroBeneficio and gradoParentesco joined as text, with the token
        // passed alongside.
        ivQr.setImageBitmap(Utils.getQrCodeBitmap(user.numeroBeneficio + user.gradoParentesco, newToken))
        tvToken.text = newToken

    }

    override fun onStart() {
        super.onStart()
        setToken()
        // Keep a single pending tick when the activity is started again
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 1000)
    }

    override fun onDestroy() {
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }
}
