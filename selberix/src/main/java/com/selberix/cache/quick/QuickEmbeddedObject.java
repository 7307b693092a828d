/*
 * Holds the property values of an object that can be backed by one of three sources: an owner
 * persistent object plus the field it sits under (mStore and mField), a SerialStorage (mSerial),
 * or a local map from name to value (mSetProperties). getProperty and setProperty consult them in
 * that order: owner, then serial storage, then the local map. For the owner, a property name
 * resolves to a child field of mField, or else to the owner-class field named by tablePropName.
 * onSetStore moves the object onto a new owner by copying every current value across and then
 * dropping the serial and local sources. getSerialState rebuilds serial storage from the owner
 * before serializing.
 */
package com.selberix.cache.quick;

import com.selberix.cache.Dataholder;
import com.selberix.objects.CacheException;
import com.selberix.objects.Id;
import com.selberix.objects.reflect.CacheField;
import com.selberix.objects.reflect.CacheModifier;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class QuickEmbeddedObject extends QuickCacheObject {
    /**
     * Owner object. When non-null it takes precedence over mSerial and the local map for every
     * read and write.
     */
    private QuickPersistentObject mStore;
    /**
     * Owner field this object's properties are resolved under. It is only used when mStore is set.
     */
    private QuickCacheField mField;
    /**
     * Created lazily, keyed by property name, with Dataholder values.
     */
    private Map mSetProperties;
    private SerialStorage mSerial;

    public QuickEmbeddedObject(QuickCacheClass clazz) {
        super(clazz);
    }

    public QuickEmbeddedObject(SerialStorage storage) {
        super(storage.getCacheClass());
        // Starts backed by the given storage, with no owner and no local map.
        mSerial = storage;
    }

    public QuickEmbeddedObject(QuickCacheClass clazz, QuickPersistentObject store, QuickCacheField field) {
        super(clazz);
        // Starts backed by the owner, with no serial storage or local map.
        mStore = store;
        mField = field;
    }


    public Dataholder getProperty(int ii, int jj, int sqlType, String name) throws CacheException {
        // Local values are used only when there is no store and no serial storage; a name never set
        // gives null, not an empty holder.
        if (mStore == null && mSerial == null && mSetProperties != null) {
            return (Dataholder) mSetProperties.get(name);
        }

        if (mStore == null && mSerial != null) {
            return mSerial.getProperty(mClass.getField(name, ii, jj));
        }

        // No source at all, because the local map was never created: the result is a holder
        // wrapping null rather than null itself.
        if (mStore == null) {
            return Dataholder.create(null);
        }

        // Owner case: look up the child field by name and the ii/jj pair, and fall back to the
        // owner-class field whose name tablePropName derives from the property name.
        QuickCacheField field = mField.getChildField(name, ii, jj);

        if (field == null) {
            String tableName = mField.tablePropName(name);
            field = (QuickCacheField) mStore.getCacheClass().getField(tableName);
        }

        return mStore.getProperty(field);
    }

    public void setProperty(int ii, int jj, int literal, int flags, String name, Dataholder value) throws CacheException {
        // Each write goes to exactly one source, in the same precedence as getProperty. The local
        // map is created on the first write made with neither an owner nor serial storage.
        if (mStore != null) {
            QuickCacheField field = mField.getChildField(name, ii, jj);

            if (field == null) {
                String tableName = mField.tablePropName(name);
                field = (QuickCacheField) mStore.getCacheClass().getField(tableName);
            }

            mStore.setProperty(field, value);
        } else if (mSerial != null) {
            mSerial.setProperty(mClass.getField(name, ii, jj), value);
        } else {
            if (mSetProperties == null) {
                mSetProperties = new HashMap();
            }
            mSetProperties.put(name, value);
        }

    }

    public Object getSerialState(Object serial) throws CacheException {
        if (mStore != null) {
            // Replaces any earlier serial storage with a fresh copy of the owner's current values
            // on every call. mStore stays set, so later reads still go to the owner.
            setSerialFromTable();
        }

        if (mSerial != null) {
            return mSerial.serialize(serial);
        }

        // Neither an owner nor serial storage is present, so the superclass produces the serial
        // state.
        return super.getSerialState(serial);
    }

    /**
     * Copies the values held in the store object into a new serial storage.
     *
     * @throws CacheException
     */
    private void setSerialFromTable() throws CacheException {
        // Each settable field of this class that has a counterpart in the owner is copied across.
        // Fields without a counterpart are skipped and stay unset in the new storage.
        mSerial = new SerialStorage(getDatabase(), getTypeName(), null);

        for (Iterator iterator = mClass.getAllSettableFieldsIterator(); iterator.hasNext();) {
            QuickCacheField storeField = (QuickCacheField) iterator.next();
            String serialPropertyName = storeField.getName();
            String tablePropertyName = mField.tablePropName(serialPropertyName);

            QuickCacheField field = (QuickCacheField) mStore.getCacheClass().getField(tablePropertyName);

            if (field == null) {
                continue;
                // field does not exist in the store object.
            }

            Dataholder value = mStore.getProperty(field);
            mSerial.setProperty(storeField, value);
        }
    }

    /**
     * Copies every value into obj under field before switching over. If newClass differs from the
     * current class, properties of newClass that the current class lacks get an empty Dataholder
     * instead of being read.
     */
    protected void onSetStore(QuickPersistentObject obj, QuickCacheField field, QuickCacheClass newClass) throws CacheException {
        CacheField[] newFields = newClass.getFields();
        Set embeddedObjectNonProperties = null;

        if (!mClass.equals(newClass)) {
            CacheField[] embeddedObjectFields = mClass.getFields();

            embeddedObjectNonProperties = new HashSet(newFields.length);
            for (int i = 0; i < embeddedObjectFields.length; i++) {
                final String fieldName = embeddedObjectFields[i].getName();
                embeddedObjectNonProperties.add(fieldName);
            }
        }
        Dataholder defaultValue = new Dataholder();
        for (int i = 0; i < newFields.length; i++) {
            String propName = newFields[i].getName();
            int ii = newFields[i].getII();
            int jj = newFields[i].getJJ();
            // 0 for literal fields and 1 otherwise, passed as the third argument of getProperty.
            int literal = CacheModifier.isLiteral(newFields[i].getModifiers()) ? 0 : 1;

            // Same child-field and table-name lookup as getProperty, but against the new field and
            // the new owner.
            QuickCacheField embeddedField = field.getChildField(propName, ii, jj);

            if (embeddedField == null) {
                String tableName = field.tablePropName(propName);
                embeddedField = (QuickCacheField) obj.getCacheClass().getField(tableName);
            }

            if (embeddedObjectNonProperties != null
                    && !embeddedObjectNonProperties.contains(propName)) {
                // the embedded object's class has no such property
                obj.setProperty(embeddedField, defaultValue);
            } else {
                // Reads still use the old sources and the old mClass, because those are replaced
                // only after this loop.
                obj.setProperty(embeddedField, getProperty(ii, jj, literal, propName));
            }
        }

        // Old serial and local values are discarded. From here on, every read and write goes to
        // the new owner.
        mField = field;
        mSetProperties = null;
        mSerial = null;
        mStore = obj;
        mClass = newClass; // must be set after the last getProperty call
    }


    /**
     * Merges all sources into the local map, serial values first, then table values overwriting
     * them. getProperty reads from that map only when there is no store and no serial storage.
     */
    protected Iterator getAllProperties() throws CacheException {
        // Kept across calls, so entries from earlier calls remain unless a source supplies a new
        // value for the same name.
        if (mSetProperties == null) {
            mSetProperties = new HashMap();
        }

        if (mSerial != null) {
            fillSetPropertiesFromSerial();
        }

        if (mStore != null) {
            fillSetPropertiesFromTable();
        }

        return mSetProperties.entrySet().iterator();
    }

    private void fillSetPropertiesFromSerial() throws CacheException {
        for (Iterator iterator = mClass.getAllSettableFieldsIterator(); iterator.hasNext();) {
            QuickCacheField field = (QuickCacheField) iterator.next();
            Dataholder value = mSerial.getProperty(field);

            // Null values are skipped, so an existing entry for that name is left intact.
            if (value == null) {
                continue;
            }

            String propName = field.getName();
            mSetProperties.put(propName, value);
        }
    }

    private void fillSetPropertiesFromTable() throws CacheException {
        for (Iterator iterator = mClass.getAllSettableFieldsIterator(); iterator.hasNext();) {
            QuickCacheField serialField = (QuickCacheField) iterator.next();
            String serialPropertyName = serialField.getName();

            // Same property-to-owner-field mapping as setSerialFromTable. Because this fill runs
            // after the serial one, owner values overwrite serial values of the same name.
            String tablePropertyName = mField.tablePropName(serialPropertyName);

            QuickCacheField field = (QuickCacheField) mStore.getCacheClass().getField(tablePropertyName);

            if (field == null) {
                continue;
                // field does not exist in the store object.
            }

            Dataholder value = mStore.getProperty(field);

            if (value == null) {
                continue;
            }

            String propName = serialPropertyName;
            mSetProperties.put(propName, value);
        }
    }

    public Id getId() throws CacheException {
        // With no serial storage, including the case where only an owner is set, nothing is built
        // and null is returned.
        if (mSerial == null) {
            return null;
        }

        Object serialState = getSerialState(null);
        // The id text is the string form of the serialized state.
        return new Id(serialState.toString());
    }

    public int save(boolean async) throws CacheException {
        // Returns 0 without writing anything.
        return 0;
    }
}
