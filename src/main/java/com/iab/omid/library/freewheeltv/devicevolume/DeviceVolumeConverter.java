/*
 * Declares a class with no fields or methods; DeviceVolumeObserver holds one.
 */
package com.iab.omid.library.freewheeltv.devicevolume;

public class DeviceVolumeConverter {
}
