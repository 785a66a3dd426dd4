package navigation

/**
 * The top-up web page's way out: [onAction] (the page done, or left) and invoking it close the screen through [up].
 */
class UpReference(private val up: () -> Unit) : () -> Unit {
    override fun invoke() = up()

    fun onAction(done: Boolean) = up()
}
