package ar.org.ixsavio.app.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import ar.org.ixsavio.app.R

/**
 * Tells where the trámite number is printed on the DNI.
 */
class DocumentTooltipDialogFragment : DialogFragment(R.layout.fragment_dialog_document_tooltip) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
    }
}
