package app.dao;

import java.util.List;

import app.entity.LoyaltyCardEntity;

/**
 * Data access for t_loyaltycard rows, implemented by LoyaltyCardDaoImpl.
 */
public interface LoyaltyCardDao {
    void deleteAll();

    List findByUserId(String userId);

    void insert(LoyaltyCardEntity loyaltyCardEntity);
}
