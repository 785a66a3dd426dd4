/*
 * Models a two-value state, Idle or Show, as singleton objects.
 */
package payment

sealed class PreviewState {
    data object Idle : PreviewState()
    data object Show : PreviewState()
}
