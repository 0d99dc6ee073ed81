/*
 * Pairs a setting's identifying key with its display title.
 */
package com.vallera.cardpackage.modulemain.model

data class SettingItem(
    val key: String,
    val title: String
)
