package w7;

import androidx.appcompat.widget.c0_2;

/** Stand-in for the realtime database: listener of a value. */
public interface l_2 {
    void b(c0_2 snapshot);

    void a(b_2 error);
}
