/*
 * Buffers one focus transaction: per-node pending states, queued callbacks and a pending-commit
 * flag. Either commitStates or flushCallbacks ends the transaction and resets all three.
 */
package focus

import androidx.collection.MutableScatterMap
import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.requireOwner

class FocusTransaction {
    var commitPending: Boolean = false

    val focusStates: MutableScatterMap<FocusTargetNode, FocusState> = mutableScatterMapOf()

    val callbacks: MutableVector<() -> Unit> = mutableVectorOf()

    /**
     * States are dropped and the flag is reset before the callbacks run, so the callbacks see an
     * empty transaction.
     */
    fun flushCallbacks() {
        focusStates.clear()
        commitPending = false
        val callbacks = callbacks
        callbacks.forEach { it() }
        callbacks.clear()
    }

    fun commitStates() {
        // New states are read from the owner's transaction manager, not from this map's values,
        // and a node absent there throws.
        focusStates.forEachKey { node ->
            val newState =
                node.requireOwner().focusOwner.transactionManager.focusStates[node]
                    ?: error("committing a node that was not updated in the current transaction")
            node.committedFocusState = newState
        }
        focusStates.clear()
        commitPending = false
        callbacks.clear()
    }
}
