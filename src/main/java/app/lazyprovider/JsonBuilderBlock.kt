/*
 * Routes one shared Function1 through a when on caseId, so a single class serves as many unrelated
 * lambdas. Case 0 configures a kotlinx JsonBuilder with polymorphic serializers for the animation
 * model and builds new instances with ids 1 to 5, which return fallback serializers. Case 6 logs
 * an error string, cases 7 to 25 forward a ktor request or URL builder to imported functions, and
 * case 26 onward fill a Koin Module with definitions. The caseId is a val fixed at construction,
 * so an instance always runs the same branch, and arg must have the type that branch casts to.
 */
package app.lazyprovider

import android.util.Log
import app.registration.DefinitionRegistrar
import app.wiring.BeanDefinitionLambda
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.coordinators.DeletionCoordinator
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.coordinators.auth.CrossAppCoordinator
import com.cylara.identity.coordinators.auth.EmailAuthCoordinator
import com.cylara.identity.coordinators.auth.ThirdPartyAuthCoordinator
import com.cylara.identity.coordinators.emailonly.BaseCreateProfileEmailOnlyCoordinator
import com.cylara.identity.coordinators.emailonly.BaseLoginEmailOnlyCoordinator
import com.cylara.identity.coordinators.emailonly.OneTimeCodeAuthCoordinator
import com.cylara.identity.coordinators.emailonly.RequestOTPCoordinator
import com.cylara.identity.logic.ShouldForceCompleteProfile
import com.cylara.identity.logic.ShouldShowAddShippingAddress
import com.cylara.identity.logic.ShouldShowCompleteProfile
import com.cylara.identity.logic.ShouldShowCreatePasskeyScreen
import com.cylara.identity.logic.ShouldShowSuccessScreen
import com.cylara.identity.network.IdentityHttpClient
import com.cylara.identity.network.api.AddressApi
import com.cylara.identity.network.api.EmailValidationApi
import com.cylara.identity.network.api.HealthApi
import com.cylara.identity.network.api.MiscAPI
import com.cylara.identity.network.api.OAuthAPI
import com.cylara.identity.network.api.PasskeyApi
import com.cylara.identity.network.api.ProfileApi
import com.cylara.identity.network.api.SessionApi
import com.cylara.identity.validator.EmailValidator
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedColor
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedGradient
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedNumber
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedShape
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedVector2
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedVectorN
import io.github.alexzhirkevich.compottie.internal.assets.ImageAsset
import io.github.alexzhirkevich.compottie.internal.assets.LottieAsset
import io.github.alexzhirkevich.compottie.internal.assets.PrecompositionAsset
import io.github.alexzhirkevich.compottie.internal.effects.BlurEffect
import io.github.alexzhirkevich.compottie.internal.effects.DropShadowEffect
import io.github.alexzhirkevich.compottie.internal.effects.EffectValue
import io.github.alexzhirkevich.compottie.internal.effects.FillEffect
import io.github.alexzhirkevich.compottie.internal.effects.LayerEffect
import io.github.alexzhirkevich.compottie.internal.effects.TintEffect
import io.github.alexzhirkevich.compottie.internal.layers.ImageLayer
import io.github.alexzhirkevich.compottie.internal.layers.Layer
import io.github.alexzhirkevich.compottie.internal.layers.NullLayer
import io.github.alexzhirkevich.compottie.internal.layers.PrecompositionLayer
import io.github.alexzhirkevich.compottie.internal.layers.ShapeLayer
import io.github.alexzhirkevich.compottie.internal.layers.SolidColorLayer
import io.github.alexzhirkevich.compottie.internal.layers.TextLayer
import io.github.alexzhirkevich.compottie.internal.shapes.EllipseShape
import io.github.alexzhirkevich.compottie.internal.shapes.FillShape
import io.github.alexzhirkevich.compottie.internal.shapes.GradientFillShape
import io.github.alexzhirkevich.compottie.internal.shapes.GradientStrokeShape
import io.github.alexzhirkevich.compottie.internal.shapes.GroupShape
import io.github.alexzhirkevich.compottie.internal.shapes.MergePathsShape
import io.github.alexzhirkevich.compottie.internal.shapes.PathShape
import io.github.alexzhirkevich.compottie.internal.shapes.PolystarShape
import io.github.alexzhirkevich.compottie.internal.shapes.RectShape
import io.github.alexzhirkevich.compottie.internal.shapes.RepeaterShape
import io.github.alexzhirkevich.compottie.internal.shapes.RoundShape
import io.github.alexzhirkevich.compottie.internal.shapes.Shape
import io.github.alexzhirkevich.compottie.internal.shapes.SolidStrokeShape
import io.github.alexzhirkevich.compottie.internal.shapes.TransformShape
import io.github.alexzhirkevich.compottie.internal.shapes.TrimPathShape
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.a
import io.ktor.client.request.b
import io.ktor.client.request.c
import io.ktor.client.request.d
import io.ktor.client.request.e
import io.ktor.client.request.f
import io.ktor.client.request.g
import io.ktor.client.request.h
import io.ktor.client.request.i
import io.ktor.client.request.j
import io.ktor.client.request.k
import io.ktor.client.request.l
import io.ktor.client.request.m
import io.ktor.client.request.n
import io.ktor.client.request.o
import io.ktor.client.request.p
import io.ktor.http.URLBuilder
import kotlin.reflect.KClass
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.PolymorphicModuleBuilder
import kotlinx.serialization.modules.SerializersModuleBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

// Shared function object; caseId selects which block runs.
class JsonBuilderBlock(val caseId: Int): Function1<Any?, Any?> {
  /**
   * The result type depends on the branch: Unit for case 0, case 6 and every Koin branch, a
   * serializer for cases 1 to 5, and whatever the forwarded function returns for cases 7 to 25.
   * Every cast here is to a non-null type, so a null arg throws in any branch that reads arg, and
   * a wrong type throws ClassCastException.
   */
  public override fun invoke(arg: Any?): Any? = when (caseId) {
    0 -> {
      // Casting first means a non-JsonBuilder arg throws before any flag is set or any serializer
      // is paired with a subclass.
      val json = arg as JsonBuilder
      // These three assignments and the one into json.l further down are the only changes case 0
      // makes to the passed builder; everything in between only works on module and the
      // polymorphic builders.
      json.c = true
      json.d = true
      json.j = true
      // One SerializersModuleBuilder is created per call and shared by all eleven polymorphic
      // builders below, each of which receives it through a(module) as its last call.
      val module = SerializersModuleBuilder()
      // Layer gets six concrete subclasses, each paired with its generated serializer(); the same
      // subclass-then-serializer pattern repeats for every hierarchy below.
      PolymorphicModuleBuilder(Layer::class).apply {
        c(ShapeLayer::class, ShapeLayer.serializer())
        c(NullLayer::class, NullLayer.serializer())
        c(ImageLayer::class, ImageLayer.serializer())
        c(PrecompositionLayer::class, PrecompositionLayer.serializer())
        c(TextLayer::class, TextLayer.serializer())
        c(SolidColorLayer::class, SolidColorLayer.serializer())
        // Calling this JsonBuilderBlock with caseId 1 ignores its argument and returns
        // NullLayer.serializer(), so Layer falls back to a real subclass, unlike the Unsupported
        // types used by the next four hierarchies.
        b(JsonBuilderBlock(caseId = 1))
        a(module)
      }

      PolymorphicModuleBuilder(LottieAsset::class).apply {
        c(ImageAsset::class, ImageAsset.serializer())
        c(PrecompositionAsset::class, PrecompositionAsset.serializer())
        // caseId 2 maps to LottieAsset.UnsupportedAsset.serializer(), which case 2 returns
        // whatever arg it is given.
        b(JsonBuilderBlock(caseId = 2))
        a(module)
      }

      PolymorphicModuleBuilder(Shape::class).apply {
        c(EllipseShape::class, EllipseShape.serializer())
        c(FillShape::class, FillShape.serializer())
        c(GradientFillShape::class, GradientFillShape.serializer())
        c(GradientStrokeShape::class, GradientStrokeShape.serializer())
        c(GroupShape::class, GroupShape.serializer())
        c(MergePathsShape::class, MergePathsShape.serializer())
        c(PathShape::class, PathShape.serializer())
        c(PolystarShape::class, PolystarShape.serializer())
        c(RectShape::class, RectShape.serializer())
        c(RepeaterShape::class, RepeaterShape.serializer())
        c(RoundShape::class, RoundShape.serializer())
        c(SolidStrokeShape::class, SolidStrokeShape.serializer())
        c(TransformShape::class, TransformShape.serializer())
        c(TrimPathShape::class, TrimPathShape.serializer())
        // Shape has fourteen subclasses, the longest list here, and caseId 3 supplies
        // Shape.UnsupportedShape.serializer().
        b(JsonBuilderBlock(caseId = 3))
        a(module)
      }

      PolymorphicModuleBuilder(LayerEffect::class).apply {
        c(BlurEffect::class, BlurEffect.serializer())
        c(FillEffect::class, FillEffect.serializer())
        c(TintEffect::class, TintEffect.serializer())
        c(DropShadowEffect::class, DropShadowEffect.serializer())
        // caseId 4 yields LayerEffect.UnsupportedEffect.serializer() for this hierarchy of four
        // effects.
        b(JsonBuilderBlock(caseId = 4))
        a(module)
      }

      // EffectValue pairs its nested Slider, CheckBox, Color and Angle types, with caseId 5 giving
      // EffectValue.Unsupported.serializer().
      PolymorphicModuleBuilder(EffectValue::class).apply {
        c(EffectValue.Slider::class, EffectValue.Slider.serializer())
        c(EffectValue.CheckBox::class, EffectValue.CheckBox.serializer())
        c(EffectValue.Color::class, EffectValue.Color.serializer())
        c(EffectValue.Angle::class, EffectValue.Angle.serializer())
        b(JsonBuilderBlock(caseId = 5))
        a(module)
      }

      // The six Animated hierarchies from here on list only their Default and Animated subtypes,
      // plus Split for AnimatedVector2, and none is given a JsonBuilderBlock, so b is called for
      // only the first five hierarchies.
      PolymorphicModuleBuilder(AnimatedColor::class).apply {
        c(AnimatedColor.Default::class, AnimatedColor.Default.serializer())
        c(AnimatedColor.Animated::class, AnimatedColor.Animated.serializer())
        a(module)
      }

      PolymorphicModuleBuilder(AnimatedGradient::class).apply {
        c(AnimatedGradient.Default::class, AnimatedGradient.Default.serializer())
        c(AnimatedGradient.Animated::class, AnimatedGradient.Animated.serializer())
        a(module)
      }

      PolymorphicModuleBuilder(AnimatedShape::class).apply {
        c(AnimatedShape.Default::class, AnimatedShape.Default.serializer())
        c(AnimatedShape.Animated::class, AnimatedShape.Animated.serializer())
        a(module)
      }

      PolymorphicModuleBuilder(AnimatedNumber::class).apply {
        c(AnimatedNumber.Default::class, AnimatedNumber.Default.serializer())
        c(AnimatedNumber.Animated::class, AnimatedNumber.Animated.serializer())
        a(module)
      }

      PolymorphicModuleBuilder(AnimatedVector2::class).apply {
        c(AnimatedVector2.Default::class, AnimatedVector2.Default.serializer())
        c(AnimatedVector2.Animated::class, AnimatedVector2.Animated.serializer())
        c(AnimatedVector2.Split::class, AnimatedVector2.Split.serializer())
        a(module)
      }

      PolymorphicModuleBuilder(AnimatedVectorN::class).apply {
        c(AnimatedVectorN.Default::class, AnimatedVectorN.Default.serializer())
        c(AnimatedVectorN.Animated::class, AnimatedVectorN.Animated.serializer())
        a(module)
      }

      // module is read through f() only after all eleven builders above have been handed it, and
      // that result is assigned to json.l.
      json.l = module.f()
      // Case 0 works only through side effects on arg and the builders it creates, and returns
      // Unit.
      Unit
    }

    // Fallback deserializers for unknown type names
    1 -> NullLayer.serializer()

    // Cases 1 to 5 never read arg, so each returns the same serializer for any input, including
    // null.
    2 -> LottieAsset.UnsupportedAsset.serializer()

    3 -> Shape.UnsupportedShape.serializer()

    4 -> LayerEffect.UnsupportedEffect.serializer()

    5 -> EffectValue.Unsupported.serializer()

    6 -> {
      // The message is fixed text with arg appended; a non-String arg throws ClassCastException
      // while the message is being built, so nothing is logged in that case.
      Log.e("AppleWebViewDialog", "Error getting Apple token: " + (arg as String))
      Unit
    }

    // The JsonBuilder is forwarded to KotlinxSerializer.a and that call's return value becomes
    // this branch's result.
    7 -> KotlinxSerializer.a(arg as JsonBuilder)

    // Cases 8 to 23 each forward an HttpRequestBuilder to a different imported single-letter
    // function from io.ktor.client.request; the ids do not follow the letters, for example case 8
    // calls n and case 23 calls b, so any change to a caseId must be checked against this table.
    8 -> n(arg as HttpRequestBuilder)

    9 -> m(arg as HttpRequestBuilder)

    10 -> d(arg as HttpRequestBuilder)

    11 -> a(arg as HttpRequestBuilder)

    12 -> p(arg as HttpRequestBuilder)

    13 -> g(arg as HttpRequestBuilder)

    14 -> i(arg as HttpRequestBuilder)

    15 -> o(arg as HttpRequestBuilder)

    16 -> l(arg as HttpRequestBuilder)

    17 -> h(arg as HttpRequestBuilder)

    18 -> f(arg as HttpRequestBuilder)

    19 -> k(arg as HttpRequestBuilder)

    20 -> c(arg as HttpRequestBuilder)

    21 -> e(arg as HttpRequestBuilder)

    22 -> j(arg as HttpRequestBuilder)

    23 -> b(arg as HttpRequestBuilder)

    // Cases 24 and 25 reuse the names b and a but pass a URLBuilder, so Kotlin resolves them to
    // different overloads than cases 23 and 11.
    24 -> b(arg as URLBuilder)

    25 -> a(arg as URLBuilder)

    // Cases 26, 27, 28 and the else branch fill a Koin Module by one recipe: each BeanDefinition
    // carries the root scope qualifier, the class as primary type, a null qualifier, a
    // BeanDefinitionLambda whose id selects the construction code, a Kind, and an empty
    // secondary-type list.
    26 -> {
      val module = arg as Module
      // This one empty list is shared by every definition in the branch, so none of them is
      // declared with any type besides its primary class.
      val secondaryTypes = emptyList<KClass<*>>()
      val scopeQualifier = ScopeRegistry.rootScopeQualifier

      // For example, this line builds a Factory definition for IdentityHttpClient with lambda id
      // 1, hands it with the module to DefinitionRegistrar.registerFactory, and wraps that result
      // in a KoinDefinition.
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, IdentityHttpClient::class, null, BeanDefinitionLambda(1), Kind.Factory, secondaryTypes), module))
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, HealthApi::class, null, BeanDefinitionLambda(2), Kind.Factory, secondaryTypes), module))
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, ProfileApi::class, null, BeanDefinitionLambda(3), Kind.Factory, secondaryTypes), module))
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, SessionApi::class, null, BeanDefinitionLambda(4), Kind.Factory, secondaryTypes), module))
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, EmailValidationApi::class, null, BeanDefinitionLambda(5), Kind.Factory, secondaryTypes), module))
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, PasskeyApi::class, null, BeanDefinitionLambda(6), Kind.Factory, secondaryTypes), module))
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, AddressApi::class, null, BeanDefinitionLambda(7), Kind.Factory, secondaryTypes), module))
      // MiscAPI, lambda id 8, is the one definition in this branch not passed through
      // DefinitionRegistrar: its FactoryInstanceFactory is built here and handed straight to
      // module.a.
      val beanDefinition = BeanDefinition(scopeQualifier, MiscAPI::class, null, BeanDefinitionLambda(8), Kind.Factory, secondaryTypes)
      val instanceFactory = FactoryInstanceFactory(beanDefinition)
      module.a(instanceFactory)
      KoinDefinition(module, instanceFactory)
      // OAuthAPI takes lambda id 0, so this branch uses every id from 0 to 8 even though 0 comes
      // last in the order.
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, OAuthAPI::class, null, BeanDefinitionLambda(0), Kind.Factory, secondaryTypes), module))
      Unit
    }

    27 -> {
      val module = arg as Module
      val secondaryTypes = emptyList<KClass<*>>()
      val scopeQualifier = ScopeRegistry.rootScopeQualifier

      // Case 27 uses lambda ids 9 to 14; the five Should definitions are Kind.Factory, which in
      // Koin means each lookup builds a new instance.
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, ShouldShowCompleteProfile::class, null, BeanDefinitionLambda(9), Kind.Factory, secondaryTypes), module))
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, ShouldShowAddShippingAddress::class, null, BeanDefinitionLambda(10), Kind.Factory, secondaryTypes), module))
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, ShouldForceCompleteProfile::class, null, BeanDefinitionLambda(11), Kind.Factory, secondaryTypes), module))
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, ShouldShowSuccessScreen::class, null, BeanDefinitionLambda(12), Kind.Factory, secondaryTypes), module))
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, ShouldShowCreatePasskeyScreen::class, null, BeanDefinitionLambda(13), Kind.Factory, secondaryTypes), module))
      // EmailValidator is the only singleton in this branch, marked Kind.Singleton and passed to
      // registerSingle, so in Koin one instance serves every lookup.
      KoinDefinition(module, DefinitionRegistrar.registerSingle(BeanDefinition(scopeQualifier, EmailValidator::class, null, BeanDefinitionLambda(14), Kind.Singleton, secondaryTypes), module))
      Unit
    }

    28 -> {
      val module = arg as Module
      val secondaryTypes = emptyList<KClass<*>>()
      val scopeQualifier = ScopeRegistry.rootScopeQualifier

      // Case 28 uses lambda ids 15 to 23; UserAuthenticationCoordinator is its only singleton,
      // while the other eight coordinators are factories.
      KoinDefinition(module, DefinitionRegistrar.registerSingle(BeanDefinition(scopeQualifier, UserAuthenticationCoordinator::class, null, BeanDefinitionLambda(15), Kind.Singleton, secondaryTypes), module))
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, CrossAppCoordinator::class, null, BeanDefinitionLambda(16), Kind.Factory, secondaryTypes), module))
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, EmailAuthCoordinator::class, null, BeanDefinitionLambda(17), Kind.Factory, secondaryTypes), module))
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, ThirdPartyAuthCoordinator::class, null, BeanDefinitionLambda(18), Kind.Factory, secondaryTypes), module))
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, BaseLoginEmailOnlyCoordinator::class, null, BeanDefinitionLambda(19), Kind.Factory, secondaryTypes), module))
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, OneTimeCodeAuthCoordinator::class, null, BeanDefinitionLambda(20), Kind.Factory, secondaryTypes), module))
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, RequestOTPCoordinator::class, null, BeanDefinitionLambda(21), Kind.Factory, secondaryTypes), module))
      // Like MiscAPI in case 26, BaseCreateProfileEmailOnlyCoordinator is built as a
      // FactoryInstanceFactory and passed to module.a instead of
      // DefinitionRegistrar.registerFactory.
      val beanDefinition = BeanDefinition(scopeQualifier, BaseCreateProfileEmailOnlyCoordinator::class, null, BeanDefinitionLambda(22), Kind.Factory, secondaryTypes)
      val instanceFactory = FactoryInstanceFactory(beanDefinition)
      module.a(instanceFactory)
      KoinDefinition(module, instanceFactory)
      KoinDefinition(module, DefinitionRegistrar.registerFactory(BeanDefinition(scopeQualifier, DeletionCoordinator::class, null, BeanDefinitionLambda(23), Kind.Factory, secondaryTypes), module))
      Unit
    }

    else -> {
      // Any caseId not matched above, including negative values and anything above 28, lands here
      // and expects a Module, so an unexpected id registers SharedSettingsHelper rather than
      // failing.
      val module = arg as Module
      val secondaryTypes = emptyList<KClass<*>>()
      val scopeQualifier = ScopeRegistry.rootScopeQualifier

      // SharedSettingsHelper takes the highest lambda id, 24, and is the branch's single
      // definition, registered as a singleton.
      KoinDefinition(module, DefinitionRegistrar.registerSingle(BeanDefinition(scopeQualifier, SharedSettingsHelper::class, null, BeanDefinitionLambda(24), Kind.Singleton, secondaryTypes), module))
      Unit
    }
  }
}
