package com.cylara.identity.datasource
