/*
 * Shows the screen for a medical search with no results. The search type and cap flag in arguments
 * decide which panel and texts appear. onViewCreated first shows one of two blocks, then fills the
 * title or subtitle and the label for the given type. Both new-search buttons finish the host
 * activity, and two other buttons open fixed web pages through Utils.goToBrowser.
 */
package ar.org.ixsavio.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.databinding.FragmentMedicSearchEmptyViewBinding
import ar.org.ixsavio.app.utils.AnalyticsManager
import ar.org.ixsavio.app.utils.UsersUtils
import ar.org.ixsavio.app.utils.Utils

/**
 * type takes the same keys MedicListFragment passes to searchMedic. cap matters only when type is
 * "service". Both are kept in arguments, so the system can re-create the fragment.
 */
class MedicSearchEmptyViewFragment(cap: Boolean = false, type: String = "") : Fragment() {

	init { arguments = Bundle().apply { putBoolean("cap", cap); putString("type", type) } }
	private val cap get() = requireArguments().getBoolean("cap")
	/**
	 * The !! holds because init always stores "type". The default "" matches no branch of the when
	 * below, so the labels keep their layout text.
	 */
	private val type get() = requireArguments().getString("type")!!

	private var _binding: FragmentMedicSearchEmptyViewBinding? = null
	private val binding get() = _binding!!

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentMedicSearchEmptyViewBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.ivBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
		binding.tvAffiliateName.text = UsersUtils.getCurrentUser(requireContext()).nombre

		// Only cap=true together with "service" shows llCap. For example, cap=true with "center"
		// shows llNotCap.
		if (cap && type == "service") {
			binding.llCap.visibility = View.VISIBLE
		} else {
			binding.llNotCap.visibility = View.VISIBLE
		}

		// Five keys reveal tvTypeTitle and set only the label. "audio" and "optic" reveal
		// tvTypeSubtitle instead and set both its text and the label.
		when (type) {
			"service" -> {
				binding.tvTypeTitle.visibility = View.VISIBLE

				binding.tvLabel.text =
					getString(R.string.medic_list_search_subtitle_service)
			}
			"professional" -> {
				binding.tvTypeTitle.visibility = View.VISIBLE
				binding.tvLabel.text =
					getString(R.string.medic_list_search_subtitle_professional)
			}
			"center" -> {
				binding.tvTypeTitle.visibility = View.VISIBLE

				binding.tvLabel.text =
					getString(R.string.medic_list_search_subtitle_center)
			}
			"distance" -> {
				binding.tvTypeTitle.visibility = View.VISIBLE
				binding.tvLabel.text =
					getString(R.string.medic_list_search_subtitle_distance)
			}
			"travel_assistance" -> {
				binding.tvTypeTitle.visibility = View.VISIBLE
				binding.tvLabel.text =
					getString(R.string.medic_list_search_subtitle_distance)
			}
			"audio" -> {
				binding.tvTypeSubtitle.visibility = View.VISIBLE
				binding.tvTypeSubtitle.text = getString(R.string.medic_list_search_subtitle_audio)
				binding.tvLabel.text =
					getString(R.string.medic_list_search_title_audio)
			}
			"optic" -> {
				binding.tvTypeSubtitle.visibility = View.VISIBLE
				binding.tvTypeSubtitle.text = getString(R.string.medic_list_search_subtitle_optics)
				binding.tvLabel.text =
					getString(R.string.medic_list_search_title_optics)
			}
		}

		// Only this button logs a tap. Finishing the activity returns to whatever launched it.
		binding.btnNewSearch.setOnClickListener {
			AnalyticsManager.getInstance().logEvent("tap", binding.btnNewSearch.text.toString())
			activity?.finish()
		}
		// This is the cap panel's counterpart, and it finishes without logging.
		binding.btnNewSearchCap.setOnClickListener { activity?.finish() }
		binding.btnTakeTurn.setOnClickListener {
			Utils.goToBrowser(
				"https://appointments.health.example/",
				activity
			)
		}
		binding.btnWeb.setOnClickListener {
			Utils.goToBrowser(
				"https://www.health.example/tramites",
				activity
			)
		}
	}
}
