/*
 * Bundles 29 small actions for identity screens into one zero-argument callable, choosing the
 * action by `kind` on each call. Most branches are click handlers: they record a `ClickLocation`
 * on a view model, sometimes clear focus, then start the view model's action or a navigation. The
 * other branches compute a value: a boolean enable check, a formatted date string, a found profile
 * or a factory pairing. `target` and `argument` are cast to whatever the chosen branch expects, so
 * a `kind` paired with values of other types throws `ClassCastException` when invoked.
 */
package androidx.navigation.compose

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavBackStackEntry
import cafe.adriel.voyager.navigator.Navigator
import coil3.fetch.Fetcher
import com.cylara.identity.GPMHelper
import com.cylara.identity.GpmPathSegmentsAction
import com.cylara.identity.crossapp.CrossAuthProfile
import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.passkey.PasskeyHandler
import com.cylara.identity.ui.components.IdentityLoadingDialogState
import com.cylara.identity.ui.helpers.NavigationHandler
import com.cylara.identity.ui.providers.PlatformNavigation
import com.cylara.identity.ui.screens.CompleteProfileScreen
import com.cylara.identity.ui.screens.CreateProfileOptionsScreen
import com.cylara.identity.ui.screens.CrossAppAuthScreen
import com.cylara.identity.ui.screens.IdentityScreen
import com.cylara.identity.ui.screens.SingleLaneAuthenticationScreen
import com.cylara.identity.ui.screens.UpdatePasswordWithPasswordScreen
import com.cylara.identity.ui.screens.UpdateProfileScreen
import com.cylara.identity.ui.screens.passkey.CreatePasskeyErrorScreen
import com.cylara.identity.ui.screens.success.CreateProfileEmailOnlySuccessScreen
import com.cylara.identity.viewmodels.AddShippingAddressViewModel
import com.cylara.identity.viewmodels.CreatePasskeyViewModel
import com.cylara.identity.viewmodels.DataInputViewModel
import com.cylara.identity.viewmodels.ForgotPasswordViewModel
import com.cylara.identity.viewmodels.ManageProfileViewModel
import com.cylara.identity.viewmodels.UpdateProfileViewModel
import com.cylara.identity.viewmodels.base.OptInsViewModel
import com.cylara.identity.viewmodels.createprofile.CreateProfileFirstPartyViewModel
import com.cylara.identity.viewmodels.createprofile.CreateProfileThirdPartyViewModel
import com.cylara.identity.viewmodels.emailonly.CreateProfileEmailOnlySuccessViewModel
import com.cylara.identity.viewmodels.emailonly.CreateProfileEmailOnlyViewModel
import com.cylara.identity.viewmodels.emailonly.LoginPasswordlessForkViewModel
import com.cylara.identity.viewmodels.emailonly.OneTimeCodeAuthViewModel
import com.cylara.identity.viewmodels.updatepassword.UpdatePasswordWithPasswordViewModel
import com.cylara.identity.viewmodels.updatepassword.UpdatePasswordWithTokenViewModel
import kotlin.reflect.KClass
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.toLocalDateTime

/**
 * The fields are read-only, so each instance stays bound to one action and its two inputs;
 * invoking it again repeats the same side effects.
 */
class a_2(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // Hands the entry and `false` to the dialog navigator and discards any result, so this
            // branch yields `Unit`.
            0 -> {
                (target as DialogNavigator).i(argument as NavBackStackEntry, false)
                Unit
            }
            // Returns a one-element list pairing the fetcher factory with the class it is
            // registered for.
            1 -> {
                listOf(Pair((target as Fetcher.Factory<*>), (argument as KClass<*>)))
            }
            2 -> {
                // With no date selected the branch returns an empty string early instead of
                // formatting.
                val selectedDateMillis = (target as DatePickerState).selectedDateMillis ?: return ""
                (argument as DateTimeFormat<LocalDate>).format(
                    Instant.fromEpochMilliseconds(selectedDateMillis)
                        .toLocalDateTime(TimeZone.UTC)
                        .date
                )
            }
            3 -> {
                val viewModel = (target as AddShippingAddressViewModel)
                val clickLocation = ClickLocation.ADD_SHIPPING_ADDRESS_CONTINUE_BUTTON
                // Tracking runs before focus is cleared and before `saveAddress`, so the click is
                // recorded first whatever the save then does.
                viewModel.trackClickLocation(clickLocation)
                (argument as FocusManager).clearFocus(false) // Dismiss keyboard
                viewModel.saveAddress()
                Unit
            }
            4 -> {
                (target as AddShippingAddressViewModel).formLazy.value as Boolean
                || (argument as MutableState<OptInsViewModel.UIState>).value.optIns.any { it.required }
            }
            5 -> {
                (target as NavigationHandler).navigateAfterAuth((argument as CompleteProfileScreen).pageName, null, null)
                Unit
            }
            6 -> {
                val viewModel = (target as CreateProfileEmailOnlyViewModel)
                val clickLocation = ClickLocation.CREATE_PROFILE_EMAIL_ONLY_LOGIN_BUTTON
                viewModel.trackClickLocation(clickLocation)
                (argument as FocusManager).clearFocus(false) // Dismiss keyboard
                viewModel.register()
                Unit
            }
            7 -> {
                (target as DataInputViewModel).inputState.current().isNotEmpty()
                || (argument as MutableState<OptInsViewModel.UIState>).value.optIns.any { it.required }
            }
            8 -> {
                val viewModel = (target as CreateProfileFirstPartyViewModel)
                val clickLocation = ClickLocation.CREATE_ACCOUNT_BUTTON
                viewModel.trackClickLocation(clickLocation)
                (argument as FocusManager).clearFocus(false) // Dismiss keyboard
                viewModel.register()
                Unit
            }
            9 -> {
                (target as CreateProfileThirdPartyViewModel).inputState.current().isNotEmpty()
                || (argument as MutableState<OptInsViewModel.UIState>).value.optIns.any { it.required }
            }
            10 -> {
                (target as CrossAppAuthScreen).profiles.find { it.id == (argument as MutableState<String?>).value }
            }
            11 -> {
                (target as (CrossAuthProfile) -> Unit).invoke(argument as CrossAuthProfile)
                Unit
            }
            12 -> {
                (target as FocusManager).clearFocus(true) // Dismiss keyboard
                val viewModel = (argument as ForgotPasswordViewModel)
                val clickLocation = ClickLocation.FORGOT_PASSWORD_CONTINUE_BUTTON
                viewModel.trackClickLocation(clickLocation)
                viewModel.submit()
                Unit
            }
            13 -> {
                val viewModel = (target as ForgotPasswordViewModel)
                val clickLocation = ClickLocation.CONTACT_SUPPORT_LINK
                viewModel.trackClickLocation(clickLocation)
                (argument as NavigationHandler).openUrl(
                    GPMHelper.buildGpmUrl(GpmPathSegmentsAction(3))
                )
                Unit
            }
            14 -> {
                val viewModel = (target as LoginPasswordlessForkViewModel)
                val clickLocation = ClickLocation.CREATE_ACCOUNT_BUTTON
                viewModel.trackClickLocation(clickLocation)
                (argument as NavigationHandler).apply {
                    // The remote-config flag is read on every click, so a change in its value
                    // takes effect on the next invocation.
                    val screen: IdentityScreen = if (remoteConfigDataSource.isSingleLaneAuthEnabled()) {
                        SingleLaneAuthenticationScreen()
                    } else {
                        CreateProfileOptionsScreen()
                    }
                    navigator.g(screen)
                }
                Unit
            }
            15 -> {
                val viewModel = (target as ManageProfileViewModel)
                val clickLocation = ClickLocation.UPDATE_PROFILE_BUTTON
                viewModel.trackClickLocation(clickLocation)
                (argument as Navigator).e(UpdateProfileScreen())
                Unit
            }
            16 -> {
                val viewModel = (target as ManageProfileViewModel)
                val clickLocation = ClickLocation.UPDATE_PASSWORD_BUTTON
                viewModel.trackClickLocation(clickLocation)
                (argument as NavigationHandler).apply {
                    navigator.e(UpdatePasswordWithPasswordScreen())
                }
                Unit
            }
            17 -> {
                (argument as MutableState<Boolean>).value = false
                val viewModel = (target as ManageProfileViewModel)
                val clickLocation = ClickLocation.DELETE_ACCOUNT_DIALOG_NO_BUTTON
                viewModel.trackClickLocation(clickLocation)
                Unit
            }
            18 -> {
                (target as NavigationHandler).apply {
                    // Closes with the automatic reason and only then resets the loading dialog
                    // state to `Idle`.
                    close(PlatformNavigation.CloseReason.AUTOMATIC)
                    (argument as MutableState<IdentityLoadingDialogState>).value = IdentityLoadingDialogState.Idle
                }
                Unit
            }
            19 -> {
                (target as State<Boolean>).value || (argument as State<Boolean>).value
            }
            20 -> {
                (target as () -> Unit).invoke()
                val viewModel = argument as OneTimeCodeAuthViewModel
                val clickLocation = ClickLocation.LOGIN_BUTTON
                viewModel.trackClickLocation(clickLocation)
                viewModel.submitOneTimeCode()
                Unit
            }
            21 -> {
                (target as FocusManager).clearFocus(true) // Dismiss keyboard
                val viewModel = argument as UpdatePasswordWithPasswordViewModel
                val clickLocation = ClickLocation.CREATE_NEW_PASSWORD_CONTINUE_BUTTON
                viewModel.trackClickLocation(clickLocation)
                viewModel.updatePassword()
                Unit
            }
            22 -> {
                (target as FocusManager).clearFocus(true) // Dismiss keyboard
                // Same order as kind 21: focus is cleared before tracking, then the password
                // update starts on the token-based view model.
                val viewModel = argument as UpdatePasswordWithTokenViewModel
                val clickLocation = ClickLocation.CREATE_NEW_PASSWORD_CONTINUE_BUTTON
                viewModel.trackClickLocation(clickLocation)
                viewModel.updatePassword()
                Unit
            }
            23 -> {
                val viewModel = (target as UpdatePasswordWithTokenViewModel)
                val clickLocation = ClickLocation.CONTACT_SUPPORT_LINK
                viewModel.trackClickLocation(clickLocation)
                (argument as NavigationHandler).openUrl(
                    GPMHelper.buildGpmUrl(GpmPathSegmentsAction(3))
                )
                Unit
            }
            24 -> {
                (target as FocusManager).clearFocus(false) // Dismiss keyboard
                val viewModel = argument as UpdateProfileViewModel
                val clickLocation = ClickLocation.UPDATE_PROFILE_SUBMIT_BUTTON
                viewModel.trackClickLocation(clickLocation)
                viewModel.save()
                Unit
            }
            25 -> {
                (target as UpdateProfileViewModel).inputState.current().isNotEmpty()
                || (argument as MutableState<OptInsViewModel.UIState>).value.optIns.any { it.required }
            }
            26 -> {
                (target as NavigationHandler).navigateAfterAuth((argument as CreatePasskeyErrorScreen).pageName, null, null)
                Unit
            }
            27 -> {
                val viewModel = (target as CreatePasskeyViewModel)
                val clickLocation = ClickLocation.CREATE_PASSKEY_CREATE_YOUR_PASSKEY_BUTTON
                viewModel.trackClickLocation(clickLocation)
                // Tracking runs first; the passkey handler is then given to `initialize`.
                viewModel.initialize(argument as PasskeyHandler)
                Unit
            }
            28 -> {
                val viewModel = (target as CreateProfileEmailOnlySuccessViewModel)
                val clickLocation = ClickLocation.CREATE_PROFILE_EMAIL_ONLY_SUCCESS_LOGIN_BUTTON
                viewModel.trackClickLocation(clickLocation)
                // Requests a one-time code for the email stored on the success screen.
                viewModel.requestOneTimeCode((argument as CreateProfileEmailOnlySuccessScreen).email)
                Unit
            }
            else -> {
                // Every `kind` outside 0–28, negatives included, lands here and closes with the
                // close-button reason.
                val viewModel = (target as CreateProfileEmailOnlySuccessViewModel)
                val clickLocation = ClickLocation.CREATE_PROFILE_EMAIL_ONLY_SUCCESS_MAYBE_LATER_BUTTON
                viewModel.trackClickLocation(clickLocation)
                (argument as NavigationHandler).close(PlatformNavigation.CloseReason.CLOSE_BUTTON)
                Unit
            }
        }
    }
}
