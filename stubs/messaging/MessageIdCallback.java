package messaging;

/** Stand-in for the messaging library's callback for a message id. */
public interface MessageIdCallback {
    void onMessageId(String messageId);

    void onSuccess(String messageId);
}
