package z3;

import com.google.android.datatransport.runtime.TransportContext;

/** Stand-in for Data Transport's offline step: inside the guard, schedules the upload again with attempt + 1. */
public class c_2 implements b4.b_2.a_3<Object> {
    public final g_2 a;
    public final TransportContext b;
    public final int c;

    public c_2(g_2 uploader, TransportContext context, int attempt) {
        this.a = uploader;
        this.b = context;
        this.c = attempt;
    }

    @Override
    public Object a() {
        a.d.a(b, c + 1);
        return null;
    }
}
