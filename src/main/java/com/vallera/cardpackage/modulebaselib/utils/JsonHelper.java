/*
 * Gives one shared set of Gson instances through a lazily created singleton. Each public method
 * delegates to the default Gson, which writes no null fields and applies no exclusion rules.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import annotation.JsonExclude;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class JsonHelper {

    private Gson gson;
    private Gson serializeNullsGson;
    private Gson exclusionGson;

    private JsonHelper() {
        gson = new Gson();

        // Writes fields whose value is null as explicit JSON nulls.
        serializeNullsGson = new GsonBuilder()
                .serializeNulls()
                .create();

        // When reading JSON, skips any field whose JsonExclude annotation has deserialize() set;
        // serializing is not affected.
        exclusionGson = new GsonBuilder()
                .addDeserializationExclusionStrategy(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipClass(Class<?> f) {
                        return false;
                    }

                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        final JsonExclude annotation = f.getAnnotation(JsonExclude.class);

                        return annotation != null && annotation.deserialize();
                    }
                })
                .create();
    }

    public static JsonHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The holder class is initialised on the first getInstance call, so the JVM's class
     * initialisation builds the instance lazily and once.
     */
    private static abstract class InstanceHolder {
        private final static JsonHelper INSTANCE = new JsonHelper();

        static JsonHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns Object, so callers cast the result to valueClass themselves.
     */
    public Object fromJson(final String jsonString, final Class<?> valueClass) {
        return gson.fromJson(jsonString, valueClass);
    }

    public Object fromJsonWithType(final String jsonString, final Type valueType) {
        return gson.fromJson(jsonString, valueType);
    }

    public String toJson(final Object value) {
        return gson.toJson(value);
    }

}
