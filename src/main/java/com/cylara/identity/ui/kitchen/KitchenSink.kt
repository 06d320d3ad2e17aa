package com.cylara.identity.ui.kitchen
