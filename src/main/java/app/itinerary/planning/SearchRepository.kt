package app.itinerary.planning

/**
 * The route search's store, built once with no dependencies and shared by everything that injects it.
 */
class SearchRepository
