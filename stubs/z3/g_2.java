package z3;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Stand-in for Data Transport's uploader: context a, store c, scheduler d, guard f. With no backend
 * here, an upload records the context's next request time in the store.
 */
public class g_2 {
    public final Context a;
    public final a4.d_2 c;
    public final x_2 d;
    public final b4.b_2 f;

    public g_2(Context context, a4.d_2 store, x_2 scheduler, b4.b_2 guard) {
        this.a = context;
        this.c = store;
        this.d = scheduler;
        this.f = guard;
    }

    public void a(TransportContext context, int attempt) {
        c.b(context, System.currentTimeMillis());
    }
}
