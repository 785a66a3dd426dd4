package app.di7

import zones.ZoneEventEmitter

class IoDispatcherDefinition : Function2<Xl.b_2, Ul.a_2, ZoneEventEmitter> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): ZoneEventEmitter {
        // The dispatcher is resolved with the "io" qualifier, so the emitter runs on whatever is
        // bound under that name.
        return ZoneEventEmitter(scope.a<pl.C_2>(Vl.a_2("io"), null, pl.C_2::class))
    }

    companion object {
        val instance: IoDispatcherDefinition = IoDispatcherDefinition()
    }
}
