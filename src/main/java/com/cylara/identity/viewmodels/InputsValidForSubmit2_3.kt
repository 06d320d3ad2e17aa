package com.cylara.identity.viewmodels

import com.cylara.identity.ext.and

// Suspend-adapted reference to [and], used when combining the input validity flows.
internal val secondInputsValidForSubmitAnd: suspend (Boolean, Boolean) -> Boolean = Boolean::and
