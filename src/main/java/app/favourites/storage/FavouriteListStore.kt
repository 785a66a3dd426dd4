package app.favourites.storage

/**
 * Persists string lists and sets under string keys.
 */
internal interface FavouriteListStore {
    fun loadList(key: String): MutableList<String>
    fun saveList(key: String, value: List<String>)
    fun copyToArrayList(source: List<String>): ArrayList<String>
    fun fetchValue(key: String): Any?
}
