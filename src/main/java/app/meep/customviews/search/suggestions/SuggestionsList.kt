/*
 * Shows suggestions as a vertical list and forwards taps: the adapter reports each click to this
 * view, which passes it on to itemClickListener if one is set.
 */
package app.meep.customviews.search.suggestions

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rc.SuggestionsAdapter
import rc.SuggestionsAdapter.OnItemClickListener

class SuggestionsList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0), OnItemClickListener {

    var itemClickListener: OnItemClickListener? = null

    private val suggestionsAdapter: SuggestionsAdapter by lazy { SuggestionsAdapter(this) }

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        // A null item animator means new lists appear without change animations.
        itemAnimator = null
        adapter = suggestionsAdapter
    }

    override fun onSuggestionClicked(suggestion: Suggestion) {
        itemClickListener?.onSuggestionClicked(suggestion)
    }

    fun setSuggestions(suggestions: List<Suggestion>) {
        suggestionsAdapter.submitList(suggestions)
    }

    fun clearSuggestions() {
        // Empties the list through the same submitList path that setSuggestions uses.
        suggestionsAdapter.submitList(emptyList())
    }
}
