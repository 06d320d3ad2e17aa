/*
 * Bundles many small callbacks behind one Function1, and the constructor's selector fixes which
 * body every call runs. Selectors 0 to 3 fill Koin modules with singleton and factory definitions.
 * Selectors 5 to 7 configure kotlinx.serialization Json builders, and 11 and 12 declare elements
 * of serial class descriptors. The remaining selectors serve Compose navigation, view and context
 * lookups, and screen transitions. Each body casts its single argument to the type that branch
 * expects, so a caller must pair the selector with a matching argument, and nothing is kept
 * between calls except the selector. The file-level suppression lets the code use declarations the
 * libraries keep internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wiring

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.analytics.CovaticEventLogger
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.mparticle.AnalyticsLogger
import com.cylara.identity.mparticle.ConfigurationEventAttributesProvider
import com.cylara.identity.network.IdmMobileStorage
import com.cylara.identity.network.api.idm.IdmMobileApi
import com.cylara.identity.network.parser.serializersModule
import com.cylara.identity.repository.AddressRepository
import com.cylara.identity.repository.CrossAppConfigRepository
import com.cylara.identity.repository.EmailOnlyFlowRepository
import com.cylara.identity.repository.IdmRepository
import com.cylara.identity.repository.IdmRepositoryMobile
import com.cylara.identity.repository.MiscRepository
import com.cylara.identity.repository.OAuthRepository
import com.cylara.identity.repository.PasskeyRepository
import com.cylara.identity.repository.SessionRepository
import com.cylara.identity.repository.TokenRepository
import com.cylara.identity.viewmodels.AddShippingAddressViewModel
import com.cylara.identity.viewmodels.CreatePasskeyViewModel
import com.cylara.identity.viewmodels.ForgotPasswordViewModel
import com.cylara.identity.viewmodels.LoginCrossAppViewModel
import com.cylara.identity.viewmodels.LoginViewModel
import com.cylara.identity.viewmodels.ManageProfileViewModel
import com.cylara.identity.viewmodels.SuccessViewModel
import com.cylara.identity.viewmodels.UpdateProfileViewModel
import com.cylara.identity.viewmodels.WhatsIncludedViewModel
import com.cylara.identity.viewmodels.base.PasskeyViewModel
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import com.cylara.identity.viewmodels.createprofile.CreateProfileFirstPartyViewModel
import com.cylara.identity.viewmodels.createprofile.CreateProfileOptionsViewModel
import com.cylara.identity.viewmodels.createprofile.CreateProfileThirdPartyViewModel
import com.cylara.identity.viewmodels.emailonly.CreateProfileEmailOnlySuccessViewModel
import com.cylara.identity.viewmodels.emailonly.CreateProfileEmailOnlyViewModel
import com.cylara.identity.viewmodels.emailonly.LoginEmailOnlyViewModel
import com.cylara.identity.viewmodels.emailonly.LoginPasswordlessForkViewModel
import com.cylara.identity.viewmodels.emailonly.OneTimeCodeAuthViewModel
import com.cylara.identity.viewmodels.updatepassword.UpdatePasswordWithPasswordViewModel
import com.cylara.identity.viewmodels.updatepassword.UpdatePasswordWithTokenViewModel
import com.veldato.nbcots.nbcwashington.android.R
import definitions.ModuleDefinitions
import io.ktor.http.auth.HttpAuthHeaderKt
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind

/**
 * Shared function object; [selector] picks which of the bundled lambda bodies runs.
 */
class ModuleLambda(val selector: Int) : Function1<Any?, Any?> {
    /**
     * Dispatches on the fixed selector, casts p1 to that branch's type, and returns either a value
     * or Unit; a null or mismatched p1 fails the cast and throws before any work is done. Any
     * selector not matched above falls to the last branch, so an out-of-range selector is handled
     * as if p1 were a NavBackStackEntry rather than being rejected.
     */
    override operator fun invoke(p1: Any?): Any? = when (selector) {
        // Selector 0 acts as a module-building lambda and registers two singletons,
        // IdmMobileStorage and IdmMobileApi, both keyed by class with no qualifier in the root
        // scope.
        0 -> {
            var `$this$module`: Module = p1 as Module
            run {
                // The number is handed unchanged to LazyConfigSupplier, and that object becomes
                // the definition's supplier, so it decides how the instance is built when Koin
                // first resolves it.
                val it2 = 25

                // BeanDefinition takes the root scope qualifier, the primary class, a null
                // qualifier, the supplier, the kind and an empty list of extra bound types;
                // ModuleDefinitions receives this together with the module being filled.
                val def = ModuleDefinitions.single(
                    BeanDefinition<IdmMobileStorage>(
                        ScopeRegistry.rootScopeQualifier,
                        IdmMobileStorage::class,
                        null,
                        LazyConfigSupplier(it2),
                        Kind.Singleton,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                // Pairs the module with the returned factory so calls such as bind can be chained;
                // here nothing is chained and run discards the value, so the registration itself
                // is what matters.
                KoinDefinition<IdmMobileStorage>(`$this$module`, def)
            }

            run {
                val it2 = 26

                // Same pattern as the block above, with supplier number 26, giving IdmMobileApi
                // one shared instance per Koin container.
                val def = ModuleDefinitions.single(
                    BeanDefinition<IdmMobileApi>(
                        ScopeRegistry.rootScopeQualifier,
                        IdmMobileApi::class,
                        null,
                        LazyConfigSupplier(it2),
                        Kind.Singleton,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<IdmMobileApi>(`$this$module`, def)
            }

            // Returning Unit makes this branch match a Module.() -> Unit lambda, which is the
            // shape Koin expects for module content.
            Unit
        }

        // Selector 1 registers the repository layer: CrossAppConfigRepository as a singleton and
        // every other repository as a factory, so each injection of those gets a fresh instance.
        1 -> {
            var `$this$module`: Module = p1 as Module
            run {
                val it2 = 27

                val def = ModuleDefinitions.single(
                    BeanDefinition<CrossAppConfigRepository>(
                        ScopeRegistry.rootScopeQualifier,
                        CrossAppConfigRepository::class,
                        null,
                        LazyConfigSupplier(it2),
                        Kind.Singleton,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<CrossAppConfigRepository>(`$this$module`, def)
            }

            run {
                // Supplier number 28 for the mobile IDM repository; only the class passed to
                // LazyConfigSupplier together with this value determines which instance gets
                // built.
                val originalFuncPtr = 28
                val def =
                        ModuleDefinitions.factory(
                            BeanDefinition<IdmRepositoryMobile>(
                                ScopeRegistry.rootScopeQualifier,
                                IdmRepositoryMobile::class,
                                null,
                                LazyConfigSupplier(originalFuncPtr),
                                Kind.Factory,
                                emptyList()
                            ),
                            module = `$this$module`
                        )

                // bind adds IdmRepository as a secondary type of this definition, so a request for
                // the IdmRepository interface resolves to a new IdmRepositoryMobile; it must
                // follow the registration because it changes that definition.
                KoinDefinition<IdmRepositoryMobile>(`$this$module`, def).bind(IdmRepository::class)
            }

            run {
                val it2 = 29

                // SessionRepository is a factory, so any state it holds lives only as long as the
                // object that injected it.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<SessionRepository>(
                        ScopeRegistry.rootScopeQualifier,
                        SessionRepository::class,
                        null,
                        LazyConfigSupplier(it2),
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<SessionRepository>(`$this$module`, def)
            }

            run {
                // From here on the supplier is an ItemSelectedListener numbered 0 to 5 across this
                // selector, instead of LazyConfigSupplier; each repository class is tied to its
                // own number.
                val origVal = ItemSelectedListener(0)
                val def = ModuleDefinitions.factory(
                    BeanDefinition<EmailOnlyFlowRepository>(
                        ScopeRegistry.rootScopeQualifier,
                        EmailOnlyFlowRepository::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<EmailOnlyFlowRepository>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(1)
                // PasskeyRepository takes supplier 1 and is rebuilt on every resolution, like the
                // repositories around it.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<PasskeyRepository>(
                        ScopeRegistry.rootScopeQualifier,
                        PasskeyRepository::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<PasskeyRepository>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(2)
                // AddressRepository takes supplier 2 in the same factory pattern.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<AddressRepository>(
                        ScopeRegistry.rootScopeQualifier,
                        AddressRepository::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<AddressRepository>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(3)
                // MiscRepository takes supplier 3 in the same factory pattern.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<MiscRepository>(
                        ScopeRegistry.rootScopeQualifier,
                        MiscRepository::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<MiscRepository>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(4)
                // TokenRepository does not go through ModuleDefinitions.factory: its definition is
                // built here, wrapped in a FactoryInstanceFactory, and passed to the module's a
                // member directly.
                val def = BeanDefinition<TokenRepository>(
                    ScopeRegistry.rootScopeQualifier,
                    TokenRepository::class,
                    null,
                    origVal,
                    Kind.Factory,
                    emptyList()
                )
                // A FactoryInstanceFactory creates a new instance for each resolution, which gives
                // the same behaviour as the Kind.Factory set on the definition.
                val factory = FactoryInstanceFactory(def)
                `$this$module`.a(factory)
                // The same factory object handed to the module is the one wrapped here, so any
                // binding chained on the result would apply to the registered definition.
                KoinDefinition<TokenRepository>(`$this$module`, factory)
            }

            run {
                val origVal = ItemSelectedListener(5)
                // OAuthRepository closes the repository group with supplier 5.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<OAuthRepository>(
                        ScopeRegistry.rootScopeQualifier,
                        OAuthRepository::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<OAuthRepository>(`$this$module`, def)
            }

            Unit
        }

        // Selector 2 registers shared infrastructure: the coroutine scope, analytics dispatcher,
        // event logger and analytics logger as singletons, and the remote config source and
        // attribute provider as factories.
        2 -> {
            var `$this$module`: Module = p1 as Module
            run {
                val origVal = ItemSelectedListener(6)
                // One CoroutineScope singleton with no qualifier means every class that injects an
                // unqualified CoroutineScope shares the same instance and its lifetime.
                val def = ModuleDefinitions.single(
                    BeanDefinition<CoroutineScope>(
                        ScopeRegistry.rootScopeQualifier,
                        CoroutineScope::class,
                        null,
                        origVal,
                        Kind.Singleton,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<CoroutineScope>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(7)
                // AnalyticsDispatcher is a singleton, so all injections share one instance and
                // whatever state it holds.
                val def = ModuleDefinitions.single(
                    BeanDefinition<AnalyticsDispatcher>(
                        ScopeRegistry.rootScopeQualifier,
                        AnalyticsDispatcher::class,
                        null,
                        origVal,
                        Kind.Singleton,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<AnalyticsDispatcher>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(8)
                // CovaticEventLogger takes supplier 8 and is also created only once per container.
                val def = ModuleDefinitions.single(
                    BeanDefinition<CovaticEventLogger>(
                        ScopeRegistry.rootScopeQualifier,
                        CovaticEventLogger::class,
                        null,
                        origVal,
                        Kind.Singleton,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<CovaticEventLogger>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(9)
                // RemoteConfigDataSource is a factory, unlike the analytics classes, so each
                // consumer gets its own instance from supplier 9.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<RemoteConfigDataSource>(
                        ScopeRegistry.rootScopeQualifier,
                        RemoteConfigDataSource::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<RemoteConfigDataSource>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(10)
                // ConfigurationEventAttributesProvider is likewise rebuilt per injection, from
                // supplier 10.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<ConfigurationEventAttributesProvider>(
                        ScopeRegistry.rootScopeQualifier,
                        ConfigurationEventAttributesProvider::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<ConfigurationEventAttributesProvider>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(11)
                // AnalyticsLogger returns to singleton scope with supplier 11.
                val def = ModuleDefinitions.single(
                    BeanDefinition<AnalyticsLogger>(
                        ScopeRegistry.rootScopeQualifier,
                        AnalyticsLogger::class,
                        null,
                        origVal,
                        Kind.Singleton,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<AnalyticsLogger>(`$this$module`, def)
            }

            Unit
        }

        // Selector 3 registers the view models, all as factories. The blocks are not in
        // supplier-number order, for example 22 comes first and 12, 13 and 15 come last, so each
        // class stays tied to its number wherever its block sits.
        3 -> {
            var `$this$module`: Module = p1 as Module
            run {
                // SimpleEventDispatcherViewModel is registered first but uses supplier 22.
                val origVal = ItemSelectedListener(22)
                val def = ModuleDefinitions.factory(
                    BeanDefinition<SimpleEventDispatcherViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        SimpleEventDispatcherViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<SimpleEventDispatcherViewModel>(`$this$module`, def)
            }

            run {
                // SuccessViewModel uses supplier 14 in the standard factory pattern.
                val origVal = ItemSelectedListener(14)
                val def = ModuleDefinitions.factory(
                    BeanDefinition<SuccessViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        SuccessViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<SuccessViewModel>(`$this$module`, def)
            }

            run {
                // LoginViewModel uses supplier 16.
                val origVal = ItemSelectedListener(16)
                val def = ModuleDefinitions.factory(
                    BeanDefinition<LoginViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        LoginViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<LoginViewModel>(`$this$module`, def)
            }

            run {
                // LoginCrossAppViewModel uses supplier 17.
                val origVal = ItemSelectedListener(17)
                val def = ModuleDefinitions.factory(
                    BeanDefinition<LoginCrossAppViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        LoginCrossAppViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<LoginCrossAppViewModel>(`$this$module`, def)
            }

            run {
                // LoginEmailOnlyViewModel uses supplier 18.
                val origVal = ItemSelectedListener(18)
                val def = ModuleDefinitions.factory(
                    BeanDefinition<LoginEmailOnlyViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        LoginEmailOnlyViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<LoginEmailOnlyViewModel>(`$this$module`, def)
            }

            run {
                // OneTimeCodeAuthViewModel uses supplier 19.
                val origVal = ItemSelectedListener(19)
                val def = ModuleDefinitions.factory(
                    BeanDefinition<OneTimeCodeAuthViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        OneTimeCodeAuthViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<OneTimeCodeAuthViewModel>(`$this$module`, def)
            }

            run {
                // CreateProfileOptionsViewModel uses supplier 20.
                val origVal = ItemSelectedListener(20)
                val def = ModuleDefinitions.factory(
                    BeanDefinition<CreateProfileOptionsViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        CreateProfileOptionsViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<CreateProfileOptionsViewModel>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(21)
                // ManageProfileViewModel takes the same direct route as TokenRepository: a
                // FactoryInstanceFactory built here and passed to the module's a member, instead
                // of going through ModuleDefinitions.factory.
                val def = BeanDefinition<ManageProfileViewModel>(
                    ScopeRegistry.rootScopeQualifier,
                    ManageProfileViewModel::class,
                    null,
                    origVal,
                    Kind.Factory,
                    emptyList()
                )
                val factory = FactoryInstanceFactory(def)
                `$this$module`.a(factory)
                KoinDefinition<ManageProfileViewModel>(`$this$module`, factory)
            }

            run {
                val origVal = ItemSelectedListener(23)
                // AddShippingAddressViewModel uses supplier 23, back on the
                // ModuleDefinitions.factory route.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<AddShippingAddressViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        AddShippingAddressViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<AddShippingAddressViewModel>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(24)
                // CreateProfileFirstPartyViewModel uses supplier 24.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<CreateProfileFirstPartyViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        CreateProfileFirstPartyViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<CreateProfileFirstPartyViewModel>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(25)
                // CreateProfileEmailOnlyViewModel uses supplier 25.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<CreateProfileEmailOnlyViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        CreateProfileEmailOnlyViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<CreateProfileEmailOnlyViewModel>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(26)
                // CreateProfileEmailOnlySuccessViewModel uses supplier 26.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<CreateProfileEmailOnlySuccessViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        CreateProfileEmailOnlySuccessViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<CreateProfileEmailOnlySuccessViewModel>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(27)
                // CreateProfileThirdPartyViewModel uses supplier 27.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<CreateProfileThirdPartyViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        CreateProfileThirdPartyViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<CreateProfileThirdPartyViewModel>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(28)
                // UpdateProfileViewModel uses supplier 28.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<UpdateProfileViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        UpdateProfileViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<UpdateProfileViewModel>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(29)
                // LoginPasswordlessForkViewModel uses supplier 29, the last ItemSelectedListener
                // number before the supplier class changes.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<LoginPasswordlessForkViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        LoginPasswordlessForkViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<LoginPasswordlessForkViewModel>(`$this$module`, def)
            }

            run {
                // The passkey-creation and password-update view models take their suppliers from
                // ObserverCallback, numbered 0 to 2, rather than ItemSelectedListener.
                val origVal = ObserverCallback(0)
                val def = ModuleDefinitions.factory(
                    BeanDefinition<CreatePasskeyViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        CreatePasskeyViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<CreatePasskeyViewModel>(`$this$module`, def)
            }

            run {
                val origVal = ObserverCallback(1)
                // UpdatePasswordWithTokenViewModel uses ObserverCallback 1.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<UpdatePasswordWithTokenViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        UpdatePasswordWithTokenViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<UpdatePasswordWithTokenViewModel>(`$this$module`, def)
            }

            run {
                val origVal = ObserverCallback(2)
                // UpdatePasswordWithPasswordViewModel uses ObserverCallback 2.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<UpdatePasswordWithPasswordViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        UpdatePasswordWithPasswordViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<UpdatePasswordWithPasswordViewModel>(`$this$module`, def)
            }

            run {
                // WhatsIncludedViewModel, ForgotPasswordViewModel and PasskeyViewModel fill the
                // gaps 12, 13 and 15 in the ItemSelectedListener numbering, although they are
                // registered last.
                val origVal = ItemSelectedListener(12)
                val def = ModuleDefinitions.factory(
                    BeanDefinition<WhatsIncludedViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        WhatsIncludedViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<WhatsIncludedViewModel>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(13)
                // ForgotPasswordViewModel uses supplier 13.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<ForgotPasswordViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        ForgotPasswordViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<ForgotPasswordViewModel>(`$this$module`, def)
            }

            run {
                val origVal = ItemSelectedListener(15)
                // PasskeyViewModel uses supplier 15 and is bound only under its own class, with no
                // secondary types.
                val def = ModuleDefinitions.factory(
                    BeanDefinition<PasskeyViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        PasskeyViewModel::class,
                        null,
                        origVal,
                        Kind.Factory,
                        emptyList()
                    ),
                    module = `$this$module`
                )
                KoinDefinition<PasskeyViewModel>(`$this$module`, def)
            }

            Unit
        }

        // Selector 4 passes a regex match to a function in HttpAuthHeaderKt and returns its result
        // unchanged.
        4 -> HttpAuthHeaderKt.a(p1 as MatchResult)

        5 -> {
            // Selector 5 configures a Json builder by setting two of its flags, e and c, to true.
            var `$this$Json`: JsonBuilder = p1 as JsonBuilder
            `$this$Json`.e = true
            `$this$Json`.c = true
            Unit
        }

        6 -> {
            // Selector 6 repeats selector 5's two flags, then also installs the shared
            // serializersModule and turns on a, so any Json built with it is a superset of
            // selector 5's setup.
            var `$this$Json`: JsonBuilder = p1 as JsonBuilder
            `$this$Json`.e = true
            `$this$Json`.c = true
            // The serializers module comes from the network parser package and is assigned, not
            // merged, so it replaces whatever module the builder held before.
            `$this$Json`.l = serializersModule
            `$this$Json`.a = true
            Unit
        }

        7 -> {
            var `$this$Json`: JsonBuilder = p1 as JsonBuilder
            // Selector 7 changes only flag b, to false, and leaves every other builder setting at
            // its default.
            `$this$Json`.b = false
            Unit
        }

        // Selectors 8 to 10 all render a Byte in decimal; for example 7 gives "7" and -1 gives
        // "-1", because Byte is signed.
        8 -> (p1 as Byte).toString()
        9 -> (p1 as Byte).toString()
        10 -> (p1 as Byte).toString()
        11 -> {
            // Selector 11 declares three descriptor elements whose indices follow call order:
            // field (String) is 0, visible (Boolean) is 1 and required (Boolean) is 2. None has
            // annotations and none is marked optional.
            var it: ClassSerialDescriptorBuilder = p1 as ClassSerialDescriptorBuilder
            it.element("field", StringSerializer.descriptor, emptyList(), false)
            it.element("visible", BooleanSerializer.descriptor, emptyList(), false)
            it.element("required", BooleanSerializer.descriptor, emptyList(), false)
            Unit
        }

        12 -> {
            var it: ClassSerialDescriptorBuilder = p1 as ClassSerialDescriptorBuilder
            // Selector 12 declares four String elements that share one descriptor instance:
            // buttonTitle 0, description 1, title 2 and url 3. Reordering these calls changes the
            // indices encoders and decoders use.
            val stringDescriptor = StringSerializer.descriptor
            it.element("buttonTitle", stringDescriptor, emptyList(), false)
            it.element("description", stringDescriptor, emptyList(), false)
            it.element("title", stringDescriptor, emptyList(), false)
            it.element("url", stringDescriptor, emptyList(), false)
            Unit
        }

        13 -> {
            // Selector 13 returns the full matched text; for example, the pattern \d+ found in
            // "ab12c" yields "12".
            var it: MatchResult = p1 as MatchResult
            it.value
        }

        14 -> {
            // Selector 14 turns on testTagsAsResourceId for this semantics node, so Compose test
            // tags in the subtree appear as resource ids to UI Automator.
            var `$this$semantics`: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
            `$this$semantics`.testTagsAsResourceId = true
            Unit
        }

        15 -> {
            p1 as View
            Unit
        }

        16 -> {
            // Selector 16 unwraps a context by one step: a ContextWrapper gives its base context,
            // and any context that is not a wrapper gives null, which is where a repeated unwrap
            // stops.
            val context = p1 as Context
            if (context is ContextWrapper) context.baseContext else null
        }

        17 -> {
            // Selector 17 behaves exactly like selector 16.
            val context = p1 as Context
            if (context is ContextWrapper) context.baseContext else null
        }

        18 -> {
            // Selector 18 ignores the creation extras and constructs a new NavControllerViewModel
            // on every call.
            p1 as CreationExtras
            NavControllerViewModel()
        }

        19 -> {
            // Selector 19 gives the same result as selectors 16 and 17 by way of a safe cast: the
            // base context of a wrapper, otherwise null.
            val context = p1 as Context
            val wrapper = context as? ContextWrapper
            wrapper?.baseContext
        }

        20 -> {
            // Selector 20 returns the context only when it is itself an Activity. A wrapper around
            // an Activity returns null here, so it has to be unwrapped first.
            val context = p1 as Context
            if (context is Activity) context else null
        }

        21 -> (p1 as NavDestination).c

        22 -> {
            // Selector 22 gives a value only for NavGraph destinations, computed from the graph's
            // g member; every other destination gives null.
            val destination = p1 as NavDestination
            if (destination is NavGraph) {
                val impl = destination.g
                impl.b(impl.c)
            } else {
                null
            }
        }

        23 -> {
            // Selector 23 steps one level up the view tree. A parent that is not a View, such as
            // the root's ViewRootImpl, gives null, which ends the climb.
            val view = p1 as View
            view.parent as? View
        }

        24 -> {
            val view = p1 as View
            // Selector 24 reads the navigation controller tag. It accepts either a WeakReference
            // to a NavController or a NavController stored directly; a cleared reference or any
            // other tag gives null, while a reference to a non-NavController fails the cast.
            val tag = view.getTag(R.id.nav_controller_view_tag)
            when (tag) {
                is WeakReference<*> -> tag.get() as NavController?
                is NavController -> tag
                else -> null
            }
        }

        // Selector 25 builds a BackStackEntryIdViewModel from a SavedStateHandle created from the
        // extras, which throws if the extras lack the saved-state and view-model store owner
        // entries.
        25 -> BackStackEntryIdViewModel((p1 as CreationExtras).createSavedStateHandle())

        26 -> {
            // Selector 26 is an enter transition that fades in over 700 milliseconds; selector 28
            // fades out over the same duration, so the two cross-fade in step.
            p1 as AnimatedContentTransitionScope<*>
            fadeIn(tween(700))
        }

        27 -> {
            // The transition scope's c() result is cast to a NavBackStackEntry and its b member to
            // a ComposeNavigator.Destination, so a destination from another navigator type fails
            // here before the loop runs.
            val destination = ((p1 as AnimatedContentTransitionScope<*>).c() as NavBackStackEntry).b
                as ComposeNavigator.Destination
            // Walks the hierarchy; neither destination type contributes a size transform, so the result is null
            for (parent in destination.hierarchy) {
                if (parent is ComposeNavigator.Destination) {
                    continue
                }
                if (parent is ComposeNavGraphNavigator.ComposeNavGraph) {
                    continue
                }
            }
            null
        }

        28 -> {
            p1 as AnimatedContentTransitionScope<*>
            // Selector 28 is the exit transition, a 700-millisecond fade-out that matches selector
            // 26.
            fadeOut(tween(700))
        }

        else -> (p1 as NavBackStackEntry).f
    }
}
