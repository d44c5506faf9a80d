/*
 * Hosts a medic search flow whose layout is picked once from the launch extra, then swaps screens
 * inside flContainer as the listener callbacks arrive. Setting filters opens a results screen.
 * That screen can report no results, ask to share a result, open a professional change screen or
 * request a not-assigned listing, and each of these pushes a back-stack entry. The cap flag saved
 * when filters are set is later handed to the empty-results screen, so onFiltersSet has to run
 * before onNoResults for it to apply.
 */
package ar.org.ixsavio.app.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.databinding.ActivityMedicListAudioBinding
import ar.org.ixsavio.app.databinding.ActivityMedicListCenterBinding
import ar.org.ixsavio.app.databinding.ActivityMedicListDistanceBinding
import ar.org.ixsavio.app.databinding.ActivityMedicListOpticBinding
import ar.org.ixsavio.app.databinding.ActivityMedicListProfessionalBinding
import ar.org.ixsavio.app.databinding.ActivityMedicListServiceBinding
import ar.org.ixsavio.app.interfaces.MedicResultsListener
import ar.org.ixsavio.app.interfaces.SearchFiltersListener
import ar.org.ixsavio.app.model.MedicResult
import ar.org.ixsavio.app.model.MedicSearchFilters
import ar.org.ixsavio.app.ui.fragments.ChangeProfessionalFragment
import ar.org.ixsavio.app.ui.fragments.MedicSearchEmptyViewFragment
import ar.org.ixsavio.app.ui.fragments.SearchResultsFragment
import ar.org.ixsavio.app.utils.AnalyticsManager
import ar.org.ixsavio.app.utils.Utils

class MedicListActivity : AppCompatActivity(), SearchFiltersListener, MedicResultsListener {

    /**
     * Set once in onCreate from the launch extra, then read by isTravelAssistance and onNoResults.
     */
    private lateinit var searchType: String
    /**
     * Only the binding that matches searchType is ever inflated, so reading any of the others
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bindingCenter: ActivityMedicListCenterBinding
    private lateinit var bindingOptic: ActivityMedicListOpticBinding
    private lateinit var bindingDistance: ActivityMedicListDistanceBinding
    private lateinit var bindingProfessional: ActivityMedicListProfessionalBinding
    private lateinit var bindingService: ActivityMedicListServiceBinding
    private lateinit var bindingAudio: ActivityMedicListAudioBinding
    /**
     * Keeps the cap value of the last filters set, false by default, so the empty-results screen
     * can get it.
     */
    private var cap = false

    companion object {
        const val EXTRA_TYPE = "extra_type"
        const val OPTIC = "optic"
        const val DISTANCE = "distance"
        const val PROFESSIONAL = "professional"
        const val SERVICE = "service"
        const val AUDIO = "audio"
        const val CENTER = "center"
        const val TRAVEL_ASSISTANCE = "travel_assistance"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra is required: starting this activity without EXTRA_TYPE throws a
        // NullPointerException here.
        searchType = intent.getStringExtra(EXTRA_TYPE)!!
        // DISTANCE and TRAVEL_ASSISTANCE share one layout, and CENTER or any unknown type falls
        // through to the center layout.
        when (searchType) {
            DISTANCE, TRAVEL_ASSISTANCE -> {
                bindingDistance = ActivityMedicListDistanceBinding.inflate(layoutInflater)
                setContentView(bindingDistance.root)
            }
            PROFESSIONAL -> {
                bindingProfessional = ActivityMedicListProfessionalBinding.inflate(layoutInflater)
                setContentView(bindingProfessional.root)
            }
            SERVICE -> {
                bindingService = ActivityMedicListServiceBinding.inflate(layoutInflater)
                setContentView(bindingService.root)
            }
            OPTIC -> {
                bindingOptic = ActivityMedicListOpticBinding.inflate(layoutInflater)
                setContentView(bindingOptic.root)
            }
            AUDIO -> {
                bindingAudio = ActivityMedicListAudioBinding.inflate(layoutInflater)
                setContentView(bindingAudio.root)
            }
            else -> {
                bindingCenter = ActivityMedicListCenterBinding.inflate(layoutInflater)
                setContentView(bindingCenter.root)
            }
        }


    }

    /**
     * Fragments use this to tell travel assistance apart from plain distance searches, because
     * both show the same layout.
     */
    override fun isTravelAssistance(): Boolean {
        return searchType == TRAVEL_ASSISTANCE
    }

    private fun replaceFragment(fragment: Fragment, fragmentTag: String?) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
        )
        // The tag names the fragment here and also names the back-stack entry on the next line. A
        // null tag still adds an unnamed entry, so back can undo every call.
        transaction.replace(R.id.flContainer, fragment, fragmentTag)
        transaction.addToBackStack(fragmentTag)
        transaction.commit()
    }

    override fun onFiltersSet(medicSearchFilters: MedicSearchFilters) {
        // A null cap counts as false, so the stored flag is never null.
        cap = medicSearchFilters.cap ?: false

        replaceFragment(SearchResultsFragment(medicSearchFilters), "frag_search")
    }

    override fun onNoResults() {
        // Going back first removes the entry on top, which is the results screen when that screen
        // made this call, so the empty view replaces it instead of stacking above it.
        onBackPressedDispatcher.onBackPressed()
        replaceFragment(MedicSearchEmptyViewFragment(cap, searchType), null)
    }

    override fun shareResult(medicResult: MedicResult, type: String) {
        // The tap is logged before sharing, whatever the type. The type argument, not searchType,
        // picks the message format: OPTIC and AUDIO each have their own, and every other value
        // gets the general one.
        AnalyticsManager.getInstance().logEvent("tap", "Compartir")
        if (type == OPTIC) Utils.sendOpticResultByWhatsApp(medicResult, this)
        else if (type == AUDIO) Utils.sendAudioResultByWhatsApp(medicResult, this)
        else Utils.sendResultByWhatsApp(medicResult, this)

    }

    override fun goToChangeProfessional(medicSearchFilters: MedicSearchFilters) {
        replaceFragment(ChangeProfessionalFragment(medicSearchFilters), "frag_change")
    }

    override fun showNotAssigned(medicSearchFilters: MedicSearchFilters) {
        // Builds a fresh filters object so that the caller's filters stay unchanged. Only the
        // fields copied below carry over.
        val changeFilters = MedicSearchFilters(medicSearchFilters.type)
        changeFilters.idCategory = medicSearchFilters.idCategory
        changeFilters.idModule = medicSearchFilters.idModule
        changeFilters.idProvince = medicSearchFilters.idProvince
        changeFilters.idDepartment = medicSearchFilters.idDepartment
        changeFilters.freeField = medicSearchFilters.freeField
        changeFilters.cap = medicSearchFilters.cap
        // Marks the copy to ask for the not-assigned list, then shows it under the same tag as an
        // ordinary search.
        changeFilters.listNotAssigned = "S"
        replaceFragment(SearchResultsFragment(changeFilters), "frag_search")
    }
}
