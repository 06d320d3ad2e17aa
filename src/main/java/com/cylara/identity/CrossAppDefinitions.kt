/*
 * Acts as a two-argument function whose work is picked by selector. Selector 0 builds an
 * AndroidCrossAppDataSource on the application context; KoinAndroid uses it this way for its
 * CrossAppDataSource single. Any other selector opens the gallery screen for a Gallery item.
 */
package com.cylara.identity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.cylara.identity.crossapp.AndroidCrossAppDataSource
import com.cylara.news.network.model.Gallery
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CrossAppDefinitions(
    private val context: Context,
    private val selector: Int
) : (Any, Any) -> Any {

    /**
     * Arguments are cast to the types each branch expects, so a wrong type throws
     * ClassCastException. The else branch returns the Unit from startActivity.
     */
    override fun invoke(p1: Any, p2: Any): Any = when (selector) {

        0 -> {
            val s = p1 as Scope
            val h = p2 as ParametersHolder
            AndroidCrossAppDataSource(
                context.applicationContext
            )
        }

        else ->{

                val id = p1 as Int
                val post = p2 as Gallery

                val intent = Intent().apply {
                    // The activity is named by a class string, so it resolves at runtime. A null
                    // title is sent as an empty string.
                    component = ComponentName(context, "com.cylara.news.gallery.GalleryActivity")
                    putExtra("args_title", post.title ?: "")
                    putExtra("args_selected_position", id)
                    putExtra("args_gallery", post)
                    putExtra("args_section", "weather")
                }

                context.startActivity(intent)

        }
    }
}
