/*
 * Returns a copy of the home state with only the selected filter cleared.
 */
package app.campaign.viewmodel

class StateResetLambda : (HomeMainState) -> HomeMainState {
    override fun invoke(state: HomeMainState): HomeMainState {
        return state.copy(selectedFilter = null)
    }

    companion object {
        /**
         * A single shared instance, since the lambda holds no state.
         */
        val Default: StateResetLambda = StateResetLambda()
    }
}
