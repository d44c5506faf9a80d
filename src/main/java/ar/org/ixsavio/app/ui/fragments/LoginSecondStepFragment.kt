/*
 * Runs the second login step: the user types an identification number, which is stored as
 * tramitNumber in the credentials from the previous step and sent through LoginPresenter.login.
 * The presenter is attached in startPresenter and reports back through showProgressView,
 * hideProgressView, onLoginSuccess and onErrorCode. The loading dialog built in onViewCreated must
 * therefore exist before a login starts. A 406 error body is parsed as ApiError, and its reason
 * selects how a LoginErrorDialogFragment is configured. Dialogs given this fragment as listener
 * forward their buttons to the LoginListener.
 */
package ar.org.ixsavio.app.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.databinding.FragmentLoginSecondBinding
import ar.org.ixsavio.app.interfaces.LoginListener
import ar.org.ixsavio.app.model.LoginCredentials
import ar.org.ixsavio.app.mvp.model.ApiError
import ar.org.ixsavio.app.mvp.presenters.LoginPresenter
import ar.org.ixsavio.app.mvp.views.LoginView

import com.google.gson.Gson

class LoginSecondStepFragment(
    loginData: LoginCredentials? = null,
    listener: LoginListener? = null,
) : BaseMvpFragment(), LoginView, LoginErrorDialogFragment.LoginErrorDialogListener {
    // The credentials are kept in arguments and the host activity is the listener when the system
    // re-creates the fragment.
    init { if (loginData != null) arguments = Bundle().apply { putSerializable("loginData", loginData) } }
    /**
     * Each read goes back to the arguments bundle. It throws when no arguments are set or the key
     * is missing, since the cast is to a non-null type.
     */
    private val loginData get() = requireArguments().getSerializable("loginData") as LoginCredentials
    /**
     * Resolved on first use: the constructor listener wins, otherwise the activity is cast, which
     * throws a ClassCastException if it does not implement LoginListener.
     */
    private val listener by lazy { listener ?: activity as LoginListener }

    private val presenter = LoginPresenter()
    private var _binding:FragmentLoginSecondBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated, so showProgressView or hideProgressView called earlier would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: DialogLoadingFragment

    companion object{
        const val TAG = "FRAG_LOGIN_SECOND"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginSecondBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showProgressView() {
        loadingDialog.show(childFragmentManager,"")
    }

    override fun hideProgressView() {
        loadingDialog.dismiss()
    }

    override fun startPresenter() {
        presenter.attachMvpView(this)
    }

    override fun onDestroy() {
        presenter.detachMvpView()
        _binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = DialogLoadingFragment(null, getString(R.string.loading_logging))
        binding.tvTooltip.setOnClickListener {
            DocumentTooltipDialogFragment().show(childFragmentManager,null)
        }
        binding.btnContinue.setOnClickListener {
            // The number is written into the credentials before login so that both the presenter
            // and onInputCuilClick see it.
            loginData.tramitNumber = binding.etIdNumber.text.toString()
            presenter.login(loginData)
        }

        binding.etIdNumber.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Fewer than 11 characters marks the field invalid and disables Continue. For
                // example, 10 digits shows tvError, while 11 or more hides it and enables the
                // button.
                if (s!!.length<11){
                    binding.etIdNumber.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke_error, null)
                    binding.tvError.visibility = View.VISIBLE
                    binding.btnContinue.setEnabled(false)
                } else {
                    binding.tvError.visibility = View.GONE
                    binding.etIdNumber.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke_done, null)
                    binding.btnContinue.setEnabled(true)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.ivBack.setOnClickListener { activity?.onBackPressed() }
    }

    override fun onLoginSuccess() {
        listener.onLoginSuccess()
    }

    override fun onErrorCode(code: Int, message: String) {
        when(code){
            406 -> {
                val error = Gson().fromJson(message, ApiError::class.java)
                // A reason not matched below shows no dialog at all. Only the old_dni case passes
                // a null listener, so its dialog is not wired to this fragment's callbacks.
                when(error.reason){
                    "no_conectado_renaper" -> {
                        LoginErrorDialogFragment(
                            error.message,
                            true,
                            null,
                            false,
                            false,
                            this
                        ).show(childFragmentManager,"")
                    }
                    "old_dni" -> {
                        LoginErrorDialogFragment(
                            error.message,
                            false,
                            null,
                            false,
                            false,
                            null
                        ).show(childFragmentManager,"")
                    }
                    "no_encontrado_renaper" -> {
                        LoginErrorDialogFragment(
                            error.message,
                            true,
                            null,
                            false,
                            false,
                            this
                        ).show(childFragmentManager,"")
                    }
                    "no_encontrado_pami" -> {
                        LoginErrorDialogFragment(
                            error.message,
                            false,
                            null,
                            false,
                            false,
                            this
                        ).show(childFragmentManager,"")
                    }
                    "no_dni_digital" -> {
                        LoginErrorDialogFragment(
                            error.message,
                            true,
                            null,
                            false,
                            false,
                            this
                        ).show(childFragmentManager,"")
                    }
                    "inactive" -> {
                        // Differs from no_dni_digital only in its fourth argument, which is true
                        // here.
                        LoginErrorDialogFragment(
                            error.message,
                            true,
                            null,
                            true,
                            false,
                            this
                        ).show(childFragmentManager,"")
                    }
                }
            }
            else -> {
                // Codes other than 406 go to the shared handling in BaseMvpFragment.
                super.onErrorCode(code, message)
            }
        }
    }

    // LoginErrorDialogListener

    override fun onInputCuilClick() {
        // Hands the current credentials back to the host, including tramitNumber once Continue has
        // been pressed.
        listener.onSecondStepError(loginData)
    }

    override fun onEnterDataClick() {
        // Asks the host to restart the whole login flow.
        listener.onRestartLoginFlow()
    }

    override fun onAcceptClick() {
        // Do nothing
    }
}
