package app.di7

class DefaultValueDefinition : Function2<Xl.b_2, Ul.a_2, Any> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): Any {
        // Always returns the same value, so no scope lookup happens.
        return pl.Y_2.b
    }

    companion object {
        val instance: DefaultValueDefinition = DefaultValueDefinition()
    }
}
