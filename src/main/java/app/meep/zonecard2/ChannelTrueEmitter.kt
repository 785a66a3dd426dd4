/*
 * Pushes true into the owner's shared Boolean flow, suspending while it is delivered.
 */
package app.meep.zonecard2

class ChannelTrueEmitter(private val owner: EmitterScope) {
    suspend fun emitTrue() {
        owner.channel.emit(true)
    }
}
