/*
 * Describes a profile update as JSON-patch entries: op and path are shared, and the subclass
 * chosen decides whether a value key is written and what its JSON type is.
 */
package com.cylara.identity.network.requests

import kotlinx.serialization.Serializable

/**
 * One JSON-patch operation of a profile PATCH; the subclass fixes the value's type.
 */
@Serializable
sealed class UpdateProfileOperation {
    /**
     * Written as the op and path keys of the entry; REPLACE on PASSWORD gives op "replace" and
     * path "/password".
     */
    abstract val op: UpdateProfileOperationType
    abstract val path: UpdateProfileField

    @Serializable
    data class StringOperation(
        override val op: UpdateProfileOperationType,
        override val path: UpdateProfileField,
        val value: String,
    ) : UpdateProfileOperation()

    @Serializable
    data class IntOperation(
        override val op: UpdateProfileOperationType,
        override val path: UpdateProfileField,
        val value: Int,
    ) : UpdateProfileOperation()

    @Serializable
    data class DeleteOperation(
        override val op: UpdateProfileOperationType,
        override val path: UpdateProfileField,
    ) : UpdateProfileOperation()
}
