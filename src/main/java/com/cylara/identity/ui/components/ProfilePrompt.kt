package com.cylara.identity.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings

/**
 * "Don't have a profile?" with the link that opens profile creation, under the sign-in forms.
 */
@Composable
fun DontHaveAProfile(modifier: Modifier = Modifier, onCreateProfile: () -> Unit) {
    val strings = LocalStrings.current.commonAuthentication
    // Each prompt has its own test tag, so UI tests can find each link separately.
    ProfilePrompt(strings.dontHaveAProfile, strings.createProfile, "IdentityCreateProfileButton", modifier, onCreateProfile)
}

/**
 * "Already have a profile?" with the link back to sign-in, under the create-profile forms.
 */
@Composable
fun AlreadyHaveAProfile(modifier: Modifier = Modifier, onClick: () -> Unit) {
    val strings = LocalStrings.current.commonRegistration
    ProfilePrompt(strings.alreadyHaveAProfile, strings.login, "IdentityLoginButton", modifier, onClick)
}

/**
 * Shared by both prompts: the question followed by its link, centred both ways.
 */
@Composable
private fun ProfilePrompt(question: String, action: String, tag: String, modifier: Modifier, onClick: () -> Unit) {
    Row(modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Text(question, fontSize = 14.sp)
        IdentityTertiaryButton(text = action, onClick = onClick, modifier = Modifier.testTag(tag))
    }
}
