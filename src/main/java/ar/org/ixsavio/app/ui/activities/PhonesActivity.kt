/*
 * Runs the phones section as a stack of fragments in flContainer. It starts on an emergency
 * screen, which leads to the full phone list and from there to one phone's detail. The fragments
 * call back through the three listener interfaces, which this activity implements to move between
 * screens, leave, or open the dialer.
 */
package ar.org.ixsavio.app.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.interfaces.EmergencyListener
import ar.org.ixsavio.app.interfaces.PhoneDetailListener
import ar.org.ixsavio.app.interfaces.PhoneListener
import ar.org.ixsavio.app.model.Phone
import ar.org.ixsavio.app.ui.fragments.EmergencyFragment
import ar.org.ixsavio.app.ui.fragments.PhoneDetailFragment
import ar.org.ixsavio.app.ui.fragments.PhonesFragment

class PhonesActivity : AppCompatActivity(),
        PhoneListener,
        PhoneDetailListener,
        EmergencyListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_phones)
        // A re-created activity gets its screens and back stack back from the saved state.
        if (savedInstanceState != null) return

        replaceFragment(EmergencyFragment(), null)
    }

    private fun replaceFragment(fragment: Fragment, fragmentTag: String?) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_out,
                R.anim.fade_in
        )
        // The tag is not attached to the fragment; it only names the back-stack entry. A null tag
        // keeps the transaction off the back stack, so the first emergency screen is the root and
        // back from it leaves the activity.
        transaction.replace(R.id.flContainer, fragment)
        if (fragmentTag != null)
            transaction.addToBackStack(fragmentTag)
        transaction.commit()
    }

    override fun onPhoneClick(phone: Phone) {
        replaceFragment(PhoneDetailFragment(phone, this), "FRAG_PHONE_DETAIL")
    }

    override fun onBack() {
        // Leaves the whole section at once, whatever is on the stack.
        finish()
    }

    override fun detailBack() {
        // Uses normal back handling, which pops the detail entry.
        onBackPressed()
    }

    override fun callPhone(phone: String) {
        // ACTION_DIAL only fills in the number in the dialer and the user still places the call,
        // so no call permission is needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
    }

    override fun callEmergency() {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "911", null)))
    }

    override fun goToAllPhones() {
        replaceFragment(PhonesFragment(this), "FRAG_PHONES")
    }
}
