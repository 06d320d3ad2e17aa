package com.cylara.identity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics

import com.cylara.identity.ui.IdentityTheme
import com.cylara.identity.ui.provider.LocalGradientSurfaceChecker

/**
 * 그라디언트 배경 위에 콘텐츠를 표시하는 surface 입니다.
 *
 * 이 surface 내부에서는 테마의 텍스트 색상이 기본 콘텐츠 색상으로 제공되고, [LocalGradientSurfaceChecker] 값이 true 로 설정됩니다.
 *
 * 콘텐츠에는 [Modifier.safeDrawingPadding] 이 적용됩니다.
 *
 * @param modifier 서피스에 적용할 [Modifier]
 * @param alignment 콘텐츠를 정렬할 콘텐츠 BoxScope 내부의 정렬입니다.
 * @param content 그라디언트 배경 위에 표시될 콘텐츠
 */
@Composable
fun IdentityGradientSurface(
    modifier: Modifier = Modifier,
    alignment: BiasAlignment = Alignment.TopStart as BiasAlignment,
    content: @Composable BoxScope.() -> Unit,
) {
    val gradientColors = listOf(
        IdentityTheme.colors.gradientStart,
        IdentityTheme.colors.gradientEnd,
    )
    // Infinite offsets are clamped to the drawn size, so the gradient always runs from the
    // bottom-left corner to the top-right corner, whatever the box size.
    val gradientBrush = Brush.linearGradient(
        colors = gradientColors,
        start = Offset(0f, Float.POSITIVE_INFINITY),
        end = Offset(Float.POSITIVE_INFINITY, 0f),
    )

    // The background comes before safeDrawingPadding, so the gradient fills the area behind system
    // bars and cutouts while only the content is inset.
    Box(
        modifier = modifier
            .background(gradientBrush)
            .semantics { isTraversalGroup = true }
            // 비어 있는 포인터 입력 핸들러를 설치합니다.
            .pointerInput(Unit) {}
            .safeDrawingPadding(),
        contentAlignment = alignment,
    ) {
        // Both values reach only this surface's content. Components outside it keep reading the
        // ambient color and a checker value that is not overridden here.
        CompositionLocalProvider(
            LocalContentColor provides IdentityTheme.colors.text.primary,
            // gradient surface 내부의 컴포넌트가 표준 내부 컴포넌트와 다른 색상 값을 사용하도록 전달하는 데 사용됩니다.
            LocalGradientSurfaceChecker provides true,
        ) {
            content()
        }
    }
}
