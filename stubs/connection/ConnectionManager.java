package connection;

import android.util.Log;

import app.rating.TaskCallback;

import com.google.android.gms.tasks.Task;

/** Stand-in for the realtime database: its connection (no network). */
public class ConnectionManager {
    public enum State { Disconnected, GettingToken, Connecting, Connected }

    public static class Logger {
        public void log(String message, Throwable error) {
            Log.i("ConnectionManager", message, error);
        }
    }

    public long attempt;
    public State state = State.Disconnected;
    public Logger logger = new Logger();

    /** Fetches a token for a new attempt; only the latest attempt's failure disconnects. */
    public void getToken(Task<String> token) {
        state = State.GettingToken;
        token.addOnFailureListener(new TaskCallback(this, ++attempt));
    }

    public void reconnect() {
        state = State.Connecting;
    }
}
