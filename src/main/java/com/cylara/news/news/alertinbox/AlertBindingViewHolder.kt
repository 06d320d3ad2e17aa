/*
 * Holds an alert row's view binding and exposes it, so the inbox adapter can branch on the
 * binding's type.
 */
package com.cylara.news.news.alertinbox

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.cylara.news.adapter.viewholder.BindingViewHolder

class AlertBindingViewHolder(
    binding: ViewBinding,
    lifecycleOwner: LifecycleOwner) : BindingViewHolder(binding, lifecycleOwner){
    val binding2: ViewBinding = binding
}
