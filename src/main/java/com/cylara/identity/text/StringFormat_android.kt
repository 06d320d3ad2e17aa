package com.cylara.identity.text
