/*
 * Declares a model with no request methods of its own; it holds only a log tag constant and an
 * empty companion object, and otherwise inherits everything from BaseModel.
 */
package com.vallera.cardpackage.modulemain.repository;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeMGRepository extends BaseModel {
    private static final String TAG = "HomeMGRepository";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
