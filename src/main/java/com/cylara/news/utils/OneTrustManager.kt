package com.cylara.news.utils

/**
 * The app module's OneTrust binding. No class of the tree calls a member of it (the comScore,
 * video and settings code talk to the consent SDK directly), so it declares none.
 */
class OneTrustManager
