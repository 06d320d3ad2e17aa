/*
 * Returns a fixed value chosen by index each time it is invoked. Indexes 0 to 28 each map to one
 * result, and every other index, including negatives, falls to the Migration4To5 branch. The
 * result is typed Any, so each caller must cast it to the type its index yields.
 */
package com.cylara.news

import android.content.IntentFilter
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.cylara.news.data.room.Migration3To4
import com.cylara.news.data.room.Migration4To5
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.room.Location
import com.cylara.news.ui.model.Ads
import com.cylara.news.ui.settings.onboardingItems
import com.cylara.news.utils.MarketUtils
import com.cylara.news.weather.navigation.MapSettingsTab

class DefaultValueSupplier(
    val index: Int,
) : () -> Any {
    /**
     * Each call re-runs its branch, so the Compose state holders in indexes 7 to 20 are new
     * objects every time. Two callers using the same index therefore never share state.
     */
    override fun invoke(): Any =
        when (index) {
            0 -> IntentFilter().apply { addAction("android.location.PROVIDERS_CHANGED") }
            // This index supplies the largest Int value rather than building an object.
            1 -> Int.MAX_VALUE
            2 -> Ads()
            3 -> NbcRoomDatabase.getInstance().locationDao()
            // This index never returns. It always throws IllegalStateException, so only a path
            // that expects the failure may request it.
            4 -> throw IllegalStateException("No NavController found!")
            5 -> RoundedCornerShape(percent = 2)
            6 -> RoundedCornerShape(percent = 100)
            7 -> mutableStateOf(mutableMapOf<Any, Any>())
            8 -> mutableStateOf(value = false)
            9 -> mutableStateOf(MapSettingsTab.Layers)
            10 -> mutableStateOf(value = false)
            11 -> mutableStateOf(value = false)
            12 -> mutableStateOf(value = false)
            13 -> mutableStateOf(value = false)
            14 -> mutableStateOf(false)
            15 -> mutableStateOf(value = false)
            // The Location is stamped with the current time in milliseconds as a string. Two calls
            // made at different moments therefore hold different values.
            16 ->
                mutableStateOf(
                    Location(
                        "",
                        0,
                        0.0,
                        0.0,
                        "",
                        "",
                        "",
                        "",
                        false,
                        false,
                        true,
                        false,
                        true,
                        true,
                        System.currentTimeMillis().toString(),
                        0L,
                    ),
                )

            17 -> mutableStateOf(value = false)
            18 -> mutableStateOf(value = false)
            19 -> mutableStateOf(value = false)
            20 -> mutableStateOf(TextFieldValue(text = ""))
            21 -> onboardingItems.size
            22 -> listOf("0381A5A3167E55A877322D4217CA8E60")
            23 -> Firebase.analytics
            24 -> MarketUtils.source.isDebug()
            25 -> MarketUtils.source.getVersionName()
            26 -> MarketUtils.source.getFlavor()
            27 -> MarketUtils.source.isTablet()
            // The two migration branches pass their from and to schema numbers explicitly, 3 to 4
            // here and 4 to 5 below.
            28 -> Migration3To4(3, 4)
            else -> Migration4To5(4, 5)
        }
}
