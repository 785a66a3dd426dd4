/*
 * Searches the data source for an id, then refreshes it with false.
 */
package app.lottery.fetch

import app.search.data.SuggestionDataSource

class LotteryFetcher (val repository: SuggestionDataSource) {
    suspend fun fetchLottery(id: String){
        repository.search(id)
        repository.refresh(false)
    }
}
