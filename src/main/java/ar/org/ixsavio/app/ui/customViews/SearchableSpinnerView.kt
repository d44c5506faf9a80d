/*
 * A dropdown with a search box, built from a label and an autocomplete field. Tapping the label
 * shows or hides the search field. Picking a suggestion writes it into the label, stores its index
 * in the options list, restyles the label and notifies the listener. setItems replaces the options
 * and clears the selection, and it selects the only option when the list has exactly one. Call
 * setListener before setItems so that this automatic pick also reaches the listener.
 */
package ar.org.ixsavio.app.ui.customViews

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.interfaces.SearchableSpinnerListener

class SearchableSpinnerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), TextWatcher  {
    private lateinit var tvOptionSelected: TextView
    private lateinit var etSearch: AutoCompleteTextView
    private lateinit var tvNoResults: TextView
    /**
     * The full list of options; itemSelectedPosition always indexes into this list, not into the
     * filtered suggestions.
     */
    private var options = listOf<String>()
    /**
     * -1 means nothing is selected; any other value is an index into options.
     */
    private var itemSelectedPosition = -1
    private var listener: SearchableSpinnerListener? = null
    private var enabledView = true

    init{
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_serchable_spinner, this)
        tvOptionSelected = findViewById(R.id.tvSelectedOption)
        etSearch = findViewById(R.id.acSearch)
        tvNoResults = findViewById(R.id.tvNoResults)

        initializeLabelOption()

        etSearch.setOnItemClickListener { parent, view, position, id ->
            tvOptionSelected.text = parent.adapter.getItem(position).toString()
            // The adapter position counts within the filtered suggestions, so the index is found
            // again by text. For example, with options ["Quito","Lima"] and the filter showing
            // only ["Lima"], position 0 gives index 1. If an option appears twice, the first match
            // wins.
            itemSelectedPosition = options.indexOf(parent.adapter.getItem(position).toString())
            etSearch.visibility = View.GONE
            tvOptionSelected.background = ResourcesCompat.getDrawable(resources ,R.drawable.edit_text_stroke_done, null)
            listener?.onItemSelected()
        }

        etSearch.addTextChangedListener(this)
        // The no-results label starts with the same visibility as the search field.
        tvNoResults.visibility = etSearch.visibility
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    // Shows the no-results label when typed text leaves the suggestion popup closed
    override fun afterTextChanged(s: Editable?) {
        // Filtering runs asynchronously, so the 200 ms delay lets the popup open, or stay closed,
        // before isPopupShowing is read.
        Handler(Looper.getMainLooper()).postDelayed({
            if (s!!.isEmpty() || etSearch.isPopupShowing){
                tvNoResults.visibility = View.GONE
            }  else {
                tvNoResults.text = "No hay resultados para \"$s\""
                tvNoResults.visibility = View.VISIBLE
                // The final visibility follows the search field, which keeps the message hidden if
                // the field was collapsed during the delay.
                tvNoResults.visibility = etSearch.visibility
            }
        }, 200)
    }

    private fun populateList() {
        val adapter: ArrayAdapter<String> = ArrayAdapter(context, R.layout.spinner_item_black, options)
        etSearch.setAdapter(adapter)
    }

    fun setItems(options: List<String>) {
        this.options = options
        tvOptionSelected.text = context.getString(R.string.select_option)
        tvOptionSelected.background = ResourcesCompat.getDrawable(resources ,R.drawable.edit_text_stroke, null)
        itemSelectedPosition = -1
        populateList()
        // This runs after the adapter is set, so a single option is selected right away and the
        // current listener, if any, is notified.
        checkOneOption()
    }

    private fun checkOneOption() {
        if (options.size == 1){
            tvOptionSelected.text = options[0]
            itemSelectedPosition = 0
            tvOptionSelected.background = ResourcesCompat.getDrawable(resources ,R.drawable.edit_text_stroke_done, null)
            listener?.onItemSelected()
        }
    }

    fun hasSelected(): Boolean {
        return itemSelectedPosition != -1
    }

    /**
     * Returns -1 when nothing is selected.
     */
    val itemPositionSelected: Int
        get() = itemSelectedPosition

    /**
     * The label text, which is the select_option placeholder when nothing is selected; check
     * hasSelected first.
     */
    val itemSelected: String
        get() = tvOptionSelected.text.toString()

    fun setListener(callback: SearchableSpinnerListener) {
        this.listener = callback
    }

    /**
     * Removing the label's click listener stops the search field from being opened. enable puts
     * the listener back through initializeLabelOption. The current selection is kept.
     */
    fun disable(): SearchableSpinnerView {
        etSearch.visibility = View.GONE
        tvOptionSelected.setTextColor(ContextCompat.getColor(context, R.color.stroke_gray))
        tvOptionSelected.setOnClickListener(null)
        tvOptionSelected.background = ResourcesCompat.getDrawable(resources ,R.drawable.edit_text_stroke_disabled, null)
        enabledView = false
        return  this

    }

    fun enable(): SearchableSpinnerView {
        initializeLabelOption()
        tvOptionSelected.setTextColor(ContextCompat.getColor(context, R.color.title_black))
        tvOptionSelected.background = ResourcesCompat.getDrawable(resources ,R.drawable.edit_text_stroke, null)
        enabledView = true
        return  this

    }

    val isEnabledView: Boolean
        get() = enabledView

    /**
     * Only the text and the index are cleared. The label background stays as it was, and the
     * listener is not notified.
     */
    fun reset(): SearchableSpinnerView {
        tvOptionSelected.text = context.getString(R.string.select_option)
        itemSelectedPosition = -1
        return  this
    }

    private fun initializeLabelOption() {
        tvOptionSelected.setOnClickListener{
            if (etSearch.visibility == View.VISIBLE){
                etSearch.visibility = View.GONE
            } else {
                etSearch.visibility = View.VISIBLE
                // Clearing the text triggers afterTextChanged with an empty value, which hides any
                // earlier no-results message.
                etSearch.setText("")
                etSearch.requestFocus()
            }
        }
    }

    /**
     * Uses an exact, case-sensitive match by indexOf. If the text is not found, it returns false
     * and leaves the current selection unchanged.
     */
    fun setSelectedOption(option: String): Boolean {
        val index = options.indexOf(option)
        if (index > -1){
            tvOptionSelected.text = options[index]
            itemSelectedPosition = index
            tvOptionSelected.background = ResourcesCompat.getDrawable(resources ,R.drawable.edit_text_stroke_done, null)
            listener?.onItemSelected()
            return true
        }
        return false
    }
}
