/*
 * Shows the results of a medic directory search. The header texts depend on the filter type. The
 * presenter is attached in startPresenter and asked for results in onViewCreated. It answers
 * through onResultsServicesGet, which appends every page to results, or through onEmptyListResult,
 * which hands off to the listener. The list is fed from results in batches of 15: one batch when a
 * page arrives and one each time scrolling settles at the bottom. For distance searches, the
 * load-more button requests another page with a higher offset. The host activity must implement
 * MedicResultsListener.
 */
package ar.org.ixsavio.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.databinding.FragmentMedicSearchBinding
import ar.org.ixsavio.app.interfaces.MedicResultsListener
import ar.org.ixsavio.app.model.MedicResult
import ar.org.ixsavio.app.model.MedicSearchFilters
import ar.org.ixsavio.app.mvp.model.SearchResults
import ar.org.ixsavio.app.mvp.presenters.MedicSearchPresenter
import ar.org.ixsavio.app.mvp.views.MedicSearchView
import ar.org.ixsavio.app.ui.adapters.MedicResultAdapter
import ar.org.ixsavio.app.utils.AnalyticsManager
import ar.org.ixsavio.app.utils.UsersUtils

/**
 * Search parameters arrive through the constructor and are kept in arguments, and the fragment
 * mutates their offset when more results are requested.
 */
class SearchResultsFragment(medicSearchFilters: MedicSearchFilters? = null) :
    BaseMvpFragment(), MedicSearchView {

    /**
     * Filters are stored only when passed in. When the system re-creates the fragment through the
     * no-argument path, the restored arguments bundle still supplies them.
     */
    init { if (medicSearchFilters != null) arguments = Bundle().apply { putSerializable("filters", medicSearchFilters) } }
    /**
     * This is read from the arguments on every access. requireArguments throws if no filters were
     * ever stored.
     */
    private val medicSearchFilters get() = requireArguments().getSerializable("filters") as MedicSearchFilters

    /**
     * Assigned in onAttach, so it is usable only after the fragment is attached.
     */
    private lateinit var listener: MedicResultsListener
    /**
     * Stays null until initRecyclerView runs.
     */
    private var adapter: MedicResultAdapter? = null
    private var _binding: FragmentMedicSearchBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; any other access throws.
     */
    private val binding get() = _binding!!
    private val dialog = DialogLoadingFragment(null, null)
    private val presenter = MedicSearchPresenter()
    /**
     * The number of items added to the list per scroll step.
     */
    private val batch: Int = 15
    /**
     * Every result fetched so far, across all pages. The adapter shows a prefix of this list.
     */
    private var results: ArrayList<MedicResult> = arrayListOf()
    /**
     * Makes the screen get logged once per instance, by whichever callback fires first.
     */
    private var analyticsScreenDone = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMedicSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvAffiliateName.text = UsersUtils.getCurrentUser(requireContext()).nombre
        // The filter type chooses the header labels. For "service", the change-professional button
        // also appears when cap is true.
        when (medicSearchFilters.type) {
            "optic" -> {
                binding.tvTitle.visibility = View.GONE
                binding.tvSubtitle.visibility = View.VISIBLE
                binding.tvModule.visibility = View.VISIBLE
                binding.tvModule.text = getString(R.string.optics)
                binding.tvSubtitle.text = getString(R.string.medic_list_search_subtitle_optics)
                binding.tvDisclaimer.text = getString(R.string.optics_disclaimer)
                binding.tvLabel.text = getString(R.string.medic_list_search_title_optics)
            }

            "audio" -> {
                binding.tvTitle.visibility = View.GONE
                binding.tvSubtitle.visibility = View.VISIBLE
                binding.tvModule.visibility = View.VISIBLE
                binding.tvSubtitle.text = getString(R.string.medic_list_search_subtitle_audio)
                binding.tvLabel.text = getString(R.string.medic_list_search_title_audio)
            }

            "distance" -> {
                binding.tvLabel.text = getString(R.string.medic_list_search_subtitle_distance)
                binding.tvModule.visibility = View.VISIBLE
                binding.tvModule.text = medicSearchFilters.searchTitle
            }

            "professional" -> {
                binding.tvLabel.text =
                    getString(R.string.medic_list_search_subtitle_professional)
            }

            "service" -> {
                // Throws if cap is null on a service search.
                if (medicSearchFilters.cap!!) binding.btnChangeProf.visibility = View.VISIBLE
                binding.tvLabel.text = getString(R.string.medic_list_search_subtitle_service)
            }

            else -> {
                binding.tvLabel.text = getString(R.string.medic_list_search_subtitle_center)
            }
        }
        // Requests the first page. The answer arrives through onResultsServicesGet or
        // onEmptyListResult.
        presenter.getResults(medicSearchFilters)
        binding.ivBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.btnNewSearch.setOnClickListener {
            AnalyticsManager.getInstance()
                .logEvent("tap", binding.btnNewSearch.text.toString())
            // Starting a new search closes this activity and returns to whatever screen launched
            // it.
            activity?.finish()
        }
        binding.btnChangeProf.setOnClickListener {
            listener.goToChangeProfessional(medicSearchFilters)
        }
        binding.btnLoadMore.setOnClickListener {
            // The offset rises by one per tap, not by the page size.
            medicSearchFilters.offset++
            presenter.getResults(medicSearchFilters)
        }
        initRecyclerView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement MedicResultsListener.
        listener = activity as MedicResultsListener
    }

    override fun onDestroy() {
        // Undoes the attachMvpView call made in startPresenter.
        presenter.detachMvpView()
        super.onDestroy()
        _binding = null
    }

    override fun showProgressView() {
        dialog.show(childFragmentManager, "")
    }

    override fun hideProgressView() {
        // Any exception from dismiss is ignored, so calling this when no dialog is shown does not
        // crash.
        try {
            dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun startPresenter() {
        presenter.attachMvpView(this)
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The adapter starts empty and is filled only through loadNextData. The fourth argument is
        // true for every type except "service".
        adapter = MedicResultAdapter(
            requireContext(),
            arrayListOf(),
            listener,
            medicSearchFilters.type != "service",
            medicSearchFilters.type
        )
        binding.rvSearchResults.layoutManager = layoutManager
        binding.rvSearchResults.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list is at its bottom. Also requiring
                // the idle state limits this to one batch per settled scroll.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val itemCount = adapter?.itemCount
                    // A batch is added only while fetched results remain unshown.
                    if (itemCount!! < results.size) {
                        loadNextData()
                    }
                }
            }
        })
        binding.rvSearchResults.adapter = adapter
        // Shows a first batch of anything already in results; this does nothing while results is
        // still empty.
        loadNextData()
    }

    override fun onResultsServicesGet(searchResults: SearchResults) {
        if (!analyticsScreenDone) {
            AnalyticsManager.getInstance()
                .logScreen(SCREEN_NAME_FULL, this)
            analyticsScreenDone = true
        }
        // The load-more button appears only when a distance page holds exactly 20 results. For
        // example, a page of 20 shows it and a page of 13 hides it.
        if (medicSearchFilters.type == "distance" && searchResults.resultados.size == 20)
            binding.btnLoadMore.visibility = View.VISIBLE
        else
            binding.btnLoadMore.visibility = View.GONE
        results.addAll(searchResults.resultados)
        // After the append, one more batch is shown. With 20 new results and none shown, items 0
        // to 15 appear and the rest wait for scrolling.
        loadNextData()
    }

    // Hands the next batch of the fetched results to the adapter.
    private fun loadNextData() {
        // The slice starts where the shown list ends, so a page fetched after a short batch goes
        // on from there. With 40 results and 30 shown, it runs from 30 to min(45, 40) = 40.
        val start = adapter!!.itemCount
        if (start < results.size) {
            val end = if (start + batch <= results.size) {
                start + batch
            } else {
                results.size
            }
            val subList = results.subList(start, end)
            adapter?.addResults(subList)
            // Posting defers the adapter notification to the view's message queue, after the
            // current work finishes.
            binding.rvSearchResults.post { adapter!!.notifyItemRangeChanged(start, subList.size) }
        }
    }

    override fun onEmptyListResult() {
        if (!analyticsScreenDone) {
            AnalyticsManager.getInstance()
                .logScreen(SCREEN_NAME_EMPTY, this)
            analyticsScreenDone = true
        }
        // The listener decides what happens when the search finds nothing.
        listener.onNoResults()
    }

    companion object {
        const val TAG = "frag_search"
        const val SCREEN_NAME_EMPTY = "Cartilla médica - Sin resultados"
        const val SCREEN_NAME_FULL = "Cartilla médica - Con resultados"
    }
}
