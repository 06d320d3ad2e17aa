/*
 * Builds an updated profile from the loaded profile and the current form field values, then sends
 * it with the current params and SMS consent through idmRepository.saveProfile. The outcome is
 * published on stateMutable: Loading first, then either Success carrying the returned profile body
 * or Error carrying whatever was thrown.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.ext.blankToNull
import com.cylara.identity.ext.toProfile
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.state.State

// Saves the entered shipping address to the profile when the form is valid, publishing the progress to the state flow.
internal suspend fun AddShippingAddressViewModel.saveShippingAddress() {
    // A disabled form returns at once without touching stateMutable, so no Loading state appears
    // and no request is sent.
    if (!isEnabled.value) return

    stateMutable.value = State.Loading

    // The value of the whole try expression is the single write that replaces Loading.
    stateMutable.value = try {
        // A missing profile makes requireNotNull throw IllegalArgumentException, which the catch
        // below turns into State.Error before any request is made.
        @Suppress("LocalVariableName", "PrivatePropertyName") val `saveShippingAddrState$ProfileModel` =
            requireNotNull(profileModel)

        @Suppress("LocalVariableName", "PrivatePropertyName") val `saveShippingAddrState$Profile` = `saveShippingAddrState$ProfileModel`.toProfile()

        // Each form field is read once from its flow's current value and passed through
        // blankToNull, so edits made while the request runs do not change what is sent.
        @Suppress("LocalVariableName", "PrivatePropertyName") val `saveShippingAddrState$FirstName` =
            firstNameFlow.value.blankToNull()

        @Suppress("LocalVariableName", "PrivatePropertyName") val `saveShippingAddrState$LastName` =
            lastNameFlow.value.blankToNull()

        @Suppress("LocalVariableName", "PrivatePropertyName") val `saveShippingAddrState$State` =
            stateCodeFlow.value.blankToNull()

        @Suppress("LocalVariableName", "PrivatePropertyName") val `saveShippingAddrState$Zipcode` =
            zipCodeFlow.value.blankToNull()

        @Suppress("LocalVariableName", "PrivatePropertyName") val `saveShippingAddrState$Address` =
            addressLine1Flow.value.blankToNull()

        @Suppress("LocalVariableName", "PrivatePropertyName") val `saveShippingAddrState$ApartmentNumber` =
            addressLine2Flow.value.blankToNull()

        @Suppress("LocalVariableName", "PrivatePropertyName") val `saveShippingAddrState$City` =
            cityFlow.value.blankToNull()

        @Suppress("LocalVariableName", "PrivatePropertyName") val `saveShippingAddrState$Phone` =
            phoneFlow.value.blankToNull()

        // Starts from the converted profile and replaces the name, state, postal code, address,
        // city and phone fields with the form values.
        @Suppress("LocalVariableName", "PrivatePropertyName") val `saveShippingAddrState$Data` =
            `saveShippingAddrState$Profile`.copy(
                firstName = `saveShippingAddrState$FirstName`,
                lastName = `saveShippingAddrState$LastName`,
                state = `saveShippingAddrState$State`,
                postalCode = `saveShippingAddrState$Zipcode`,
                address1 = `saveShippingAddrState$Address`,
                address2 = `saveShippingAddrState$ApartmentNumber`,
                city = `saveShippingAddrState$City`,
                phone = `saveShippingAddrState$Phone`
            )

        @Suppress("LocalVariableName", "PrivatePropertyName") val `saveShippingAddrState$Params` =
            currentParams

        @Suppress("LocalVariableName", "PrivatePropertyName") val `saveShippingAddrState$OptIns` =
            optIns.smsConsentFlow.value

        @Suppress("LocalVariableName", "PrivatePropertyName") val `saveShippingAddrState$Result` =
            idmRepository.saveProfile(
                `saveShippingAddrState$Data`,
                `saveShippingAddrState$Params`,
                `saveShippingAddrState$OptIns`
            )

        // The catch handles a result that is not a NetworkResult, a wrapped value that is not
        // IdmServerOk, or anything getOrThrow throws; a null body still gives Success.
        State.Success(((`saveShippingAddrState$Result` as NetworkResult<*, *>).getOrThrow() as IdmServerOk<*>).body as ProfileModel?)
    } catch (e: Throwable) {
        State.Error(e)
    }
}
