/*
 * Screen state for deletion: Idle at rest, Loading while the request runs.
 */
package account

sealed interface DeleteAccountState {
    data object Idle : DeleteAccountState
    data object Loading : DeleteAccountState

}
