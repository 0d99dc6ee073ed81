/*
 * Declares insert, lookup by user id and clear-all operations for loyalty card entities.
 */
package app.dao;

import java.util.List;

import com.vallera.cardpackage.modulebaselib.db.entity.LoyaltyCardEntity;

public interface LoyaltyCardDao {
    void deleteAll();

    List findByUserId(String userId);

    void insert(LoyaltyCardEntity loyaltyCardEntity);
}
