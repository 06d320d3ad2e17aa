package com.cylara.identity

/**
 * A link to another app shown in the sign-in footer; IdentityMobileConfig.footerLinks holds them.
 * Nothing in the tree reads a link's fields yet, so it declares none.
 */
class FooterLink
