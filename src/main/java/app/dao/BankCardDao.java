/*
 * Declares insert, lookup by user id and clear-all operations for bank card entities.
 */
package app.dao;

import java.util.List;

import com.vallera.cardpackage.modulebaselib.db.entity.BankCardEntity;

public interface BankCardDao {
    void deleteAll();

    List findByUserId(String userId);

    void insert(BankCardEntity bankCardEntity);
}
