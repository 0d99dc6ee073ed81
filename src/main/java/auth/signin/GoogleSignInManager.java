/*
 * Holds one process-wide copy of the signed-in account and its options, mirrored from
 * SignInStorage. The constructor loads the saved values, saveAccount writes storage before
 * updating the fields, and signOut clears storage and then both fields. Every read and write goes
 * through a synchronized method, so storage and the fields change together under the instance
 * lock.
 */
package auth.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class GoogleSignInManager {

    GoogleSignInAccount account;
    final SignInStorage storage;
    GoogleSignInOptions options;

    private static GoogleSignInManager instance;

    private GoogleSignInManager(Context context) {
        this.storage = SignInStorage.getInstance(context);
        this.account = this.storage.getSavedAccount();
        this.options = this.storage.getSavedOptions();
    }

    public static synchronized GoogleSignInManager getInstance(Context context) {
        // Passing the application context means the singleton keeps no reference to the caller's
        // own context, such as an activity.
        return getOrCreate(context.getApplicationContext());
    }

    private static synchronized GoogleSignInManager getOrCreate(Context appContext) {
        GoogleSignInManager instance = GoogleSignInManager.instance;
        if (instance != null) {
            return instance;
        } else {
            GoogleSignInManager.instance = new GoogleSignInManager(appContext);
            return GoogleSignInManager.instance;
        }
    }

    public final synchronized GoogleSignInAccount getAccount() {
        return this.account;
    }

    public final synchronized void signOut() {
        this.storage.clear();
        this.account = null;
        this.options = null;
    }

    public final synchronized void saveAccount(GoogleSignInOptions options, GoogleSignInAccount account) {
        this.storage.saveAccount(account, options);

        this.account = account;
        this.options = options;
    }
}
