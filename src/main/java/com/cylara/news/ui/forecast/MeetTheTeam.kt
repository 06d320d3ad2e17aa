/*
 * Shows a card with a horizontally scrolling row of author tiles, where tapping a tile asks the
 * view model to open that author. meetTheTeamCard binds a click handler to the activity, the view
 * model, the team's id and content type, and the custom tab controller. It passes that handler to
 * MeetTheTeamCardInternal, which draws nothing when the team data or its members list is null.
 * authorCard draws one tile and calls the handler with its own author when tapped.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.extension.getActivity
import com.cylara.news.network.model.Author
import com.cylara.news.network.model.MeetTheTeam
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.text.AlignedText
import com.cylara.news.ui.compose.theme.overlineStyle
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun meetTheTeamCard(
    modifier: Modifier,
    viewModel: ComposeWeatherViewModel,
    meta: MeetTheTeam,
    customTabServiceController: CustomTabServiceController
) {
    // The activity found from the composition's context is captured by the click handler below.
    val context = LocalContext.current.getActivity()
    // The handler is keyed on all four inputs, so it is rebuilt only when one of them changes.
    // Each call forwards the clicked author together with the team's id and contentType to
    // onAuthorClicked.
    val onClick = remember<Function1<Author, Unit>>(
        context,
        viewModel,
        meta,
        customTabServiceController
    ) {
        { author: Author ->
            viewModel.onAuthorClicked(
                context,
                author,
                meta.id,
                meta.contentType,
                customTabServiceController
            )
            // The explicit Unit matches the Function1<Author, Unit> type given to remember.
            Unit
        }
    }
    MeetTheTeamCardInternal(modifier, meta, onClick)
}
/**
 * Takes the team as nullable and the open action as a plain function, so drawing needs neither the
 * view model nor the tab controller.
 */
@Composable
internal fun MeetTheTeamCardInternal(modifier: Modifier, meta: MeetTheTeam?, openAuthor: (Author) -> Unit) {
    // A null team returns before any card is drawn.
    meta ?: return
    // A null members list also draws nothing, but an empty non-null list still draws the card, its
    // header and an empty row.
    if (meta.members == null) return

    // The header title spans the full width, is inset by document_padding_66 on both sides, and
    // uses the primary label color.
    BasicCard(modifier, header = {
        AlignedText(text = stringResource(R.string.meet_the_team), modifier = Modifier
                .fillMaxWidth()
                .padding(
                        start = dimensionResource(R.dimen.document_padding_66),
                        end = dimensionResource(R.dimen.document_padding_66),
                        top = dimensionResource(R.dimen.normal_gap)
                ),
                color = colorResource(R.color.labelColorPrimary))
        }
    ){
        LazyRow (modifier = Modifier.padding(bottom = dimensionResource(R.dimen.half_gap))){
            // This repeats the author null check because meta.members is read again inside the
            // LazyRow scope.
            if (meta.members != null) {
                // Draws one tile per member in list order. No key is passed, so tiles are
                // identified by their position.
                items(meta.members) { author ->
                    authorCard(
                            author = author,
                            onClick = { openAuthor(it) }
                    )
                }
            }
        }
    }
}

/**
 * Draws one fixed-size author tile from dimension resources, with a rounded 8dp border and clip,
 * and reports its author when tapped.
 */
@Composable
fun authorCard(author: Author, onClick: (Author) -> Unit) {
    // The label is resolved here because stringResource is composable and cannot be called inside
    // the semantics block.
    val profileText = stringResource(id = R.string.profile)
    // Clipping before clickable keeps the press feedback inside the rounded shape.
    // clearAndSetSemantics then replaces the children's semantics, so accessibility services read
    // the tile as one element.
    Box(
            modifier = Modifier
                    .width(dimensionResource(R.dimen.meet_the_team_card_width))
                    .height(dimensionResource(R.dimen.meet_the_team_card_height))
                    .border(1.dp, colorResource(R.color.greyscale003), RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onClick(author) }
                    .semantics(mergeDescendants = true) {}
                    .clearAndSetSemantics {
                        // The spoken text joins the name, the title and the localized profile
                        // label with commas.
                        contentDescription = "${author.name}, ${author.title}, $profileText"
                    },
            contentAlignment = Alignment.TopStart
    ) {
        // Children are centered horizontally, inset 8dp on each side and separated by 4dp.
        Column(
                modifier = Modifier.padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top offset comes from meet_the_team_top_padding, and the 4dp gap from spacedBy
            // follows it before the image.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.meet_the_team_top_padding)))
            // The image loads the author's small image; the profile placeholder shows while it
            // loads and also on error. Its empty description adds nothing, because the tile's
            // semantics are replaced.
            AsyncImage(
                    model = author.authorImage?.small,
                    contentDescription = "",
                    modifier = Modifier
                            .size(50.dp)
                            .clip(CircleShape)
                            .border(2.dp, colorResource(R.color.lightBlue200), CircleShape),
                    placeholder = painterResource(R.drawable.ic_profile_placeholder),
                    error = painterResource(R.drawable.ic_profile_placeholder)
            )
            // A null name shows as empty text, centered and limited to two lines.
            AlignedText(
                    text = author.name ?: "",
                    modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 4.dp),
                    color = colorResource(R.color.labelColorPrimary),
                    maxLines = 2,
                    textAlign = TextAlign.Center
            )
            // The title uses the secondary label color and overline style and is cut with an
            // ellipsis after two lines; a null title shows as empty text.
            Text(author.title ?: "",
                    Modifier.fillMaxWidth(),
                    colorResource(R.color.labelColorSecondary),
                    style = MaterialTheme.typography.overlineStyle(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
            )
        }
    }
}
