package com.vallera.cardpackage.modulebaselib.db;

import a0.p_2;
import a0.q_2;

import android.content.Context;

import app.dao.BankCardDao;
import app.dao.BioDao;
import app.dao.BiologyTokenDao;
import app.dao.LoyaltyCardDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AppDatabase extends q_2 {
    public abstract BiologyTokenDao getUserDao();
    public abstract BankCardDao getBankCardDao();
    public abstract BioDao getBioDao();
    public abstract LoyaltyCardDao getLoyaltyCardDao();
    private static volatile AppDatabase instance;

    static final ExecutorService executor = Executors.newFixedThreadPool(4);

    public static AppDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps this process-wide singleton from holding an
                    // Activity. The second null check stops two threads that both passed the first
                    // one from building two instances.
                    instance = p_2.a(context.getApplicationContext(),
                            AppDatabase.class, "cti_database")
                            .a();
                }
            }
        }
        return instance;
    }
}
