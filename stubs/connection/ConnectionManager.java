/** Stand-in for the realtime database: its connection (no network). */
package connection;

import android.util.Log;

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

    public void reconnect() {
        state = State.Connecting;
    }
}
