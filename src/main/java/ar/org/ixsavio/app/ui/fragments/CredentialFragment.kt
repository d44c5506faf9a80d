package ar.org.ixsavio.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.interfaces.CredentialListener
import ar.org.ixsavio.app.utils.UsersUtils

/**
 * The current user's digital credential. The user is read again on every resume, so a change made
 * in the family group shows on return.
 */
open class CredentialFragment : Fragment(R.layout.fragment_credential) {
    private lateinit var listener: CredentialListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = activity as CredentialListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnQr).setOnClickListener { listener.showQr() }
        view.findViewById<View>(R.id.btnFamily).setOnClickListener { listener.onFamilyCredentialsClick() }
    }

    override fun onResume() {
        super.onResume()
        val view = requireView()
        val user = UsersUtils.getCurrentUser(requireContext())
        view.findViewById<TextView>(R.id.tvName).text = user.nombre
        view.findViewById<TextView>(R.id.tvNumber).text = user.numeroBeneficio + user.gradoParentesco
        view.findViewById<TextView>(R.id.tvDocNumber).text = user.afiliado.documento
        view.findViewById<TextView>(R.id.tvCredential).text = user.credencial
        view.findViewById<View>(R.id.tvVeteran).visibility = if (user.afiliado.veterano) View.VISIBLE else View.GONE
        // Only a group with other members has anyone to switch to.
        view.findViewById<View>(R.id.btnFamily).visibility =
            if (UsersUtils.getUsers(requireContext()).size > 1) View.VISIBLE else View.GONE
    }
}
