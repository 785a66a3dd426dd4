package app.state

/**
 * Default mapper that ignores the state and returns a default [BaseDimension].
 */
object DefaultStateMapper : (StopIcon) -> BaseDimension
{
    // The icon is ignored; every call yields BaseDimension.createDefault().
    override fun invoke(it: StopIcon): BaseDimension = BaseDimension.createDefault()
}
