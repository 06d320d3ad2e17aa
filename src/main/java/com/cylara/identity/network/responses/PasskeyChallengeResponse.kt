package com.cylara.identity.network.responses

/**
 * A passkey challenge as returned to PasskeyApi callers.
 */
interface PasskeyChallengeResponse : ServerResponse
