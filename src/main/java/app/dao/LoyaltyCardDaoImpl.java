/*
 * Implements LoyaltyCardDao with Room over the t_loyaltycard table. Its constructor compiles an
 * INSERT OR REPLACE adapter, delete and update adapters keyed by contract_id, and one reusable
 * statement that empties the table. insert and deleteAll each run inside a transaction that
 * commits only on success. findByUserId queries by user_id and turns every cursor row into a
 * LoyaltyCardEntity. All nine columns are nullable strings, stored as SQL NULL when the entity
 * field is null.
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

import com.vallera.cardpackage.modulebaselib.db.entity.LoyaltyCardEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoyaltyCardDaoImpl implements LoyaltyCardDao {
    /**
     * The database on which all adapters, statements, queries and transactions run.
     */
    private final RoomDatabase database;
    /**
     * Writes all nine columns of an entity; used by insert.
     */
    private final EntityInsertionAdapter insertAdapter;
    /**
     * Removes rows by the entity's contract_id only.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    /**
     * Overwrites all columns of the row selected by the entity's contract_id.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * A compiled DELETE shared across deleteAll calls through acquire and release.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public LoyaltyCardDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {

            @Override
            protected String createQuery() {
                // OR REPLACE means an entity whose values clash with a uniqueness constraint of
                // t_loyaltycard replaces the existing row rather than raising an error. The nine
                // placeholders follow the column list.
                return "INSERT OR REPLACE INTO `t_loyaltycard` (`user_id`,`contract_id`,`contracts_url`,`card_type_name`,`card_user_id`,`card_name`,`card_brand_logo`,`card_brand_background`,`card_brand_frontground`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object obj) {
                // Room passes an Object; the cast routes it to the typed bind, so a wrong type
                // fails with ClassCastException.
                bind(statement, (LoyaltyCardEntity) obj);
            }

            // Binding positions 1 to 9 must stay in step with the column list in createQuery. Each
            // null field takes bindNull, so an entity with only cardName set stores one string and
            // eight NULLs.
            protected void bind(SupportSQLiteStatement statement, LoyaltyCardEntity loyaltyCardEntity) {
                // userId is read through its getter; the other eight values come from public
                // fields.
                if (loyaltyCardEntity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, loyaltyCardEntity.getUserId());
                }
                String contractId = loyaltyCardEntity.contractId;
                if (contractId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, contractId);
                }
                String contractsUrl = loyaltyCardEntity.contractsUrl;
                if (contractsUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, contractsUrl);
                }
                String cardTypeName = loyaltyCardEntity.cardTypeName;
                if (cardTypeName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, cardTypeName);
                }
                String cardUserId = loyaltyCardEntity.cardUserId;
                if (cardUserId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, cardUserId);
                }
                String cardName = loyaltyCardEntity.cardName;
                if (cardName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, cardName);
                }
                String cardBrandLogo = loyaltyCardEntity.cardBrandLogo;
                if (cardBrandLogo == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, cardBrandLogo);
                }
                String cardBrandBackground = loyaltyCardEntity.cardBrandBackground;
                if (cardBrandBackground == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, cardBrandBackground);
                }
                String cardBrandFrontground = loyaltyCardEntity.cardBrandFrontground;
                if (cardBrandFrontground == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, cardBrandFrontground);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            protected String createQuery() {
                // With a null contractId the statement compares against NULL, which SQL never
                // treats as equal, so nothing is deleted.
                return "DELETE FROM `t_loyaltycard` WHERE `contract_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object obj) {
                bind(statement, (LoyaltyCardEntity) obj);
            }

            protected void bind(SupportSQLiteStatement statement, LoyaltyCardEntity loyaltyCardEntity) {
                String contractId = loyaltyCardEntity.contractId;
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
                // OR ABORT cancels the statement and undoes its changes on a constraint violation.
                // The ten placeholders are nine SET values and then the WHERE key.
                return "UPDATE OR ABORT `t_loyaltycard` SET `user_id` = ?,`contract_id` = ?,`contracts_url` = ?,`card_type_name` = ?,`card_user_id` = ?,`card_name` = ?,`card_brand_logo` = ?,`card_brand_background` = ?,`card_brand_frontground` = ? WHERE `contract_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object obj) {
                bind(statement, (LoyaltyCardEntity) obj);
            }

            protected void bind(SupportSQLiteStatement statement, LoyaltyCardEntity loyaltyCardEntity) {
                // The first nine bindings repeat the insert order, so each column is overwritten,
                // with NULL where the field is null.
                if (loyaltyCardEntity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, loyaltyCardEntity.getUserId());
                }
                String contractId = loyaltyCardEntity.contractId;
                if (contractId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, contractId);
                }
                String contractsUrl = loyaltyCardEntity.contractsUrl;
                if (contractsUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, contractsUrl);
                }
                String cardTypeName = loyaltyCardEntity.cardTypeName;
                if (cardTypeName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, cardTypeName);
                }
                String cardUserId = loyaltyCardEntity.cardUserId;
                if (cardUserId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, cardUserId);
                }
                String cardName = loyaltyCardEntity.cardName;
                if (cardName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, cardName);
                }
                String cardBrandLogo = loyaltyCardEntity.cardBrandLogo;
                if (cardBrandLogo == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, cardBrandLogo);
                }
                String cardBrandBackground = loyaltyCardEntity.cardBrandBackground;
                if (cardBrandBackground == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, cardBrandBackground);
                }
                String cardBrandFrontground = loyaltyCardEntity.cardBrandFrontground;
                if (cardBrandFrontground == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, cardBrandFrontground);
                }
                // Position 10 binds contractId again for WHERE. An entity with contractId "L7"
                // updates the row whose contract_id is 'L7' and writes 'L7' back, so this adapter
                // never changes the key.
                String whereContractId = loyaltyCardEntity.contractId;
                if (whereContractId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, whereContractId);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Without a WHERE clause, this empties the table for every user.
                return "DELETE FROM t_loyaltycard";
            }
        };
    }

    /**
     * Hands out the shared immutable empty list from Collections, which rejects additions.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public List findByUserId(String userId) {
        // A pooled query holding one argument; it is released in the finally block below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM t_loyaltycard where user_id=?", 1);
        // Binding NULL makes user_id=NULL match no row, so a null userId returns an empty list.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // Room guard that rejects blocking access from a coroutine context inherited from a
        // suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // The false argument leaves the cursor uncopied, and null supplies no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column positions are resolved by name once, before the loop. A missing column makes
            // getColumnIndexOrThrow throw before any row is read.
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int contractIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contract_id");
            int contractsUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contracts_url");
            int cardTypeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "card_type_name");
            int cardUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "card_user_id");
            int cardNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "card_name");
            int cardBrandLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "card_brand_logo");
            int cardBrandBackgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "card_brand_background");
            int cardBrandFrontgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "card_brand_frontground");
            // Sized to the cursor's row count up front.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The isNull checks turn SQL NULL into Java null. The constructor receives the
                // nine values in table column order, so a row whose card_user_id is NULL yields an
                // entity with a null cardUserId.
                arrayList.add(new LoyaltyCardEntity(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.isNull(contractIdIndex) ? null : cursor.getString(contractIdIndex), cursor.isNull(contractsUrlIndex) ? null : cursor.getString(contractsUrlIndex), cursor.isNull(cardTypeNameIndex) ? null : cursor.getString(cardTypeNameIndex), cursor.isNull(cardUserIdIndex) ? null : cursor.getString(cardUserIdIndex), cursor.isNull(cardNameIndex) ? null : cursor.getString(cardNameIndex), cursor.isNull(cardBrandLogoIndex) ? null : cursor.getString(cardBrandLogoIndex), cursor.isNull(cardBrandBackgroundIndex) ? null : cursor.getString(cardBrandBackgroundIndex), cursor.isNull(cardBrandFrontgroundIndex) ? null : cursor.getString(cardBrandFrontgroundIndex)));
            }
            // Returns a fresh mutable list, possibly empty.
            return arrayList;
        } finally {
            // The cursor is closed before the query goes back to Room's pool; both happen even
            // when row mapping throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(LoyaltyCardEntity loyaltyCardEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // setTransactionSuccessful runs only if insert returns normally. endTransaction then
        // commits, or otherwise rolls back, leaving the table untouched on failure.
        try {
            this.insertAdapter.insert(loyaltyCardEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Acquired outside the transaction and released in the outer finally, so the shared
        // statement is handed back even when the delete or the commit fails.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                // The row count returned by the delete is ignored.
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(statement);
        }
    }
}
