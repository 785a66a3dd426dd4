/*
 * Builds the promotions empty-state view from the base view, setting its icon, title and action
 * text, and adds a sign-in message and button that start hidden. The fragment sets the message
 * text and click handlers once, then setEmpty shows or hides both together.
 */
package app.meep.promotions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import app.meep.R
import com.google.android.material.button.MaterialButton
import emptystate.EmptyStateView

class PromotionsNotFoundView(context: Context, attrs: AttributeSet?) : EmptyStateView(context, attrs) {

  init {
    setIcon(R.drawable.ic_promotions_gray)
    setIconBackgroundColor(R.color.white)
    setTitle(R.string.promotions_empty_list_message)
    setButtonMessage(R.string.promotions_empty_list_action)
  }

  private val signInMessage = TextView(context).apply { visibility = GONE }
  private val signInButton = MaterialButton(context).apply {
    setText(R.string.sign_in_button)
    visibility = GONE
  }

  /**
   * Kotlin runs initializers in textual order, so this block must come after the two property
   * declarations, or the views it adds would still be null.
   */
  init {
    addView(signInMessage)
    addView(signInButton)
  }

  fun setSignInMessage(@StringRes message: Int) {
    signInMessage.setText(message)
  }

  fun setOnSignInButtonClickListener(listener: View.OnClickListener) {
    signInButton.setOnClickListener(listener)
  }

  /** The sign-in prompt shows only when there is nothing at all to list, not for an empty result. */
  fun setEmpty(isEmpty: Boolean) {
    // The message and button always share visibility; for example, setEmpty(false) hides both.
    signInMessage.visibility = if (isEmpty) VISIBLE else GONE
    signInButton.visibility = if (isEmpty) VISIBLE else GONE
  }
}
