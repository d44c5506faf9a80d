package ar.org.ixsavio.app.ui.fragments

import android.os.Bundle
import android.view.View
import ar.org.ixsavio.app.R

/**
 * The credential of a veteran: the same credential, marked as a veteran's.
 */
class CredentialSpecialFragment : CredentialFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tvVeteran).visibility = View.VISIBLE
    }
}
