package com.cylara.identity.model
