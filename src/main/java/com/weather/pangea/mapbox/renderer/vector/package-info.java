/**
 * Applies the ParametersAndReturnsNonnull default to this package's parameters and return values.
 */
@ParametersAndReturnsNonnull
package com.weather.pangea.mapbox.renderer.vector;

import com.weather.pangea.annotations.ParametersAndReturnsNonnull;
