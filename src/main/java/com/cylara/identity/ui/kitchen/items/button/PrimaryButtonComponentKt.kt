package com.cylara.identity.ui.kitchen.items.button
