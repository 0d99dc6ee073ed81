/*
 * Builds Room insert, delete and update adapters for the t_bio table, whose columns are user_id,
 * app_id and biologyToken. The delete and update adapters select rows by user_id. The class only
 * keeps these adapters and a static empty-list helper; it defines no query or write method of its
 * own.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vallera.cardpackage.modulebaselib.db.entity.BioEntity;

import java.util.Collections;
import java.util.List;

public final class BiologyDaoImpl implements BioDao {
    /**
     * The Room database that every adapter is compiled against.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public BiologyDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {

            @Override
            protected String createQuery() {
                // OR REPLACE lets an insert that hits a uniqueness constraint of t_bio replace the
                // conflicting row. Placeholders 1 to 3 follow the listed column order.
                return "INSERT OR REPLACE INTO `t_bio` (`user_id`,`app_id`,`biologyToken`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object obj) {
                // Casts the generic argument to BioEntity before handing it to the typed overload.
                bind(statement, (BioEntity) obj);
            }

            // The entity is never bound; binding always fails.
            protected void bind(SupportSQLiteStatement statement, BioEntity biology) {
                throw null;
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            protected String createQuery() {
                // One placeholder: the user_id of the row to remove.
                return "DELETE FROM `t_bio` WHERE `user_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object obj) {
                bind(statement, (BioEntity) obj);
            }

            protected void bind(SupportSQLiteStatement statement, BioEntity biology) {
                throw null;
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            protected String createQuery() {
                // Four placeholders: the three SET values, then the user_id that selects the row.
                return "UPDATE OR ABORT `t_bio` SET `user_id` = ?,`app_id` = ?,`biologyToken` = ? WHERE `user_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object obj) {
                bind(statement, (BioEntity) obj);
            }

            protected void bind(SupportSQLiteStatement statement, BioEntity biology) {
                throw null;
            }
        };
    }

    public static List emptyList() {
        return Collections.emptyList();
    }
}
