/*
 * Declares insert, delete and flag-based lookup of a single UserEntity.
 */
package app.dao;

import com.vallera.cardpackage.modulebaselib.db.entity.UserEntity;

public interface BiologyTokenDao {
    void delete(UserEntity userEntity);

    UserEntity find(boolean flag);

    void insert(UserEntity userEntity);
}
