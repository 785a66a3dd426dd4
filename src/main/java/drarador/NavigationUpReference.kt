/*
 * Wraps a PopupWalletNavigator as a plain callback that calls its up.
 */
package drarador

class NavigationUpReference(private val navigator: PopupWalletNavigator) : () -> Unit {
  override fun invoke() {
    navigator.up()
  }
}
