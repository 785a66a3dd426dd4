package app.meep.customviews.fare

/** The fare card's disclaimer tap, handed to the view's listener (FareView.onDisclaimerClickListener). Written from its caller. */
internal class DisclaimerClickAction(private val view: FareView) : () -> Unit {
    override fun invoke() {
        view.onDisclaimerClickListener?.invoke()
    }
}
