package com.cylara.identity.mparticle.helpers
