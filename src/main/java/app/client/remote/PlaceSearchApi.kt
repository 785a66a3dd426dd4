package app.client.remote

interface PlaceSearchApi {
	/**
	 * A null result means the search produced no response.
	 */
	suspend fun searchPlaces(text: String): PlaceSearchResponse?
}
