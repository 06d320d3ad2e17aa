/**
 * Makes parameters and return values in this package non-null by default.
 */
@ParametersAndReturnsNonnull
package com.weather.pangea.layer.overlay;

import com.weather.pangea.annotations.ParametersAndReturnsNonnull;
