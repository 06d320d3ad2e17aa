// Stand-in for the Airship Message Center's Inbox: not served by the registry. Only the members the app calls.
package com.urbanairship.messagecenter;

import android.os.Handler;
import android.os.Looper;

import com.urbanairship.CancelableOperation;
import com.urbanairship.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's messages, kept in memory. There is no remote inbox to sync with, so a fetch
 * completes with the messages already held (those that rich pushes brought); listeners hear of every change on the main thread.
 */
public class Inbox {

    /** Told when a fetch has finished. */
    public interface FetchMessagesCallback {
        /**
         * The SDK's callback takes a success flag; this one has none, as a fetch here cannot fail.
         */
        void onFinished();
    }

    private final List<InboxListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void addListener(InboxListener listener) {
        listeners.add(listener);
    }

    public void removeListener(InboxListener listener) {
        listeners.remove(listener);
    }

    /** Fetches the messages; the callback runs on the main thread unless the fetch is cancelled first. */
    public CancelableOperation fetchMessages(final FetchMessagesCallback callback) {
        CancelableOperation operation = new CancelableOperation(Looper.getMainLooper()) {
            @Override
            protected void onRun() {
                notifyInboxUpdated();
                if (callback != null) {
                    callback.onFinished();
                }
            }
        };
        operation.post();
        return operation;
    }

    public void fetchMessages() {
        fetchMessages(null);
    }

    /** The messages that are not deleted and pass the predicate (all of them for null), in inbox order. */
    public List<Message> getMessages(Predicate<Message> predicate) {
        List<Message> result = new ArrayList<>();
        synchronized (messages) {
            for (Message message : messages) {
                if (!message.deleted && (predicate == null || predicate.apply(message))) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    public Message getMessage(String messageId) {
        synchronized (messages) {
            for (Message message : messages) {
                if (!message.deleted && message.getMessageId().equals(messageId)) {
                    return message;
                }
            }
        }
        return null;
    }

    public void markMessagesRead(String... messageIds) {
        synchronized (messages) {
            for (String id : messageIds) {
                Message message = getMessage(id);
                if (message != null) {
                    message.unreadClient = false;
                }
            }
        }
        notifyInboxUpdated();
    }

    public void deleteMessages(String... messageIds) {
        synchronized (messages) {
            for (String id : messageIds) {
                Message message = getMessage(id);
                if (message != null) {
                    message.deleted = true;
                }
            }
        }
        notifyInboxUpdated();
    }

    /**
     * Takes in the message a rich push names (its "_uamid"): the SDK would fetch it from the
     * inbox server, which this stand-in lacks, so the message is made from the push itself. A
     * message already held is kept as it is.
     */
    public void onRichPushReceived(String messageId, String title, Map<String, String> extras) {
        synchronized (messages) {
            for (Message message : messages) {
                if (message.getMessageId().equals(messageId)) {
                    return;
                }
            }
            messages.add(new Message(messageId, title, System.currentTimeMillis(), null, extras, true));
        }
        notifyInboxUpdated();
    }

    private void notifyInboxUpdated() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (InboxListener listener : listeners) {
                listener.onInboxUpdated();
            }
        } else {
            handler.post(this::notifyInboxUpdated);
        }
    }
}
