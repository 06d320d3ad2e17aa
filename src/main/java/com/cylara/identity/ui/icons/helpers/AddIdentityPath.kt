/*
 * Wraps ImageVector.Builder.addPath so icon paths can be added with fewer arguments: by default a
 * path gets a solid black fill, no stroke and even-odd filling.
 */
package com.cylara.identity.ui.icons.helpers

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

/**
 * The stroke settings default to butt caps, bevel joins, width 1 and miter 1, and they only matter
 * when a stroke brush is passed; passing null for fill leaves the path unfilled.
 */
internal fun ImageVector.Builder.addIdentityPath(
    pathData: ArrayList<PathNode>,
    fill: SolidColor? = SolidColor(Color.Black),
    stroke: SolidColor? = null,
    pathFillType: PathFillType = PathFillType.EvenOdd,
    strokeLineCap: StrokeCap = StrokeCap.Butt,
    strokeLineJoin: StrokeJoin = StrokeJoin.Bevel,
    strokeLineMiter: Float = 1f,
    strokeLineWidth: Float = 1f,
) {
    // strokeAlpha is fixed at 1 and callers cannot override it; fillAlpha is not passed, so
    // addPath's own default applies.
    this.addPath(
        pathData = pathData,
        pathFillType = pathFillType,
        fill = fill,
        stroke = stroke,
        strokeAlpha = 1f,
        strokeLineWidth = strokeLineWidth,
        strokeLineCap = strokeLineCap,
        strokeLineJoin = strokeLineJoin,
        strokeLineMiter = strokeLineMiter,
    )
}
