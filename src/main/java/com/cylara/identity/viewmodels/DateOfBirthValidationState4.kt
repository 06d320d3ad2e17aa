package com.cylara.identity.viewmodels

import com.cylara.identity.validator.BirthDateValidationState

/** Validates the date of birth parts with the view model's birth date validator. */
internal class DateOfBirthValidationState4(
    private val viewModel: DataInputViewModel,
) : Function2<Pair<Int?, Int?>, Int?, BirthDateValidationState> {
  /**
   * The validator is read on each call, so it uses whatever the view model holds at that time.
   */
  public override fun invoke(monthAndDay: Pair<Int?, Int?>, year: Int?): BirthDateValidationState =
      viewModel.validationHelper.validateBirthDate(year, monthAndDay.first, monthAndDay.second)
}
