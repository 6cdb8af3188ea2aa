package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Stand-in for the components library's deferred provider: the waiting handler, and the delegate
 * (EMPTY_PROVIDER, which gives null, until one is installed).
 */
public class OptionalProvider {
    public static final Provider<Object> EMPTY_PROVIDER = () -> null;

    public Deferred.DeferredHandler<Object> handler;
    public Provider<Object> delegate = EMPTY_PROVIDER;

    public OptionalProvider(Deferred.DeferredHandler<Object> handler) {
        this.handler = handler;
    }
}
