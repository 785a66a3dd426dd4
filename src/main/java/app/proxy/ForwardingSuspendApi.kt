/*
 * Exposes a PlaceStorage through the ApiService interface, so code that expects an ApiService
 * reaches the place storage.
 */
package app.proxy

import storage.PlaceStorage
import remote.api2.ApiService

// Passes every call on to the wrapped storage; the Unit-returning calls drop the delegate's result.
internal class ForwardingSuspendApi(
    private val delegate: PlaceStorage
) : ApiService {
    override suspend fun requestSession(idToken: String) {
        delegate.savePlaceName(idToken)
    }

    /**
     * fetchAccount, subscribe, uploadFile and loadRecords use expression bodies, so their return
     * types follow whatever the matching delegate call returns.
     */
    override suspend fun fetchAccount() = delegate.loadPlaces()

    override suspend fun subscribe(name: String) = delegate.loadPlaceById(name)

    override suspend fun unsubscribe(name: String) {
        delegate.deletePlace(name)
    }

    override suspend fun uploadFile(path: String) = delegate.saveSuggestions(path)

    /**
     * fetchReport clears all stored places and returns nothing.
     */
    override suspend fun fetchReport() {
        delegate.clearAll()
    }

    override suspend fun searchItems(name: String) {
        delegate.findPlace(name)
    }

    override suspend fun loadRecords(reportId: String) = delegate.saveCoordinates(reportId)
}
