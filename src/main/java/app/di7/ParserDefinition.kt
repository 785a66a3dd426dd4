package app.di7

import app.timing.Durations

/**
 * Creates a Durations instance that needs nothing from the scope.
 */
class ParserDefinition : Function2<Xl.b_2, Ul.a_2, Durations> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): Durations {
        return Durations()
    }

    companion object {
        val instance: ParserDefinition = ParserDefinition()
    }
}
