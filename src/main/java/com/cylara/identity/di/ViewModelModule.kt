/*
 * Registers each screen's view model as a Koin factory. Each request builds a new view model from
 * the values the screen passes at lookup and from the container's bindings.
 */
package com.cylara.identity.di

import com.cylara.identity.analytics.EventService
import com.cylara.identity.validator.PasswordValidator
import com.cylara.identity.coordinators.emailonly.DefaultRequestOTPCoordinator
import com.cylara.identity.viewmodels.AddShippingAddressViewModel
import com.cylara.identity.viewmodels.emailonly.CreateProfileEmailOnlySuccessViewModel
import com.cylara.identity.viewmodels.emailonly.CreateProfileEmailOnlyViewModel
import com.cylara.identity.viewmodels.CreatePasskeyViewModel
import com.cylara.identity.viewmodels.ForgotPasswordViewModel
import com.cylara.identity.viewmodels.LoginCrossAppViewModel
import com.cylara.identity.viewmodels.LoginViewModel
import com.cylara.identity.viewmodels.ManageProfileViewModel
import com.cylara.identity.viewmodels.SuccessViewModel
import com.cylara.identity.viewmodels.UpdateProfileViewModel
import com.cylara.identity.viewmodels.WhatsIncludedViewModel
import com.cylara.identity.viewmodels.base.PasskeyViewModel
import com.cylara.identity.viewmodels.createprofile.CreateProfileFirstPartyViewModel
import com.cylara.identity.viewmodels.createprofile.CreateProfileThirdPartyViewModel
import com.cylara.identity.viewmodels.createprofile.CreateProfileOptionsViewModel
import com.cylara.identity.viewmodels.emailonly.LoginPasswordlessForkViewModel
import com.cylara.identity.viewmodels.emailonly.OneTimeCodeAuthViewModel
import com.cylara.identity.viewmodels.updatepassword.UpdatePasswordWithPasswordViewModel
import com.cylara.identity.viewmodels.updatepassword.UpdatePasswordWithTokenViewModel
import org.koin.dsl.module

/**
 * The screens' view models; each gets its screen's page name as the first parameter
 * (IdentityScreen.rememberViewModel) and reports to the SDK's event service.
 */
internal val viewModelModule = module {
  // params.get() takes a value handed in at lookup, while the other get() calls are resolved from
  // the container. EventService is passed as it stands rather than looked up, so replacing it
  // means editing these lines.
  factory { params -> ForgotPasswordViewModel(params.get(), get(), get(), get(), EventService) }
  factory { params -> UpdatePasswordWithTokenViewModel(params.get(), get(), get(), get(), EventService) }
  // The current password is checked as at sign-in; the new one against the password rules.
  factory { params -> UpdatePasswordWithPasswordViewModel(params.get(), get(), PasswordValidator.loginValidator(), get(), EventService) }
  factory { params -> CreatePasskeyViewModel(params.get(), get(), get(), get(), EventService) }
  // PasskeyViewModel needs only the value passed at lookup and EventService, with nothing from the
  // container.
  factory { params -> PasskeyViewModel(params.get(), EventService) }
  // Here the lookup value is the second constructor argument, after a dependency from the
  // container, rather than the first. loginValidator() is called once for each new view model.
  factory { params -> LoginViewModel(get(), params.get(), get(), PasswordValidator.loginValidator(), get(), get(), get(), get(), get(), EventService) }
  factory { params -> CreateProfileOptionsViewModel(params.get(), get(), get(), get(), get(), EventService) }
  // The order of the get() calls has to follow the constructor, because each one is resolved by
  // the declared type at its position.
  factory { params -> LoginPasswordlessForkViewModel(params.get(), get(), get(), get(), get(), get(), get(), get(), EventService) }
  factory { params -> LoginCrossAppViewModel(params.get(), get(), get(), get(), EventService) }
  factory { params -> OneTimeCodeAuthViewModel(params.get(), get(), get(), get(), EventService) }
  factory { params -> CreateProfileFirstPartyViewModel(params.get(), get(), get(), get(), get(), EventService) }
  factory { params -> CreateProfileThirdPartyViewModel(params.get(), get(), get(), get(), EventService) }
  factory { params -> UpdateProfileViewModel(params.get(), get(), get(), get(), get(), EventService) }
  factory { params -> ManageProfileViewModel(params.get(), get(), get(), get(), EventService) }
  factory { params -> AddShippingAddressViewModel(params.get(), get(), get(), get(), EventService) }
  factory { params -> CreateProfileEmailOnlyViewModel(params.get(), get(), get(), get(), get(), EventService) }
  // The request coordinator is built here directly from one container dependency instead of being
  // bound in a module, so each view model gets its own coordinator.
  factory { params -> CreateProfileEmailOnlySuccessViewModel(params.get(), DefaultRequestOTPCoordinator(get()), EventService) }
  factory { params -> SuccessViewModel(params.get(), get(), EventService) }
  factory { params -> WhatsIncludedViewModel(params.get(), get(), get(), EventService) }
}
