package com.cylara.identity.model

/**
 * The brand name is also exposed unchanged as displayName.
 */
public class BrandConfig(public val brandName: String) {
    /**
     * Name used wherever UI rendering is necessary; holds the same value as [brandName].
     */
    public val displayName: String = brandName
}
