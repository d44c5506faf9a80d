package ar.org.ixsavio.app.ui.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ar.org.ixsavio.app.R

/**
 * Tells where the trámite number is printed on the DNI.
 */
class DocumentTooltipDialogFragment : DialogFragment(R.layout.fragment_dialog_document_tooltip) {

    override fun onStart() {
        super.onStart()
        // Uses 90% of the screen width, as LoginErrorDialogFragment does.
        val width = (requireContext().resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
    }
}
