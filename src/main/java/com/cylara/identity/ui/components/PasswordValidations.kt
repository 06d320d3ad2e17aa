/*
 * Renders a checklist of password rules. PasswordValidationList walks the conditions held in a
 * PasswordValidationState and hands each one to PasswordConditionItem. That item looks up the
 * localized message for the condition's type and draws a pass or fail icon beside it. The enabled
 * flag is passed down unchanged and only changes the colour of unmet conditions, so a passed
 * condition looks the same whether enabled or not.
 */
package com.cylara.identity.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cylara.identity.ui.IdentityTheme
import com.cylara.identity.ui.icons.input.invalidPassword
import com.cylara.identity.ui.icons.input.validPassword
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.validator.Condition
import com.cylara.identity.validator.ConditionType
import com.cylara.identity.validator.PasswordValidationState

/**
 * Draws one rule as an icon followed by its message. Icon tint and text colour use the same
 * branching, except that a passed rule takes passwordValidIcon for the icon and passwordValidText
 * for the text.
 */
@Composable
private fun PasswordConditionItem(condition: Condition, enabled: Boolean) {
    val strings = LocalStrings.current
    // Each condition type maps to one message under dataInputErrors. The trailing elvis operator
    // makes the item render nothing when the looked-up message is null.
    val errorMessage = when (condition.type) {
        ConditionType.MUST_CONTAIN_NUMBER -> strings.dataInput.dataInputErrors.mustContainNumber
        ConditionType.MUST_CONTAIN_LETTER -> strings.dataInput.dataInputErrors.mustContainLetter
        ConditionType.MUST_CONTAIN_AT_LEAST_TEN_CHARS -> strings.dataInput.dataInputErrors.mustContainAtLeastTenChars
        ConditionType.CANNOT_CONTAIN_EMAIL -> strings.dataInput.dataInputErrors.cannotContainEmail
        ConditionType.CANNOT_CONTAIN_PASSWORD -> strings.dataInput.dataInputErrors.cannotContainPassword
        ConditionType.CANNOT_CONTAIN_FORBIDDEN_CHAR -> strings.dataInput.dataInputErrors.cannotContainForbiddenChar
        ConditionType.CANNOT_EXCEED_MAX_LENGTH -> strings.dataInput.dataInputErrors.cannotExceedMaxLength
        // CANNOT_BE_EMPTY never gets a row, because the composable returns before emitting
        // anything.
        ConditionType.CANNOT_BE_EMPTY -> return
    } ?: return

    Row(
            /**
             *  Horizontal
             */
            horizontalArrangement = Arrangement.Start,

            /**
             *  Vertical
             */
            verticalAlignment = Alignment.CenterVertically,

        ) {

        IdentityLocalImage(
                image = if (condition.passed) validPassword else invalidPassword,
                modifier =
                Modifier.padding(
                        // paddingValues start 8.0, top 0.0, end 0.0, bottom 0.0
                        start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp
                    )
                        // Size 12.0 dp, 12.0 dp
                    .size(12.dp),
                contentDescription = null,

                /**
                 *  Custom Image Attributes
                 */
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                // Unmet letter, number and length conditions use the invalid color when enabled
                tint = if (condition.passed) {
                    IdentityTheme.colors.passwordValidIcon
                } else if (enabled) {
                    // Example: while enabled, an unmet CANNOT_CONTAIN_EMAIL falls to else and
                    // stays neutral, but an unmet MUST_CONTAIN_NUMBER gets passwordInvalid.
                    when (condition.type) {
                        ConditionType.MUST_CONTAIN_LETTER,
                        ConditionType.MUST_CONTAIN_NUMBER,
                        ConditionType.MUST_CONTAIN_AT_LEAST_TEN_CHARS -> IdentityTheme.colors.passwordInvalid
                        else -> IdentityTheme.colors.passwordNeutral.resolve()
                    }
                } else {
                    // When disabled, every unmet condition is neutral whatever its type.
                    IdentityTheme.colors.passwordNeutral.resolve()
                },
            )


            Text(
                text = errorMessage,

                modifier =
                Modifier.padding(
                        // paddingValues start 8.0, top 0.0, end 0.0, bottom 0.0
                        start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp
                    ),


                /**
                 * Text properties
                 */
                color = if (condition.passed) {
                    // This repeats the icon's tint branching so the message matches its icon;
                    // changing one branch without the other makes them disagree.
                    IdentityTheme.colors.passwordValidText
                } else if (enabled) {
                    when (condition.type) {
                        ConditionType.MUST_CONTAIN_LETTER,
                        ConditionType.MUST_CONTAIN_NUMBER,
                        ConditionType.MUST_CONTAIN_AT_LEAST_TEN_CHARS -> IdentityTheme.colors.passwordInvalid
                        else -> IdentityTheme.colors.passwordNeutral.resolve()
                    }
                } else {
                    IdentityTheme.colors.passwordNeutral.resolve()
                },
                fontSize = 14.sp,
                lineHeight = 18.sp
            )
    }

}

/**
 * The caller owns the validation state and the enabled flag, and the modifier is applied only to
 * the outer column, not to the rows.
 */
@Composable
fun PasswordValidationList(
    validation: PasswordValidationState,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
    ) {
        // Rows follow the order of validation.conditions, and each is preceded by a 4 dp spacer,
        // including the first. A skipped entry, such as CANNOT_BE_EMPTY or one with a null
        // message, still leaves its spacer.
        validation.conditions.forEach { condition ->
            Spacer(Modifier.size(4.dp))
            PasswordConditionItem(condition = condition, enabled = enabled)
        }
    }

}
