/*
 * Draws an indeterminate horizontal progress bar with the HorizontalProgressBar style, but
 * switches to determinate in the layout editor so a static bar renders there.
 */
package app.meep.customviews.loading

import android.content.Context
import android.util.AttributeSet
import app.meep.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class HorizontalProgressBar @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?,
) : MaterialProgressBar(context, attrs, 0, R.style.HorizontalProgressBar) {

	init {
		isIndeterminate = true
		
		if(isInEditMode) {
			isIndeterminate = false
		}
	}
}
