package survey

/**
 * Copies each edited note text into the view model's note holder.
 */
internal class SurveyTextUpdater(private val viewModel: SurveyViewModel) : (String) -> Unit {
  override fun invoke(note: String) {
    viewModel.note.value = note
  }
}
