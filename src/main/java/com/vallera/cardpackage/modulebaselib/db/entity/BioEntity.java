package com.vallera.cardpackage.modulebaselib.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of t_bio. BiologyDaoImpl holds adapters for this table, but nothing calls them.
 */
@Entity(tableName = "t_bio")
public class BioEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "user_id")
    public String userId;
    @NonNull
    @ColumnInfo(name = "app_id")
    public String appId;
    public String biologyToken;
}
