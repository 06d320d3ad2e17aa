package com.cylara.identity.viewmodels

import com.cylara.identity.network.responses.SimpleDate

/** Builds the date of birth from the paired date parts and the remaining part. */
internal object DateOfBirthSimpleDate : Function2<Pair<Int?, Int?>, Int?, SimpleDate> {
  /**
   * Null parts pass straight through, so SimpleDate.create decides how missing values are handled.
   */
  public override fun invoke(monthAndDay: Pair<Int?, Int?>, year: Int?): SimpleDate =
      SimpleDate.create(monthAndDay.first, monthAndDay.second, year)
}
