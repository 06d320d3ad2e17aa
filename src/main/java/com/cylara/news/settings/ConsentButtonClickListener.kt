/*
 * Routes one click listener to one of three consent actions chosen by kind. The untyped owner,
 * binding and itemHolder are cast to the types each branch expects, so passing the wrong types for
 * a kind throws ClassCastException at click time. Kind 0 records a settings content-load event
 * with the consent button's label, then opens the OneTrust preference center on the owner's
 * activity. Kind 1 and every other kind fill a Bundle from the owner's fields and the clicked
 * holder's c() position, attach it to binding, set s0 and call L with a fixed tag.
 */
package com.cylara.news.settings

import a.a.a.a.b.f.k_2
import a.a.a.a.b.h.m
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.home.databinding.SettingsFragmentBinding
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import timber.log.Timber

class ConsentButtonClickListener(val owner:Any, val binding:Any,
                                 val itemHolder:Any, val kind:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            /* CONSENT_TRIGGER: */ 0 -> {
                owner as SettingsFragment
                // This runs before the try block, so the event is recorded even when opening the
                // preference center fails.
                owner.analyticsManager.trackContentLoad(ContentType.SETTINGS, null, (binding as SettingsFragmentBinding).consentSettings.text.toString(), null)
                val otPublishersHeadlessSDK = itemHolder as OTPublishersHeadlessSDK
                // Catches any Exception, including requireActivity throwing when the fragment is
                // detached or the cast failing when the host is not an AppCompatActivity; the
                // failure is only logged.
                try {
                    val appCompatActivity: AppCompatActivity = owner.requireActivity() as AppCompatActivity
                    otPublishersHeadlessSDK.setupUI(appCompatActivity, 1)
                    otPublishersHeadlessSDK.showPreferenceCenterUI(owner.requireActivity())
                } catch (e:Exception) {
                    Timber.e(e, "Error launching one trust preference center")
                }
            }
            /* CUSTOM_PREFERENCES_LIST_CLICK: */ 1 -> {
                owner as k_2
                binding as m
                val itemHolder = itemHolder as k_2.a_2

                // When binding already reports isAdded, the click does nothing, so repeated taps
                // do not call L a second time.
                if(!binding.isAdded) {
                    val args = Bundle()
                    args.putParcelableArrayList(
                        "CUSTOM_PREF_ARRAY", owner.r
                    )
                    args.putString("ITEM_LABEL", owner.h)
                    args.putString("ITEM_DESC", owner.g)
                    args.putInt("ITEM_POSITION", itemHolder.c())
                    args.putString("DESC_TEXT_COLOR", owner.e)
                    // This branch passes a null title color, while the topic branch below passes
                    // d_2 for both colors.
                    args.putString("TITLE_TEXT_COLOR", null)
                    args.putBoolean("PURPOSE_TOGGLE_STATE", owner.w)

                    binding.arguments = args
                    (binding).s0 = owner.i

                    // The !! throws NullPointerException when owner.f_2 is null, and no try
                    // surrounds it, so that exception leaves onClick.
                    binding.L(
                        (owner.f_2 as FragmentActivity?)!!.B(),
                        "OT_CONSENT_PREF_OPTION_FRAGMENT_TAG"
                    )
                }
            }
            /* CONSENT_TOPIC_LIST_CLICK: */ else -> {
                // Reached for every kind other than 0 and 1.
                owner as a.a.a.a.b.f.m
                binding as m
                val itemHolder = itemHolder as a.a.a.a.b.f.m.a_2

                if(!binding.isAdded) {
                    val args = Bundle()
                    args.putParcelableArrayList(
                        "TOPIC_PREF_ARRAY", owner.h
                    )
                    args.putString("ITEM_LABEL", owner.g)
                    args.putString("ITEM_DESC", owner.f_2)
                    args.putInt("ITEM_POSITION", itemHolder.c())
                    args.putString("DESC_TEXT_COLOR", owner.d_2)
                    args.putString("TITLE_TEXT_COLOR", owner.d_2)
                    args.putBoolean("PURPOSE_TOGGLE_STATE", owner.w)

                    binding.arguments = args
                    binding.s0 = owner.r

                    // Uses a different tag from the kind 1 branch and takes the activity from
                    // owner.e instead of owner.f_2.
                    binding.L(
                        (owner.e as FragmentActivity?)!!.B(),
                        "OT_CONSENT_PREF_FRAGMENT_TAG"
                    )
                }
            }
        }
    }
}
