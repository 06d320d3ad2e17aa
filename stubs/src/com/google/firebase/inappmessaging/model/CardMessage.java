/*
 * Stand-in for the Firebase In-App Messaging SDK's card message: not served by the registry. Only
 * the members the app reads.
 */
package com.google.firebase.inappmessaging.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardMessage extends InAppMessage {
    private final Text title;
    private final Text body;
    private final Action primaryAction;
    private final Action secondaryAction;

    public CardMessage(@NonNull Text title, @Nullable Text body, @NonNull Action primaryAction,
            @Nullable Action secondaryAction) {
        this.title = title;
        this.body = body;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @NonNull
    public Text getTitle() {
        return title;
    }

    @Nullable
    public Text getBody() {
        return body;
    }

    @NonNull
    public Action getPrimaryAction() {
        return primaryAction;
    }

    @Nullable
    public Action getSecondaryAction() {
        return secondaryAction;
    }
}
