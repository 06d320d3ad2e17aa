/*
 * Renders one entry of a lazy list of notification tags, chosen from dataIndexes by position. Type
 * 1 entries show as uppercase section headings. Type 2 entries show the tag description, an icon
 * in RSN markets, and a Switch. The checked state lives in remembered Compose state, seeded from
 * the tag's isUserPreferenceEnable and copied back onto the Tag on each recomposition. Taps on the
 * text or the Switch also pass the new value to the view model through onPreferenceChange.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.cylara.news.data.room.model.Tag
import com.cylara.news.news.notifications.DataIndex
import com.cylara.news.onboarding.OnBoardingStateViewModel
import com.cylara.news.ui.compose.theme.displayStyle
import com.cylara.news.ui.compose.theme.bodyMediumStyle
import com.cylara.news.ui.compose.theme.overlineStyle
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R
import java.util.Locale

class TagListItem(
    val dataIndexes: List<DataIndex>,
    val showSwitch: Boolean,
    val viewModel: OnBoardingStateViewModel,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // index must be within dataIndexes, or the lookup throws IndexOutOfBoundsException.
        val dataIndex = dataIndexes[index]
        val notificationTag: Tag = dataIndex.tag
        val type = dataIndex.type
        // type 1 is a section header, type 2 a tag row; headers are hidden when switches are shown
        if (showSwitch && type == 1) return

        // remember has no key, so the tag's flag seeds the state only when this item first enters
        // composition.
        val isCheckBox =
            remember {
                mutableStateOf(notificationTag.isUserPreferenceEnable)
            }
        // Makes the Tag follow the UI state during composition, so the in-memory object holds the
        // last toggle even when nothing reported it to the view model.
        if (notificationTag.isUserPreferenceEnable != isCheckBox.value) {
            notificationTag.isUserPreferenceEnable = isCheckBox.value
        }

        // 40.dp sets the row height when there are no switches, the icon size and the top padding
        // of each heading.
        val size = 40.dp

        // Types other than 1 and 2 render nothing, although the remembered state above has still
        // been created.
        when (type) {
            2 -> {
                // Without switches each row is fixed at 40.dp tall. With switches the height wraps
                // its content, so the Switch's own size decides it.
                val itemNoSwitchModifier =
                    if (!showSwitch) {
                        Modifier
                            .fillMaxWidth()
                            .height(size)
                    } else {
                        Modifier.fillMaxWidth()
                    }

                Box(
                    modifier = itemNoSwitchModifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                    Row(
                        modifier = Modifier.align(Alignment.CenterStart),
                    ) {
                        if (MarketUtils.isRsnMarket()) {
                            // res is an Int drawable id in the first two branches and a String in
                            // the third, so AsyncImage receives a model of either type.
                            val res =
                                when {
                                    // A name ending in -trending wins over the exclusives check. A
                                    // null name fails both tests, because a null receiver compared
                                    // to "exclusives" gives false.
                                    notificationTag.name?.endsWith("-trending") == true -> {
                                        R.drawable.trending_tag_icon
                                    }

                                    notificationTag.name.equals("exclusives", true) -> {
                                        R.drawable.ic_exclusive_tag
                                    }

                                    else -> {
                                        val isDarkTheme = isSystemInDarkTheme()
                                        // Picks the first config tag whose lowercased name equals
                                        // the lowercased description, with null treated as an
                                        // empty string on both sides. Its main logo is used as a
                                        // format pattern, and the theme word is put in its place:
                                        // "logos/%s.png" becomes "logos/dark.png" in dark theme.
                                        // With no match, or no logo, the model is an empty string.
                                        String.format(
                                            viewModel.configTags
                                                ?.firstOrNull { team ->
                                                    team.name?.lowercase(Locale.ROOT) ?: "" == notificationTag.description?.lowercase(Locale.ROOT) ?: ""
                                                }
                                                ?.logo?.main ?: "",
                                            if (isDarkTheme) "dark" else "light",
                                        )
                                    }
                                }
                            // The same placeholder drawable shows while loading and on error, and
                            // the tag's imageUrl is passed as the content description.
                            AsyncImage(
                                model = res,
                                contentDescription = notificationTag.imageUrl,
                                modifier = Modifier.size(size),
                                placeholder = painterResource(R.drawable.placeholder),
                                error = painterResource(R.drawable.placeholder),
                                contentScale = ContentScale.Inside,
                            )
                            // Start padding of 10.dp on an otherwise empty Spacer gives a 10.dp
                            // gap between the icon and the text.
                            Spacer(modifier = Modifier.padding(start = 10.dp))
                        }
                        // Tapping the text flips the same state the Switch reads and reports it to
                        // the view model. There is no ripple, because indication is null.
                        Text(
                            modifier =
                                Modifier
                                    .align(Alignment.CenterVertically)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = {
                                            isCheckBox.value = !isCheckBox.value
                                            viewModel.onPreferenceChange(notificationTag, isCheckBox.value)
                                        },
                                    ),
                            text = notificationTag.description ?: "",
                            style =
                                if (MarketUtils.isRsnMarket()) {
                                    MaterialTheme.typography.displayStyle()
                                } else {
                                    MaterialTheme.typography.bodyMediumStyle()
                                },
                        )
                    }

                    // The Switch is aligned to the top end of the Box, on top of the Row's space.
                    // Because it shares isCheckBox with the text, switch toggles and text taps
                    // stay in step.
                    Switch(
                        modifier =
                            Modifier
                                .align(Alignment.TopEnd),
                        checked = isCheckBox.value,
                        onCheckedChange = { boolean ->
                            isCheckBox.value = boolean
                            viewModel.onPreferenceChange(notificationTag, boolean)
                        },
                        // The checked track in the link colour, as Defaults' switchColors draws it.
                        colors = SwitchDefaults.colors(checkedTrackColor = colorResource(R.color.iconColorLink)),
                    )
                }
            }

            1 -> {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The 40.dp top padding separates each section heading from the rows above it.
                    // uppercase() uses the invariant locale, so the result does not depend on the
                    // device language.
                    Text(
                        text = notificationTag.description?.uppercase() ?: "",
                        modifier =
                            Modifier
                                .padding(top = size, bottom = 8.dp)
                                .clickable {
                                    // A heading tap flips the state but never calls
                                    // onPreferenceChange. The change reaches the Tag only through
                                    // the sync at the top of invoke.
                                    isCheckBox.value = !isCheckBox.value
                                },
                        style = MaterialTheme.typography.overlineStyle(),
                        color = MaterialTheme.colorScheme.secondary,
                    )
                }
            }

            else -> {
                // do nothing
            }
        }
    }
}
