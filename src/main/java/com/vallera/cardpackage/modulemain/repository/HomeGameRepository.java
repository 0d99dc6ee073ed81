/*
 * Supplies the home game list without any network call: requestGameList builds a fresh list of
 * four GameInfo entries in code and passes it straight to the callback on the caller's thread.
 */
package com.vallera.cardpackage.modulemain.repository;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulemain.model.GameInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeGameRepository extends BaseModel {
    private static final String TAG = "HomeGameRepository";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The callback runs synchronously before this method returns, and each call builds a new
     * ArrayList, so the receiver may keep or change it without affecting later calls.
     */
    public final void requestGameList(Function1<? super List<GameInfo>, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        List<GameInfo> list = new ArrayList<>();
        list.add(new GameInfo("1", "示例游戏1", "游戏描述1", "", ""));
        list.add(new GameInfo("2", "示例游戏2", "游戏描述2", "", ""));
        list.add(new GameInfo("3", "示例游戏3", "游戏描述3", "", ""));
        list.add(new GameInfo("4", "示例游戏4", "游戏描述4", "", ""));

        callback.invoke(list);
    }
}
