package app.search2

/**
 * The place search's action button (app.search2.ActionButtonLambda): submits the query, then empties the field, as the
 * search field's clear button does (app.search2.SearchField). Written from its caller.
 */
class SearchActionCallback(
    private val onSubmit: () -> Unit,
    private val onTextChange: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSubmit()
        onTextChange("")
    }
}
