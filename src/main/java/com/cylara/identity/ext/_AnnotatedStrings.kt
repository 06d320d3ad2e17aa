package com.cylara.identity.ext
