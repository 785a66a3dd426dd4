/*
 * Runs one of two jobs on a thread pool or handler as a Runnable, chosen by the integer type given
 * at construction. Type 0 registers a query listener with an event manager and decides, from that
 * query's existing listener state, whether the sync engine must start a local listen, open a watch
 * connection, or do nothing. Any other type sends one owner's state to a list of callbacks. The
 * untyped source and listener arguments are cast on each run, so callers must pass objects
 * matching the chosen type.
 */
package app.events

import app.callbacks.ListenerCallback
import app.events.QueryEventManager.ListenerAction
import app.events.QueryEventManager.QueryListenerState
import app.state.ListenerOwner
import app.util.Assertions

class ListenerTask(private val type: Int, private val source: Any, private val listener: Any) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Add query listener
                val manager = (source as EventManagerHolder).eventManager
                val syncEngine = manager.syncEngine
                val queryListener = listener as QueryListener
                val query = queryListener.queryKey
                // Stays NO_ACTION_REQUIRED when the query already has state and either a watch
                // connection is already needed by some listener or the new listener does not need
                // one.
                var actionRequired: ListenerAction = ListenerAction.NO_ACTION_REQUIRED
                var state = manager.listeners[query]

                if (state != null) {
                    // query is already listened to
                    val exists = state.listeners.any { it.needsWatchConnection() }
                    // A watch connection is requested only on the first listener that needs it: if
                    // existing listeners all return false and the new one returns true, the action
                    // becomes REQUIRE_WATCH_CONNECTION_ONLY.
                    if (!exists && queryListener.needsWatchConnection()) {
                        actionRequired = ListenerAction.REQUIRE_WATCH_CONNECTION_ONLY
                    }
                } else {
                    // no listeners yet
                    state = QueryListenerState()
                    // The new state is stored under the query before the listener is added, so
                    // later add tasks for the same key take the existing-state branch above.
                    manager.listeners[query] = state

                    actionRequired = if (queryListener.needsWatchConnection()) {
                        ListenerAction.INITIALIZE_LOCAL_LISTEN_AND_REQUIRE_WATCH_CONNECTION
                    } else {
                        ListenerAction.INITIALIZE_LOCAL_LISTEN_ONLY
                    }
                }

                // Add the listener in the correct query
                state.listeners.add(queryListener)

                // Pass the current online state to the new listener
                queryListener.onlineState = manager.onlineState

                // True only when the listener has not raised before, has a last snapshot, and
                // shouldRaise accepts that snapshot under the manager's current online state; a
                // null lastSnapshot gives false.
                val raisedInitialEvent = !queryListener.raisedEvent &&
                        queryListener.lastSnapshot?.let {
                            queryListener.shouldRaise(it, manager.onlineState)
                        } == true

                if (raisedInitialEvent) {
                    queryListener.raise(queryListener.lastSnapshot)
                }

                Assertions.check(
                    !raisedInitialEvent,
                    "onOnlineStateChanged() shouldn't raise an event for brand-new listeners."
                )

                // Run global snapshot listeners if a consistent snapshot has been emitted.
                val raisedEvent = state.viewSnapshot?.let {
                    queryListener.onViewSnapshot(it)
                } == true

                // A brand-new state has no view snapshot yet, so raisedEvent is false and no
                // in-sync event fires on the first listener of a query.
                if (raisedEvent) {
                    manager.raiseSnapshotsInSyncEvent()
                }

                // Notify the sync engine according to the required action
                when (actionRequired) {
                    ListenerAction.INITIALIZE_LOCAL_LISTEN_AND_REQUIRE_WATCH_CONNECTION -> {
                        // The boolean tells the sync engine whether a watch connection is needed,
                        // matching which of the two initialize actions was chosen above.
                        syncEngine.startListening(query, true)
                    }
                    ListenerAction.INITIALIZE_LOCAL_LISTEN_ONLY -> {
                        syncEngine.startListening(query, false)
                    }
                    ListenerAction.REQUIRE_WATCH_CONNECTION_ONLY -> {
                        syncEngine.log("listenToRemoteStore")
                        // This branch is reached only when the query already had listener state,
                        // so the sync engine is required to hold a view for it already.
                        Assertions.check(
                            syncEngine.queryViews.containsKey(query),
                            "This is the first listen to query: %s",
                            query
                        )
                        // Allocates a target in the local store for the query's target and hands
                        // the resulting query data to the remote store to listen on.
                        val queryData = syncEngine.localStore.allocateTarget(query.target)
                        syncEngine.remoteStore.listen(queryData)
                    }
                    ListenerAction.NO_ACTION_REQUIRED -> {}
                }
            }
            else -> {
                // Every type other than 0 lands here; each callback receives the same event.state,
                // in list order.
                val listenerOwner = source as List<ListenerCallback>
                val event = listener as ListenerOwner
                for (callback in listenerOwner) {
                    callback.onEvent(event.state)
                }
            }
        }
    }
}
