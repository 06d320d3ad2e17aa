/*
 * A home tab screen that only shows a placeholder message naming the TabBarItem passed in its
 * arguments.
 */
package com.cylara.news.news

import android.os.Bundle
import android.view.View
import com.cylara.news.NbcFragment
import com.cylara.news.home.databinding.FragmentUnknownBinding
import com.cylara.news.network.model.config.TabBarItem
import com.veldato.nbcots.nbcwashington.android.R

class UnknownHomeFragment : NbcFragment<FragmentUnknownBinding>(
    FragmentUnknownBinding::inflate) {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The item is read from the "args" key. If there are no arguments or no such entry, the
        // title given to the string format is null.
        val item = arguments?.getParcelable<TabBarItem>("args")
        binding.messageText.text = getString(R.string.unknown_placeholder_home, item?.title)
    }
}
