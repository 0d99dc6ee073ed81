/*
 * Implements IModel with an empty onCleared that subclasses may override.
 */
package com.vallera.cardpackage.modulebaselib.model;

public class BaseModel implements IModel {

    @Override
    public void onCleared() {
    }
}
