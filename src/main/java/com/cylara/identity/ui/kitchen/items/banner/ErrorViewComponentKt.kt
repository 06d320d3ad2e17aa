package com.cylara.identity.ui.kitchen.items.banner
