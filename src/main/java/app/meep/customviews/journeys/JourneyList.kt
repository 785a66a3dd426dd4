/*
 * Shows journey items in a vertical list through a JourneysAdapter that is created on first use,
 * and passes item clicks to whatever itemClickListener is set when the click happens. setJourneys
 * and clearJourneysList replace the content. Turning clickability on or off pushes the flag into
 * the adapter and rebinds every row.
 */
package app.meep.customviews.journeys

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import contextutils.dpToPx
import itemdecorations.LineItemDecoration
import itemdecorations.MarginItemDecoration
import journeyadapter.JourneyItem
import journeyadapter.JourneysAdapter
import viewutils.dp

class JourneyList(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

	var itemClickListener: ((JourneyItem) -> Unit)? = null

	private val journeysAdapter by lazy {
		// The lambda reads itemClickListener on each click, so a listener assigned after
		// construction still receives clicks.
		JourneysAdapter { item ->
			itemClickListener?.invoke(item)
		}
	}

	init {
		layoutManager = LinearLayoutManager(context, VERTICAL, false)
		itemAnimator = null

		setAdapter(journeysAdapter)
	}

	override fun setClickable(clickable: Boolean) {
		super.setClickable(clickable)
		journeysAdapter.clickable = clickable
		journeysAdapter.notifyDataSetChanged()
	}

	/**
	 * Each call adds a new decoration, so calling it twice stacks two separators.
	 */
	fun setItemSeparator(separator: ItemSeparator) {
		addItemDecoration(
			when (separator) {
				ItemSeparator.LINE_WITH_MARGIN -> LineItemDecoration(
					context,
					VERTICAL,
					context.dpToPx(16),
				)

				ItemSeparator.ONLY_MARGIN -> MarginItemDecoration(0, 0, 24.dp, 0)
			}
		)
	}

	enum class ItemSeparator { LINE_WITH_MARGIN, ONLY_MARGIN }

	fun setJourneys(journeys: List<JourneyItem>) {
		journeysAdapter.submitList(journeys)
	}

	fun clearJourneysList() {
		journeysAdapter.submitList(listOf())
	}

	fun getJourneysCount() = journeysAdapter.itemCount
}
