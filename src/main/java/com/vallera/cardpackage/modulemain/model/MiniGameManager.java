/*
 * Keeps a process-wide catalog of mini games and answers lookups by game id, app id or web URL.
 * updateGames replaces the list and rebuilds both id indexes from it, and upsertGame edits a copy
 * and feeds it back through updateGames, so the indexes follow the list. Writers synchronize on
 * the single instance; readers use the volatile list and concurrent maps without locking.
 */
package com.vallera.cardpackage.modulemain.model;

import kotlin.collections.CollectionsKt;

import com.vallera.cardpackage.modulebaselib.model.MiniGameModel;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class MiniGameManager {
    public static final MiniGameManager INSTANCE = new MiniGameManager();

    private MiniGameManager() {
    }

    private static final ConcurrentHashMap<String, MiniGameModel> gameIdMap = new ConcurrentHashMap<>();

    private static final ConcurrentHashMap<String, MiniGameModel> appIdMap = new ConcurrentHashMap<>();

    private static volatile List<? extends MiniGameModel> allGames = CollectionsKt.emptyList();

    /**
     * Accepts '0' to '9', 'a' to 'f' and 'A' to 'F'; each upper bound is the character just past
     * the last allowed one.
     */
    private boolean isHexDigit(char c) {
        return (c >= '0' && c < ':') ||
                (c >= 'a' && c < 'g') ||
                (c >= 'A' && c < 'G');
    }

    // Decodes %XX escapes one byte per char, leaving malformed escapes untouched
    private String safeDecode(String url) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < url.length()) {
            char c = url.charAt(i);
            // Both hex characters must exist, so a trailing "%" or "%4" is copied as is, and so is
            // "%zz"; "a%20b" becomes "a b".
            if (c == '%' && i + 2 < url.length()) {
                char h1 = url.charAt(i + 1);
                char h2 = url.charAt(i + 2);
                if (isHexDigit(h1) && isHexDigit(h2)) {
                    String hex = "" + h1 + h2;
                    // Each escape yields one char from 0 to 255, so a multi-byte UTF-8 sequence
                    // such as "%C3%A9" becomes two chars, not one.
                    sb.append((char) Integer.parseInt(hex, CharsKt.checkRadix(16)));
                    i += 3;
                    continue;
                }
            }
            sb.append(c);
            i += 1;
        }
        String decoded = sb.toString();
        Intrinsics.checkNotNullExpressionValue(decoded, "toString(...)");
        return decoded;
    }

    public final MiniGameModel findByGameId(String gameId) {
        if (gameId==null||gameId.length()==0){
            return null;
        }
        return gameIdMap.get(gameId);
    }

    public final MiniGameModel findByAppId(String appId) {
        if(appId==null||appId.length()==0){
            return null;
        }
        return appIdMap.get(appId);
    }

    public final MiniGameModel findByWebUrl(String webUrl) {
        if (webUrl==null||webUrl.length()==0){
            return null;
        }
        // Scans in list order and returns the first entry whose decoded URL equals or prefixes the
        // decoded query, so list order decides between overlapping URLs.
        Iterator<? extends MiniGameModel> it = allGames.iterator();
        while (it.hasNext()) {
            MiniGameModel next = it.next();
            String webUrl2 = next.webUrl;
            if (!StringUtils.isEmpty(webUrl2)) {
                Intrinsics.checkNotNull(webUrl2);
                String decodedWebUrl = safeDecode(webUrl2);
                Logger.debug("", "tryOpenMiniGame webUrl : " + decodedWebUrl);
                String decodedAction = safeDecode(webUrl);
                Logger.debug("", "tryOpenMiniGame url : " + decodedAction);
                if ((decodedWebUrl != null && decodedWebUrl.length() != 0) && (Intrinsics.areEqual(decodedAction, decodedWebUrl) || StringsKt.startsWith(decodedAction, decodedWebUrl, true))) {
                    return next;
                }
            }
        }
        return null;
    }

    public final List<MiniGameModel> getAllGames() {
        // Returns the same list object last stored by updateGames, or the shared empty list, not a
        // copy.
        return (List<MiniGameModel>) allGames;
    }

    public final synchronized void updateGames(List<? extends MiniGameModel> list) {
        // A null list is treated as empty, which ends with both indexes cleared.
        allGames = list==null ?CollectionsKt.emptyList():list;
        HashMap<String, MiniGameModel> newGameIds = new HashMap<>();
        HashMap<String, MiniGameModel> newAppIds = new HashMap<>();
        // Entries with a null id are left out of that index; when two entries share an id, the
        // later one wins.
        for (MiniGameModel gameModel : allGames) {
            String miniGameId = gameModel.getMiniGameId();
            if (miniGameId == null) {
            } else {
                Intrinsics.checkNotNull(miniGameId);
                newGameIds.put(miniGameId, gameModel);
            }
            String miniGameAppid = gameModel.getMiniGameAppid();
            if (miniGameAppid != null) {
                Intrinsics.checkNotNull(miniGameAppid);
                newAppIds.put(miniGameAppid, gameModel);
            }

        }
        // Adding first and pruning after means a surviving key is never missing mid-update for
        // lock-free readers; old keys {a,b} and new keys {b,c} pass through {a,b,c} to {b,c}.
        MiniGameManager.gameIdMap.putAll(newGameIds);
        MiniGameManager.gameIdMap.keySet().retainAll(newGameIds.keySet());
        MiniGameManager.appIdMap.putAll(newAppIds);
        MiniGameManager.appIdMap.keySet().retainAll(newAppIds.keySet());
    }

    /**
     * Replaces the first game whose id or app id equals the new one's, otherwise appends it.
     * A null id or app id never counts as a match.
     */
    public final synchronized void upsertGame(MiniGameModel gameModel) {
        if (gameModel == null){
            return;
        }
        // Works on a copy, since the stored list may be immutable, such as the empty default.
        List mutableGames = CollectionsKt.toMutableList(allGames);
        Iterator it = mutableGames.iterator();
        int index = -1;

        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            MiniGameModel item = (MiniGameModel) it.next();
            boolean idMatch = gameModel.getMiniGameId() != null && Intrinsics.areEqual(item.getMiniGameId(), gameModel.getMiniGameId());
            boolean appIdMatch = gameModel.getMiniGameAppid() != null && Intrinsics.areEqual(item.getMiniGameAppid(), gameModel.getMiniGameAppid());
            if (idMatch || appIdMatch){
                index = i;
                break;
            }
            i++;
        }
        if (index >= 0){
            mutableGames.set(index,gameModel);
        }else {
            mutableGames.add(gameModel);
        }
        // This is a reentrant call on the same monitor; it stores the copy and rebuilds both
        // indexes from it.
        this.updateGames(mutableGames);
    }
}
