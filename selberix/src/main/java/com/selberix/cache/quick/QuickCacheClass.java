/*
 * Builds the field metadata for one class from SQL column information that QuickDatabase supplies,
 * and answers field lookups for the rest of the quick layer. The constructor decides whether the
 * columns come from a table or from serial state, matches each column to a defined field or to a
 * new invisible one, and detects stream types. It then gives child-table and relationship fields
 * set-column numbers after the table columns, and fills arrays keyed by ii and by position.
 * Lookups by name, by ii slot or by set column all read these structures, and every
 * method-reflection call throws CacheException.
 */
package com.selberix.cache.quick;

import com.selberix.cache.jdbcutil.JDBCAdapter;
import com.selberix.cache.jdbcutil.JDBCCacheClass;
import com.selberix.cache.jdbcutil.ParseUtils;
import com.selberix.objects.CacheException;
import com.selberix.objects.SystemError;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheField;
import com.selberix.objects.reflect.CacheMethod;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

class QuickCacheClass extends JDBCCacheClass {
    private QuickCacheField[] mFields;		// all visible fields ordered by position
    private QuickCacheField[] mFieldsByIndex;// all fields in ii order
    private Map mFieldMap;				    // all fields with their names
    private QuickCacheField[] mAllFields = null; // settable fields by column index for set
    private JDBCAdapter.TableInfo mFieldIndices;   // hashmap table fields by SQL names
    QuickDatabase mDB;
    private Map mQueryMap = null;
    private boolean mVerified = false;
    /**
     * Table columns plus one extra set column for each child-table or relationship field, counted
     * in the constructor.
     */
    private int mNumberOfColumnsForSet;
    private int mNumberOfColumnsForGet;
    private String mColumnsSQL = null;

    private QuickCacheField mIdField = null;
    private QuickCacheField mParentField = null;
    private QuickCacheField mXClassField = null;
    private boolean mHasSerialStorage = false;

    // Constructor
    public QuickCacheClass(QuickDatabase db, String className) throws CacheException {
        // The table name is derived from the class name, and the class is not treated as a child.
        this(db, className, className2tableName(className), false);
    }

    public QuickCacheClass(QuickDatabase db, String className, String tableName) throws CacheException {
        // An explicit table name makes the class a child, so its column names are trimmed and its
        // get indices shifted.
        this(db, className, tableName, true);
    }

    public QuickCacheClass(QuickDatabase db, String className, String tableName, boolean isChild) throws CacheException {
        super(className, db.getAdapter(), db);
        mDB = db;

        String realClassName = tableName2className(className);
        String classType = mDB.getClassType(realClassName);

        // An unknown class type, a child class or a persistent class reads table column numbers,
        // and the second argument is true only for non-child classes; mPersistent is set only when
        // the type is known and the class is not a child.
        if (classType == null || isChild || classType.equals("persistent")) {
            mFieldIndices = mDB.getTableColumnNumbers(tableName, !isChild);
            if (classType != null && !isChild) {
                mPersistent = Boolean.TRUE;
            }
        } else if (classType.equals("serial")) {
            // Serial classes take their column layout from serial state, and the serial flags are
            // set only if that state exists.
            mFieldIndices = mDB.getSerialState(realClassName);
            if (mFieldIndices != null) {
                mSerial = Boolean.TRUE;
                mHasSerialStorage = true;
            }
        }

        // Any other class type, or a failed lookup, falls back to empty table info so the getSQL,
        // getColumnCount and entrySet calls below still work.
        if (mFieldIndices == null) {
            mFieldIndices = mDB.getEmptyTableInfo();
        }
        mColumnsSQL = mFieldIndices.getSQL();
        mNumberOfColumnsForGet = mFieldIndices.getColumnCount();

        mFieldMap = new TreeMap();
        // Holds this class's fields plus inherited ones, with no repeated names, so mFieldMap has
        // one entry per name.
        Vector fieldList = getAllFieldsAsVector();
        for (Iterator itor = fieldList.iterator(); itor.hasNext();) {
            //find all fields from class definition
            QuickCacheField field = (QuickCacheField) itor.next();
            String fieldName = field.getName();
            mFieldMap.put(fieldName, field);

        }
        Set set = mFieldIndices.entrySet();
        for (Iterator itor = set.iterator(); itor.hasNext();) {
            Map.Entry entry = (Map.Entry) itor.next();
            String columnName = (String) entry.getKey();
            // Child-table columns carry a prefix, so only the text after the last underscore is
            // kept: "A_B" is matched as field "B".
            if (isChild) {
                int index = columnName.lastIndexOf('_');
                if (index >= 0) {
                    columnName = columnName.substring(index + 1);
                }
            }
            JDBCAdapter.TableColumnInfo info = (JDBCAdapter.TableColumnInfo) entry.getValue();
            QuickCacheField field = (QuickCacheField) mFieldMap.get(columnName);
            // A column with no field definition still gets an entry, as an invisible field with no
            // type names.
            if (field == null) {
                field = new QuickCacheField(mDB, columnName, null, null, null, 0, 0, 0);
                field.setInvisible(true);
                mFieldMap.put(columnName, field);
            }
            // Child get indices are shifted down by one, so a child column at 2 becomes 1 and is
            // recorded as the parent field; getParentField still hides it unless the class is a
            // child.
            int index = isChild ? info.columnForGet - 1 : info.columnForGet;
            if (index == 1) {
                mParentField = field;
            }
            field.setColumnIndexForGet(index);
            field.setColumnIndexForSet(info.columnForSet);
            field.setCollectionType(info.collectionType);
            field.setReferenceClass(info.referenceClass);
            field.setElementType(info.elementType);
            // Only the first column named ID, in any case, becomes the id field; the x__classname
            // column is handled the same way.
            if (mIdField == null && columnName.equalsIgnoreCase("ID")) {
                mIdField = field;
            }
            if (mXClassField == null && columnName.equalsIgnoreCase("x__classname")) {
                mXClassField = field;
            }
            String fieldTypeName = field.getTypeName();
            // now detect the type of the stream
            if (fieldTypeName != null && field.getCollectionType() == 0) {
                if (fieldTypeName.indexOf("Stream") >= 0) {      // this is a stream
                    if (fieldTypeName.indexOf("BinaryStream") >= 0) {
                        field.setCollectionType(Mappings.TYPE_B_STREAM);
                    } else if (fieldTypeName.indexOf("CharacterStream") >= 0) {
                        field.setCollectionType(Mappings.TYPE_C_STREAM);
                    } else {
                        throw new SystemError("Unknown Stream Type: " + fieldTypeName);
                    }
                }
            }
        }
        // Set columns for non-table fields are numbered from the table column count upward.
        mNumberOfColumnsForSet = mFieldIndices.size();
        for (Iterator itor = fieldList.iterator(); itor.hasNext();) {
            //find all fields from class definition
            QuickCacheField field = (QuickCacheField) itor.next();
            String fieldName = field.getName();
            // A field with a nonnegative set index was already matched to a table column in the
            // loop above.
            if (field.getColumnIndexForSet() >= 0) {
                continue;    // processed already
            }
            // A collection field is first looked up as a child table named after this class's
            // table plus '_' and the field name.
            String childTableName = className2tableName(mTypeName) + '_' + fieldName;
            JDBCAdapter.TableInfo childFields = mDB.getTableColumnNumbers(childTableName, false);
            // With no such child table, only the two relationship type names are accepted, and
            // each needs an element type and a non-empty table for that element class.
            if (childFields.size() == 0) {              // is it relationship ?
                String fieldType = field.getTypeName();
                if ("%Collection.RelationshipObject".equals(fieldType) || "%Library.RelationshipObject".equals(fieldType)) {
                    String elementTypeName = field.getElementTypeName();
                    if (elementTypeName == null) {
                        throw new CacheException("Element type is not available for Relationship field " + getName() + "." + field.getName());
                    }
                    childTableName = className2tableName(elementTypeName);
                    JDBCAdapter.TableInfo childClassTableInfo = mDB.getTableColumnNumbers(childTableName, true);
                    if (childClassTableInfo.size() == 0) {
                        throw new CacheException("Child table info is not available for Relationship field " + childTableName);
                    }
                    // If the element class's table is a child table, the relationship is
                    // parent-child; otherwise it is one-many and an inverse name from the database
                    // is required.
                    if (childClassTableInfo.isChild()) {
                        field.setCollectionType(Mappings.TYPE_PC_RELATIONSHIP);
                    } else {
                        field.setCollectionType(Mappings.TYPE_OM_RELATIONSHIP);
                        String inverse = mDB.getInverseRelated(getName(), fieldName);
                        if (inverse == null || inverse.length() == 0) {
                            throw new CacheException("Can not determine Inverse  for relationship " + fieldName + " in class " + getName());
                        } else {
                            field.setInverse(inverse);
                        }
                    }
                } else {
                    // Fields that are neither child-table nor relationship fields keep no set
                    // index and are not counted.
                    continue;    // neither a child table nor a relationship
                }
            }
            field.setChildTable(childTableName);

            // With 5 table columns, the first such field gets set index 5 and the next gets 6,
            // leaving the count at 7.
            field.setColumnIndexForSet(mNumberOfColumnsForSet);
            field.setReferenceClass(field.getElementTypeName());
            // Array is checked before List, so a type name containing both is treated as an array.
            if (field.getCollectionType() == 0) {
                String fieldTypeName = field.getTypeName();
                if (fieldTypeName != null && fieldTypeName.indexOf("Array") >= 0) {
                    field.setCollectionType(Mappings.TYPE_ARRAY);
                } else if (fieldTypeName != null && fieldTypeName.indexOf("List") >= 0) {
                    field.setCollectionType(Mappings.TYPE_LIST);
                }
            }
            mNumberOfColumnsForSet++;
        }
        // The array is sized to the largest ii plus one, so ii values 0, 2 and 5 give length 6
        // with null gaps; fields with a negative ii are left out.
        int maxIII = 0;
        int fieldCount = fieldList.size();
        for (int i = 0; i < fieldCount; i++) {
            int ii = ((CacheField) fieldList.get(i)).getII();
            if (ii > maxIII) {
                maxIII = ii;
            }
        }
        mFieldsByIndex = new QuickCacheField[maxIII + 1];
        for (int i = 0; i < fieldCount; i++) {
            QuickCacheField field = (QuickCacheField) fieldList.get(i);
            int ii = field.getII();
            if (ii >= 0) {
                mFieldsByIndex[ii] = field;
            }
        }

        // mFields lists only this class's own fields in definition order, taking each entry from
        // mFieldMap so it carries the column settings made above.
        Vector insiderFields = this.getFieldsAsVector();
        mFields = new QuickCacheField[insiderFields.size()];
        for (int i = 0; i < mFields.length; i++) {
            String fieldName = ((CacheField) insiderFields.get(i)).getName();
            QuickCacheField field = (QuickCacheField) mFieldMap.get(fieldName);
            mFields[i] = field;
        }
    }

    public int getNumberOfColumnsForSet() {
        return mNumberOfColumnsForSet;
    }

    public int getNumberOfColumnsForGet() {
        return mNumberOfColumnsForGet;
    }

    public String getColumnsSQL() {
        return mColumnsSQL;
    }

    /**
     * Releases the field arrays and unregisters the class from the database's class map by name.
     */
    public void close() {
        mFields = null;
        mFieldMap = null;
        mDB.removeClassFromMap(getName());
    }

    public CacheField[] getFields() {
        return mFields;
    }

    public CacheField getField(String fieldName) throws CacheException {
        return (CacheField) mFieldMap.get(fieldName);
    }

    /**
     * The index is matched against ii slots; an index out of range or an empty slot falls back to
     * lookup by name.
     */
    public QuickCacheField getField(String fieldName, int index, int ii) throws CacheException {
        if (index >= 0 && index < mFieldsByIndex.length) {
            QuickCacheField field = mFieldsByIndex[index];
            if (field != null) {
                return field;
            }
            return (QuickCacheField) getField(fieldName);
        }
        return (QuickCacheField) getField(fieldName);
    }

    public QuickCacheField getIdField() {
        return mIdField;
    }

    public QuickCacheField getParentField() {
        return isChild() ? mParentField : null;
    }

    public boolean isChild() {
        // A class counts as a child when its ID column is not get column 1; this depends on the
        // constructor having found an ID column.
        return mIdField.getColumnIndexForGet() != 1;
    }

    public boolean hasSerialStorage() {
        return mHasSerialStorage;
    }

    /**
     * Relies on an x__classname column having been found in the constructor.
     */
    public int getXClassNameColumn() throws CacheException {
        return mXClassField.getColumnIndexForGet();
    }


    public Iterator getFieldNames() throws CacheException {
        return new FieldNameIterator(mFields);
    }

    /**
     * Iterates over the given fields but returns each field's name instead of the field.
     */
    private static class FieldNameIterator extends ArrayIterator {
        FieldNameIterator(CacheField[] a) {
            super(a);
        }

        public Object next() {
            return ((CacheField) super.next()).getName();
        }
    }

    /**
     * Each field of the embedded class is matched to this class's flattened field named by
     * tablePropName, whose type names are copied from the embedded field before the two are linked
     * as parent and child.
     */
    protected void setupEmbeddedField(QuickCacheField field) throws CacheException {
        QuickCacheClass embeddedClass = (QuickCacheClass) field.getType();
        field.getName();
        CacheField children[] = embeddedClass.getFields();
        for (int i = 0; i < children.length; i++) {
            CacheField childField = children[i];
            QuickCacheField myField = (QuickCacheField) getField(field.tablePropName(childField.getName()));
            myField.setTypes(childField.getTypeName(), childField.getJavaTypeName());
            field.addChild(myField, childField);
        }
    }


    protected Iterator getAllFieldsIterator() {
        return mFieldMap.values().iterator();
    }

    /**
     * Built on the first call and reused: the array is indexed by set column, with slots for unset
     * indices left null, and it assumes every set index is below the number of mapped fields.
     */
    protected Iterator getAllSettableFieldsIterator() {
        if (mAllFields == null) {
            mAllFields = new QuickCacheField[mFieldMap.size()];
            Collection fields = mFieldMap.values();
            for (Iterator itor = fields.iterator(); itor.hasNext();) {
                QuickCacheField field = (QuickCacheField) itor.next();
                int index = field.getColumnIndexForSet();
                if (index >= 0) {
                    mAllFields[index] = field;
                }
            }
        }
        return Arrays.asList(mAllFields).iterator();
    }

    public Iterator getMethodSignatures() throws CacheException {
        throw new CacheException("Methods are not supported in Quick implementation.");
    }

    public CacheMethod[] getMethods() throws CacheException {
        throw new CacheException("Methods are not supported in Quick implementation.");
    }

    public CacheMethod getMethod(String methodName) throws CacheException {
        throw new CacheException("Methods are not supported in Quick implementation.");
    }

    public int getModifiers() {
        return 0;
    }

    /**
     * Superclass fields are gathered recursively and appended to the vector of this class's
     * fields; a name already present is skipped, so own fields override inherited ones and earlier
     * superclasses override later ones.
     */
    protected Vector getAllFieldsAsVector() throws CacheException {
    	Vector allFields;
        Vector myInsiderFields = getFieldsAsVector();
        Set fieldNameSet = new HashSet();
        Iterator myFieldsIt;
        allFields = myInsiderFields;
        CacheField tmpField;
        CacheClass sClasses[];
        for (myFieldsIt = myInsiderFields.iterator(); myFieldsIt.hasNext();) {
            tmpField = (CacheField) myFieldsIt.next();
            fieldNameSet.add(tmpField.getName());
        }
        sClasses = getCacheSuperclasses();
        for (int i = 0; i < sClasses.length; i++) {

            Vector superFields = ((QuickCacheClass) sClasses[i]).getAllFieldsAsVector();

            for (Iterator itor = superFields.iterator(); itor.hasNext();) {
                tmpField = (CacheField) itor.next();

                if (!fieldNameSet.contains(tmpField.getName()))// avoid duplication in field names
                {
                    allFields.add(tmpField);
                    fieldNameSet.add(tmpField.getName());
                }
            }
        }

        return allFields;
    }


    /**
     * Both name conversions delegate to ParseUtils, which the constructor uses to derive table
     * names and real class names.
     */
    public static String className2tableName(String className) {
        return ParseUtils.className2tableName(className);
    }

    public static String tableName2className(String className) {
        return ParseUtils.tableName2className(className);
    }

}
