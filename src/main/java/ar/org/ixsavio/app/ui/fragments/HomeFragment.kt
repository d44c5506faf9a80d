/*
 * Shows the home screen: a banner carousel built from the remote config "banners" JSON, buttons
 * that hand navigation to the host activity, and an update notice. initCarrusel turns each parsed
 * item into one child page of the pager. onResume starts a handler loop that moves the pager every
 * 4 seconds and registers a remote config update listener; onPause removes both. When
 * "last_version_and" changes remotely, the values are activated and displayUpdateMessage shows
 * either the update button or the up-to-date notice. The host activity must implement
 * HomeListener, since onAttach casts it.
 */
package ar.org.ixsavio.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.databinding.FragmentHomeBinding
import ar.org.ixsavio.app.interfaces.HomeListener
import ar.org.ixsavio.app.model.CarruselItem
import ar.org.ixsavio.app.ui.adapters.FragmentPagerAdapter
import ar.org.ixsavio.app.utils.UsersUtils
import ar.org.ixsavio.app.utils.Utils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class HomeFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Non-null from onCreateView until onDestroy clears it; reading it while null throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Set in onAttach by casting the activity, so a host that does not implement HomeListener
     * fails there with ClassCastException.
     */
    private lateinit var listener: HomeListener
    private var runnable: Runnable? = null
    /**
     * Bound to the main looper, so the scroll runnable changes the pager on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val remoteConfig = Firebase.remoteConfig
    /**
     * One child page per banner item; its size also decides where the auto scroll wraps back to 0.
     */
    private val pages = ArrayList<GenericCarruselFragment>()
    /**
     * Kept so onPause can unregister the listener added in the latest onResume.
     */
    private var configUpdateRegistration: ConfigUpdateListenerRegistration? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = activity as HomeListener
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCarrusel()
        binding.btnUser.text = UsersUtils.getCurrentUser(requireContext()).nombre

        binding.btnUser.setOnClickListener { listener.goToProfile() }

        binding.btnMedicOrders.setOnClickListener {
            listener.goToRecipesOrOrders(null)
        }

        binding.btnEmergency.setOnClickListener {
            listener.goToEmergency()
        }

        binding.btnProcedures.setOnClickListener {
            listener.goToProcedures()
        }

        binding.btnCourses.setOnClickListener {
            listener.goToCourses()
        }

        binding.btnUpdateApp.setOnClickListener {
            Utils.goToStore(requireActivity())
        }

        // Uses the values already active when the view is built; the update listener registered in
        // onResume refreshes the notice later.
        displayUpdateMessage()
    }

    override fun onResume() {
        super.onResume()
        val vpTutorial = binding.vpTutorial
        // Advances one page and wraps after the last; with 3 pages the order is 0, 1, 2, 0. The
        // runnable re-posts itself, so it keeps going until onPause removes it.
        runnable = Runnable {
            vpTutorial.currentItem =
                if (vpTutorial.currentItem + 1 == pages.size) 0 else vpTutorial.currentItem + 1
            executeScroll()
        }
        // First post only, so the first page change comes 4000 ms after resume.
        executeScroll()
        enableRemoteConfigListener()
    }

    override fun onPause() {
        super.onPause()
        // Stops the self-posting loop and the config listener started in onResume while the
        // fragment is not in front.
        runnable?.let { handler.removeCallbacks(it) }
        configUpdateRegistration?.remove()
    }

    private fun executeScroll() {
        // Does nothing while the runnable is null.
        runnable?.let { handler.postDelayed(it, 4000L) }
    }

    private fun enableRemoteConfigListener() {
        configUpdateRegistration = remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Only the version key triggers activation; changes to other keys, such as
                // "banners", stay pending here.
                if (configUpdate.updatedKeys.contains("last_version_and")) {
                    // Fetched values stay pending until activate, so without it
                    // displayUpdateMessage would still read the old version.
                    remoteConfig.activate().addOnCompleteListener {
                        displayUpdateMessage()
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) { //NOP
            }
        })
    }

    private fun displayUpdateMessage() {
        val lastVersion = remoteConfig.getString("last_version_and")
        // With no value for the key, both notice views keep the visibility they already have.
        if (lastVersion.isEmpty()) {
            return
        }
        // A true result shows the update button; false shows the up-to-date notice.
        val compare = Utils.compareIsMinorVersionThan("2.10.23", lastVersion)

        // The activate callback can arrive after _binding is cleared; the getter's
        // NullPointerException is swallowed, so the views are simply left alone.
        try {
            if (compare) {
                binding.updatedApp.visibility = View.GONE
                binding.btnUpdateApp.visibility = View.VISIBLE
            } else {
                binding.updatedApp.visibility = View.VISIBLE
                binding.btnUpdateApp.visibility = View.GONE
            }
        } catch (ex: NullPointerException) { //NOP
        }
    }

    private fun initCarrusel() {
        val remoteBannersJson = remoteConfig.getString("banners")
        if (remoteBannersJson.isEmpty()) {
            return
        }
        // The TypeToken keeps the element type, so Gson builds CarruselItem objects rather than
        // generic maps.
        val listType = object : TypeToken<ArrayList<CarruselItem>>() {}.type
        val items: ArrayList<CarruselItem> = Gson().fromJson(remoteBannersJson, listType)
        // A view created again for the same fragment starts from no pages.
        pages.clear()
        for (item in items) {
            pages.add(GenericCarruselFragment.getInstance(item))
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        val adapter = FragmentPagerAdapter(getChildFragmentManager())
        binding.vpTutorial.setAdapter(adapter)
        for (fragment in pages) {
            adapter.addPage(fragment)
        }
        // Bound after the pages are added, so the indicator reflects the final page count.
        binding.vpIndicator.setViewPager(binding.vpTutorial)
    }
}
