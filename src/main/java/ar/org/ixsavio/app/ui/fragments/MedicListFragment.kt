/*
 * Shows the medical directory menu with the current affiliate's name and hands every option tap to
 * the host activity. onAttach casts the activity to MedicListListener, and each of the eight click
 * handlers logs a "tap" event labelled with the view's text before calling searchMedic with a
 * category key or goToDrugstores. The binding exists from onCreateView until onDestroy.
 * startPresenter attaches the presenter to this FiltersView, onViewCreated ends by asking it for
 * filters, and onDestroy detaches it.
 */
package ar.org.ixsavio.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ar.org.ixsavio.app.databinding.FragmentMedicListBinding
import ar.org.ixsavio.app.interfaces.MedicListListener
import ar.org.ixsavio.app.mvp.presenters.FiltersPresenter
import ar.org.ixsavio.app.mvp.views.FiltersView
import ar.org.ixsavio.app.utils.AnalyticsManager
import ar.org.ixsavio.app.utils.UsersUtils

/**
 * showBack is read only in onViewCreated. When false, ivBack keeps its layout visibility and gets
 * no click handler. It is kept in arguments, so the system can re-create the fragment.
 */
class MedicListFragment(showBack: Boolean = false) : BaseMvpFragment(),
	FiltersView {

	/**
	 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which the
	 * system needs to re-create the fragment.
	 */
	init { arguments = Bundle().apply { putBoolean("showBack", showBack) } }
	private val showBack get() = requireArguments().getBoolean("showBack")

	private var _binding: FragmentMedicListBinding? = null
	/**
	 * Throws before onCreateView has run or after onDestroy has cleared _binding.
	 */
	private val binding get() = _binding!!
	private val presenter = FiltersPresenter()
	private lateinit var listener: MedicListListener

	companion object {
		const val TAG = "FRAG_MEDIC_LIST"
		const val SCREEN_NAME = "Cartilla médica"
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentMedicListBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Throws ClassCastException if the host activity does not implement MedicListListener.
		// onAttach runs before onViewCreated, so the lateinit listener is set before any click
		// handler can use it.
		listener = activity as MedicListListener
	}

	override fun onDestroy() {
		presenter.detachMvpView()
		super.onDestroy()
		// _binding is cleared only here, so between onDestroyView and onDestroy it still points at
		// the old view hierarchy.
		_binding = null
	}

	override fun onResume() {
		super.onResume()
		// This runs on every resume, so coming back from a search logs the screen again.
		AnalyticsManager.getInstance().logScreen(SCREEN_NAME, this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		if (showBack) {
			binding.ivBack.visibility = View.VISIBLE
			binding.ivBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
		}

		binding.tvAffiliateName.text =
			UsersUtils.getCurrentUser(requireContext()).nombre

		// The event label is the button's displayed text, so rewording or translating the button
		// changes the analytics label. The keys passed to searchMedic are the ones
		// MedicSearchEmptyViewFragment switches on.
		binding.btnCategory.setOnClickListener {
			AnalyticsManager.getInstance().logEvent("tap", binding.btnCategory.text.toString())
			listener.searchMedic("service")
		}
		binding.btnProfessional.setOnClickListener {
			AnalyticsManager.getInstance().logEvent("tap", binding.btnProfessional.text.toString())
			listener.searchMedic("professional")
		}
		binding.btnCenter.setOnClickListener {
			AnalyticsManager.getInstance().logEvent("tap", binding.btnCenter.text.toString())
			listener.searchMedic("center")
		}
		binding.btnDistance.setOnClickListener {
			AnalyticsManager.getInstance().logEvent("tap", binding.btnDistance.text.toString())
			listener.searchMedic("distance")
		}
		binding.tvOptics.setOnClickListener {
			AnalyticsManager.getInstance().logEvent("tap", binding.tvOptics.text.toString())
			listener.searchMedic("optic")
		}
		binding.tvAudio.setOnClickListener {
			AnalyticsManager.getInstance().logEvent("tap", binding.tvAudio.text.toString())
			listener.searchMedic("audio")
		}
		binding.tvTravelAssistance.setOnClickListener {
			AnalyticsManager.getInstance().logEvent("tap", binding.tvTravelAssistance.text.toString())
			listener.searchMedic("travel_assistance")
		}
		// Drugstores has a separate listener method and passes no key.
		binding.tvDrugstores.setOnClickListener {
			AnalyticsManager.getInstance().logEvent("tap", binding.tvDrugstores.text.toString())
			listener.goToDrugstores()
		}

		// This is called only after all click handlers are wired.
		presenter.getFilters()
	}

	override fun startPresenter() {
		presenter.attachMvpView(this)
	}

	override fun showProgressView() { }

	override fun hideProgressView() { }

}
