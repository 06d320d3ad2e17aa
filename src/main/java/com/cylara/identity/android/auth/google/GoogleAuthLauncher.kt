package com.cylara.identity.android.auth.google

/**
 * What the identity activity registers up front (before it is started) so Google sign-in can
 * later open the account picker and receive its answer.
 */
interface GoogleAuthLauncher
