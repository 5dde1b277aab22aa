package app.core.common.listeners;

import android.content.Context;

import d.a.b.r;
import d.a.b.u;

/**
 * Gives a request ten seconds and no retry, so that a failure reaches its error listener.
 */
public class RequestRetryPolicy implements r {

    public RequestRetryPolicy(Context context) {
    }

    @Override
    public int a() {
        return 10000;
    }

    @Override
    public int b() {
        return 0;
    }

    @Override
    public void a(u error) throws u {
        throw error;
    }
}
