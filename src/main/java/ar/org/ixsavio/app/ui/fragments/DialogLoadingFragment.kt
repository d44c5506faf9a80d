/*
 * Shows a loading dialog with an optional title and subtitle, which are taken from the
 * constructor. The binding exists only between onCreateView and onDestroyView.
 */
package ar.org.ixsavio.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ar.org.ixsavio.app.databinding.DialogFragmentLoadingBinding

/**
 * Loading dialog shown while a request runs. A null title or subtitle hides its line.
 */
class DialogLoadingFragment(private val title: String? = null, private val subtitle: String? = null) : DialogFragment() {
    private var _binding: DialogFragmentLoadingBinding? = null
    /**
     * Valid only while the view exists; reading it before onCreateView or after onDestroyView
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One the system re-creates has lost its request, and nothing would close it.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and taps outside the dialog do not close it; only a dismiss call from code
        // does.
        isCancelable = false
        _binding = DialogFragmentLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = title
        binding.tvTitle.visibility = if (title == null) View.GONE else View.VISIBLE
        binding.tvSubtitle.text = subtitle
        binding.tvSubtitle.visibility = if (subtitle == null) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view tree alive.
        _binding = null
    }
}
