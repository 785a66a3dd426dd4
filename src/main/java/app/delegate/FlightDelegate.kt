/*
 * Adapts a RemoteFetcher to SearchRemoteSource by passing each query unchanged to fetchResource.
 */
package app.delegate

import datasource.RemoteFetcher
import search.SearchRemoteSource

class FlightDelegate(
    private val delegate: RemoteFetcher
): SearchRemoteSource {

    override suspend fun search(query: String) =
        delegate.fetchResource(query)
}
