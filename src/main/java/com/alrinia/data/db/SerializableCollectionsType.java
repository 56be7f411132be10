package com.alrinia.data.db;

import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.SerializableType;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * Persister for the models' List fields: the list is stored serialized, like SerializableType,
 * which itself refuses fields declared as List (an interface that is not Serializable). The list
 * and its items must be Serializable at run time.
 */
public class SerializableCollectionsType extends SerializableType {

    private static final SerializableCollectionsType sSingleton = new SerializableCollectionsType();

    public static SerializableCollectionsType getSingleton() {
        return sSingleton;
    }

    private SerializableCollectionsType() {
        super(SqlType.SERIALIZABLE, new Class<?>[0]);
    }

    @Override
    public boolean isValidForField(Field field) {
        return Collection.class.isAssignableFrom(field.getType());
    }
}
