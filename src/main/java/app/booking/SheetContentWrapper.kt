/*
 * Entry lambda for the sheet: it carries the same twenty-three values BottomSheetBoxContent needs
 * and forwards them unchanged. Control then flows into BottomSheetBoxContent, which in turn builds
 * BottomSheetBox1, PaddedSheetContent and FooterContent.
 */
package app.booking

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import android.content.Context
import kotlin.Unit
import kotlin.jvm.functions.Function2
import u0.M0_2

class SheetContentWrapper(
    val minHeight: Float,
    val maxHeight: Float,
    val sheetConfig: BottomSheetController,
    val sheetType: BottomSheetActionState,
    val containerColor: Long,
    val modifier: androidx.compose.ui.d_2,
    val shapeBrush: M0_2,
    val elevation: Float,
    val contentColor: Long,
    val scrimColor: Long,
    val topInsetState: MutableState<j1.h_2>,
    val bottomInsetState: MutableState<j1.h_2>,
    val footerInsetState: MutableState<j1.h_2>,
    val handleInsetState: MutableState<j1.h_2>,
    val dragState: MutableState<*>,
    val heightState: State<j1.h_2>,
    val isDraggable: Boolean,
    val sheetContent: i0.b_2,
    val coroutineScope: kotlinx.coroutines.CoroutineScope,
    val insets: j1.t_2,
    val footerContent: i0.b_2,
    val footerVisibility: MutableState<FooterContent2>,
    val context: Context

): Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Uses mask 11 and value 2, unlike the 91/18 test in the three-argument lambdas. When that
        // matches and p1.t() is true, only p1.y() runs.
        if ((p2 and 11) == 2 && p1.t()) {
            p1.y()
        } else {
            // A fresh BottomSheetBoxContent is built on each pass through this branch and captures
            // the current field values.
            val bottomSheetBoxContent = BottomSheetBoxContent(
                minHeight,
                maxHeight,
                sheetConfig,
                sheetType,
                containerColor,
                modifier,
                shapeBrush,
                elevation,
                contentColor,
                scrimColor,
                topInsetState,
                bottomInsetState,
                footerInsetState,
                handleInsetState,
                dragState,
                heightState,
                isDraggable,
                sheetContent,
                coroutineScope,
                insets,
                footerContent,
                footerVisibility,
                context
            )
            // The lambda is wrapped by i0.c_2.c under a fixed key and passed to E.i_2.a as its
            // content, with null and false for the leading arguments.
            E.i_2.a(
                null,
                null,
                false,
                i0.c_2.c(-720610611, p1, bottomSheetBoxContent),
                p1,
                3072,
                7
            )
        }
    }
}
