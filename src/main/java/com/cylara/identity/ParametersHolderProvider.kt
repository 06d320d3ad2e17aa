/*
 * Wraps an argument array as a Koin ParametersHolder. Each call builds a new holder from a copy of
 * the array.
 */
package com.cylara.identity

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ParametersHolderProvider(private val  args:Array<out Any?>)  : () -> ParametersHolder{
    override fun invoke(): ParametersHolder {
        return parametersOf(*(args.copyOf() ))
    }

}
