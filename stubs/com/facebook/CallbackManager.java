// Stand-in for com.facebook.CallbackManager from the Facebook SDK (an outside sign-in service that
// is not rebuilt here). It only identifies the callback a caller registered with LoginManager.
// Only the members the project calls are declared.
package com.facebook;

public interface CallbackManager {

    class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
