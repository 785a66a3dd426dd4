package buttons

/** One button of a [ButtonsState]: the string resource of its label and the kind of action it runs. */
sealed interface ButtonAction {
    val textRes: Int

    /** A button that runs the screen's own click handler. */
    data class Simple(override val textRes: Int) : ButtonAction
}
