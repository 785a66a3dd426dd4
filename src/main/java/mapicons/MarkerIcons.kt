package mapicons

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/** A marker's bitmap as the map's marker icon. */
fun Bitmap.toMarkerIcon(): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(this)
