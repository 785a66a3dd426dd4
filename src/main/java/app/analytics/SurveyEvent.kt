/*
 * A (Bundle) -> Unit that writes a survey's name, information, questions and answers into the
 * given Bundle.
 */
package app.analytics

import android.os.Bundle

class SurveyEvent(
    private val name:String,
    private val information:String,
    private val questions:ArrayList<String>,
    private val answers:List<Int>
) : (Bundle) -> Unit  {
  override fun invoke(params: Bundle) {
    with(params) {
      putString("name", name)
      putString("information", information)
      // Lists become text joined by bare commas, so answers [2, 0] give "2,0".
      putString("question",  questions.joinToString(","))
      putString("answer", answers.joinToString(","))
    }
  }
}
