/*
 * Builds the manage-profile screen from pieces a screen puts together: a labelled value row, the
 * account and personal-details list drawn from the view model's UIState, the error and delete
 * link, and a confirmation dialog. Text comes from LocalStrings and every action is a callback, so
 * these functions hold no state of their own. The delete link and the dialog are separate, and the
 * caller decides when the dialog shows and what confirming does.
 */
package com.cylara.identity.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cylara.identity.ext.getFieldLabel
import com.cylara.identity.ui.components.IdentityErrorView
import com.cylara.identity.ui.components.IdentityTertiaryButton
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.viewmodels.ManageProfileViewModel

/** One profile value under its header; an empty value shows a dash. */
@Composable
internal fun ManageProfileField(header: String, value: String?) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
        Text(header, fontSize = 12.sp)
        // Null, empty and whitespace-only values all show "-", e.g. "  " becomes "-". The test tag
        // includes the header, so a tag is unique only while the headers differ.
        Text(value?.takeIf { it.isNotBlank() } ?: "-", fontSize = 16.sp, modifier = Modifier.testTag("ManageProfile/Value/$header"))
    }
}

/**
 * The account section (the e-mail) and, when the configuration asks for first-party data, the
 * personal details with their edit link.
 */
@Composable
internal fun ManageProfileList(uiState: ManageProfileViewModel.UIState, onEditClick: () -> Unit) {
    val strings = LocalStrings.current
    // One modifier is shared by the section title and the personal-details row, so both headers
    // get the same 20 dp start, end and top padding.
    val section = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 20.dp)
    Text(strings.manageProfile.accountInformationSectionTitle, modifier = section, fontWeight = FontWeight.Bold)
    ManageProfileField(strings.dataInput.email, uiState.profile.email)
    if (uiState.shouldShowPersonalDetails) {
        Row(section) {
            Text(strings.manageProfile.personalDetailsSectionTitle, modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
            IdentityTertiaryButton(
                text = strings.manageProfile.editLink,
                onClick = onEditClick,
                modifier = Modifier.testTag("ManageProfile/EditButton"),
            )
        }
        // Rows follow the order of fieldsWithValue, and a null value stays null through the safe
        // toString call, so it shows as a dash.
        uiState.fieldsWithValue.forEach { (field, value) ->
            ManageProfileField(strings.getFieldLabel(field, false), value?.toString())
        }
    }
}

/** The last deletion error, if any, and the delete-profile link. */
@Composable
internal fun ManageProfileActions(
    uiState: ManageProfileViewModel.UIState,
    errorMessage: String?,
    onDeleteClick: () -> Unit,
) {
    val strings = LocalStrings.current
    // Nothing is drawn when errorMessage is null, and the delete link then sits directly under the
    // list.
    errorMessage?.let { IdentityErrorView(it, Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) }
    IdentityTertiaryButton(
        text = strings.manageProfile.deleteMyProfileLink,
        onClick = onDeleteClick,
        modifier = Modifier.fillMaxWidth().padding(20.dp).testTag("ManageProfile/DeleteButton"),
    )
}

/** Asks once more before the profile is deleted. */
@Composable
internal fun ManageProfileDeleteDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val strings = LocalStrings.current
    // Tapping outside the dialog or pressing back calls onDismiss, the same as the cancel button;
    // only the confirm button calls onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(strings.manageProfile.deleteProfileDialogTitle) },
        confirmButton = {
            TextButton(onClick = onConfirm, modifier = Modifier.testTag("ManageProfile/DeleteConfirm")) {
                // The confirm label reuses the delete link's string, and the cancel label below
                // reuses the bottom-sheet picker's string.
                Text(strings.manageProfile.deleteMyProfileLink)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(strings.dataInput.bottomSheetPicker.cancel) }
        },
    )
}
