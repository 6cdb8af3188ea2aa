package z7;

/** Stand-in for the messaging library's messenger; a_2 is its callback for a message id. */
public interface c_2 {
    interface a_2 {
        void a(String messageId);

        void onSuccess(String messageId);
    }
}
