/*
 * Shows a menu of cards, each opening a fixed web address through openUrl, plus a back icon that
 * runs normal back handling.
 */
package ar.org.ixsavio.app.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import ar.org.ixsavio.app.R

class ProceduresActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_procedures)

        findViewById<CardView>(R.id.cvWeb).setOnClickListener { openUrl("https://www.ixsavio.org.ar/tramites") }
        findViewById<CardView>(R.id.cvClaims).setOnClickListener { openUrl("https://www.ixsavio.org.ar/reclamos") }
        findViewById<CardView>(R.id.cvAgency).setOnClickListener { openUrl("https://turnos.ixsavio.org.ar/") }
        findViewById<CardView>(R.id.cvState).setOnClickListener { openUrl("https://www.ixsavio.org.ar/tramites/consultar") }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }

    }

    fun openUrl(url: String) {
        // An ACTION_VIEW intent carrying the parsed URI passes the address to whichever app
        // handles it, usually a browser.
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }
}
