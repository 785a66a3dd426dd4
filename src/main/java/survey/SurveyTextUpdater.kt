/*
 * Callback that stores each edited note in the view model's comment.
 */
package survey

internal class SurveyTextUpdater(private val viewModel: JourneySurveyViewModel) : (String) -> Unit {
  override fun invoke(note: String) {
    viewModel.comment.value = note
  }
}
