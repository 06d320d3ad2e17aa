package com.iab.omid.library.freewheeltv.devicevolume;

/**
 * Empty in this form; OmidManager's constructor accepts one but does not keep it.
 */
public class DeviceVolumeObserverFactory {
}
