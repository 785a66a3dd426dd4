/*
 * Builds a card-style button from a view binding and reads its starting style, text, icon, loading
 * and enabled state from XML attributes. While loading, a spinner replaces the title and icon. The
 * style setter colours the stroke, background, title, icon and spinner together. Click listeners
 * and the enabled and clickable state go to the inner card, so the card, not this FrameLayout,
 * receives taps.
 */
package app.meep.customviews.loading

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.meep.R
import app.meep.common.models.ImageUI
import app.meep.common.models.setImage
import bindings.LoadingButtonBinding
import viewutils.colorOf
import viewutils.hide
import viewutils.primaryColor
import viewutils.secondaryColor
import viewutils.show

class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
	FrameLayout(context, attrs, 0) {

	private val binding: LoadingButtonBinding = LoadingButtonBinding
		.inflate(
			LayoutInflater.from(context),
			this,
			true,
		)

	private var skipAnimation = true

	init {
		// Indices are attribute positions within R.styleable.LoadingButton
		context.theme.obtainStyledAttributes(attrs, R.styleable.LoadingButton, 0, 0).apply {
			try {
				// The integer is used as a Style ordinal: 0 gives CONTAINED, 1 gives OUTLINED, and
				// an absent attribute falls back to 0.
				style = Style.values()[getInt(2, 0)]
				setText(getString(1) ?: "")
				// A resource id of 0 means no icon was given, so icon becomes null.
				icon = getResourceId(3, 0)
					.let { if (it != 0) ImageUI.Drawable(it) else null }
				setLoading(getBoolean(4, false))
				// As the first setEnabled call, this uses up skipAnimation, so the starting alpha
				// is set without animating.
				isEnabled = getBoolean(0, true)
			} finally {
				recycle()
			}
		}
	}

	var style: Style = Style.CONTAINED
		set(value) {
			binding.card.apply {
				field = value
				when (value) {
					Style.CONTAINED -> {
						strokeColor = ContextCompat.getColor(context, R.color.transparent)
						titleColor = primaryColor()
						setCardBackgroundColor(secondaryColor())
						iconColor = primaryColor()
						// MULTIPLY tints the spinner's indeterminate drawable, and the ?. leaves
						// it untinted when the bar has none.
						binding.progressBar.indeterminateDrawable?.colorFilter = PorterDuffColorFilter(
							primaryColor(),
							PorterDuff.Mode.MULTIPLY,
						)
					}

					Style.OUTLINED -> {
						strokeColor = secondaryColor()
						setCardBackgroundColor(colorOf(R.color.transparent))
						titleColor = secondaryColor()
						iconColor = secondaryColor()
						binding.progressBar.indeterminateDrawable?.colorFilter = PorterDuffColorFilter(
							secondaryColor(),
							PorterDuff.Mode.MULTIPLY,
						)
					}
				}
			}
		}

	var titleColor: Int = primaryColor()
		set(value) {
			field = value
			binding.textViewTitle.setTextColor(value)
		}

	var iconColor: Int = primaryColor()
		set(value) {
			field = value
			binding.imageViewIcon.setColorFilter(value)
		}

	var textSize: Float
		get() = binding.textViewTitle.textSize
		set(value) {
			binding.textViewTitle.textSize = value
		}

	fun setText(@StringRes stringRes: Int) {
		setText(context.getString(stringRes))
	}

	var icon: ImageUI? = null
		set(value) {
			field = value
			if (value != null) {
				binding.imageViewIcon.setImage(value)
			} else {
				binding.imageViewIcon.setImageDrawable(null)
			}
		}

	override fun setEnabled(enabled: Boolean) {
		super.setEnabled(enabled)
		binding.card.apply {
			isFocusable = enabled
			isClickable = enabled
			setEnabled(enabled)
			val alpha = if (enabled) 1.0f else 0.33f
			// Only the first call jumps straight to the new alpha; each later call fades over 100
			// ms, for example from 1.0 to 0.33 when disabling.
			if (skipAnimation) {
				skipAnimation = false
				this.alpha = alpha
			} else {
				animate().alpha(alpha)
					.setDuration(100)
			}
		}
	}

	override fun setClickable(clickable: Boolean) {
		super.setClickable(clickable)
		binding.card.isClickable = clickable
	}

	fun setText(text: CharSequence) {
		binding.card.contentDescription = text
		binding.textViewTitle.text = text
	}

	override fun setOnClickListener(listener: OnClickListener?) {
		binding.card.setOnClickListener(listener)
	}

	/**
	 * Passes this LoadingButton to the listener instead of the card that was tapped.
	 */
	fun setOnClickListener(listener: (LoadingButton) -> Unit) {
		binding.card.setOnClickListener { listener(this) }
	}

	/**
	 * Loading makes the card unfocusable, unclickable and disabled, so taps are ignored until
	 * setLoading(false).
	 */
	fun setLoading(loading: Boolean) {
		binding.card.apply {
			isFocusable = !loading
			isClickable = !loading
			isEnabled = !loading
		}
		if (loading) {
			binding.progressBar.show()
			binding.textViewTitle.hide()
			binding.imageViewIcon.hide()
		} else {
			binding.progressBar.hide()
			binding.textViewTitle.show()
			// The icon returns only when a drawable is set, so a button without an icon keeps it
			// hidden.
			binding.imageViewIcon.isVisible = binding.imageViewIcon.drawable != null
		}
	}

	enum class Style {
		CONTAINED,
		OUTLINED,
	}
}
