package ar.org.ixsavio.app.ui.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task

/**
 * Subclasses call askForPermission() and receive the result through onLocationPermissionAccess;
 * the prompts, rationale and settings dialogs are handled here.
 */
abstract class BaseLocationFragment: Fragment() {

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private val accept = "Aceptar"
    private val cancel = "Cancelar"

    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * which the Activity Result API requires.
     */
    protected val locationPermissionRequest =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->

            // Set a default value
            when {
                // Coarse is checked before fine. Either grant re-enters askForPermission, which
                // itself requires ACCESS_FINE_LOCATION before reading a location.
                permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                    // Only approximate location access granted.
                    askForPermission()

                }
                permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                    // Precise location access granted.
                    askForPermission()
                }
                else -> {
                    // Reached when nothing was granted, including an empty result map when the
                    // request is dismissed.
                    goToManagePermissions()
                }
            }

        }

    abstract fun onLocationPermissionAccess(location: Location?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // askForPermission must not run before this point, or the lateinit client throws.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    /**
     * If fine location is already granted, fetch it; otherwise show the rationale or launch the
     * system request.
     */
    protected fun askForPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // You can use the API that requires the permission.
            val locationTask: Task<Location> = fusedLocationClient.getCurrentLocation(
                LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
                null
            )

            // The location may be null when no fix is available. Only success is observed, so the
            // subclass is never called if the task fails.
            locationTask.addOnSuccessListener { location ->
                onLocationPermissionAccess(location)
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            // In an educational UI, explain to the user why your app requires this
            // permission for a specific feature to behave as expected, and what
            // features are disabled if it's declined. In this UI, include a
            // "cancel" or "no thanks" button that lets the user continue
            // using your app without granting the permission.
            explainPermissionNeeded()
        } else {
            // You can directly ask for the permission.
            locationPermissionRequest.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION)
            )
        }




    }

    private fun goToManagePermissions() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())

        builder.setTitle(getString(R.string.notifications_permission_title))
        builder.setMessage(getString(R.string.location_permission_message))

        builder.setPositiveButton(accept) { dialog, which ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A "package:" URI makes the settings screen open this app's details page.
            val uri = Uri.fromParts("package", activity?.packageName, null)
            intent.setData(uri)
            startActivity(intent)
        }

        builder.setNegativeButton(cancel, null)
        builder.show()
    }

    private fun explainPermissionNeeded() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.notifications_permission_title))
        builder.setMessage(R.string.location_manual_permission)

        builder.setPositiveButton(accept) { dialog, which ->
            goToManagePermissions()
        }

        builder.setNegativeButton(cancel, null)
        builder.show()
    }

}
