/*
 * Declares an interface with no methods, which OmidManager implements.
 */
package com.iab.omid.library.freewheeltv.devicevolume;

public interface DeviceVolumeListener {
}
