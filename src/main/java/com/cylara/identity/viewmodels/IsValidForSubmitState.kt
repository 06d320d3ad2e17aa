package com.cylara.identity.viewmodels

import com.cylara.identity.ext.and

// Suspend-adapted reference to [and], used when combining the submit validity state.
internal val isValidForSubmitStateAnd: suspend (Boolean, Boolean) -> Boolean = Boolean::and
