/*
 * Builds the first-party data form from the view model's visible field list. For each field it
 * picks the matching value flow, validation flow and error text, then renders them through one
 * local generic Input helper. That helper converts between the field's stored type and the text
 * shown, and collects both flows with lifecycle awareness. Edits are written straight back into
 * the view model's MutableStateFlow, so the view model is the only holder of the form's values.
 */
package com.cylara.identity.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.identity.ext.getFieldLabel
import com.cylara.identity.model.FirstPartyDataInputField
import com.cylara.identity.model.Gender
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.validator.ValidationState
import com.cylara.identity.viewmodels.DataInputViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The first-party fields that the page shows (the remote configuration's list, in the form's
 * order), each bound to its value in [model]; a field whose value fails its check shows the
 * field's error once it holds text. Gender takes one of the gender names; the birth date takes
 * the year.
 */
@Composable
fun DataInput(
    model: DataInputViewModel,
    loading: Boolean,
    onError: (String) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val strings = LocalStrings.current
    val errors = strings.dataInputErrors
    // Maps each gender to its localised display name. The same map is used both ways: to show a
    // stored gender, and to read typed text back into a gender.
    val genderNames = strings.dataInput.genderOptions.let {
        mapOf(Gender.MAN to it.man, Gender.WOMAN to it.woman, Gender.PREFER_NOT_TO_SAY to it.preferNotToSay, Gender.NONE_ABOVE to it.noneAbove)
    }
    Column(modifier) {
        model.dataInputHelper.visibleFields.forEach { configuration ->
            val field = configuration.field
            // The label depends on the field's required flag from the configuration, so the same
            // field can be labelled differently when it is optional.
            val label = strings.getFieldLabel(field, configuration.required)
            // Declared inside the loop so each use closes over this field's label and name. T is
            // the view model's stored type (String, String?, Int? or Gender? in the calls below),
            // and read and write convert it to and from the field's string.
            @Composable
            fun <T> Input(
                value: MutableStateFlow<T>,
                validation: StateFlow<ValidationState?>,
                error: String,
                read: (T) -> String,
                write: (String) -> T,
                keyboardType: KeyboardType = KeyboardType.Text,
            ) {
                val current by value.collectAsStateWithLifecycle()
                val state by validation.collectAsStateWithLifecycle()
                // The shown text is always derived from the stored value, never from the raw
                // typing. For example, typing "19a" into the birth year stores null from
                // toIntOrNull, which reads back as "", so the field clears.
                val text = read(current)
                // The error appears only when the text is non-empty and the validation state is
                // explicitly invalid; a null validation state shows no error.
                TextDataInputField(
                    title = label,
                    text = text,
                    onValueChange = { value.value = write(it) },
                    enabled = !loading,
                    errorMessage = error.takeIf { text.isNotEmpty() && state?.isValid == false },
                    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).testTag("DataInput/" + field.name),
                )
            }
            // UNKNOWN draws nothing. BIRTH_DATE and BIRTH_YEAR share the year input and the
            // birth-date validation.
            when (field) {
                FirstPartyDataInputField.FIRST_NAME ->
                    Input(model.firstName, model.firstNameValidation, errors.invalidFirstName, { it }, { it })
                FirstPartyDataInputField.LAST_NAME ->
                    Input(model.lastName, model.lastNameValidation, errors.invalidLastName, { it }, { it })
                FirstPartyDataInputField.TELEPHONE_NUMBER ->
                    Input(model.telephoneNumber, model.telephoneValidation, errors.invalidTelephoneNumber, { it }, { it }, KeyboardType.Phone)
                FirstPartyDataInputField.ZIPCODE ->
                    Input(model.zipCode, model.zipCodeValidation, errors.invalidZipCode, { it.orEmpty() }, { it }, KeyboardType.Number)
                FirstPartyDataInputField.STATE ->
                    Input(model.stateCode, model.stateValidation, errors.invalidState, { it.orEmpty() }, { it })
                // For example, typed "1990" stores 1990 and reads back as "1990"; anything
                // toIntOrNull rejects, including empty text, stores null.
                FirstPartyDataInputField.BIRTH_DATE, FirstPartyDataInputField.BIRTH_YEAR ->
                    Input(model.birthYear, model.birthDateValidation, errors.invalidBirthYear, { it?.toString().orEmpty() }, { it.toIntOrNull() }, KeyboardType.Number)
                // Reading shows the localised name and falls back to the serial name for a gender
                // not in the map. Writing first matches the typed text against the localised names
                // ignoring case, so "woman" matches "Woman"; otherwise the text goes to
                // fromSerialName, with empty text turned into null first.
                FirstPartyDataInputField.GENDER ->
                    Input(model.gender, model.genderValidation, errors.invalidGender, { genderNames[it] ?: it?.genderSerialName.orEmpty() },
                        { typed -> genderNames.entries.firstOrNull { it.value.equals(typed, true) }?.key ?: Gender.fromSerialName(typed.ifEmpty { null }) })
                FirstPartyDataInputField.UNKNOWN -> Unit
            }
        }
    }
}
