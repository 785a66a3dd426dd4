/*
 * Shows search results as a flat, vertically scrolling list with dividers. Each result is preceded
 * by a header that names its result types. The adapter reports clicks to this view, which passes
 * them on to onItemClickListener.
 */
package app.meep.customviews.search.results

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.withStyledAttributes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.meep.R
import app.meep.domain.models.search.SearchResultType
import viewutils.dpToPx
import searchresults.SearchResult
import searchresults.SearchResultListItem
import searchresults.SearchResultListItem.Header
import searchresults.SearchResultListItem.ResultItem
import searchresults.SearchResults
import searchresults.SearchResultsAdapter
import searchresults.SearchResultsItemDecoration
import viewutils.divider
import viewutils.electricGrey

class SearchResultsListView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0), SearchResultsAdapter.SearchResultClickListener {
    /**
     * Receives clicks passed on from the adapter. Clicks are dropped while this is null.
     */
    var onItemClickListener: SearchResultsAdapter.SearchResultClickListener? = null

    private val resultsAdapter by lazy {
        SearchResultsAdapter(this)
    }

    init {
        with(context) {
            setBackgroundColor(electricGrey())
            layoutManager = LinearLayoutManager(context)
            // Item animations are turned off.
            itemAnimator = null
            adapter = resultsAdapter
            addItemDecoration(
                SearchResultsItemDecoration(
                    dividerColor = divider,
                    holeColor = electricGrey(),
                    holeRadius = dpToPx(2),
                    padding = dpToPx(20)
                )
            )
            context.withStyledAttributes(
                set = attrs,
                attrs = R.styleable.SearchResultsListView,
                defStyleAttr = 0,
                defStyleRes = 0
            ) {
                // Index 0 of the SearchResultsListView styleable controls whether headers are
                // shown. The default is true.
                resultsAdapter.showHeaders = getBoolean(0, true)
            }
        }
    }

    override fun onSearchResultClick(searchResult: SearchResult) {
        onItemClickListener?.onSearchResultClick(searchResult)
    }

    /**
     * The list is built in this order: the recommended result under its own header, then each
     * regular result under a header of its own types, then one OTHER header followed by all other
     * results. For example, 1 recommended, 2 regular and 3 others give 2 + 4 + 4 = 10 items.
     */
    fun setResults(results: SearchResults) {
        val listItems = mutableListOf<SearchResultListItem>()

        val recommended = results.recommended
        if (recommended != null) {
            listItems.add(Header(listOf(SearchResultType.RECOMMENDED)))
            listItems.add(ResultItem.Regular(recommended))
        }

        results.regular.forEach {
            listItems.add(Header(it.types))
            listItems.add(ResultItem.Regular(it))
        }

        if (results.others.isNotEmpty()) {
            listItems.add(Header(listOf(SearchResultType.OTHER)))
            listItems.addAll(results.others.map { ResultItem.Other(it) })
        }

        resultsAdapter.apply {
            items = listItems
            // The whole list is rebound, with no item diffing.
            notifyDataSetChanged()
        }

        // Each new result set starts at the top.
        scrollToPosition(0)
    }

    /**
     * Empties the list without changing the scroll position.
     */
    fun clearResults() {
        resultsAdapter.apply {
            items = listOf()
            notifyDataSetChanged()
        }
    }
}
