/*
 * Turns a response body into a model with Gson and rejects the result when a field marked
 * JsonRequired is missing. convert reads the JSON with the supplied TypeAdapter, and
 * checkRequiredAvailable then walks the object. A failed check makes convert return null, which
 * the repositories' body() != null tests treat as a failure.
 */
package com.alrinia.data.retrofit;

import com.alrinia.global.DebugLog;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collection;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private static final String TAG = CustomGsonResponseBodyConverter.class.getSimpleName();
    private final TypeAdapter<T> mAdapter;
    private final Gson mGson;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        mGson = gson;
        mAdapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = mGson.newJsonReader(value.charStream());
        try {
            T object = mAdapter.read(jsonReader);
            return !checkRequiredAvailable(object) ?
                    null : object;
        } finally {
            // Closing in finally releases the body even when reading throws.
            value.close();
        }
    }

    /**
     * Recurses into every element of a collection and into each non-null required field, so nested
     * objects are checked at any depth; an empty collection passes. Only fields declared by the
     * object's own class are seen, not inherited ones. Primitive required fields are skipped
     * because they cannot be null. Example: a list holding one object whose required String is
     * null returns false for the whole list.
     */
    private boolean checkRequiredAvailable(Object object) {
        if (object != null) {
            if (object instanceof Collection) {
                Collection<?> collection = (Collection<?>) object;
                for (Object subObject : collection) {
                    if (!checkRequiredAvailable(subObject)) {
                        return false;
                    }
                }
            } else {
                Field[] fields = object.getClass().getDeclaredFields();
                for (Field field : fields) {
                    if (field.getAnnotation(JsonRequired.class) != null) {
                        DebugLog.d(TAG, String.format("Check field in JSON  class name : %s field name : %s is primitive %s .. ",
                                object.getClass().getSimpleName(), field.getName(), field.getType().isPrimitive()));
                        if (!field.getType().isPrimitive()) {
                            try {
                                field.setAccessible(true);
                                Object fieldObject = field.get(object);
                                if (fieldObject == null) {
                                    DebugLog.e(TAG, "Missing field in JSON : " + field.getName());
                                    return false;
                                } else {
                                    if (!checkRequiredAvailable(fieldObject)) {
                                        return false;
                                    }
                                }
                            } catch (Exception e) {
                                // A reflection failure is only logged; the field then counts as
                                // present and the loop goes on.
                                DebugLog.e(TAG, e.toString());
                            }
                        }
                    }
                }
            }
        } else {
            return false;
        }
        return true;
    }

}
