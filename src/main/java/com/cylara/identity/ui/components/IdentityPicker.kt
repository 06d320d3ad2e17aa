package com.cylara.identity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.cylara.identity.ui.modifier.testTag
import kotlinx.coroutines.launch

/**
 * Identity options picker for screens that require a user to select an option
 * from a scrolling list.
 *
 * @param selected the currently selected value for this picker
 * @param onValueChange callback when the value changes to a different value
 * @param options the data backing the displayed options of this picker
 * @param initialIndex the initial index of the picker, defaults to displaying the
 * currently selected item as defined by [selected]
 * @param visibleCount the visible number of items to display, should always be an odd number to center-align
 * @param modifier optional modifier for styling
 * @param label test tag of the picker
 */
@Composable
fun IdentityPicker(
  selected: Any?,
  onValueChange: (Any?) -> Unit,
  options: List<Pair<Any?, String>>,
  initialIndex: Int = options.indexOfFirst { it.first == selected }.coerceAtMost(options.lastIndex).coerceAtLeast(0),
  visibleCount: Int = 5,
  modifier: Modifier = Modifier,
  label: String = "IdentityPicker",
) {
  val coroutineScope = rememberCoroutineScope()

  // This stays 0 until the first option is measured, so the list and spacers have no height before
  // then. All rows are assumed equal in height, and the last measured option sets the value.
  var itemHeightPixels by remember { mutableStateOf(0) }

  // The option index is passed as a list index on purpose. Because of the spacers, scrolling list
  // item N to the top puts option N in the center.
  val listState = rememberLazyListState(initialIndex)

  val snapBehavior = rememberSnapFlingBehavior(listState)

  val density = LocalDensity.current
  val itemHeight = with(density) { itemHeightPixels.toDp() }

  // The brush is remembered so it is built once, not on every recomposition.
  val gradient = remember {
    Brush.verticalGradient(
      0f to Color.Transparent,
      0.5f to Color.Black,
      1f to Color.Transparent,
    )
  }

  val currentOptions by rememberUpdatedState(options)
  val currentOnValueChange by rememberUpdatedState(onValueChange)
  LaunchedEffect(listState) {
    // The leading spacers shift every option down by visibleCount / 2 rows, so the first visible
    // list index equals the index of the option in the center slot. With visibleCount 5, list
    // index 0 is a spacer and option 0 sits at list index 2, the middle row.
    snapshotFlow { listState.firstVisibleItemIndex }
      .collect { index -> currentOnValueChange(currentOptions[index].first) }
  }

  Box(
    modifier = Modifier
      .fillMaxWidth()
      .padding(bottom = 20.dp)
      .testTag(label)
      .then(modifier),
  ) {
    LazyColumn(
      modifier = Modifier
        .fillMaxWidth()
        .fillMaxWidth()
        .height(visibleCount * itemHeight)
        .testTag("$label/Items")
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawBehind {
          // The mask is opaque at mid-height and transparent at the top and bottom edges, so rows
          // fade out away from the center.
          drawRect(brush = gradient, blendMode = BlendMode.DstIn)
        },
      state = listState,
      flingBehavior = snapBehavior,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Leading spacers let the first option scroll into the center slot
      items(visibleCount / 2) {
        Spacer(
          modifier = Modifier
            .fillMaxWidth()
            .height(itemHeight),
        )
      }

      itemsIndexed(options) { index, item ->
        val (_, label) = item

        Text(
          text = label,
          modifier = Modifier
            .onSizeChanged { itemHeightPixels = it.height }
            .fillMaxWidth()
            .clickable {
              // This scrolls to the option index rather than its list index. As at startup, that
              // brings the tapped option to the center slot.
              coroutineScope.launch { listState.animateScrollToItem(index) }
            }
            .padding(
              horizontal = 16.dp,
              vertical = 8.dp,
            ),
          fontSize = 20.sp,
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
        )
      }

      // Trailing spacers let the last option scroll into the center slot
      items(visibleCount / 2) {
        Spacer(
          modifier = Modifier
            .fillMaxWidth()
            .height(itemHeight),
        )
      }
    }

    Box(
      modifier = Modifier
        .offset(y = (visibleCount / 2) * itemHeight)
        .height(itemHeight)
        .fillMaxWidth()
        .background(color = Color.DarkGray.copy(alpha = 0.1f), shape = RectangleShape),
    )
  }
}
