/*
 * Combines two Boolean flags with logical AND: true only when both are true.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.ext.and

internal object IsFirstPartyDataValidForSubmitAnd3 : Function2<Boolean, Boolean, Boolean> {
  public override fun invoke(p1: Boolean, p2: Boolean): Boolean = p1 and p2
}
