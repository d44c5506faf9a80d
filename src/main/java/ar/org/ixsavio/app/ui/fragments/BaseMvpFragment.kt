/*
 * Base for fragments that act as MVP views: it inherits the location permission flow, starts the
 * presenter once the view exists, and turns the BaseView error callbacks into dialogs. In
 * onViewCreated the parent runs first and builds its location client, and only then is
 * startPresenter called. Generic, offline and server errors all show LoginErrorDialogFragment on
 * the child fragment manager. A 401 shows its own dialog, whose accept button clears the stored
 * users and returns to LoginActivity.
 */
package ar.org.ixsavio.app.ui.fragments

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.mvp.model.ApiError
import ar.org.ixsavio.app.mvp.views.BaseView
import ar.org.ixsavio.app.ui.activities.LoginActivity
import ar.org.ixsavio.app.utils.UsersUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

abstract class BaseMvpFragment: BaseLocationFragment(), BaseView {

    /**
     * Called at the end of onViewCreated, after the parent has created its location client.
     * Subclasses set up their presenter here.
     */
    abstract fun startPresenter()

    /**
     * The dialog is shown only while the fragment has a context. The title may be null, as it is
     * for the generic error.
     */
    private fun showErrorMessage(message: String, title: String?) {
        context?.let { context ->
            LoginErrorDialogFragment(message, false, title, false, true, null).show(childFragmentManager, "")
        }
    }

    /**
     * Empty by default, so subclasses that never ask for location need not override it. A location
     * passed in here is dropped.
     */
    override fun onLocationPermissionAccess(location: Location?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startPresenter()
    }

    /**
     * Gives the fragment's context, which is null while the fragment is detached.
     */
    override val mvpContext: Context?
        get() = context

    override fun onGenericError() {
        showErrorMessage(getString(R.string.generic_error_message), null)
    }

    override fun onNoInternetConnection() {
        showErrorMessage(getString(R.string.warning_no_conection), getString(R.string.warning_no_conection_title))
    }


    override fun onErrorCode(code: Int, message: String) {
        // The body is parsed before the code is checked, so even a 401 goes through Gson. A body
        // that is empty or not JSON leaves no server message.
        val apiError = try { Gson().fromJson(message, ApiError::class.java) } catch (e: JsonSyntaxException) { null }

        when(code) {
            // On accept, the session dialog stores null users, opens LoginActivity and finishes
            // the host activity. Its other two callbacks do nothing.
            401 -> {
                context?.let {
                    LoginErrorDialogFragment("Se ha cerrado la aplicación por seguridad. Vuelve a iniciar la sesión por favor.", true, "Atención", false, true,  object : LoginErrorDialogFragment.LoginErrorDialogListener {
                        override fun onInputCuilClick() {
                            //do nothing
                        }

                        override fun onEnterDataClick() {
                            // do nothing
                        }

                        override fun onAcceptClick() {
                            UsersUtils.setUsers(requireContext(), null)
                            requireActivity().startActivity(Intent(requireContext(), LoginActivity::class.java))
                            activity?.finish()
                        }
                    }).show(childFragmentManager, "")
                }
            }

            else -> {
                // Any other code, such as a 404, shows the parsed server message. If the body
                // failed to parse or held no message, the generic text is shown instead.
                showErrorMessage(apiError?.message ?: getString(R.string.generic_error_message), null)
            }
        }
    }

}
