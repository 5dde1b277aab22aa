// Stand-in for the shrunk Volley RetryPolicy of the app's library build: a() the timeout, b() the
// retry count, a(error) retries or throws to give up.
package d.a.b;

public interface r {
    int a();

    int b();

    void a(u error) throws u;
}
