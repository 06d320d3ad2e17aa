/*
 * Stand-in for the Firebase In-App Messaging SDK's message base class: not served by the registry.
 */
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
}
