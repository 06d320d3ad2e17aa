/*
 * Holds a team picker row view and keeps no references to its child views.
 */
package com.cylara.news.news.ui.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TeamPickerViewHolder(view: View) : RecyclerView.ViewHolder(view)
