/*
 * Holds a suggestion data source reference and defines no behaviour of its own.
 */
package app.lottery.fetch

import app.search.data.SuggestionDataSource

class LotteryHolder(val repository: SuggestionDataSource) {

}
