/*
 * Builds an AlertDialog whose positive button starts the system location settings screen. The
 * negative button has a null listener, so it only closes the dialog.
 */
package ar.org.ixsavio.app.ui.fragments

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ar.org.ixsavio.app.R

/**
 * Asks to turn the device location on, opening the location settings, or to cancel.
 */
class EnableGPSDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built fresh from string resources each time onCreateDialog runs, so it
        // carries no state to restore.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.gps_disabled_title)
            .setMessage(R.string.gps_disabled_message)
            .setPositiveButton(R.string.gps_settings) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .create()
    }
}
