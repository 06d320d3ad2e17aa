/**
 * Applies the ParametersAndReturnsNonnull annotation to the whole data package.
 */
@ParametersAndReturnsNonnull
package com.weather.pangea.layer.data;

import com.weather.pangea.annotations.ParametersAndReturnsNonnull;
