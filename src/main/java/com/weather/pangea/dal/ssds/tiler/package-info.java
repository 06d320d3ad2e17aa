/**
 * Applies the ParametersAndReturnsNonnull annotation to the whole tiler package.
 */
@ParametersAndReturnsNonnull
package com.weather.pangea.dal.ssds.tiler;

import com.weather.pangea.annotations.ParametersAndReturnsNonnull;
