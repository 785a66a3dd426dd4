/*
 * Pairs two unrelated pieces: a Compose date-picker dialog in the companion and a Glide Encoder
 * that writes a ByteBuffer to a file. The dialog keeps its selection in one remembered
 * DatePickerState, which both the confirm slot and the body share. The pick is reported through
 * onAccept. The encoder returns a Boolean instead of throwing on I/O failure.
 */
package datepicker

import android.util.Log
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.util.ByteBufferUtil
import app.theme.AppSpacingValues
import app.theme.AppTheme
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.time.LocalDate
import java.time.ZoneOffset
import timerange.ConfirmButtonContent
import timerange.DatePickerContent
import timerange.DatePickerButtonsContent
import timerange.DateRangeValidator

class DatePickerEncoder : Encoder<ByteBuffer> {
    companion object {
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun DatePickerDialog(
            selectedDate: LocalDate?,
            minDate: LocalDate?,
            maxDate: LocalDate?,
            onDismiss: () -> Unit,
            onAccept: (LocalDate) -> Unit
        ) {
            // Preselects the given date; with none the picker opens with nothing selected.
            val date = selectedDate
            // Material3 pickers hold dates as UTC epoch millis, so the date is taken at UTC
            // midnight; 2024-01-01 becomes 1704067200000.
            val initialSelectedDateMillis = date?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()
            val datePickerState = rememberDatePickerState(
                initialSelectedDateMillis = initialSelectedDateMillis,
                selectableDates = DateRangeValidator(minDate, maxDate)
            )
            // Fully qualified so the call reaches Material3's dialog and not this companion's
            // function of the same name.
            androidx.compose.material3.DatePickerDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    DatePickerContent(dateState = datePickerState, onDateSelected = onAccept)()
                },
                dismissButton = {
                    ConfirmButtonContent(onDismiss = onDismiss)()
                },
                shape = AppSpacingValues.defaultSpacing.large,
                colors = DatePickerDefaults.colors(containerColor = AppTheme.colors.materialColors.surface)
            ) {
                with(DatePickerButtonsContent(datePickerState)) { invoke() }
            }
        }
    }
    override fun encode( data: ByteBuffer, file: File, options: Options): Boolean {
        return try {
            ByteBufferUtil.toFile(data, file)
            true
        } catch (e: IOException) {
            // Only IOException is caught, and it is logged only when debug logging is enabled for
            // this tag; any other exception still propagates to the caller.
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }
}
