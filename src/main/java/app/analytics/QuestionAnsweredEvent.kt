/*
 * Acts as a (Bundle) -> Unit that writes a question's number and description, plus its answer's
 * number and description, into the given Bundle.
 */
package app.analytics

import android.os.Bundle

class QuestionAnsweredEvent(
    private val questionDescription:String,
    private val questionNumber: Int,
    private val answerDescription:String,
    private val answerNumber: Int
) : (Bundle) -> Unit  {
  override fun invoke(params: Bundle) {
    with(params) {
      putInt("question_number", questionNumber)
      putString("question_description", questionDescription)
      putInt("answer_number", answerNumber)
      putString("answer_description", answerDescription)
    }
  }
}
