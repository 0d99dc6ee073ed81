package com.vallera.cardpackage;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import backend.StandInBackend;

/**
 * Starts the stand-in backend (stubs/backend) once before any test or the start command runs,
 * and points the app at it: cardpackage.baseUrl, cardpackage.serverPubKey and cardpackage.serverPwdPubKey are read when the
 * app's network classes load. Registered in pom.xml as surefire's JUnit listener.
 */
public class BackendListener extends RunListener {
    static StandInBackend server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        server = StandInBackend.start(0);
        System.setProperty("cardpackage.baseUrl", server.baseUrl());
        System.setProperty("cardpackage.serverPubKey", server.publicKeyBase64());
        System.setProperty("cardpackage.serverPwdPubKey", server.passwordPublicKeyBase64());
        // the device's keystore, which the biometric prompt's keys are made in (stubs/keystore)
        java.security.Security.addProvider(new keystore.AndroidKeyStoreProvider());
    }

    @Override
    public void testRunFinished(org.junit.runner.Result result) {
        server.stop();
    }

    /** The running server, as seen from a test inside Robolectric's sandbox (another class loader). */
    static Object server() throws ReflectiveOperationException {
        java.lang.reflect.Field field = ClassLoader.getSystemClassLoader()
                .loadClass(BackendListener.class.getName()).getDeclaredField("server");
        field.setAccessible(true);
        return field.get(null);
    }
}
