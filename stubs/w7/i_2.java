package w7;

import androidx.appcompat.widget.c0_2;

/**
 * Stand-in for the realtime database: single-value wrapper, passes on one event and then drops
 * its listener.
 */
public class i_2 implements l_2 {
    l_2 listener;

    public i_2(e_2 reference, l_2 listener) {
        this.listener = listener;
    }

    public void b(c0_2 snapshot) {
        l_2 current = listener;
        listener = null;
        if (current != null) {
            current.b(snapshot);
        }
    }

    public void a(b_2 error) {
        l_2 current = listener;
        listener = null;
        if (current != null) {
            current.a(error);
        }
    }
}
