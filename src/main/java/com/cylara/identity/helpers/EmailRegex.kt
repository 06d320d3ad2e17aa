package com.cylara.identity.helpers

/**
 * A well-formed e-mail address: a local part, "@", and a domain with at least one dot, no spaces.
 */
internal val emailRegex = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
