package com.cylara.identity.network.api.idm
