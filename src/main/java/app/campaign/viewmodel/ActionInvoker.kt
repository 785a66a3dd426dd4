/*
 * Forwards a suspending call straight to the wrapped ShowNetworkErrorAction's invoke.
 */
package app.campaign.viewmodel

class ActionInvoker(val action: ShowNetworkErrorAction) {
    suspend operator fun invoke() {
        action.invoke()
    }
}
