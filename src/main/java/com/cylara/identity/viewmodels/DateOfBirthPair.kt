/*
 * Packs two nullable integers into a Pair in argument order, nulls kept.
 */
package com.cylara.identity.viewmodels

internal object DateOfBirthPair : Function2<Int?, Int?, Pair<Int?, Int?>> {
  public override fun invoke(first: Int?, second: Int?): Pair<Int?, Int?> = Pair(first, second)
}
