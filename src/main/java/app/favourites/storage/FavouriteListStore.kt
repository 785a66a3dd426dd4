package app.favourites.storage

import app.meep.domain.models.companyZone.CompanyZoneId

/**
 * Persists lists of items under string keys, with lookups of items by id across all keys.
 */
interface FavouriteListStore<T> {
    fun loadList(key: String): List<T>
    fun saveList(key: String, list: List<T>)
    fun copyToArrayList(list: List<CompanyZoneId>): ArrayList<T>
    fun fetchValue(id: String): T?
}
