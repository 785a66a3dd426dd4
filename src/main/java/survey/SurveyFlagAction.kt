package survey

import kotlin.reflect.jvm.internal.impl.util.TypeRegistry

// Shared lambda: kind 0 stores the send flag on the view model,
// any other kind hands out the next id of the registry.
internal class SurveyFlagAction(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {

  override fun invoke(value: Any?): Any? =
      when (kind) {
        // The value must be a Boolean here, or the cast throws.
        0 -> {
          val flag = value as Boolean
          (target as SurveyViewModel).sendFlag.value = flag
          Unit
        }
        else -> {
          (target as TypeRegistry).b.getAndIncrement()
        }
      }
}
