/*
 * Hosts the app's main screen: a bottom navigation bar that swaps the home, credential and
 * medic-list fragments into one container, plus handlers that the fragments call through the
 * listener interfaces to open other activities or web pages. On creation it sets up remote config,
 * shows the home tab, then follows any "type" and "value" launch extras and finally asks for the
 * notification permission. The logout and permission launchers are registered as properties, so
 * they exist before the activity starts. Tab changes go through the bar's listener, so setting the
 * selected item both highlights a tab and replaces the fragment.
 */
package ar.org.ixsavio.app.ui.activities

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.databinding.ActivityMainBinding
import ar.org.ixsavio.app.interfaces.CredentialListener
import ar.org.ixsavio.app.interfaces.HomeListener
import ar.org.ixsavio.app.interfaces.MedicListListener
import ar.org.ixsavio.app.ui.fragments.CredentialFragment
import ar.org.ixsavio.app.ui.fragments.CredentialSpecialFragment
import ar.org.ixsavio.app.ui.fragments.HomeFragment
import ar.org.ixsavio.app.ui.fragments.MedicListFragment
import ar.org.ixsavio.app.utils.AnalyticsManager
import ar.org.ixsavio.app.utils.LogOutContract
import ar.org.ixsavio.app.utils.UsersUtils
import ar.org.ixsavio.app.utils.Utils
import com.google.firebase.ktx.Firebase
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class MainActivity : AppCompatActivity(), HomeListener, CredentialListener, MedicListListener {

    private lateinit var binding: ActivityMainBinding

    /**
     * Registered at construction time, as the Activity Result API requires registration before the
     * activity is started; a true result clears the session through onLogout.
     */
    private val logoutLauncher = registerForActivityResult(LogOutContract()) {
        if (it) onLogout()
    }

    /**
     * One instance kept for the activity's lifetime and reused on every medic-list selection,
     * while the home tab gets a new fragment each time.
     */
    private val medicList = MedicListFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRemoteConfig()
        val homeFragment = HomeFragment()
        // Chosen on every selection of the credential tab from the current user's veteran flag,
        // which changes when the user switches to a family member.
        fun credentialFragment() =
            if (UsersUtils.getCurrentUser(this).afiliado.veterano) CredentialSpecialFragment() else CredentialFragment()
        // Puts home in the container directly so a fragment is shown whether or not the selection
        // below fires the listener.
        replaceFragment(homeFragment)
        // Returning true marks the tapped item as selected, including the chat bot item, which
        // opens an external chat and leaves the current fragment in place.
        binding.navigationBar.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.home -> replaceFragment(HomeFragment())
                R.id.credential -> replaceFragment(credentialFragment())
                R.id.chatBot -> Utils.goToChatBot(this)
                R.id.medicList -> replaceFragment(medicList)
            }
            true
        }
        // Done before the launch extras are read, because checkNavigationType may switch tabs
        // through this same listener.
        binding.navigationBar.selectedItemId = R.id.home
        // Launch extras: "type" selects the destination, "value" carries its argument
        if (intent.getStringExtra("type") != null)
            checkNavigationType(intent.getStringExtra("type")!!, intent.getStringExtra("value"))
        askNotificationPermission()
    }

    /**
     * No back-stack entry is added, so back presses never pop fragments; onBackPressed handles tab
     * return instead. The four animations are enter, exit, pop enter and pop exit.
     */
    private fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_out, R.anim.fade_in)
        transaction.replace(R.id.flContainer, fragment)
        transaction.commit()
    }

    /**
     * On any tab but home, back returns to a new home fragment and reselects the home item; on
     * home it falls through to the default behaviour, which leaves the activity.
     */
    override fun onBackPressed() {
        if (binding.navigationBar.selectedItemId != R.id.home) {
            replaceFragment(HomeFragment())
            binding.navigationBar.selectedItemId = R.id.home
        } else super.onBackPressed()
    }

    override fun goToRecipesOrOrders(navigateTo: String?) {
        // navigateTo may be null; it is passed as given for the opened activity to interpret.
        startActivity(
            Intent(this, RecipesAndOmeActivity::class.java)
                .putExtra("navigate_to", navigateTo)
        )
    }

    override fun goToEmergency() {
        startActivity(Intent(this, PhonesActivity::class.java))
    }

    override fun goToProcedures() {
        startActivity(Intent(this, ProceduresActivity::class.java))
    }

    override fun goToCourses() {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://comunidad.health-agency.example/talleresycursos/inicio"))
        )
    }

    override fun goToNews() {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://beneficios.health-agency.example/"))
        )
    }

    override fun goToChatBot() {
        startActivity(Utils.getWhatsAppIntent())
    }

    override fun goToSoldiersPage() {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.health-agency.example/veteranos"))
        )
    }

    /**
     * Selecting the medic-list item first fires the bar listener, which shows the shared medicList
     * fragment. Known keys then also open a search with a mapped type, for example "optics"
     * becomes "optic" and "assitance" becomes "travel_assistance".
     */
    override fun goToMedicList(navigateTo: String?) {
        binding.navigationBar.selectedItemId = R.id.medicList
        when (navigateTo) {
            "center" -> {
                searchMedic("center")
                return
            }

            "optics" -> {
                searchMedic("optic")
                return
            }

            "audio" -> {
                searchMedic("audio")
                return
            }

            "distance" -> {
                searchMedic("distance")
                return
            }

            "professional" -> {
                searchMedic("professional")
                return
            }

            "services" -> {
                searchMedic("service")
                return
            }

            "assitance" -> {
                searchMedic("travel_assistance")
                return
            }
        }
        // Reached for null or unrecognised keys, such as "pharmacy", which only show the list
        // without starting a search.
        replaceFragment(medicList)
    }

    override fun goToProfile() {
        // The contract takes no input; its boolean result decides in the launcher callback whether
        // to log out.
        logoutLauncher.launch(null)
    }

    override fun onFamilyCredentialsClick() {
        startActivity(
            Intent(this, FamilyGroupActivity::class.java)
        )
    }

    override fun showQr() {
        startActivity(
            Intent(this, QRActivity::class.java)
        )
    }

    override fun searchMedic(type: String) {
        Utils.goToMedicList(this, type)
    }

    override fun goToTravelAssistance() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.health-agency.example/cartilla/buscar-servicio-medico?categoria=4&modulo=22")
            )
        )
    }

    override fun goToBrowser(url: String) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }

    override fun goToDrugstores() {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.health-agency.example/farmacias"))
        )
    }

    /**
     * Clears the stored users before opening login, and finish removes this activity so back
     * cannot return to a signed-out main screen.
     */
    private fun onLogout() {
        UsersUtils.setUsers(this, null)
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun askNotificationPermission() {
        // Below API 33 notifications need no runtime permission, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The system prompt is launched only when no rationale is due; otherwise the
                // rationale dialog offers the app settings.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestPermissionRationale()
                } else {
                    notificationsPermissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the analytics user is set again each time
        // this screen becomes visible.
        AnalyticsManager.getInstance().setUser(this)
    }

    /**
     * Declared after onCreate but, as a property initializer, registered during construction like
     * logoutLauncher. A grant does nothing further; a denial shows a dialog whose accept button
     * opens the app's settings, and cancel just closes it.
     */
    private val notificationsPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.notifications_permission_title))
                    .setMessage(getString(R.string.notifications_manual_permission))
                    .setPositiveButton(getString(R.string.dialog_accept)) { _, _ ->
                        goToManagePermissions()
                    }.setNegativeButton(getString(R.string.dialog_cancel), null)
                    .show()
            }
        }

    /**
     * Shown instead of the system prompt when a rationale is due; it offers the app settings
     * rather than requesting the permission again.
     */
    private fun requestPermissionRationale() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.notifications_permission_title))
            .setMessage(getString(R.string.notifications_permission_message))
            .setPositiveButton(getString(R.string.dialog_accept)) { _, _ ->
                goToManagePermissions()
            }.setNegativeButton(getString(R.string.dialog_cancel), null)
            .show()
    }

    private fun goToManagePermissions() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package" URI carrying this app's package name makes the settings screen open on this
        // app's own details page.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun initRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        val remoteConfigSettings = remoteConfigSettings {
            // Fetches made within 3600 seconds of the last successful one are served from the
            // cache instead of the network.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        // fetchAndActivate makes fetched values active at once. Passing this activity scopes the
        // listener to the activity, which removes it when the activity stops.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val updated = task.result
                }
            }
    }

    private fun getFCMToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    binding.fcmToken.setOnClickListener {
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("FirebaseToken", token)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(this, "Token copiado exitosamente", Toast.LENGTH_SHORT).show()
                    }
                }
            }
    }

    private fun getFirebaseInstallationNumber() {
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("FirebaseID", task.result)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, "ID copiado exitosamente", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Aún no se pudo obtener el ID", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Called from onCreate with the launch extras. Types that are not recognised are silently
     * ignored.
     */
    override fun checkNavigationType(type: String, value: String?) {
        when (type) {
            "url" -> {
                // A "url" type without a value does nothing, because there is no address to open.
                if (value == null) return
                else goToBrowser(value)
            }

            "update_app" -> startActivity(Utils.getIntentForUpdateApp())
            "recipes_list", "ome_list" -> goToRecipesOrOrders(type)
            "medical_record" -> goToMedicList(value)
        }
    }
}
