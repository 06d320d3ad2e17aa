package com.cylara.identity.configuration.ext
