package h7;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the components library's lazy set: providers queue in a until the value set b exists. */
public class q_2 {
    public final Set<y8.b_2> a = new HashSet<>();
    public Set<Object> b;
}
