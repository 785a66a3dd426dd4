/*
 * Turns a stream of nullable UserInfo into a stream of booleans that is true when a user is
 * present. Collecting it wraps the downstream collector in an adapter, so each upstream value maps
 * to exactly one boolean.
 */
package app.meep.login

import app.meep.domain.models.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPresenceFlow(
    val upstream: Flow<UserInfo?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UserPresenceCollector(collector))
    }

    class UserPresenceCollector(
        val collector: FlowCollector<Boolean>
    ) : FlowCollector<UserInfo?> {

        override suspend fun emit(value: UserInfo?) {
            collector.emit(value != null)
        }
    }
}
