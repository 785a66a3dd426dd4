/*
 * Combines an origin/destination search bar, a suggestions list and an optional date row into one
 * view, and reports searches to searchListener. The listeners built in init each receive this view
 * so they can drive it. updateSuggestions cancels any running lookup and starts a new one that
 * asks the processor for results. The processor is fed by the selection state and by every
 * provider added here. A search is reported when the bar calls onPlacesSelected, or when the date
 * changes while both places are set.
 */
package app.meep.customviews.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.meep.R
import app.meep.customviews.search.bar.SearchBar
import app.meep.customviews.search.suggestions.SuggestionsProcessor
import app.meep.domain.models.Place
import dateselection.DateSelected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import layoutbindings.LoadingButtonBinding
import searchlisteners.ClearListener
import searchlisteners.DestinationSelectionListener
import searchlisteners.DestinationTextWatcher
import searchlisteners.FocusChangeListener
import searchlisteners.ItemClickListener
import searchlisteners.OriginSelectionListener
import searchlisteners.OriginTextWatcher
import searchsuggestions.RecentSearchesWriter
import searchsuggestions.SelectionState
import searchsuggestions.SuggestionProvider
import textinput.TextChangeListener
import viewutils.makeVisible

class SearchBarWithSuggestions(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0), SearchBar.PlacePairChangeListener {

    /**
     * Holds at most one lookup. It is replaced on each updateSuggestions call and cancelled on
     * detach.
     */
    private var searchJob: Job? = null

    private val binding: LoadingButtonBinding
    private val suggestionsProcessor: SuggestionsProcessor
    private val selectionState: SelectionState
    var onFocusChangeListener: FocusListener? = null
    var searchListener: SearchListener? = null
    var itemListener: ItemListener? = null
    var destinationTextChangeListener: TextChangeListener? = null
    var originTextChangeListener: TextChangeListener? = null
    /**
     * Starts at DEFAULT_INDEX + 1, which is 1. Each updateSuggestions call overwrites it.
     */
    private var currentQueryId = DEFAULT_INDEX + 1
    private val originSelectionListener: TextChangeListener
    private val destinationSelectionListener: TextChangeListener
    /**
     * Every assignment is pushed to the search bar, including the one at the end of init.
     */
    var shouldShowRightControls = false
        set(value) {
            field = value
            binding.searchBar.setShouldShowRightControls(value)
        }
    var clearListener: (() -> Unit)? = null
    var recentSearchesWriter: RecentSearchesWriter? = null
    /**
     * Providers accumulate, and the selection state was already added as the processor's first
     * source in init.
     */
    fun addSuggestionProvider(suggestionProvider: SuggestionProvider) {
        suggestionsProcessor.addSuggestionResultSource(suggestionProvider)
    }

    /**
     * A child field of the bar may still hold focus, so focus is cleared there too.
     */
    override fun clearFocus() {
        super.clearFocus()
        binding.searchBar.clearFocus()
    }

    /**
     * Cancels and drops the pending lookup before the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        searchJob?.cancel()
        searchJob = null
        super.onDetachedFromWindow()
    }

    fun setDestination(destination: Place) {
        binding.searchBar.selectDestination(destination)
    }

    /**
     * Does nothing when the default origin is already EMPTY. Otherwise it clears the default and
     * both selected places in the selection state.
     */
    fun resetOrigin() {
        if (Place.EMPTY == binding.searchBar.defaultOrigin) return
        binding.searchBar.defaultOrigin = Place.EMPTY
        selectionState.clearOrigin()
        selectionState.clearDestination()
    }

    fun showDateSelector() {
        binding.horizontalSeparatorDateSelector.makeVisible()
        binding.dateSelectorRow.makeVisible()
    }

    var dateSelected: DateSelected
        get() = binding.dateSelectorRow.dateSelected
        set(value) {
            // An equal date is ignored, so reassigning it never triggers another search. A new
            // date re-runs the search only when origin and destination are both set.
            if (value == binding.dateSelectorRow.dateSelected) return
            binding.dateSelectorRow.dateSelected = value
            if (origin != Place.EMPTY && destination != Place.EMPTY) {
                searchListener?.onSearch(origin, destination, value)
            }
        }

    val destination: Place
        get() = binding.searchBar.destination

    val origin: Place
        get() = binding.searchBar.origin

    /**
     * Registered with the bar in init. The date currently shown in the row is attached to the two
     * places.
     */
    override fun onPlacesSelected(origin: Place, destination: Place) {
        searchListener?.onSearch(origin, destination, binding.dateSelectorRow.dateSelected)
    }

    fun setDestinationChangeListener(onFieldChangeListener: SearchBar.PlaceChangeListener) {
        binding.searchBar.setDestinationChangeListener(onFieldChangeListener)
    }

    /**
     * The bar and the date row are enabled or disabled together.
     */
    fun setEnableInteractions(enabled: Boolean) {
        binding.searchBar.setEnableInteractions(enabled)
        binding.dateSelectorRow.isEnabled = enabled
    }

    /**
     * Goes to the same bar setter that init uses for ClearListener.
     */
    fun setOnClearButtonClickListener(listener: () -> Unit) {
        binding.searchBar.setClearListener(listener)
    }

    fun setOnDateSelectorClickListener(listener: View.OnClickListener?) {
        binding.dateSelectorRow.setOnClickListener(listener)
    }

    fun setOnInvertButtonClickListener(listener: () -> Unit) {
        binding.searchBar.setInvertListener(listener)
    }

    fun setOriginChangeListener(onFieldChangeListener: SearchBar.PlaceChangeListener) {
        binding.searchBar.setOriginChangeListener(onFieldChangeListener)
    }

    interface SearchListener {
        fun onSearch(origin: Place, destination: Place, dateSelected: DateSelected)
    }

    interface FocusListener {
        fun onFocusChanged(isFocused: Boolean)
        fun onVisibilityChanged(suggestionListVisible: Boolean)
    }

    interface ItemListener {
        fun onItemSelected(place: Place)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // Cancels the running suggestion search and starts a new one for the query
        @JvmStatic
        fun SearchBarWithSuggestions.updateSuggestions(query: String, queryId: Int) {
            // Stored on the view because the launched block reads the field when it runs, not the
            // queryId argument.
            currentQueryId = queryId
            searchJob?.cancel()
            // Runs on the main dispatcher because onReceiveSuggestion updates views. GlobalScope
            // ties the job to no lifecycle; it is cancelled here and when the view is detached.
            searchJob = GlobalScope.launch(Dispatchers.Main) {
                val result = suggestionsProcessor.getSuggestionsTo(query, currentQueryId)
                suggestionsProcessor.onReceiveSuggestion(this@updateSuggestions, result, query)
            }
            // The list is only revealed here, and only while the bar has focus. This method never
            // hides it.
            if (binding.searchBar.hasFocus()) {
                binding.suggestionsList.visibility = View.VISIBLE
            }
        }
    }

    init {
        // The binding must exist first, because the listeners and the shouldShowRightControls
        // setter below reach into it.
        binding = LoadingButtonBinding.inflate(LayoutInflater.from(context), this, true)
        selectionState = SelectionState()
        // The selection state is registered before any external provider, as a suggestion source
        // of its own.
        suggestionsProcessor = SuggestionsProcessor().apply { addSuggestionResultSource(selectionState) }
        originSelectionListener = OriginSelectionListener(this)
        destinationSelectionListener = DestinationSelectionListener(this)

        binding.searchBar.setOriginTextChangeListener(OriginTextWatcher(this))
        binding.searchBar.setDestinationTextChangeListener(DestinationTextWatcher(this))
        binding.searchBar.setSearchListener(this)
        binding.suggestionsList.setItemClickListener(ItemClickListener(this))
        binding.searchBar.setOnFocusChangeListener(FocusChangeListener(this))
        binding.searchBar.setClearListener(ClearListener(this))

        // hasOriginAndDestination is declared below but has no backing field, so its getter reads
        // the bar directly here.
        shouldShowRightControls = hasOriginAndDestination
    }

    private val hasOriginAndDestination: Boolean
        get() = (origin != Place.EMPTY) && (destination != Place.EMPTY)

}
