/*
 * Displays a fixed results layout through view binding; it reads no extras and does nothing beyond
 * setting its content view.
 */
package ar.org.ixsavio.app.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ar.org.ixsavio.app.databinding.ActivityMedicsSearchResultsBinding

class MedicsSearchResultsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMedicsSearchResultsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMedicsSearchResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
