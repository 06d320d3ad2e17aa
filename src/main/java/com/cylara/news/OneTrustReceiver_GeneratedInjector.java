/*
 * Entry point installed in SingletonComponent with one inject method for OneTrustReceiver;
 * SingletonC implements it, so the receiver gets singleton-level bindings.
 */
package com.cylara.news;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OneTrustReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface OneTrustReceiver_GeneratedInjector {
  void inject(OneTrustReceiver oneTrustReceiver);
}
