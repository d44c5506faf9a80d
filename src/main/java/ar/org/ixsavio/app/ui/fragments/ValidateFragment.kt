/*
 * Shows the current user's rotating validation token, both as text and as a QR code. A main-looper
 * handler reruns a runnable every second. Each run recomputes the token from the user's secret and
 * redraws the token and QR code whenever the token has changed. The progress bar advances 5 per
 * second and drops to 10 each time a new token appears. The loop starts in onViewCreated and is
 * cancelled in onDestroy.
 */
package ar.org.ixsavio.app.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ar.org.ixsavio.app.databinding.FragmentValidateBinding
import ar.org.ixsavio.app.model.User
import ar.org.ixsavio.app.utils.UsersUtils
import ar.org.ixsavio.app.utils.Utils

class ValidateFragment : Fragment() {
    private var _binding: FragmentValidateBinding? = null
    private val binding get() = _binding!!
    /**
     * The main looper makes every tick run on the UI thread, where the views can be touched.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var runnable: Runnable
    private lateinit var user: User
    private var oldToken = ""
    /**
     * Holds the token currently on screen; oldToken keeps the one it replaced.
     */
    private var newToken = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentValidateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the per-second loop. Otherwise the runnable would keep reposting itself and
        // reading binding after it is cleared.
        handler.removeCallbacks(runnable)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user = UsersUtils.getCurrentUser(requireContext())
        binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        // Checks the token every second; the progress restarts whenever a new token is shown.
        runnable = Runnable {
            // For example, a bar at 40 moves to 45. If the token has changed, the bar is set to 10
            // instead.
            var progressValue = binding.pbTime.progress + 5
            // Compares a freshly computed token with the one on screen; setToken then computes it
            // again to display it.
            if (Utils.getApiToken(user.secret) != newToken) {
                setToken()
                progressValue = 10
            }
            binding.pbTime.progress = progressValue
            handler.postDelayed(runnable, 1000)
        }
        // The first token is shown at once, and the first check runs one second later.
        setToken()
        handler.postDelayed(runnable, 1000)
    }

    private fun setToken() {
        oldToken = newToken
        newToken = Utils.getApiToken(user.secret)
        // The QR code is built from the benefit number joined with gradoParentesco, together with
        // the new token.
        binding.ivQr.setImageBitmap(Utils.getQrCodeBitmap(user.numeroBeneficio.toString() + user.gradoParentesco, newToken))
        binding.tvToken.text = newToken
    }

    companion object {
        const val TAG = "FRAG_VALIDATE"
    }
}
