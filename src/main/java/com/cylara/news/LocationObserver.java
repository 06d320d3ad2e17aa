/*
 * LiveData observer that copies each emitted value into Global.INSTANCE as the current location; a
 * value that is not a Location makes the cast throw.
 */
package com.cylara.news;

import androidx.lifecycle.Observer;

import com.cylara.news.model.room.Location;
import com.cylara.news.utils.Global;

public final /* synthetic */ class LocationObserver implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Global.INSTANCE.setCurrentLocation((Location) obj);
    }
}
