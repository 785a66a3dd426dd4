/*
 * Maps any LoadingState to ShowDownload, keeping its tripDetailUI and passing false; INSTANCE is
 * shared.
 */
package tripdetail2

class ToShowDownloadStateReducer : (LoadingState) -> LoadingState {
    override fun invoke(state: LoadingState): LoadingState {
        return LoadingState.ShowDownload(state.tripDetailUI, false)
    }

    companion object {
        val INSTANCE = ToShowDownloadStateReducer()
    }
}
