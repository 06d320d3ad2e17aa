package com.cylara.identity.helpers
