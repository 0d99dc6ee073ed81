/*
 * Keeps the signed-in user, their bank cards and their loyalty cards in memory, backed by database
 * DAOs, with each card list's last refresh time kept in WalletPrefs. Plain load methods query the
 * DAO on the caller's thread, while the "Sync" methods, the save methods and the delete methods do
 * their database work on a cached thread pool. A server refresh starts when an update time is set
 * to zero or less, and on success it stores new timestamps, replaces the lists and posts list
 * events. The user must be loaded, through loadUserEntity or loadUserEntitySync, before any card
 * load, because the card loaders dereference userEntity. logout deletes the user and replaces the
 * singleton with a fresh instance.
 */
package com.vallera.cardpackage.modulebaselib.model;

import android.webkit.CookieManager;

import app.config.ConfigInfoManager;
import app.dao.BankCardDao;
import app.dao.BioDao;
import app.dao.BiologyTokenDao;
import app.dao.LoyaltyCardDao;
import event.BankCardListEvent;
import event.EventBus;
import event.LoyaltyCardUpdateEvent;
import google.GoogleManager;
import logging.Logger;

import com.vallera.cardpackage.modulebaselib.db.AppDatabase;
import com.vallera.cardpackage.modulebaselib.db.entity.BankCardEntity;
import com.vallera.cardpackage.modulebaselib.db.entity.LoyaltyCardEntity;
import com.vallera.cardpackage.modulebaselib.db.entity.UserEntity;
import com.vallera.cardpackage.modulebaselib.model.request.ContractsQueryReq;
import com.vallera.cardpackage.modulebaselib.model.response.ContractsQueryRes;
import com.vallera.cardpackage.modulebaselib.network.ApiClient;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulebaselib.utils.WalletPrefs;
import com.uqm.crashsight.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UserInfoConfig {

    /**
     * Created eagerly, but logout reassigns it, so a reference taken before logout still points at
     * the old instance and its state.
     */
    private static UserInfoConfig INSTANCE = new UserInfoConfig();
    private static String TAG = "UserInfoConfig";
    public final static int TYPE_HAS_SET = 1;
    public final static int TYPE_NO_SET = 0;
    public final static String LOGIN_TYPE_EMAIL = "email";
    public final static String LOGIN_TYPE_FACEBOOK = "facebook";
    public final static String LOGIN_TYPE_PHONE = "phone";

    /**
     * Null means no user is loaded, and getUserId and getLoginType then return "-1". It is
     * volatile so writes made by pool tasks are visible to other threads.
     */
    private volatile UserEntity userEntity;
    /**
     * Null means not loaded yet. hasBankCards treats an empty list the same as null, so the load
     * methods query the database again when the list is empty.
     */
    private volatile List<BankCardEntity> bankCardEntityList;
    private volatile List<LoyaltyCardEntity> loyaltyCardEntityList;
    /**
     * A cached pool may run queued tasks at the same time on different threads, so two separately
     * submitted tasks have no guaranteed order.
     */
    ExecutorService executorService = Executors.newCachedThreadPool();
    private BiologyTokenDao userDao =
            AppDatabase.getInstance(UiUtils.getAppContext()).getUserDao();
    private BioDao bioDao = AppDatabase.getInstance(UiUtils.getAppContext()).getBioDao();
    private BankCardDao bankCardDao = AppDatabase.getInstance(UiUtils.getAppContext()).getBankCardDao();
    private LoyaltyCardDao loyaltyCardDao;
    /**
     * Milliseconds of the last successful server refresh, mirrored in WalletPrefs. The constructor
     * fills both this field and loyaltyCardUpdateTime from prefs.
     */
    public long bankCardUpdateTime;
    public long loyaltyCardUpdateTime;
    public GoogleManager googleManager;

    /**
     * Reads the stored update times so that isNeedReloadBankCard and isNeedReloadLoyaltyCard can
     * compare against them straight after construction, including on the fresh instance that
     * logout creates.
     */
    private UserInfoConfig() {
        getBankCardUpdateTime();
        loyaltyCardDao = AppDatabase.getInstance(UiUtils
                .getAppContext()).getLoyaltyCardDao();
        getLoyaltyCardUpdateTime();
    }

    public static UserInfoConfig getInstance() {
        return INSTANCE;
    }

    /**
     * userEntity is cleared only after the DAO delete finishes on the pool, so hasLogin keeps
     * returning true until that task has run.
     */
    public void delUser(UserEntity userEntity) {
        executor(() -> {
            userDao.delete(userEntity);
            this.userEntity = null;
        });
    }

    /**
     * Asks the server for contracts of the given card type. Errors and unsuccessful responses
     * change nothing. Each update time is set to the current time, which is above zero, so the
     * setter does not call this method again.
     */
    private void updateCardsInfoFromServer(String cardType) {
        ContractsQueryReq contractsQueryReq = new ContractsQueryReq();
        contractsQueryReq.card_type = cardType;
        ApiClient.create().requestContractsQuery(contractsQueryReq, new
                NetCallback<ContractsQueryRes>(ContractsQueryRes.class) {
            @Override
            public void onError(int code, ContractsQueryRes res) {

            }

            @Override
            public void onSuccess(ContractsQueryRes res) {
                if (res != null && res.isSuccess()) {
                    // The setters here pass only "contracts_card" or "loyalty_card". Any other
                    // value falls to default, which refreshes and announces both lists.
                    switch (cardType) {
                        default:
                            setBankCardUpdateTime(System.currentTimeMillis());
                            saveBankCardList(res.data.toBankCardEntityList());
                            EventBus.getDefault().post(new BankCardListEvent(0));
                            setLoyaltyCardUpdateTime(System.currentTimeMillis());
                            saveLoyaltyCardList(res.data.toLoyaltyCardEntityList());
                            EventBus.getDefault().post(new LoyaltyCardUpdateEvent(0));
                            break;
                        case "contracts_card":
                            setBankCardUpdateTime(System.currentTimeMillis());
                            saveBankCardList(res.data.toBankCardEntityList());
                            EventBus.getDefault().post(new BankCardListEvent(0));
                            break;
                        case "loyalty_card":
                            setLoyaltyCardUpdateTime(System.currentTimeMillis());
                            saveLoyaltyCardList(res.data.toLoyaltyCardEntityList());
                            EventBus.getDefault().post(new LoyaltyCardUpdateEvent(0));
                            break;
                    }

                }
            }
        });
    }

    /**
     * Does nothing when the in-memory list is null or empty, even if rows exist in the database.
     */
    public void delBankCardList() {
        if (bankCardEntityList != null && bankCardEntityList.size() != 0) {
            executor(() -> {
                bankCardDao.deleteAll();
                bankCardEntityList = null;
            });
        }
    }

    public void delLoyaltyCardList() {
        if (loyaltyCardEntityList != null && loyaltyCardEntityList.size() != 0) {
            executor(() -> {
                loyaltyCardDao.deleteAll();
                loyaltyCardEntityList = null;
            });
        }
    }

    public void executor(Runnable runnable) {
        executorService.execute(runnable);
    }

    public List<BankCardEntity> getBankCardEntityList() {
        return bankCardEntityList;
    }

    /**
     * Linear search by contractId. It returns null when the list is not loaded or nothing matches.
     */
    public BankCardEntity getBankCardEntityById(String id) {
        if (bankCardEntityList != null) {
            for (BankCardEntity bankCardEntity : bankCardEntityList) {
                if (bankCardEntity.contractId.equals(id)) {
                    return bankCardEntity;
                }
            }
        }
        return null;
    }

    /**
     * Reads the list through getInstance() rather than this, so on an instance that logout has
     * replaced it returns the new instance's cards. It returns an empty list, not null, when there
     * are no cards.
     */
    public List<CardInfo> getBankCardInfoList() {
        List<CardInfo> bankCardEntitiesList = new ArrayList<>();
        if (UserInfoConfig.getInstance().hasBankCards()) {
            for (int i = 0; i < UserInfoConfig.getInstance().getBankCardEntityList().size(); i++) {
                bankCardEntitiesList.add(bankCardEntityToCardInfo(UserInfoConfig.getInstance()
                        .getBankCardEntityList().get(i)));
            }
        }
        return bankCardEntitiesList;
    }

    /**
     * The expiry is the month, then "/", then the year from index 2 on. For example, month "07"
     * and year "2027" give "07/27". A leading space in the holder name produces an empty first
     * word: " Ana Lopez" gives firstName "" and lastName "Ana".
     */
    public CardInfo bankCardEntityToCardInfo(BankCardEntity bankCardEntity) {
        String cardHolderName = bankCardEntity.holderName;
        String firstName = "";
        String lastName = "";
        String expiryDate = bankCardEntity.expiryMonth +
                "/" + bankCardEntity.expiryYear.substring(2);
        if (!StringUtils.isEmpty(cardHolderName)) {
            // A single-word holder name gives an empty last name. Words after the second are
            // dropped.
            List<String> listName = Arrays.asList(cardHolderName.split("\\s+"));
            firstName = listName.get(0);
            lastName = listName.size() > 1 ? listName.get(1) : "";
        }
        // lastName is passed before firstName, and the sixth argument is always empty.
        return new CardInfo(
                bankCardEntity.cardBrand,
                bankCardEntity.cardMask,
                lastName,
                firstName,
                expiryDate,
                "",
                bankCardEntity.contractId,
                bankCardEntity.contractsUrl,
                bankCardEntity.cardBrandLogo,
                bankCardEntity.cardBrandBackground,
                bankCardEntity.cardBrandFrontground);
    }

    /**
     * Re-reads prefs on every call and overwrites the field. The constructor calls it for this
     * side effect.
     */
    public long getBankCardUpdateTime() {
        bankCardUpdateTime = WalletPrefs.getLong2("SP_KEY_BANKCARD_UPDATE_TIME");
        return bankCardUpdateTime;
    }

    public String getLoginType() {
        if (userEntity == null) {
            return "-1";
        }
        return userEntity.getLoginType();
    }

    public List<LoyaltyCardEntity> getLoyaltyCardEntityList() {
        return loyaltyCardEntityList;
    }

    public LoyaltyCardEntity getLoyaltyCardEntityById(String id) {
        if (loyaltyCardEntityList != null) {
            for (LoyaltyCardEntity loyaltyCardEntity : loyaltyCardEntityList) {
                if (loyaltyCardEntity.contractId.equals(id)) {
                    return loyaltyCardEntity;
                }
            }
        }
        return null;
    }

    /**
     * Works like getBankCardInfoList: each entity maps field by field to a LoyaltyCardInfo, two
     * positional slots are left empty, and the result is never null.
     */
    public List<LoyaltyCardInfo> getLoyaltyCardInfoList() {
        List<LoyaltyCardInfo> bankCardEntitiesList = new ArrayList<>();
        if (UserInfoConfig.getInstance().hasLoyaltyCards()) {
            for (int i = 0; i < UserInfoConfig.getInstance().getLoyaltyCardEntityList().size
                    (); i++) {
                LoyaltyCardEntity loyaltyCardEntity = UserInfoConfig.getInstance()
                        .getLoyaltyCardEntityList().get(i);
                bankCardEntitiesList.add(new LoyaltyCardInfo
                        (
                                loyaltyCardEntity.cardName,
                                "",
                                loyaltyCardEntity.cardUserId,
                                "",
                                loyaltyCardEntity.cardBrandLogo,
                                loyaltyCardEntity.cardBrandFrontground,
                                loyaltyCardEntity.contractsUrl,
                                loyaltyCardEntity.cardTypeName,
                                loyaltyCardEntity.contractId
                        ));
            }
        }
        return bankCardEntitiesList;
    }

    public long getLoyaltyCardUpdateTime() {
        loyaltyCardUpdateTime = WalletPrefs.getLong2("SP_KEY_LOYALTYCARD_UPDATE_TIME");
        return loyaltyCardUpdateTime;
    }

    public String getUserId() {
        if (userEntity == null) {
            return "-1";
        }
        return userEntity.getUserId();
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public boolean hasBankCards() {
        return bankCardEntityList != null && bankCardEntityList.size() > 0;
    }

    public boolean hasLogin() {
        return userEntity != null;
    }

    public boolean hasLoyaltyCards() {
        return loyaltyCardEntityList != null && loyaltyCardEntityList.size() > 0;
    }

    /**
     * True when no user is loaded or setAppbindcard is anything other than 1.
     */
    public boolean isAppbindcard() {
        return getInstance().getUserEntity() == null || getInstance().getUserEntity().setAppbindcard !=
                1;
    }

    /**
     * Reload is needed when the list was never loaded, or when at least 600000 ms (ten minutes)
     * have passed since the last refresh. Updated at t, it returns false at t+599999 and true at
     * t+600000. An empty, non-null list counts as loaded here.
     */
    public boolean isNeedReloadBankCard() {
        if (bankCardEntityList == null) {
            return true;
        }
        if (System.currentTimeMillis() - bankCardUpdateTime < 600000) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isNeedReloadLoyaltyCard() {
        if (loyaltyCardEntityList == null) {
            return true;
        }
        if (System.currentTimeMillis() - loyaltyCardUpdateTime < 600000) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Requires a loaded user: getUserEntity() is dereferenced without a null check.
     */
    public boolean isUseBiology() {
        return !StringUtils.isEmpty(getUserEntity().getBiologyToken());
    }

    /**
     * Blocking query on the calling thread. It is skipped when cards are already in memory and
     * requires userEntity to be non-null.
     */
    public void loadBankCardEntityList() {
        if (!hasBankCards() && userEntity.isLogin()) {
            bankCardEntityList = bankCardDao.findByUserId(userEntity.getUserId());
            if (bankCardEntityList != null && bankCardEntityList.size() > 0) {
                Logger.log(TAG, "loadBankCardEntityListSync : " + bankCardEntityList
                        .toString());
            }
        }
    }

    /**
     * Background variant that remembers the list reference before querying. The loaded rows are
     * installed only if the field still holds that same reference, checked under the monitor that
     * saveBankCardList also holds. This keeps a newer list saved from the server from being
     * overwritten by older database rows.
     */
    public void loadBankCardEntitySync() {
        if (!hasBankCards() && userEntity.isLogin()) {
            final List<BankCardEntity> cachedList = bankCardEntityList;
            executor(() -> {
                List<BankCardEntity> loadedList = bankCardDao.findByUserId(userEntity.getUserId());
                synchronized (this) {
                    if (bankCardEntityList == cachedList) {
                        bankCardEntityList = loadedList;
                    }
                }
                if (bankCardEntityList != null && bankCardEntityList.size() > 0) {
                    Logger.log(TAG, "loadBankCardEntityListSync : " + bankCardEntityList
                            .toString());
                }
            });
        }
    }

    /**
     * Loyalty counterpart of loadBankCardEntityList: blocking, skipped when cards are present, and
     * requires a loaded user.
     */
    public void loadLoyaltyCardEntityList() {
        if (!hasLoyaltyCards() && userEntity.isLogin()) {
            loyaltyCardEntityList = loyaltyCardDao.findByUserId(userEntity.getUserId());
            if (loyaltyCardEntityList != null && loyaltyCardEntityList.size() > 0) {
                Logger.log(TAG, "loadLoyaltyCardEntityListSync : " + loyaltyCardEntityList
                        .toString());
            }
        }
    }

    /**
     * Same compare-then-install scheme as loadBankCardEntitySync, here sharing the monitor with
     * saveLoyaltyCardList.
     */
    public void loadLoyaltyCardEntitySync() {
        if (!hasLoyaltyCards() && userEntity.isLogin()) {
            final List<LoyaltyCardEntity> cachedList = loyaltyCardEntityList;
            executor(() -> {
                List<LoyaltyCardEntity> loadedList = loyaltyCardDao.findByUserId(userEntity.getUserId());
                synchronized (this) {
                    if (loyaltyCardEntityList == cachedList) {
                        loyaltyCardEntityList = loadedList;
                    }
                }
                if (loyaltyCardEntityList != null && loyaltyCardEntityList.size() > 0) {
                    Logger.log(TAG, "loadLoyaltyCardEntityListSync : " + loyaltyCardEntityList.toString());
                }
            });
        }
    }

    /**
     * Blocking; it queries only when no user is cached.
     */
    public void loadUserEntity() {
        if (userEntity == null) {
            userEntity = userDao.find(true);
            Logger.log(TAG, "loadUserEntity userEntity : " + userEntity);
        }
    }

    /**
     * When no user is cached, the user query and both card loads run in a single pool task, so the
     * card loads start only after userEntity is set. They start only when a user was found, and
     * the crash-report user ID is set first. When a user is already cached, the card loads start
     * at once.
     */
    public void loadUserEntitySync() {
        if (userEntity == null) {
            executor(() -> {
                userEntity = userDao.find(true);
                if (userEntity != null) {
                    CrashReport.setUserId(userEntity.getUserId());
                    UserInfoConfig.getInstance().loadBankCardEntitySync();
                    UserInfoConfig.getInstance().loadLoyaltyCardEntitySync();
                }
            });
        } else {
            UserInfoConfig.getInstance().loadBankCardEntitySync();
            UserInfoConfig.getInstance().loadLoyaltyCardEntitySync();
        }
    }

    /**
     * The user delete is queued first. After INSTANCE is replaced, the following deletes and the
     * Google sign-out run on this old instance, whose lists are still filled, so the card tables
     * do get cleared. The update times stay in prefs and are read by the new instance.
     */
    public void logout() {
        if (userEntity == null) {
            return;
        }
        delUser(userEntity);
        INSTANCE = new UserInfoConfig();
        SecurityManager.getInstance().reset();
        delBankCardList();
        delLoyaltyCardList();
        googleManager = GoogleManager.getInstance();
        googleManager.signOut();
        ConfigInfoManager.getInstance().clearConfigInfo();
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * Blocking, and replaces the cached user even when the query returns null.
     */
    public UserEntity refreshUser() {
        userEntity = userDao.find(true);
        return userEntity;
    }

    /**
     * The assignment holds the same monitor as loadBankCardEntitySync, so its reference check sees
     * either the old list or this one. A null or empty list clears the table. A non-empty list is
     * written by deleteAll followed by inserts inside one task, which keeps those two steps in
     * order. The task iterates the parameter, not the field.
     */
    public void saveBankCardList(List<BankCardEntity> bankCardEntityList) {
        synchronized (this) {
            this.bankCardEntityList = bankCardEntityList;
        }
        if (bankCardEntityList != null && bankCardEntityList.size() != 0) {
            Logger.log(TAG, "saveBankCard bankCardEntity : " + bankCardEntityList
                    .toString());
            executor(() -> {
                bankCardDao.deleteAll();
                for (BankCardEntity bankCardEntity : bankCardEntityList) {
                    bankCardDao.insert(bankCardEntity);
                }
            });
        } else {
            executor(() -> {
                bankCardDao.deleteAll();
            });
        }
    }

    /**
     * Writes bioKey into biologyToken and bioValue into biologyIv on the cached entity itself,
     * then persists it through saveUser. It does nothing when no user is loaded.
     */
    public void saveBio(String bioKey, String bioValue) {
        if (userEntity == null) {
            return;
        }
        Logger.log(TAG, "saveBio userEntity : " + userEntity.toString());
        userEntity.biologyToken = bioKey;
        userEntity.biologyIv = bioValue;
        saveUser(userEntity);
    }

    /**
     * Unlike saveBankCardList, it calls size() without a null check, so the list must be non-null.
     * It is stored in the field before that call.
     */
    public void saveLoyaltyCardList(List<LoyaltyCardEntity> loyaltyCardEntityList) {
        synchronized (this) {
            this.loyaltyCardEntityList = loyaltyCardEntityList;
        }
        if (loyaltyCardEntityList.size() != 0) {
            Logger.log(TAG, "saveLoyaltyCard loyaltyCardEntity : " + loyaltyCardEntityList.toString());
            executor(() -> {
                loyaltyCardDao.deleteAll();
                for (LoyaltyCardEntity loyaltyCardEntity : loyaltyCardEntityList) {
                    loyaltyCardDao.insert(loyaltyCardEntity);
                }
            });
        } else {
            executor(() -> {
                loyaltyCardDao.deleteAll();
            });
        }
    }

    /**
     * The current SecurityManager rule and keys are copied into the entity on the calling thread.
     * On the pool, the entity is marked dirty and inserted, then the cached user is replaced by a
     * fresh read from the database. Until that task runs, the cached user is still the previous
     * object.
     */
    public void saveUser(UserEntity userEntity) {
        if (userEntity == null) {
            return;
        }
        CrashReport.setUserId(userEntity.getUserId());
        userEntity.columnA = SecurityManager.getInstance().getCurrRule();
        userEntity.columnE = SecurityManager.getInstance().getCurrServPubKey();
        userEntity.columnF = SecurityManager.getInstance().getCurrClienPriKey();
        executor(() -> {
            userEntity.dirty = true;
            userDao.insert(userEntity);
            this.userEntity = userDao.find(true);
        });
    }

    /**
     * Saves to the field and to prefs. A value of zero or less also starts a bank-card-only server
     * refresh, so setBankCardUpdateTime(0) forces a refetch. The refresh's success then stores the
     * current time.
     */
    public void setBankCardUpdateTime(long bankCardUpdateTime) {
        this.bankCardUpdateTime = bankCardUpdateTime;
        WalletPrefs.putLong2("SP_KEY_BANKCARD_UPDATE_TIME", bankCardUpdateTime);
        if (bankCardUpdateTime <= 0) {
            updateCardsInfoFromServer("contracts_card");
        }
    }

    /**
     * Loyalty counterpart: a value of zero or less starts a loyalty-card-only server refresh.
     */
    public void setLoyaltyCardUpdateTime(long loyaltyCardUpdateTime) {
        this.loyaltyCardUpdateTime = loyaltyCardUpdateTime;
        WalletPrefs.putLong2("SP_KEY_LOYALTYCARD_UPDATE_TIME",
                loyaltyCardUpdateTime);
        if (loyaltyCardUpdateTime <= 0) {
            updateCardsInfoFromServer("loyalty_card");
        }
    }
}
