/*
 * Builds the Android map marker bitmaps for resources on the IO dispatcher. It chooses among three
 * drawers: a tinted count circle for clusters, a pill of operator logos or a count disc for item
 * groups, and a downloaded marker image with a label and badges for single items. Group and single
 * bitmaps go through the MarkerIconCache: the cache is checked first, and freshly drawn bitmaps
 * are stored under the resource ids. Remote images are fetched with Coil, and a failed load falls
 * back to defaultIcon.
 */
package app.map.icons

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.icu.text.NumberFormat
import android.text.TextPaint
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.meep.R
import app.meep.common.models.locale.getCurrentLocale
import app.meep.domain.models.IconStatus
import app.meep.domain.models.MeepResource
import app.meep.domain.models.alerts.hasTotalAlert
import app.meep.domain.models.alerts.localizedAlerts
import app.meep.icons.IconKey
import app.meep.icons.findIconWithFallback
import app.util.colors.getColor
import app.util.colors.getMarkerBackgroundColor
import app.util.display.toPx
import app.util.display.toPxFloat
import app.util2.parseHexColor
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * Selection compares each resource with requestedItem by equality, so a null requestedItem draws
 * everything unselected. A single item counts as alerted if its own alerts or its stop-and-route
 * alerts are non-empty after removing duplicates.
 */
suspend fun markerBitmap(
    resource: MeepResource,
    markerFactory: MarkerIconCache,
    requestedItem: MeepResource.Item?
): Bitmap = withContext(Dispatchers.IO) {
    when (resource) {
        is MeepResource.Cluster -> createClusterIcon(resource, markerFactory)
        is MeepResource.Item.Group -> markerFactory.createItemGroupIcon(resource,
            hasAlert = resource.localizedAlerts.isNotEmpty(),
            zoomed = resource == requestedItem
        )

        is MeepResource.Item.Single -> markerFactory.createItemSingleIcon(
            singleItem = resource,
            isSelected = resource == requestedItem,
            hasAlert = (resource.localizedAlerts + resource.stopAndRouteLocalizedAlerts.localizedAlerts)
                .distinct()
                .isNotEmpty(),
            requestedItem = requestedItem
        )
    }
}

// CLUSTER BITMAP
private fun createClusterIcon(
    cluster: MeepResource.Cluster,
    markerFactory: MarkerIconCache
): Bitmap {
    // Three size buckets by point count: for example 7 points gives 16dp and 14sp, 30 gives 28dp
    // and 16sp, and 50 or more gives 48dp and 20sp.
    val (backgroundPxDp, textSizeSp) = when {
        cluster.clusterPointCount < 10  -> Pair(16f, 14f)
        cluster.clusterPointCount < 50  -> Pair(28f, 16f)
        else -> Pair(48f, 20f)
    }
    val ctx = markerFactory.renderer.context
    val backgroundPx = ctx.toPx(backgroundPxDp)
    val textSizePx = ctx.toPxFloat(textSizeSp)

    // The bitmap is a square backgroundPx wide, so the circle drawn below fills it edge to edge.
    val bmp: Bitmap = Bitmap.createBitmap(backgroundPx, backgroundPx, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)

    val circlePaint = createCirclePaint(cluster)
    val textPaint = createTextPaint(cluster, textSizePx)

    // The centre equals the radius, so the circle touches all four sides of the square.
    val center = backgroundPx.toFloat() / 2
    canvas.drawCircle(center, center, center, circlePaint)
    // Ascent is negative and descent positive, so subtracting half their sum lowers the baseline
    // to centre the glyphs vertically. For example, ascent -11 and descent 3 give -4, so the
    // baseline lands at h/2 + 4. The toInt() call truncates the y value to a whole pixel.
    canvas.drawText(cluster.clusterPointCount.toString(),
        (canvas.width / 2).toFloat(),
        (canvas.height / 2 - (textPaint.descent() + textPaint.ascent()) / 2).toInt().toFloat(),
        textPaint)

    return bmp
}


/**
 * Centre alignment makes drawText treat x as the middle of the label rather than its left edge.
 */
private fun createTextPaint(
    cluster: MeepResource.Cluster,
    textSizePx: Float
) = TextPaint().apply {
    color = cluster.companyZone.clusterFontColor.parseHexColor()
    textAlign = Paint.Align.CENTER
    textSize = textSizePx
}

private fun createCirclePaint(cluster: MeepResource.Cluster) = Paint().apply {
    color = cluster.companyZone.clusterColor.parseHexColor()
    // 179 of 255 is about 70% opacity, so map detail shows faintly through the cluster disc.
    alpha = 179 // Higher values (e.g., 255) are more opaque.
}

// GROUPED ITEMS
private suspend fun MarkerIconCache.createItemGroupIcon(
    group: MeepResource.Item.Group,
    hasAlert: Boolean,
    zoomed: Boolean
): Bitmap {
    // The cache key covers the ids plus the selected and alert state, so each combination has its
    // own entry. A hit returns before any drawing or network work.
    getCachedIcon(
        ids = group.ids,
        showAsSelected = zoomed,
        isFavorite = false,
        hasAlert = hasAlert
    )?.let { return it.getBitmap() }

    val ctx = renderer.context

    // A zoomed group shows one logo per resource. Otherwise it shows only a count of distinct
    // operators.
    return if (zoomed) {
        // Load the operator icon of every resource in the group
        val icons = group.resources.map { item ->
            val iconUrl = item.companyZone.icons.findIconWithFallback(
                context,
                IconKey.LogoRound
            ).url

            // Each logo request carries a User-Agent header whose value comes from bitmapSource().
            val request = ImageRequest.Builder(context).apply {
                data(iconUrl)
                addHeader("User-Agent", bitmapSource())
            }.build()

            // execute suspends until Coil finishes. A successful load is scaled to a 26dp square,
            // and a failed one becomes defaultIcon, so the list keeps one bitmap per resource.
            when (val imageResult = context.imageLoader.execute(request)) {
                is SuccessResult -> {
                    val height = context.toPx(26)
                    imageResult.drawable.toBitmap(height, height)
                }

                is ErrorResult -> defaultIcon()
            }
        }

        // apply returns the composed bitmap itself, so it is cached as selected and then returned.
        renderer.overlayGroupBitmap(icons, hasAlert)
            .apply {
                cache.put(
                    group.ids,
                    MapIcon.ResourceGroup(
                        icon = this,
                        isSelected = true,
                        hasAlert = group.localizedAlerts.isNotEmpty()
                    )
                )
            }
    } else {
        // Number of distinct operators in the group
        val count = group.resources.map { it.companyZone }.distinct().count()
        // This flag drives both the warning badge and the cached alert state of the unselected
        // icon.
        val hasAlerts = group.localizedAlerts.isNotEmpty()

        // The circle area is 34dp high, and the filled disc inside it is 26dp wide.
        val size = ctx.toPx(34)
        val markerSize = ctx.toPx(26)
        // If the drawable cannot be loaded, the renderer falls back to a blank 34 by 40dp bitmap.
        val backIconRound = ContextCompat.getDrawable(ctx, R.drawable.map_marker_background_round)?.toBitmap()
        renderer.createCircleBitmapWithCountAndDotMarker(
            count = count,
            circleSize = size,
            markerSize = markerSize,
            backgroundBitmapRound = backIconRound,
            hasAlerts = hasAlerts
        ).apply {
            cache.put(
                group.ids,
                MapIcon.ResourceGroup(
                    icon = this,
                    isSelected = false,
                    hasAlert = hasAlerts
                )
            )
        }
    }
}

private fun BitmapRenderer.overlayGroupBitmap(
    operatorsBitmaps: List<Bitmap>,
    hasAlert: Boolean
): Bitmap {
    // All four constants are in dp and are converted to pixels with toPx before drawing.
    val iconSize = 26
    val maxColumns = 7
    val stackOffset = 3
    val spacing = 8

    //Calculations based on icons amount
    val height = context.toPx(40)
    // The width cap works out to 26*7 + 8 + 3*6 = 208 dp.
    val size = iconSize * operatorsBitmaps.size + spacing
    // Worked example: 3 icons give 26*3+8 = 86, plus 3*2 = 6 for stacking, so 92 dp. The min()
    // keeps the bitmap no wider than the strip needed for maxColumns icons.
    val dpWidth = (size + stackOffset * (operatorsBitmaps.size - 1))
        .run { min(this, iconSize * maxColumns + spacing + stackOffset * (maxColumns - 1)) }
    val width = context.toPx(dpWidth)
    val backgroundHeight = context.toPx(34)
    val backgroundCornerRadius = context.toPx(16).toFloat()

    // Icon placement values
    val dpIconSize = context.toPx(iconSize)
    val dpTransparentRadius = context.toPx(13)
    val dpBackgroundPadding = context.toPx(4)
    val dpStackOffset = context.toPx(stackOffset)

    // With an alert, the bitmap is widened by the spacing in pixels. The rounded background still
    // ends at width, so the extra strip stays outside it.
    val mutableWidth =
        if (hasAlert) context.toPx(spacing) + width else width

    // bitMap holds the pin and background. The icons go on a separate layer so that the CLEAR pass
    // below erases only icon pixels and keeps the background.
    val bitMap = Bitmap.createBitmap(mutableWidth, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitMap)

    // Draw bottom pin marker
    ContextCompat.getDrawable(context, R.drawable.map_marker_background_round)
        ?.toBitmap()
        ?.let { pin ->
            val left = canvas.width / 2 - pin.width / 2
            // The pin is centred horizontally and stretched to the full bitmap height, underneath
            // the background drawn next.
            canvas.drawBitmap(
                /* bitmap = */ pin,
                /* src = */ null,
                /* dst = */ Rect(
                    /* left = */ left,
                    /* top = */ 0,
                    /* right = */ pin.width / 2 + canvas.width / 2,
                    /* bottom = */ canvas.height
                ),
                /* paint = */ null
            )
        }

    // Draw background
    canvas.drawRoundRect(
        /* left = */ 0f,
        /* top = */ 0f,
        /* right = */ width.toFloat(),
        /* bottom = */ backgroundHeight.toFloat(),
        /* rx = */ backgroundCornerRadius,
        /* ry = */ backgroundCornerRadius,
        Paint().apply { color = getColor(context, R.color.transit_background) }
    )

    // Draw icons over background

    val result =
        Bitmap.createBitmap(mutableWidth, height, Bitmap.Config.ARGB_8888)

    val tempCanvas = Canvas(result)

    // At most seven icons are drawn, and the width grows with every icon up to the seven-icon cap,
    // so eight or more icons give the same strip as seven.
    operatorsBitmaps.take(maxColumns)
        .forEachIndexed { index, bitmap ->
            val offset = index * (dpIconSize + dpStackOffset) + dpBackgroundPadding

            // Icons are placed left to right in steps of iconSize + stackOffset. For example,
            // index 2 starts at 2*(26+3) + 4 = 62 dp, in pixels.
            tempCanvas.drawBitmap(
                /* bitmap = */ bitmap.copy(Bitmap.Config.ARGB_8888, true),
                /* src = */ null,
                /* dst = */ Rect(
                    /* left = */ offset,
                    /* top = */ dpBackgroundPadding,
                    /* right = */ offset + dpIconSize,
                    /* bottom = */ dpBackgroundPadding + dpIconSize
                ),
                /* paint = */ null
            )
        }

    //Remove overlay places
    val path = Path().apply {
        // The rect spans the icon row inside the padding. Its 13dp corner radius is half the 26dp
        // icon height, which gives it a pill shape.
        addRoundRect(
            /* left = */ dpBackgroundPadding.toFloat(),
            /* top = */ dpBackgroundPadding.toFloat(),
            /* right = */ (width - dpBackgroundPadding).toFloat(),
            /* bottom = */ (dpIconSize + dpBackgroundPadding).toFloat(),
            /* rx = */ dpTransparentRadius.toFloat(),
            /* ry = */ dpTransparentRadius.toFloat(),
            Path.Direction.CW
        )
        close()
    }

    // With the fill inverted, the path covers everything outside the pill.
    path.toggleInverseFillType()

    // CLEAR sets every pixel under the inverted path to transparent. This trims icon corners and
    // any icon reaching past the pill, while leaving the background layer alone.
    tempCanvas.drawPath(
        path,
        Paint().apply {
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    )
    // The trimmed icon layer is composited over the pin and background, and the badge is drawn
    // last so it stays on top.
    Canvas(bitMap).apply {
        drawBitmap(result, 0f, 0f, null)
        if (hasAlert) {
            drawBadge(this, MarkerAlertType.WARNING)
        }
    }

    return bitMap
}

/**
 * When a background bitmap is passed in, the disc and count are drawn directly onto it. Otherwise
 * a blank circleSize by 40dp bitmap is used.
 */
private fun BitmapRenderer.createCircleBitmapWithCountAndDotMarker(
    count: Int,
    circleSize: Int,
    markerSize: Int,
    backgroundBitmapRound: Bitmap?,
    hasAlerts: Boolean
): Bitmap {

    val bitmap =
        backgroundBitmapRound ?: Bitmap.createBitmap(circleSize, context.toPx(40), Bitmap.Config.ARGB_8888)


    val backgroundPaint = Paint().apply {
        color = getMarkerBackgroundColor(context)
    }

    val textPaint = TextPaint().apply {
        color = getColor(context, R.color.transit_textColorPrimary)
        textAlign = Paint.Align.CENTER
        textSize = context.toPxFloat(12f)
        typeface = ResourcesCompat.getFont(context, R.font.inter_semi_bold)
    }

    Canvas(bitmap).apply {
        val x = width / 2f
        // y uses circleSize rather than the bitmap height, so the disc is centred within the top
        // circleSize pixels of a possibly taller bitmap.
        val y = circleSize / 2f

        drawCircle(
            x,
            y,
            markerSize / 2f,
            backgroundPaint
        )

        // The same ascent/descent correction as the cluster label centres the digits on y.
        drawText(
            /* text = */ "$count",
            /* x = */ width / 2f,
            /* y = */ y - (textPaint.descent() + textPaint.ascent()) / 2f,
            /* paint = */ textPaint
        )

        if (hasAlerts) {
            drawBadge(this, MarkerAlertType.WARNING)
        }
    }

    return bitmap
}

// SINGLE ITEMS
private suspend fun MarkerIconCache.createItemSingleIcon(
    singleItem: MeepResource.Item.Single,
    isSelected: Boolean,
    hasAlert: Boolean,
    requestedItem: MeepResource.Item?
): Bitmap {
    // A total alert only counts the item's own alerts, while hasAlert also includes stop and route
    // alerts.
    val hasTotalAlert = singleItem.localizedAlerts.hasTotalAlert()

    // Single items are cached under a one-element id list, and the favourite flag is part of the
    // lookup.
    getCachedIcon(
        ids = listOf(singleItem.id),
        showAsSelected = isSelected,
        isFavorite = singleItem.isFavourite,
        hasAlert = hasAlert
    )?.let { return it.getBitmap() }

    // The item status chooses the marker variant, and findIconWithFallback handles zones that lack
    // that icon.
    val mapIcon = singleItem.companyZone.icons.findIconWithFallback(
        context = context,
        iconKey = when (singleItem.status) {
            IconStatus.EMPTY -> IconKey.MarkerEmpty
            IconStatus.WARNING -> IconKey.MarkerWarning
            IconStatus.DEFAULT -> IconKey.MarkerInfo
        }
    )

    val selectedMapIcon = singleItem.companyZone.icons.findIconWithFallback(
        context = context,
        iconKey = IconKey.SelectedMarker
    )

    (requestedItem as? MeepResource.Item.Single)?.id

    // The URL to download comes from resources.iconUrlFor, given the item id and both candidate
    // URLs.
    val markerUrl = resources.iconUrlFor(
        markerId = singleItem.id,
        markerIconUrl = mapIcon.url,
        selectedMarkerIconUrl = selectedMapIcon.url
    )

    val request = ImageRequest.Builder(context).apply {
        data(markerUrl)
        addHeader("User-Agent", bitmapSource())
    }.build()

    // A failed load returns defaultIcon without caching it, so a later call will try the download
    // again.
    val icon = when (val imageResult = context.imageLoader.execute(request)) {
        is SuccessResult -> {
            val previewHeight = context.toPx(40)
            imageResult.drawable.toBitmap(previewHeight, previewHeight)
        }

        is ErrorResult -> return defaultIcon()
    }

    val markerFontColor = singleItem.companyZone.markerFontColor

    // Label drawn on the marker: available bikes, battery level or range
    val text = when (singleItem) {
        is MeepResource.Item.Single.VehicleSharing.BicycleSharing ->
            singleItem.availableResources.toString()

        is MeepResource.Item.Single.VehicleSharing.Sharing -> when {
            // Battery level takes priority over range. For example, 57 gives "57%", and a range is
            // formatted with the current locale's number rules before " km" is added.
            singleItem.batteryLevel != null -> String.format("%d%%", singleItem.batteryLevel)
            singleItem.range != null -> String.format(
                "%s km",
                NumberFormat.getInstance(getCurrentLocale()).format(singleItem.range)
            )

            else -> null
        }

        else -> null
    }

    // The favourite badge needs both the item flag and the presence check to pass.
    val showFavourite = if (singleItem.isFavourite) {
        coroutineScope { PaymentMethodsPresenceCheck(this@createItemSingleIcon).hasFavourite() }
    } else {
        false
    }

    // Canvas needs a mutable bitmap, so the loaded icon is copied first.
    val bitmap = BitmapRenderer.copyToMutable(icon)
    val canvas = Canvas(bitmap)
    val markerTextPaint = renderer.createTextPaint().apply { color = markerFontColor.parseHexColor() }

    text?.takeUnless { it.isBlank() }?.let {
        // The label is centred horizontally with its baseline 70% down. On a 40dp marker that puts
        // the baseline at 28dp.
        canvas.drawText(it, canvas.width * 0.5f, canvas.height * 0.7f, markerTextPaint)
    }

    // Grey out the marker when a total alert applies
    if (hasTotalAlert) {
        // SRC replaces the destination pixels instead of blending with them, so the greyed copy
        // fully overwrites the coloured pixels.
        val paint = Paint().apply {
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        }
        // A copy of the bitmap replaces its pixels through a zero-saturation filter. This greys out
        // the label and icon already drawn, and the badge drawn afterwards stays in colour.
        canvas.drawBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false), 0f, 0f, paint)
    }

    // The alert badge takes precedence, so a favourite badge appears only on markers without
    // alerts.
    if (hasAlert) {
        renderer.drawBadge(canvas, MarkerAlertType.WARNING)
    } else if (showFavourite) {
        renderer.drawBadge(canvas, MarkerAlertType.FAVOURITE)
    }

    //store single icon
    cache.put(
        listOf(singleItem.id),
        MapIcon.ResourceSingle(
            icon = bitmap,
            isSelected = isSelected,
            isFavourite = singleItem.isFavourite,
            hasAlert = hasAlert
        )
    )

    return bitmap
}
