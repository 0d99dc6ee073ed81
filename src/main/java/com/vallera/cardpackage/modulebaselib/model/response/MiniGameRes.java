/*
 * Mini-game list response in the Java shape of a Kotlin class. The accessors repeat Kotlin's
 * non-null property checks on top of public fields that Gson fills. Reading through getData fails
 * fast when a key was absent, while direct field access skips the check.
 */
package com.vallera.cardpackage.modulebaselib.model.response;

import com.vallera.cardpackage.modulebaselib.model.MiniGameModel;
import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MiniGameRes extends BaseResponseEntity {
    @SerializedName("data")
    public MiniGameList data;

    public final MiniGameList getData() {
        MiniGameList data = this.data;
        // Gson leaves data null when the key is absent, so this throws Kotlin's
        // UninitializedPropertyAccessException naming data instead of returning null.
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
        }
        return data;
    }

    public final void setData(MiniGameList data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }


    public static final class MiniGameList {
        @SerializedName("mini_game_list")
        public List<? extends MiniGameModel> data;

        public final List<MiniGameModel> getData() {
            List<? extends MiniGameModel> data = this.data;
            if (data == null) {
                Intrinsics.throwUninitializedPropertyAccessException("data");
            }
            // The unchecked cast lets callers read the wildcard list as List<MiniGameModel>.
            return (List<MiniGameModel>)data;
        }

        public final void setData(List<? extends MiniGameModel> data) {
            Intrinsics.checkNotNullParameter(data, "<set-?>");
            this.data = data;
        }
    }
}
