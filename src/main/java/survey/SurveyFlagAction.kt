package survey


// Shared lambda: kind 0 stores the send flag on the view model,
// any other kind does nothing here.
internal class SurveyFlagAction(
    private val target: Any,
    private val kind: Int,
) : (Boolean) -> Unit {

  override fun invoke(value: Boolean): Unit =
      when (kind) {
        // The value must be a Boolean here, or the cast throws.
        0 -> {
          val flag = value as Boolean
          (target as JourneySurveyViewModel).wouldRecommend.value = flag
          Unit
        }
        else -> {
          Unit
        }
      }
}
