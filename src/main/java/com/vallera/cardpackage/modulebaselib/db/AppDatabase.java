/*
 * Holds one process-wide Room database, stored as cti_database, that exposes four DAOs through
 * abstract getters. getInstance builds it on the first call and returns that same object on every
 * later call.
 */
package com.vallera.cardpackage.modulebaselib.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.BankCardDao;
import app.dao.BioDao;
import app.dao.BiologyTokenDao;
import app.dao.LoyaltyCardDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AppDatabase extends RoomDatabase {
    public abstract BiologyTokenDao getUserDao();
    public abstract BankCardDao getBankCardDao();
    public abstract BioDao getBioDao();
    public abstract LoyaltyCardDao getLoyaltyCardDao();
    private static volatile AppDatabase instance;

    static final ExecutorService executor = Executors.newFixedThreadPool(4);

    /**
     * Double-checked locking: the volatile field lets other threads see the finished instance, and
     * the lock stops two threads from both building one. Only the first caller's context is used;
     * later contexts are ignored.
     */
    public static AppDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "cti_database")
                            .build();
                }
            }
        }
        return instance;
    }
}
