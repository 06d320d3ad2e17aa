/*
 * Copies the nodes of an existing vector group into an ImageVector.Builder, inside a new rotated
 * group, so one drawing can be redrawn turned. appendGroup opens the outer group, and append walks
 * the tree recursively. Each addGroup is paired with a clearGroup, so the builder's groups close
 * in the reverse order of opening.
 */
package com.cylara.news.utils

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.unit.Dp

object WeatherImageUtils {
    /**
     * Adds the paths and groups of [root] to [builder] inside one group turned by [rotation]
     * degrees about ([pivotX], [pivotY]), as the wind graph turns its arrow to the wind's angle.
     */
    fun appendGroup(builder: ImageVector.Builder, root: VectorGroup, rotation: Float, pivotX: Dp, pivotY: Dp) {
        // The pivots' Dp values are passed as raw floats in the builder's viewport units, so a
        // pivot of 12.dp becomes 12f.
        builder.addGroup(rotate = rotation, pivotX = pivotX.value, pivotY = pivotY.value)
        append(builder, root)
        // Closes the rotated group, so nodes added to the builder later are not turned with it.
        builder.clearGroup()
    }

    private fun append(builder: ImageVector.Builder, group: VectorGroup) {
        group.forEach { node ->
            when (node) {
                is VectorPath -> builder.addPath(
                    pathData = node.pathData, pathFillType = node.pathFillType, name = node.name,
                    fill = node.fill, fillAlpha = node.fillAlpha, stroke = node.stroke, strokeAlpha = node.strokeAlpha,
                    strokeLineWidth = node.strokeLineWidth, strokeLineCap = node.strokeLineCap,
                    strokeLineJoin = node.strokeLineJoin, strokeLineMiter = node.strokeLineMiter
                )
                is VectorGroup -> {
                    // A nested group is reopened with its own rotation, scale, translation and
                    // clip, then filled depth first, so the copy keeps the source's nesting.
                    builder.addGroup(
                        node.name, node.rotation, node.pivotX, node.pivotY, node.scaleX, node.scaleY,
                        node.translationX, node.translationY, node.clipPathData
                    )
                    append(builder, node)
                    // Closes this nested group before the loop moves on, so the sibling nodes
                    // after it land in the parent group.
                    builder.clearGroup()
                }
            }
        }
    }
}
