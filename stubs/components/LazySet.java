package components;

import com.google.firebase.inject.Provider;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the components library's lazy set: providers queue until the actual set exists. */
public class LazySet {
    public final Set<Provider<Object>> providers = new HashSet<>();
    public Set<Object> actualSet;
}
