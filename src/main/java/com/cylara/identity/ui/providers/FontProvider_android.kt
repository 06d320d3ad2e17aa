package com.cylara.identity.ui.providers
