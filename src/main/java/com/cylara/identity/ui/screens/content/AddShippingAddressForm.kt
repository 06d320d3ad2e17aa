/*
 * Renders the shipping-address form for AddShippingAddressViewModel: each address field reads and
 * writes its own MutableStateFlow in the view model and takes its error state from that field's
 * validation flow. The view model decides when submitting is allowed through isEnabled and holds
 * the opt-ins' state, so the form only draws and forwards input. While isLoading, the fields are
 * disabled and the opt-ins and submit button show loading; the submit itself is left to onSubmit.
 */
package com.cylara.identity.ui.screens.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.identity.ext.getFieldTypeLabel
import com.cylara.identity.ui.components.ConfigOptIns
import com.cylara.identity.ui.components.DataInputFieldType
import com.cylara.identity.ui.components.IdentityErrorView
import com.cylara.identity.ui.components.IdentityPrimaryButton
import com.cylara.identity.ui.components.TextDataInputField
import com.cylara.identity.ui.helpers.NavigationHandler
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.validator.ValidationState
import com.cylara.identity.viewmodels.AddShippingAddressViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The shipping address form: name, street address, apartment, city, state, ZIP code and phone,
 * prefilled from the profile, then the page's opt-ins and the submit button, which the view model
 * enables once the address fields are valid and one of them has changed.
 */
@Composable
internal fun AddShippingAddressForm(
    errorMessage: String?,
    viewModel: AddShippingAddressViewModel,
    navigationHandler: NavigationHandler,
    isLoading: Boolean,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val strings = LocalStrings.current
    val errors = strings.dataInputErrors
    // Collected with the lifecycle, so updates stop while the screen is not at least started.
    val enabled by viewModel.isEnabled.collectAsStateWithLifecycle()
    val optIns by viewModel.optIns.uiState.collectAsStateWithLifecycle()
    // Which opt-ins are checked is kept apart from the opt-ins' list and links, which come from
    // uiState above.
    val optInChanges by viewModel.optIns.optInChangesState.collectAsStateWithLifecycle()

    // Local helper that draws one address field from its value flow and its validation flow;
    // keyboardType defaults to the plain text keyboard.
    @Composable
    fun Field(type: DataInputFieldType, value: MutableStateFlow<String>, validation: StateFlow<ValidationState>, error: String, keyboardType: KeyboardType = KeyboardType.Text) {
        val text by value.collectAsStateWithLifecycle()
        val state by validation.collectAsStateWithLifecycle()
        // Each keystroke is written straight into the view model's flow. The error shows only when
        // the field is not empty and its validation is invalid: an empty required field shows no
        // error, while a ZIP code that fails validation, such as "12", does. The test tag comes
        // from the enum name, e.g. "AddShippingAddress/ZIPCODE".
        TextDataInputField(
            title = strings.getFieldTypeLabel(type),
            text = text,
            onValueChange = { value.value = it },
            enabled = !isLoading,
            errorMessage = error.takeIf { text.isNotEmpty() && !state.isValid },
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).testTag("AddShippingAddress/" + type.name),
        )
    }

    Column(modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(
            text = strings.addShippingAddress.title,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = strings.addShippingAddress.subtitle,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            textAlign = TextAlign.Center,
        )
        // Shown only when errorMessage is non-null, above the first field.
        errorMessage?.let { IdentityErrorView(it, Modifier.fillMaxWidth().padding(vertical = 8.dp)) }
        // The call order sets the on-screen order: first and last name, the two address lines,
        // city, state, ZIP code, then phone.
        Field(DataInputFieldType.FIRST_NAME, viewModel.firstNameFlow, viewModel.firstNameValidation, errors.invalidFirstName)
        Field(DataInputFieldType.LAST_NAME, viewModel.lastNameFlow, viewModel.lastNameValidation, errors.invalidLastName)
        Field(DataInputFieldType.POSTAL_ADDRESS, viewModel.addressLine1Flow, viewModel.addressLine1Validation, errors.invalidStreetAddress)
        Field(DataInputFieldType.ADDRESS2, viewModel.addressLine2Flow, viewModel.addressLine2Validation, errors.invalidAddressLine2)
        Field(DataInputFieldType.CITY, viewModel.cityFlow, viewModel.cityValidation, errors.invalidCity)
        Field(DataInputFieldType.STATE, viewModel.stateCodeFlow, viewModel.stateCodeValidation, errors.invalidState)
        // ZIP code asks for a numeric keyboard and phone for a phone keyboard; all other fields
        // use the default text keyboard.
        Field(DataInputFieldType.ZIPCODE, viewModel.zipCodeFlow, viewModel.zipCodeValidation, errors.invalidZipCode, KeyboardType.Number)
        Field(DataInputFieldType.TELEPHONE_NUMBER, viewModel.phoneFlow, viewModel.phoneValidation, errors.invalidTelephoneNumber, KeyboardType.Phone)
        // A link tap first lets the view model record it through openLink, then opens the link's
        // URL through the navigation handler.
        ConfigOptIns(
            optIns = optIns.optIns,
            links = optIns.links,
            checked = optInChanges,
            onToggle = viewModel::setOptIn,
            onLink = { link ->
                viewModel.openLink(link)
                navigationHandler.openUrl(link.link)
            },
            loading = isLoading,
            modifier = Modifier.padding(top = 12.dp),
        )
        // isLoading is passed only as the spinner flag and is not folded into enabled, which comes
        // from the view model alone.
        IdentityPrimaryButton(
            text = strings.addShippingAddress.submitButton,
            onClick = onSubmit,
            enabled = enabled,
            loading = isLoading,
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp).testTag("AddShippingAddress/SubmitButton"),
        )
    }
}
