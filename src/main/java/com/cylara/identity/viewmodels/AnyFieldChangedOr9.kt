/*
 * Combines two Boolean flags with logical OR: true when either is true.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.ext.or

internal object AnyFieldChangedOr9 : Function2<Boolean, Boolean, Boolean> {
  public override fun invoke(p1: Boolean, p2: Boolean): Boolean = p1 or p2
}
