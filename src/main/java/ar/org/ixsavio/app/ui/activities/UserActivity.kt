/*
 * Shows the current user's profile, read from UsersUtils, and offers logout behind a confirmation
 * dialog. Logout clears nothing here; it finishes with RESULT_OK and a LOGOUT_EXTRA flag for the
 * activity that started this one to act on.
 */
package ar.org.ixsavio.app.ui.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.databinding.ActivityUserBinding
import ar.org.ixsavio.app.utils.UsersUtils
import ar.org.ixsavio.app.utils.Utils

class UserActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnLogout.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.logout_popup_title))
                .setPositiveButton(getString(R.string.dialog_accept)) { _, _ ->
                    onLogout()
                }
                .setNegativeButton(getString(R.string.dialog_cancel), null)
                .show()
        }

        val user = UsersUtils.getCurrentUser(this)
        binding.tvName.text = user.nombre
        binding.tvDocNumber.text = user.afiliado.documento
        binding.tvAddress.text = user.afiliado.domicilio
        binding.tvBirth.text = Utils.parseDate(user.afiliado.fechaNacimiento)
        // Any value other than F, including null, is shown as Masculino.
        binding.tvGender.text = if (user.afiliado.sexo == "F") "Femenino" else "Masculino"
        // Optional contact fields fall back to a dash when null.
        binding.tvEmail.text = user.afiliado.email ?: "-"
        binding.tvCell.text = user.afiliado.telefonoCelular ?: "-"
        binding.tvPhone.text = user.afiliado.telefonoFijo ?: "-"
        binding.tvVersion.text = "2.10.23"

        // Finishing without setResult returns RESULT_CANCELED, which the caller can tell apart
        // from a logout.
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun onLogout() {
        setResult(RESULT_OK, Intent().putExtra("LOGOUT_EXTRA", true))
        finish()
    }
}
