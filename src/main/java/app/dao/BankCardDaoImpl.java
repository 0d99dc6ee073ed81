/*
 * Implements BankCardDao with Room over the t_bankcard table. The constructor compiles adapters
 * that turn a BankCardEntity into bound SQL parameters, plus one reusable statement that empties
 * the table. insert and deleteAll run their statement inside a transaction. findByUserId runs a
 * one-parameter query and maps each cursor row back into an entity. All twelve columns are handled
 * as nullable strings: bound as SQL NULL when the field is null and read back as null.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.vallera.cardpackage.modulebaselib.db.entity.BankCardEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BankCardDaoImpl implements BankCardDao {
    /**
     * Shared by every adapter, statement and query; all transactions begin and end on it.
     */
    private final RoomDatabase database;
    /**
     * Binds all twelve columns of an entity into the INSERT OR REPLACE statement used by insert.
     */
    private final EntityInsertionAdapter insertAdapter;
    /**
     * Deletes rows by the entity's contract_id and ignores its other fields.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    /**
     * Rewrites every column of the row selected by the entity's contract_id.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * One compiled DELETE that deleteAll borrows with acquire and hands back with release, so it
     * is not compiled on each call.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public BankCardDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {

            @Override
            protected String createQuery() {
                // In SQLite, OR REPLACE makes a row that breaks a uniqueness constraint of
                // t_bankcard delete the conflicting row and take its place, so inserting an entity
                // whose unique values already exist overwrites that row instead of throwing.
                return "INSERT OR REPLACE INTO `t_bankcard` (`user_id`,`contract_id`,`contracts_url`,`card_issuing_country`,`card_brand`,`card_mask`,`expiry_month`,`expiry_year`,`holder_name`,`card_brand_logo`,`card_brand_background`,`card_brand_frontground`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object obj) {
                // Room calls this generic overload; the cast forwards to the typed bind below, so
                // an object that is not a BankCardEntity fails with ClassCastException.
                bind(statement, (BankCardEntity) obj);
            }

            // Placeholder numbers 1 to 12 follow the column order in createQuery; changing one
            // without the other would store values under the wrong columns. Each null field goes
            // through bindNull and becomes SQL NULL. For example, an entity with only userId and
            // contractId set stores two strings and ten NULLs.
            protected void bind(SupportSQLiteStatement statement, BankCardEntity bankCardEntity) {
                // The user id is read through its getter, while the other eleven values are read
                // from public fields.
                if (bankCardEntity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, bankCardEntity.getUserId());
                }
                String contractId = bankCardEntity.contractId;
                if (contractId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, contractId);
                }
                String contractsUrl = bankCardEntity.contractsUrl;
                if (contractsUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, contractsUrl);
                }
                String cardIssuingCountry = bankCardEntity.cardIssuingCountry;
                if (cardIssuingCountry == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, cardIssuingCountry);
                }
                String cardBrand = bankCardEntity.cardBrand;
                if (cardBrand == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, cardBrand);
                }
                String cardMask = bankCardEntity.cardMask;
                if (cardMask == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, cardMask);
                }
                String expiryMonth = bankCardEntity.expiryMonth;
                if (expiryMonth == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, expiryMonth);
                }
                String expiryYear = bankCardEntity.expiryYear;
                if (expiryYear == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, expiryYear);
                }
                String holderName = bankCardEntity.holderName;
                if (holderName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, holderName);
                }
                String cardBrandLogo = bankCardEntity.cardBrandLogo;
                if (cardBrandLogo == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, cardBrandLogo);
                }
                String cardBrandBackground = bankCardEntity.cardBrandBackground;
                if (cardBrandBackground == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, cardBrandBackground);
                }
                String cardBrandFrontground = bankCardEntity.cardBrandFrontground;
                if (cardBrandFrontground == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, cardBrandFrontground);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            protected String createQuery() {
                // Matches on contract_id alone. When it is null, the bound NULL makes the
                // comparison never true in SQL, so no row is removed.
                return "DELETE FROM `t_bankcard` WHERE `contract_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object obj) {
                bind(statement, (BankCardEntity) obj);
            }

            protected void bind(SupportSQLiteStatement statement, BankCardEntity bankCardEntity) {
                String contractId = bankCardEntity.contractId;
                if (contractId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, contractId);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation cancel this statement and undo its
                // changes. The thirteen placeholders are the twelve SET values followed by the
                // WHERE key.
                return "UPDATE OR ABORT `t_bankcard` SET `user_id` = ?,`contract_id` = ?,`contracts_url` = ?,`card_issuing_country` = ?,`card_brand` = ?,`card_mask` = ?,`expiry_month` = ?,`expiry_year` = ?,`holder_name` = ?,`card_brand_logo` = ?,`card_brand_background` = ?,`card_brand_frontground` = ? WHERE `contract_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object obj) {
                bind(statement, (BankCardEntity) obj);
            }

            protected void bind(SupportSQLiteStatement statement, BankCardEntity bankCardEntity) {
                // Parameters 1 to 12 mirror the insert binding in the same column order, so the
                // whole row is overwritten, including columns whose field is null.
                if (bankCardEntity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, bankCardEntity.getUserId());
                }
                String contractId = bankCardEntity.contractId;
                if (contractId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, contractId);
                }
                String contractsUrl = bankCardEntity.contractsUrl;
                if (contractsUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, contractsUrl);
                }
                String cardIssuingCountry = bankCardEntity.cardIssuingCountry;
                if (cardIssuingCountry == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, cardIssuingCountry);
                }
                String cardBrand = bankCardEntity.cardBrand;
                if (cardBrand == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, cardBrand);
                }
                String cardMask = bankCardEntity.cardMask;
                if (cardMask == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, cardMask);
                }
                String expiryMonth = bankCardEntity.expiryMonth;
                if (expiryMonth == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, expiryMonth);
                }
                String expiryYear = bankCardEntity.expiryYear;
                if (expiryYear == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, expiryYear);
                }
                String holderName = bankCardEntity.holderName;
                if (holderName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, holderName);
                }
                String cardBrandLogo = bankCardEntity.cardBrandLogo;
                if (cardBrandLogo == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, cardBrandLogo);
                }
                String cardBrandBackground = bankCardEntity.cardBrandBackground;
                if (cardBrandBackground == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, cardBrandBackground);
                }
                String cardBrandFrontground = bankCardEntity.cardBrandFrontground;
                if (cardBrandFrontground == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, cardBrandFrontground);
                }
                // Parameter 13 repeats contractId for the WHERE clause. For contractId "C1", the
                // row with contract_id 'C1' is updated and its contract_id is set to 'C1' again,
                // so this adapter cannot move a row to another key. A null contractId matches no
                // row.
                String whereContractId = bankCardEntity.contractId;
                if (whereContractId == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, whereContractId);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row is removed for all users, not only one.
                return "DELETE FROM t_bankcard";
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections; adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public void insert(BankCardEntity bankCardEntity) {
        // Room check that rejects blocking access from a coroutine context inherited from a
        // suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // setTransactionSuccessful is reached only when insert returns normally. endTransaction in
        // finally then commits; on an exception it rolls back, so a failed insert leaves the table
        // unchanged.
        try {
            this.insertAdapter.insert(bankCardEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the shared slot even when the delete or the commit throws.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                // Runs the table-wide DELETE; the affected-row count it returns is discarded.
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public List findByUserId(String userId) {
        // Takes a pooled query with room for one argument; it must go back through release in the
        // finally block below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM t_bankcard where user_id=?", 1);
        // A null userId binds NULL, and user_id=NULL is never true in SQL, so the result is then
        // an empty list.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        this.database.assertNotSuspendingTransaction();
        // The false argument tells DBUtil not to copy the cursor into memory, and null passes no
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the table lacks one of these columns.
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int contractIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contract_id");
            int contractsUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contracts_url");
            int cardIssuingCountryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "card_issuing_country");
            int cardBrandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "card_brand");
            int cardMaskIndex = CursorUtil.getColumnIndexOrThrow(cursor, "card_mask");
            int expiryMonthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiry_month");
            int expiryYearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiry_year");
            int holderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "holder_name");
            int cardBrandLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "card_brand_logo");
            int cardBrandBackgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "card_brand_background");
            int cardBrandFrontgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "card_brand_frontground");
            // Capacity is preset to the row count so the list need not grow while filling.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Every column is checked with isNull first so SQL NULL becomes Java null. The
                // constructor takes the twelve values in table column order; for example, a row
                // with NULL holder_name yields an entity whose holderName is null.
                arrayList.add(new BankCardEntity(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.isNull(contractIdIndex) ? null : cursor.getString(contractIdIndex), cursor.isNull(contractsUrlIndex) ? null : cursor.getString(contractsUrlIndex), cursor.isNull(cardIssuingCountryIndex) ? null : cursor.getString(cardIssuingCountryIndex), cursor.isNull(cardBrandIndex) ? null : cursor.getString(cardBrandIndex), cursor.isNull(cardMaskIndex) ? null : cursor.getString(cardMaskIndex), cursor.isNull(expiryMonthIndex) ? null : cursor.getString(expiryMonthIndex), cursor.isNull(expiryYearIndex) ? null : cursor.getString(expiryYearIndex), cursor.isNull(holderNameIndex) ? null : cursor.getString(holderNameIndex), cursor.isNull(cardBrandLogoIndex) ? null : cursor.getString(cardBrandLogoIndex), cursor.isNull(cardBrandBackgroundIndex) ? null : cursor.getString(cardBrandBackgroundIndex), cursor.isNull(cardBrandFrontgroundIndex) ? null : cursor.getString(cardBrandFrontgroundIndex)));
            }
            // A new mutable list, empty when no row matches.
            return arrayList;
        } finally {
            // Closes the cursor first, then returns the query object to Room's pool; both run even
            // if mapping a row throws.
            cursor.close();
            query.release();
        }
    }
}
