package com.cylara.identity.network
