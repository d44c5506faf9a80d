/*
 * Hosts a login flow of up to three fragment steps in flContainer and switches between them as the
 * steps report back through LoginListener. The first step is shown without a back stack entry, and
 * the second and third are pushed under their tags. A successful login opens MainActivity and
 * closes this activity.
 */
package ar.org.ixsavio.app.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.interfaces.LoginListener
import ar.org.ixsavio.app.model.LoginCredentials
import ar.org.ixsavio.app.ui.fragments.LoginFirstStepFragment
import ar.org.ixsavio.app.ui.fragments.LoginSecondStepFragment
import ar.org.ixsavio.app.ui.fragments.LoginThirdStepFragment

class LoginActivity : AppCompatActivity(), LoginListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        // A re-created activity gets its steps and back stack back from the saved state.
        if (savedInstanceState != null) return

        replaceFragment(LoginFirstStepFragment(this), null)
    }

    private fun replaceFragment(fragment: Fragment, tag: String?) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The first two animations play when moving forward; the last two play when the back stack
        // pops.
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(
            R.id.flContainer, fragment
        )
        // With a null tag the step gets no back stack entry, so Back from the first step leaves
        // the activity.
        tag?.let {
            transaction.addToBackStack(it)
        }
        transaction.commit()
    }

    override fun onFirstStepDone(loginData: LoginCredentials) {
        replaceFragment(LoginSecondStepFragment(loginData, this), TAG_LOGIN_SECOND)
    }

    override fun onSecondStepError(loginData: LoginCredentials) {
        replaceFragment(LoginThirdStepFragment(loginData, this), TAG_LOGIN_THIRD)
    }

    /**
     * From the third step the back stack holds the second and third entries, so two pops return to
     * the first step.
     */
    override fun onRestartLoginFlow() {
        supportFragmentManager.popBackStack()
        supportFragmentManager.popBackStack()
    }

    override fun onLoginSuccess() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing keeps Back in MainActivity from returning to login.
        finish()
    }

    companion object {
        const val TAG_LOGIN_SECOND = "FRAG_LOGIN_SECOND"
        const val TAG_LOGIN_THIRD = "FRAG_LOGIN_THIRD"
    }
}
