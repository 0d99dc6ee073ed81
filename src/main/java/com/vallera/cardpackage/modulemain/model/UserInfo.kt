/*
 * Holds one user's id, name, email and avatar URL as read-only values.
 */
package com.vallera.cardpackage.modulemain.model

data class UserInfo(
    val userId: String,
    val userName: String,
    val userEmail: String,
    val avatarUrl: String
)
