/*
 * Loader whose z pass passes itself to each client's d call, counts the clients that return true,
 * and then blocks on a semaphore for that many permits. Before calling h(), o drains any leftover
 * permits so that each run starts counting from zero.
 */
package auth.signin;

import android.content.Context;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class SignInLoader extends P.a_2 implements d3.j_2 {

    private final Set<c3.e_2> clients;
    private final Semaphore semaphore = new Semaphore(0);

    public SignInLoader(Context context, Set<c3.e_2> clients) {
        super(context);

        this.clients = clients;
    }

    @Override
    protected final void o() {
        semaphore.drainPermits();
        h();
    }

    // Waits up to five seconds for every client that started a sign-in.
    @Override
    public final Object z() {
        int i = 0;
        for (c3.e_2 googleApiClient : this.clients) {
            if (googleApiClient.d(this)) {
                i++;
            }
        }

        try {
            // The boolean result is ignored, so a timeout still returns null. For example, with
            // three clients counted and only two permits released, z returns after five seconds.
            this.semaphore.tryAcquire(i, 5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }

        return null;
    }
}
