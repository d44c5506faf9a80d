/*
 * Builds the login error dialog from its saved arguments: the title shows when showTitle is set or
 * a title is given, the message is rendered as HTML, and one of three button groups is made
 * visible. onStart widens the window to 90% of the screen. Every button reports to the listener
 * interface at the end and then closes the dialog.
 */
package ar.org.ixsavio.app.ui.fragments

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ar.org.ixsavio.app.databinding.FragmentDialogLoginErrorBinding

/**
 * Error dialog whose buttons each call the optional callback and then dismiss. With a null
 * callback they only dismiss. The texts and flags are kept in arguments, so the system can
 * re-create the dialog; it comes back without its callback.
 */
class LoginErrorDialogFragment(
    message: String = "",
    showTitle: Boolean = false,
    title: String? = null,
    showCuilInput: Boolean = false,
    showAccept: Boolean = false,
    private val callback: LoginErrorDialogListener? = null
) : DialogFragment() {
    init {
        arguments = Bundle().apply {
            putString("message", message); putBoolean("showTitle", showTitle); putString("title", title)
            putBoolean("showCuilInput", showCuilInput); putBoolean("showAccept", showAccept)
        }
    }
    /**
     * init always stores a non-null message, so the !! holds for any dialog built through this
     * constructor.
     */
    private val message get() = requireArguments().getString("message")!!
    private val showTitle get() = requireArguments().getBoolean("showTitle")
    /**
     * May be null; then the title text is left as the layout defines it.
     */
    private val title get() = requireArguments().getString("title")
    private val showCuilInput get() = requireArguments().getBoolean("showCuilInput")
    private val showAccept get() = requireArguments().getBoolean("showAccept")
    private var _binding: FragmentDialogLoginErrorBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDialogLoginErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // For a 1080 px wide screen this gives 972 px; the height follows the content.
        val width = (requireContext().resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismiss() }

        binding.tvTitle.visibility = if (showTitle) View.VISIBLE else View.GONE

        // showAccept takes priority over showCuilInput; with neither flag set, only the blue
        // enter-data button is made visible.
        if (showAccept) {
            binding.btnAccept.visibility = View.VISIBLE
        } else {
            if (showCuilInput) {
                binding.btnInputCuil.visibility = View.VISIBLE
                binding.btnEnterDataWhite.visibility = View.VISIBLE
            } else {
                binding.btnEnterDataBlue.visibility = View.VISIBLE
            }
        }

        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24, so older
        // devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvMessage.text = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.tvMessage.text = Html.fromHtml(message)
        }

        binding.btnAccept.setOnClickListener {
            callback?.onAcceptClick()
            dismiss()
        }

        binding.btnInputCuil.setOnClickListener {
            callback?.onInputCuilClick()
            dismiss()
        }

        // Both enter-data buttons report the same event; which of them is shown depends on
        // showCuilInput.
        binding.btnEnterDataWhite.setOnClickListener {
            callback?.onEnterDataClick()
            dismiss()
        }

        binding.btnEnterDataBlue.setOnClickListener {
            callback?.onEnterDataClick()
            dismiss()
        }

        // Runs after the showTitle check, so a non-null title makes the title visible even when
        // showTitle is false.
        title?.let {
            binding.tvTitle.text = it
            binding.tvTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Each method is called just before the dialog dismisses itself.
     */
    interface LoginErrorDialogListener {
        fun onAcceptClick()
        fun onInputCuilClick()
        fun onEnterDataClick()
    }
}
