/*
 * Dispatches one checked-change listener by kind, casting owner and data to the types each branch
 * expects. Kind 0 stores the notification toggle as 1 or 0 and records a settings content-load
 * event with the toggle's label. Kinds 1 to 4 pass data.a and the new state to a callback on
 * owner. Kinds 5 and above hand the state and data to an owner method.
 */
package com.cylara.news.settings

import a.a.a.a.a.c.u
import a.a.a.a.b.a.i_2
import a.a.a.a.b.a.k_2
import a.a.a.a.b.f.n
import a.a.a.a.b.f.s
import a.a.a.a.b.f.t
import android.widget.CompoundButton
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.home.databinding.SettingsFragmentBinding
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger

class ToggleCheckedChangeListener(val kind:Int, val owner:Any, val data:Any) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(kind) {
            /* NOTIFICATION_TOGGLE: */ 0 -> {
                owner as SettingsFragment
                owner.preferenceStorage.setNotificationToggle(if (isChecked) 1 else 0)
                owner.analyticsManager.trackContentLoad(ContentType.SETTINGS, null, (data as SettingsFragmentBinding).notificationToggle.text.toString(), null)
            }
            /* SDK_LIST_TOGGLE: */ 1 -> {
                owner as a.a.a.a.b.f.f.a_2
                data as a.a.a.a.b.a.f
                owner.m0.invoke(data.a, isChecked)
                // After the callback, u.o is called on owner.V.g with sdkListData.i, plus g when
                // checked or h when unchecked.
                val toggle = owner.V.g
                val sdkListData = owner.W
                u.o(toggle, sdkListData.i, if (isChecked) sdkListData.g else sdkListData.h)
            }
            // Kinds 2 to 4 share this shape, and only kind 3 uses the callback Z instead of Y;
            // each then calls s with the new state.
            2 -> {
                owner as n.a_2
                data as i_2
                owner.Y.invoke(data.a, isChecked)
                owner.s(isChecked)
            }
            3 -> {
                owner as s.a_2
                data as i_2
                owner.Z.invoke(data.a, isChecked)
                owner.s(isChecked)
            }
            4 -> {
                owner as t.a_2
                data as i_2
                owner.Y.invoke(data.a, isChecked)
                owner.s(isChecked)
            }
            /* SDK_LIST_DATA: */ 5 -> {
                owner as a.a.a.a.b.h.h_2
                data as a.a.a.a.b.a.h_2
                owner.O(isChecked, data)
            }
            /* VENDOR_LIST_DATA: */ else -> {
                owner as a.a.a.a.b.h.n
                data as k_2
                // The log call runs before S, so the state is logged even if S throws.
                OTLogger.a(3, "OneTrust", "onCreateViewSetOnCheckedChangeListener $isChecked")
                owner.S(isChecked, data)
            }
        }
    }
}
