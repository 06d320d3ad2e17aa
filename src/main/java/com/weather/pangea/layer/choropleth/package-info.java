/**
 * Applies the Beta and ParametersAndReturnsNonnull annotations to the whole choropleth package.
 */
@ParametersAndReturnsNonnull
@Beta
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.annotations.Beta;
import com.weather.pangea.annotations.ParametersAndReturnsNonnull;
