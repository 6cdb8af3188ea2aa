/** Stand-in for the realtime database: single-value wrapper, passes on one event and then drops its listener. */
package w7;

import androidx.appcompat.widget.c0_2;

public class i_2 implements l_2 {
    l_2 l;

    public i_2(e_2 ref, l_2 l) {
        this.l = l;
    }

    public void b(c0_2 s) {
        l_2 x = l;
        l = null;
        if (x != null) x.b(s);
    }

    public void a(b_2 e) {
        l_2 x = l;
        l = null;
        if (x != null) x.a(e);
    }
}
