package com.cylara.identity.ui.config
