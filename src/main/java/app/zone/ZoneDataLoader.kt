package app.zone

interface ZoneDataLoader {
    /**
     * This suspends, so it must be called from a coroutine.
     */
    suspend fun loadData()
}
