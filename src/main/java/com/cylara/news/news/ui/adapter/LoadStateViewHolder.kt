/*
 * Inflates the load-state row and looks up its error text, progress bar and retry button once, in
 * the constructor. If any of them is missing, construction stops with a NullPointerException. The
 * retry lambda is wired to the button here, so callers only change text and visibility.
 */
package com.cylara.news.news.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.veldato.nbcots.nbcwashington.android.R

class LoadStateViewHolder(
    parent: ViewGroup,
    retry: () -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.load_state_item, parent, false)
) {
    val progressBar: ProgressBar
    val errorMessage: TextView
    val retryButton: Button

    init {
        // The message uses the resource name rather than the raw integer id, so a failed lookup
        // says which view is absent.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(id)
        )

        // All three lookups finish before any field is assigned, so a missing view aborts
        // construction before the holder is partly set up.
        val errorMsg = ViewBindings.findChildViewById<TextView>(itemView, R.id.errorMsg)
            ?: throw missingView(R.id.errorMsg)
        val bar = ViewBindings.findChildViewById<ProgressBar>(itemView, R.id.progressBar)
            ?: throw missingView(R.id.progressBar)
        val button = ViewBindings.findChildViewById<Button>(itemView, R.id.retryButton)
            ?: throw missingView(R.id.retryButton)

        progressBar = bar
        errorMessage = errorMsg
        retryButton = button
            .also { it.setOnClickListener { retry.invoke() } }
    }
}
