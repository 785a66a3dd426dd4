/*
 * Callback that pops the top destination off the given controller's back stack.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackAction(private val navigator: NavController) : () -> Unit {
    override fun invoke(): Unit {
        this.navigator.popBackStack()
    }
}
