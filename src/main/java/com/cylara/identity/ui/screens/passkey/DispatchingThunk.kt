/*
 * Bundles many small deferred actions into one function object that holds a target and a case
 * index. Each invoke casts the target to the type its case expects and runs that case's work:
 * navigation, view refreshes, config reads, building UI models and requests, parsing a tags XML
 * resource, resetting drag state or building a serial descriptor. Nothing is cached, so every call
 * repeats the work. Side-effect cases return Unit, and the rest return the value they build.
 */
package com.cylara.identity.ui.screens.passkey

import android.content.Context
import android.net.ConnectivityManager
import android.view.View

import androidx.compose.foundation.ScrollState
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding

import cafe.adriel.voyager.navigator.Navigator

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.cylara.identity.viewmodels.views.DefaultEmailInputViewModel
import com.cylara.news.HomeFragment
import com.cylara.news.OnBoardingViewModel
import com.cylara.news.OnBoardingWeatherFragment
import com.cylara.news.SunsetActivity
import com.cylara.news.VerticalPlayerViewModel
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.auth.AuthRepositoryImpl
import com.cylara.news.data.room.model.Tag
import com.cylara.news.extension.isTablet
import com.cylara.news.gallery.GalleryFragment
import com.cylara.news.home.databinding.FragmentSplashBinding
import com.cylara.news.network.IpAddressMonitor
import com.cylara.news.news.alertinbox.AlertInboxFragment
import com.cylara.news.news.alertinbox.AlertInboxListener
import com.cylara.news.news.detail.ArticleDetailViewModel
import com.cylara.news.news.latest.LatestNewsFragment
import com.cylara.news.news.live.WatchFragment
import com.cylara.news.news.notifications.PushNotificationTagsManager
import com.cylara.news.news.section.SectionItemDecoration
import com.cylara.news.news.videohub.VideoHubFragment
import com.cylara.news.player.repository.VideoProcessorRepository
import com.cylara.news.splash.SplashFragment
import com.cylara.news.ui.compose.reorder.DragDropListState
import com.cylara.news.ui.model.SunsetUiModel
import com.cylara.news.viewmodel.MapViewModel
import com.veldato.nbcots.nbcwashington.android.R

import io.github.alexzhirkevich.compottie.internal.animation.AnimatedGradient
import io.github.alexzhirkevich.compottie.internal.animation.ExpressionProperty
import io.github.alexzhirkevich.compottie.internal.animation.expressions.a
import io.github.alexzhirkevich.compottie.internal.animation.expressions.RawExpressionEvaluator
import io.github.alexzhirkevich.compottie.internal.helpers.ColorsWithStops
import io.ktor.client.engine.okhttp.c
import io.ktor.http.content.OutgoingContent
import io.ktor.util.cio.a
import io.ktor.util.cio.b

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import timber.log.Timber

// Deferred computation over a captured target; the case index selects which one runs.
class DispatchingThunk(
  val target: Any?,
  val caseIndex: Int,
) : () -> Any? {
  /**
   * A target that is not the type the chosen case casts to throws ClassCastException; the explicit
   * Unit results keep every branch typed as Any?.
   */
  override fun invoke(): Any? = when (caseIndex) {
    0 -> {
      // A new screen instance is built on every call and then passed to the navigator.
      val screen: CreatePasskeyScreen = CreatePasskeyScreen()
      (target as Navigator).f(screen)
      Unit
    }
    1 -> (target as DefaultEmailInputViewModel).remoteConfig.getConfig()
    2 -> {
      // findFragmentById returns null when the container holds no fragment, and the cast below
      // would then throw, so the container must already hold a NavHostFragment.
      val fragment: Fragment? = (target as HomeFragment).childFragmentManager.findFragmentById(R.id.fragmentHomeContainer)
      (fragment as NavHostFragment).navController
    }
    3 -> {
      val fragment = target as OnBoardingWeatherFragment
      OnBoardingViewModel().apply {
                    title = fragment.getString(R.string.on_boarding_forecast_title)
                    buttonLabel = fragment.getString(R.string.on_boarding_forecast_description)
                    selectedIndex = R.drawable.ic_onboarding_weather
                }}
    4 -> {
      val activity = target as SunsetActivity
      // Each field walks the config chain again, and any null link yields null for that field
      // rather than an error, so the model can receive null for all six config strings.
      val headline: String? = activity.getConfigUtils().getConfigManager().getConfigurations()?.modal?.headline
      val description: String? = activity.getConfigUtils().getConfigManager().getConfigurations()?.modal?.description
      val buttonText: String? = activity.getConfigUtils().getConfigManager().getConfigurations()?.modal?.buttonText
      val imageUrl: String? = activity.getConfigUtils().getConfigManager().getConfigurations()?.modal?.assets?.imageUrl
      val buttonColor: String? = activity.getConfigUtils().getConfigManager().getConfigurations()?.modal?.buttonColor
      val hackScoreImageRes: String? = activity.getConfigUtils().getConfigManager().getConfigurations()?.modal?.link
      SunsetUiModel(headline, description, buttonText, activity.getConfigUtils().isDismissible(), imageUrl, buttonColor, hackScoreImageRes)
    }
    5 -> {
      (target as VerticalPlayerViewModel).reloadVideo()
      Unit
    }
    // High-accuracy priority with a 900000 ms (15 minute) interval.
    6 ->
        LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY,
                900000L,
            )
            .apply {
                d(1000L)
                // Updates come only after the device moves at least 1000 metres.
                setMinUpdateDistanceMeters(1000f)
                b(0)
                setWaitForAccurateLocation(true)
            }
            .build()
    7 -> {
      val impl = target as AuthRepositoryImpl
      // Turns loggedInFlow into a StateFlow in the repository's scope; its initial value is true
      // when an access token exists, so readers see a logged-in state before the flow first emits.
      impl.loggedInFlow.stateIn(
          impl.scope,
          SharingStarted.Companion.a,
          impl.getAccessToken() != null,
      )
    }
    8 -> {
      val fragment: GalleryFragment = (target as GalleryFragment)
      // With an empty id no download starts, and Unit is returned either way.
      if (fragment.networkObjectId.isNotEmpty()) {
        (fragment.articleViewModel.value as ArticleDetailViewModel)
          .downloadContent(fragment.networkObjectId)
      }
      Unit
    }
    9 -> (target as IpAddressMonitor)
        .context
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A new listener wrapping the fragment is built on each call.
    10 -> AlertInboxListener(target as AlertInboxFragment)
    11 -> {
      (target as LatestNewsFragment).getAdapter().refresh()
      Unit
    }
    12 -> {
      (target as WatchFragment).refreshWatchData()
      Unit
    }
    13 -> {
      // Reads the push notification tags bundled as an XML resource.
      val context: Context = (target as PushNotificationTagsManager).context
      val list: MutableList<Tag> = ArrayList()
      val parser = context.resources.getXml(R.xml.tags)
      var tag: Tag? = null
      // -1 matches no branch, so the first pass only calls parser.next() to reach the first real
      // event.
      var eventType = -1
      while (eventType != XmlPullParser.END_DOCUMENT) {
        try {
          when (eventType) {
            // Text elements call next() to step onto their text node; for <id>5</id> that lands on
            // "5", which toInt turns into 5.
            XmlPullParser.START_TAG -> {
              when (parser.name) {
                "tag" -> {
                  tag = Tag()
                  // Attribute index 0 is read as a boolean, with false as the default.
                  tag.enabled = parser.getAttributeBooleanValue(0, false)
                }
                "id" -> {
                  parser.next()
                  // These !! assume a <tag> element came first; a NullPointerException here, or a
                  // NumberFormatException from toInt, is not caught below and leaves invoke.
                  tag!!.id = parser.text.toInt()
                }
                "name" -> {
                  parser.next()
                  tag!!.name = parser.text
                }
                "displayName" -> {
                  parser.next()
                  tag!!.description = parser.text
                }
                "description" -> {
                  parser.next()
                  tag!!.imageUrl = parser.text
                }
              }
            }
            // A tag is added only when its closing element is reached, so a tag left unclosed by
            // an error is dropped.
            XmlPullParser.END_TAG -> if (parser.name == "tag") list.add(tag!!)
            else -> {}
          }
          // Advancing at the end of each pass lets the loop stop once END_DOCUMENT is read.
          eventType = parser.next()
        } catch (e: XmlPullParserException) {
          // On a parse or read error the loop ends, and the tags collected so far are returned.
          Timber.e(e, "Error parsing xml tags")
          break
        } catch (e: IOException) {
          Timber.e(e, "Error reading xml tags")
          break
        }
      }
      list
    }
    14 -> (target as SectionItemDecoration).context.isTablet()
    15 -> {
      val fragment: VideoHubFragment = (target as VideoHubFragment)
      fragment.getViewModel().loadContent(fragment.contentUrl)
      Unit
    }
    16 -> (target as VideoProcessorRepository).isFirstLoad
    17 -> {
      Timber.d("Retry - Fetching config API in Splash")
      val fragment: SplashFragment = (target as SplashFragment)
      val binding: ViewBinding? = fragment.binding
      (binding as FragmentSplashBinding).errorLayout.visibility = View.GONE
      // The retry hides the error layout and registers the fragment with the config fetch handler
      // again; the cast above throws if the binding is null.
      fragment.configFetchHandler.addListener(fragment)
      Unit
    }
    18 -> {
      val state: DragDropListState = (target as DragDropListState)
      // Clears the drag offset, item and index; the safe call makes cancelling a no-op when no
      // scroll job exists.
      state.dragOffset.floatValue = 0f
      state.draggedItem.value = null
      state.draggedIndex.value = null
      (state.scrollJob.value as Job?)?.cancel(null)
      Unit
    }
    // Current scroll position in pixels.
    19 -> (target as ScrollState).value
    20 -> {
      val viewModel: MapViewModel = (target as MapViewModel)
      viewModel.radarExpanded.i(false)
      // Records the collapse with the radar click module and the "weather radar" label.
      viewModel.trackAction(ActionModule.RADAR_CLICK, WeatherActionName.RADAR_COLLAPSE,
                    "weather radar", true)
      Unit
    }
    21 -> ColorsWithStops((target as AnimatedGradient).b)
    // Builds colors from b like case 21, then also passes b and e to a.
    22 -> {ColorsWithStops((target as AnimatedGradient.Default).b).apply {
                        a(
                            (target as AnimatedGradient.Default).b,
                            (target as AnimatedGradient.Default).e
                        )
                    }}
    // Falls back to RawExpressionEvaluator when the chain yields null.
    23 -> (target as ExpressionProperty).g()?.a() ?: RawExpressionEvaluator
    24 -> (target as OutgoingContent).c()
    25 -> (target as File).a()
    26 -> (target as Lazy<*>).b()
    27 -> (target as Array<*>).iterator()
    // Returns the target unchanged.
    28 -> target
    else -> {
      // Any index outside 0 to 28, negatives included, lands here and builds an open polymorphic
      // descriptor whose context is the serializer's base class.
      val serializer = target as PolymorphicSerializer<*>
      buildSerialDescriptor(
          "kotlinx.serialization.Polymorphic",
          PolymorphicKind.OPEN,
          builderAction = kotlin.sequences.a_2(serializer, 1),
      ).withContext(serializer.baseClass)
    }
  }
}
