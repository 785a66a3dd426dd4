/*
 * Creates ActionHandler lines for a lazy layout: createLine wraps its index, items, list and count
 * together with the measure scope given at construction, while the other constructor arguments go
 * only to InitErrorHandler.
 */
package lazylayout

class LazyMeasureFactory(
    val scope: LazyMeasureScope,
    index: Int,
    count: Int,
    itemFactory: LazyItemFactory,
    spanLookup: SurveyViewModel
) : InitErrorHandler (scope, index, count, itemFactory, spanLookup) {
    override fun createLine(
        index: Int,
        items: Array<BookingUiState>,
        list: List<GamificationOptionsContinuation>,
        count: Int
    ): ActionHandler {
        val lazyMeasureScope = scope
        val generalDialogState = ActionHandler(index, items, lazyMeasureScope, list, count)
        return generalDialogState
    }
}
