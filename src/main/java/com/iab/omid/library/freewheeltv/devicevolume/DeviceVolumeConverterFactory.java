/*
 * Declares a class with no members; OmidManager keeps the instance it receives.
 */
package com.iab.omid.library.freewheeltv.devicevolume;

public class DeviceVolumeConverterFactory {
}
