/*
 * Collects a document number and a gender for the first login step, validates them and passes a
 * LoginCredentials to the listener. Both the text watcher and the spinner selection call
 * checkBtnAvailable, so Continue is enabled only when a gender past position 0 is chosen and the
 * field holds at least 7 characters. onResume resets the form each time, so returning to this step
 * shows an empty field with no error styling.
 */
package ar.org.ixsavio.app.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.databinding.FragmentLoginFirstBinding
import ar.org.ixsavio.app.interfaces.LoginListener
import ar.org.ixsavio.app.model.LoginCredentials

/**
 * The listener is the host activity when the system re-creates the fragment.
 */
class LoginFirstStepFragment(listener: LoginListener? = null) : Fragment(), TextWatcher {
    /**
     * Lazy, so the activity is read on first use, after attach; a listener passed to the
     * constructor takes priority.
     */
    private val listener by lazy { listener ?: activity as LoginListener }
    private var _binding: FragmentLoginFirstBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoginFirstBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        resetForm()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same version string that HomeFragment compares against remote config.
        binding.tvVersion.text = "2.10.23"
        binding.ivBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.btnContinue.setOnClickListener {
            // Leading zeros are dropped, so "0012345678" becomes "12345678"; an all-zero entry
            // becomes empty and gets the mandatory-field error.
            val docNumber = binding.etDocNumber.text.toString().trimStart('0')
            if (docNumber.isEmpty()) {
                binding.etDocNumber.error = getString(R.string.error_mandatory_field)
            } else if (binding.spGender.selectedItemPosition == 0) {
                Toast.makeText(requireContext(), "Selecciona el Sexo", Toast.LENGTH_SHORT).show()
            } else {
                val credentials = LoginCredentials().apply {
                    this.dniNumber = docNumber
                    gender = getSelectedGender()
                }
                listener.onFirstStepDone(credentials)
            }
        }

        binding.etDocNumber.addTextChangedListener(this)

        binding.btnEmergency.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "139", null))
            startActivity(intent)
        }

        val adapter = ArrayAdapter.createFromResource(requireContext(), R.array.genders, R.layout.spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spGender.adapter = adapter
        // Starting at position 0 keeps Continue disabled until a gender is chosen.
        binding.spGender.setSelection(0)
        binding.spGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                checkBtnAvailable()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { //NOP
            }
        }
    }

    private fun resetForm() {
        // Clearing the text fires afterTextChanged, which shows the error styling for length 0;
        // the next two lines undo that, so a fresh form shows no error.
        binding.etDocNumber.text.clear()
        binding.tvError.visibility = View.GONE
        binding.etDocNumber.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke, null)
        // setSelection is applied only once a spinner adapter is attached.
        if (binding.spGender.adapter != null) {
            binding.spGender.setSelection(0)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { //NOP
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { //NOP
    }

    override fun afterTextChanged(s: Editable) {
        // Counts the raw text, leading zeros included, so "0001234" passes with 7 characters even
        // though it is trimmed to "1234" on submit.
        if (s.length < 7) {
            binding.etDocNumber.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke_error, null)
            binding.tvError.visibility = View.VISIBLE
        } else {
            binding.tvError.visibility = View.GONE
            binding.etDocNumber.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke_done, null)
        }
        checkBtnAvailable()
    }

    private fun checkBtnAvailable() {
        // The threshold of 6 matches the 7-character rule in afterTextChanged.
        binding.btnContinue.isEnabled = !(binding.spGender.selectedItemPosition == 0 || binding.etDocNumber.text.length <= 6)
    }

    private fun getSelectedGender(): String {
        // Position 1 maps to "F" and any later position to "M"; position 0 never gets here,
        // because the Continue handler rejects it first.
        return if (binding.spGender.selectedItemPosition == 1) "F" else "M"
    }
}
