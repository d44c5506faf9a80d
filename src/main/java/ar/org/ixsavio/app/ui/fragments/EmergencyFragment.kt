/*
 * Builds the emergency screen, whose three buttons do no work of their own. Each one only forwards
 * its tap to the host activity's EmergencyListener.
 */
package ar.org.ixsavio.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.interfaces.EmergencyListener

/**
 * Emergency screen: dial 911 or open the phones of every province.
 */
class EmergencyFragment : Fragment(R.layout.fragment_emergency) {
    private lateinit var listener: EmergencyListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement EmergencyListener; any other host throws a
        // ClassCastException as soon as the fragment attaches.
        listener = activity as EmergencyListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The taps call the listener that was stored in onAttach, which always runs before
        // onViewCreated.
        view.findViewById<View>(R.id.ivBack).setOnClickListener { listener.onBack() }
        view.findViewById<View>(R.id.btnCallEmergency).setOnClickListener { listener.callEmergency() }
        view.findViewById<View>(R.id.btnAllPhones).setOnClickListener { listener.goToAllPhones() }
    }
}
