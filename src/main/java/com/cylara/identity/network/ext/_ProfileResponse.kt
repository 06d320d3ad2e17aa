package com.cylara.identity.network.ext
