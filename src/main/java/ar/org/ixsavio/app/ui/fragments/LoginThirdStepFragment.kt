/*
 * Runs the third login step: the user fills three fields whose texts are joined into a CUIL
 * string, stored in the credentials from earlier steps and sent through LoginPresenter.login. Each
 * field has a watcher that restyles that field and then rechecks, across all three fields, whether
 * Continue may be enabled. The presenter reports back through the progress, success and error
 * callbacks, and onLoginSuccess is passed straight to the LoginListener. Every 406 response shows
 * one fixed error dialog whose only active button restarts the login flow; other codes go to
 * BaseMvpFragment.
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
import ar.org.ixsavio.app.databinding.FragmentLoginThirdBinding
import ar.org.ixsavio.app.interfaces.LoginListener
import ar.org.ixsavio.app.model.LoginCredentials
import ar.org.ixsavio.app.mvp.model.ApiError
import ar.org.ixsavio.app.mvp.presenters.LoginPresenter
import ar.org.ixsavio.app.mvp.views.LoginView
import ar.org.ixsavio.app.utils.Utils

import com.google.gson.Gson

class LoginThirdStepFragment(
    loginData: LoginCredentials? = null,
    listener: LoginListener? = null,
) : BaseMvpFragment(), LoginView {
    // The credentials are kept in arguments and the host activity is the listener when the system
    // re-creates the fragment.
    init { if (loginData != null) arguments = Bundle().apply { putSerializable("loginData", loginData) } }
    /**
     * Reads the credentials from arguments on each access; throws if none were set or the key is
     * missing.
     */
    private val loginData get() = requireArguments().getSerializable("loginData") as LoginCredentials
    /**
     * Resolved on first use; otherwise falls back to casting the host activity, which throws if it
     * does not implement LoginListener.
     */
    private val listener by lazy { listener ?: activity as LoginListener }

    private val presenter = LoginPresenter()
    private var _binding:FragmentLoginThirdBinding? = null
    /**
     * Throws a NullPointerException outside the window from onCreateView to onDestroy.
     */
    private val binding get() = _binding!!

    /**
     * Set in onViewCreated, so progress callbacks before that point would throw.
     */
    private lateinit var loadingDialog: DialogLoadingFragment

    companion object{
        const val TAG = "FRAG_LOGIN_THIRD"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginThirdBinding.inflate(inflater, container, false)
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
        binding.tvCuilTooltip.setOnClickListener {
            // Opens a fixed web page in the browser, passing the current activity, which is
            // nullable at this point.
            Utils.goToBrowser("https://www.anses.gob.ar/consultas/constancia-de-cuil",activity)
        }
        binding.btnContinue.setOnClickListener {
            // Concatenation order is first, second, then third field. For example, 20, 12345678
            // and 3 give 20123456783, which is 11 characters when the button check has passed.
            val myCuil =
                binding.etCuilFirt.text.toString() +
                        binding.etCuilSecond.text +
                        binding.etCuilThird.text
            // Stored on the credentials object before login so the presenter sends it.
            loginData.cuil = myCuil

            presenter.login(loginData)
        }

        initInputsWatcher()

        binding.ivBack.setOnClickListener { activity?.onBackPressed() }
    }

    private fun initInputsWatcher() {
        binding.etCuilFirt.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The style reflects only a minimum length; whether Continue is enabled is decided
                // by checkEnabledLoginButton, which needs exact lengths.
                if (s!!.length<2){
                    binding.etCuilFirt.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke_error, null)
                    checkEnabledLoginButton()
                } else {
                    binding.etCuilFirt.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke_done, null)
                    checkEnabledLoginButton()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.etCuilSecond.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Same pattern for the second field with a minimum of 8 characters; for example, 7
                // characters keeps the error outline.
                if (s!!.length<8){
                    binding.etCuilSecond.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke_error, null)
                    checkEnabledLoginButton()
                } else {
                    binding.etCuilSecond.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke_done, null)
                    checkEnabledLoginButton()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.etCuilThird.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The third field only needs to be non-empty to lose the error outline.
                if (s!!.isEmpty()){
                    binding.etCuilThird.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke_error, null)
                    checkEnabledLoginButton()
                } else {
                    binding.etCuilThird.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_stroke_done, null)
                    checkEnabledLoginButton()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Enables Continue only when all three lengths match exactly: 2, 8 and 1. One wrong field,
     * such as 7 characters in the second, keeps it disabled.
     */
    private fun checkEnabledLoginButton() {
        binding.btnContinue.setEnabled(
                binding.etCuilFirt.text.length == 2 &&
                binding.etCuilSecond.text.length == 8 &&
                binding.etCuilThird.text.length == 1)
    }

    override fun onLoginSuccess() {
        listener.onLoginSuccess()
    }

    override fun onErrorCode(code: Int, message: String) {
        when(code){
            406 -> {
                val error = Gson().fromJson(message, ApiError::class.java)
                // The ApiError reason is not consulted; every 406 shows this same dialog, with
                // only the message varying.
                LoginErrorDialogFragment(
                    error.message,
                    true,
                    null,
                    false,
                    false,
                    object : LoginErrorDialogFragment.LoginErrorDialogListener{
                        override fun onInputCuilClick() {
                            // Do nothing
                        }

                        override fun onEnterDataClick() {
                            // The only button here wired to an action: the host restarts the login
                            // flow.
                            listener.onRestartLoginFlow()
                        }

                        override fun onAcceptClick() {
                            // Do nothing
                        }
                    }
                ).show(childFragmentManager,"")
            }
            else -> {
                // Codes other than 406 use the base fragment's handling.
                super.onErrorCode(code, message)
            }
        }
    }
}
