/*
 * Public interface for Android scope components, with an empty companion object.
 */
package com.cylara.identity

import org.koin.android.scope.AndroidScopeComponent

public interface IdentityScope : AndroidScopeComponent {
    public companion object
}
