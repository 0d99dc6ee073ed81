/*
 * Declares one callback, onCleared, for models; BaseModel implements it empty.
 */
package com.vallera.cardpackage.modulebaselib.model;

public interface IModel {
    void onCleared();
}
