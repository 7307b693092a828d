/*
 * Holds one persistent object's values for the quick interface: a raw row from the database
 * (mFieldValues) and a per-column cache of Dataholder values (mCachedValues) indexed by each
 * field's set column. getProperty fills the cache lazily. If only the id is known it first loads
 * the row by Oid, then turns a column into a plain value, a referenced object, an embedded object
 * or a collection wrapper. setProperty writes into the cache, and save walks the settable fields
 * in column order, packs them into a sys list, creates or updates the record, then invalidates the
 * cache so later reads reload. setId keeps the database's object map keyed by the current id.
 */
package com.selberix.cache.quick;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.classes.Persistent;
import com.selberix.jdbc.QuickStatement;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.Id;
import com.selberix.objects.Logger;
import com.selberix.objects.Oid;
import com.selberix.objects.SystemError;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.InputStream;
import java.io.Reader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QuickPersistentObject extends QuickCacheObject implements Mappings
{
	/**
	 * Raw row read through SysListProxy at get column minus one; null until loaded, and reset to
	 * null by invalidate, forceClose and objectDeleted.
	 */
	private Object		mFieldValues;
	/**
	 * One slot per set column. Null means not read yet, and QuickCacheObject.UNCHANGED means save
	 * already wrote the value; getProperty treats both as a miss. Any other entry is a Dataholder
	 * returned directly.
	 */
	private Object[]	mCachedValues;
	/**
	 * Chooses how serial lists without a child table are decoded in getCollection: 7502 uses
	 * getSerialList, 7501 getCommaSeparatedSerialList; getProperty sets 7502 after loading by Oid.
	 */
	private int			mLoadMethod;

	/**
	 * New object with no row, so save takes the create path while it has no id.
	 */
	public QuickPersistentObject(QuickCacheClass class_) {
		super(class_);
		mLoadMethod = 7503;
		mCachedValues = new Object[class_.getNumberOfColumnsForSet()];
	}

	/**
	 * Wraps a row already fetched, as getObjectInCollection does for child-table rows; the row is
	 * printed when cache debugging is on.
	 */
	public QuickPersistentObject(QuickCacheClass class_,
								 Object fieldValues,
								 int loadMethod)
	{
		super(class_);
		mLoadMethod = loadMethod;
		if (Logger.getDebugCache()) {
			Logger.out.println("Loaded object: "); logData(fieldValues);
		}
		mFieldValues = fieldValues;
		mCachedValues = new Object[class_.getNumberOfColumnsForSet()];
	}

	/**
	 * Reads the id column through getProperty, so this may load the row; a null id string gives
	 * null.
	 */
	public Id getId() throws CacheException {
		String idStr = getProperty(mClass.getIdField()).getString();
		if (idStr == null) return null;
		return new Id(idStr);
	}
	
	public Oid getOid() throws CacheException {
		String idStr = getProperty(mClass.getIdField()).getString();
		if (idStr == null) return null;
		return new Oid(idStr, mClass.getName());
	}
	
	public void forceClose() throws CacheException {
		super.forceClose();
		mFieldValues = null;
	}

	/**
	 * Runs the full save with a fresh sys list and id update, and reports 1 whatever the inner
	 * save returned.
	 */
	public synchronized int save(boolean includingContainedObjects )
		throws CacheException
	{
		save(((QuickDatabase)getDatabase()).createSysList(), false, includingContainedObjects);
		return 1;
	}
	
	/**
	 * Set while save runs; the finally block clears it on every exit, including exceptions.
	 */
	private boolean inSave = false;

	public synchronized int save(Object sysList, boolean skipIdUpdate, boolean includeAll)
		throws CacheException
	{
		// A nested save on this object while one is running writes a zero column count, creates a
		// bare record and stores its id, so the outer save has an id to work with.
		if (inSave) {
			try {
				SysListProxy.setInteger(sysList, 0);
			}catch(SQLException se) {
				throw new SystemError("Failed to set number of columns");
			}
			int theId = ((QuickDatabase) getDatabase()).create(mClass.getName(), sysList);
			setProperty(mClass.getIdField(), new Dataholder(theId));
			return 1;
		}

		inSave = true;

		try {
		int rc = 0;									//	1 if some value is unchanged and a second save is needed
		int firstCol = 1;

		boolean isChild = mClass.isChild();
		if (isChild) firstCol = 2;					//	First column is the parent column,
													//	not used in direct set
		try {
			// The count excludes the id column and, for child classes, the parent column; for
			// example 6 set columns in a child class gives 4 values.
			SysListProxy.setInteger(sysList, mClass.getNumberOfColumnsForSet() - firstCol);
		}
		catch(SQLException se) {
			throw new SystemError("Failed to set number of columns");
		}

		boolean isSaved = false;
		Object theParent = null;
		int ind = 0;

		Object theObject;
		QuickCacheField theField;

		// Fields must come in set-column order from 0, so each value lands at the right list
		// position; a mismatch between loop index and column is a SystemError.
		for (Iterator it = mClass.getAllSettableFieldsIterator(); it.hasNext(); ind++) {
			theField = (QuickCacheField) it.next();

			try {
				if (ind != theField.getColumnIndexForSet()) {
					throw new SystemError("Expected column " + ind + ", instead got "
											+ theField.getColumnIndexForSet());
				}

				if (ind == 0) continue;						//	Skip id column

				// A null result from valueToSave writes an undefined slot without counting as
				// saved; any other result marks the object as saved.
				theObject = valueToSave(theField, mCachedValues[ind], includeAll);

				if (theObject == null) {
					SysListProxy.setUndefined(sysList);
					continue;
				}

				isSaved = true;

				// rc = 1 makes this method save again once the record exists; the slot stays
				// undefined in this pass.
				if (theObject == QuickCacheObject.UNCHANGED) {
					rc = 1;
					SysListProxy.setUndefined(sysList);
				}
				//	To save parent cache id must be saved
				else if (isChild && ind == 1) {
					if (theField.getReferenceClass() == null){
						throw new SystemError("Reference class expected "
								+ " for parent column: class: " + mClass.getName()
								+ ", column: " + theField.getName());
					}

					// The parent value is not put into the list; it is passed to createChild
					// instead.
					theParent = theObject;
				}

				else {
					SysListProxy.setObject(sysList, theObject);
					// Marking the slot UNCHANGED makes the next getProperty read the stored value
					// instead of returning the cached one.
					mCachedValues[ind] = QuickCacheObject.UNCHANGED;
				}
			}
			catch(SQLException se) {
				throw new SystemError(se, "Failed to set value to col #" + ind
										+ " for Object of class " + mClass.getName()
										+ "; id = " + getId());
			}
		}

		// The caller handles the id. Returns 0 if nothing was written, 2 if a column still needs a
		// second pass, else 1.
		if (skipIdUpdate) {
			inSave = false;

			if (!isSaved) return 0;
			if (rc == 1) return 2;

			return 1;
		}

		QuickDatabase theDatabase = (QuickDatabase) getDatabase();
		Dataholder theId = getProperty(mClass.getIdField());
		// A record is created only when there is neither an id nor a loaded row. A child record is
		// created under its parent and returns a string id. A top-level record returns an int id,
		// which is registered at once through setId.
		if (theId.getObject() == null && mFieldValues == null) {
			if (isChild) {
				String id = theDatabase.createChild(mClass.getName(), theParent, sysList);
				theId = new Dataholder(id);
			}
			else {
				int live = theDatabase.create(mClass.getName(), sysList);
				theId = new Dataholder(live);
				setId(theId);
			}
			isSaved = true;
		}
		else if (isSaved) {
			// Existing object with at least one written column: update the record by its Oid.
			theDatabase.save(getOid(), sysList);
		}

		inSave = false;

		// Second pass now that the id is known, so columns valueToSave reported as UNCHANGED get
		// another chance to be written.
		if (rc != 0) {
			setId(theId);
			save(includeAll);
		}

		// Drops the row and cache but keeps the id, so later reads reload what was stored.
		if (isSaved) invalidate(theId);

		return 1;
		}
		finally {
			inSave = false;
		}
	}

	/**
	 * Maps field name to Dataholder for every field with a positive get column except the id; each
	 * read goes through getProperty and may load the row.
	 */
	protected Iterator getAllProperties()
		throws CacheException
	{
		int size = mClass.getNumberOfColumnsForSet();
		Map props = new HashMap(size);
		Iterator it = mClass.getAllSettableFieldsIterator();
		while( it.hasNext() ) {
			QuickCacheField field = (QuickCacheField) it.next();
			if( field.getColumnIndexForGet() <= 0 ) continue;
			if( field.equals( mClass.getIdField() ) ) continue;

			Dataholder value = getProperty( field );
			if( value != null ) {
				props.put( field.getName(), value );
			}
		}

		return props.entrySet().iterator();
	}

	/**
	 * Reads each non-id field into the cache before clearing the id and row, so the values stay
	 * readable from the cache afterwards.
	 */
	protected void objectDeleted()
		throws CacheException
	{
		for (Iterator it = mClass.getAllSettableFieldsIterator(); it.hasNext();) {
			QuickCacheField field = (QuickCacheField) it.next();
			if( field.getColumnIndexForSet() == 0 ) continue;

			setProperty(field, getProperty(field));
		}

		setId(Dataholder.create(null));
		
		mFieldValues = null;
	}

	/**
	 * Re-keys the database's object map. An equal id returns early. Otherwise the old key is
	 * removed, the new value is cached, and the object is added under the new id string.
	 */
	protected void setId(Dataholder value)
		throws CacheException
	{
		QuickCacheField field = mClass.getIdField();
		String className = mClass.getName();
		QuickDatabase theDatabase = (QuickDatabase) getDatabase();

		Dataholder oldId = getProperty(field);
		if (oldId != null && oldId.equals(value))return;

		if (oldId != null) {
			String oldKey = oldId.getString();

			if (oldKey != null) {
				theDatabase.removeFromMap(className, oldKey);
			}
		}

		setProperty(field, value);

		if (value != null) {
			theDatabase.addToMap(this, null, className, value.getString());
		}
	}

	/**
	 * A null argument keeps the current id. The id is read before every slot is cleared, then put
	 * back, so getProperty can reload by Oid.
	 */
	protected void invalidate(Dataholder value)
		throws CacheException
	{
		Dataholder theValue = value;

		if (theValue == null) theValue = getProperty(mClass.getIdField());

		mFieldValues = null;
		for (int ind = 0; ind < mCachedValues.length; ind++) {
			mCachedValues[ind] = null;
		}

		setProperty(mClass.getIdField(), theValue);
	}

	public Dataholder getProperty(int collectionType,
			int expressionIndex,
			int tokenOffset,
			String fieldName) throws CacheException
	{
		return getProperty(mClass.getField(fieldName, collectionType, expressionIndex));
	}

	/**
	 * Returns a cached Dataholder when present. Otherwise it reads the row, first fetching it by
	 * Oid when only the id slot holds a value.
	 */
	protected Dataholder getProperty(QuickCacheField field)
		throws CacheException
	{
		int columnIndex = field.getColumnIndexForSet();
		Object rc = mCachedValues[columnIndex];

		if (rc != null && rc != QuickCacheObject.UNCHANGED)return (Dataholder) rc;

		if (mFieldValues == null) {
			int idColumn = mClass.getIdField().getColumnIndexForSet();
			Dataholder id = (Dataholder) mCachedValues[idColumn];

			if (id != null && id.getObject() != null) {
				Oid oid = new Oid( id.getString(), mClass.getName() );
				mFieldValues = ((QuickDatabase)getDatabase()).loadObject(oid);
				mLoadMethod = 7502;
			}
		}

		// The row is indexed by the get column and the cache by the set column; row positions
		// start at zero, hence columnIndex - 1 below.
		columnIndex = field.getColumnIndexForGet();

		//	-10 marks an embedded object column
		if (columnIndex == -10) {
			rc = getEmbeddedObject(field);
		}
		else if (columnIndex < 0 && field.getChildTable() == null ) {
			throw new CacheException( "Property "
					+ field.getName()
					+ " of class "
					+ mClass.getName()
					+ " can not be accessed "
					+ "with Quick interface");
		}
		else {
			// With no row (a new object), collections start empty and scalars as an empty
			// Dataholder.
			if (mFieldValues == null && field.getCollectionType() != 0) {
				rc = SerialStorage.newCollection(field);
			}
			else if (mFieldValues == null) {
				rc = new Dataholder();
			}
			else if (field.getCollectionType() == 0 &&
					field.getChildTable() == null ) {
				if (field.getReferenceClass() != null) {
					rc = getReferenceObject(field, columnIndex);
				}
				else {
					try {
						Object theObject = SysListProxy.getWrappedItem(mFieldValues, columnIndex - 1);
						rc = new Dataholder(4096, theObject);
					}
					catch(SQLException se) {
						throw new CacheException(se,
								"Failed to get property " + field.getName());
					}
				}
			}
			else {
				try {
					rc = getCollection(field);
				}
				catch(SQLException se) {
					throw new CacheException(se, "Failed to get child table for field "
													+ field.getName());
				}
			}
		}

		columnIndex = field.getColumnIndexForSet();
		// Caches whatever was built, empty placeholders included, so repeated reads return the
		// same instance until invalidated.
		mCachedValues[columnIndex] = rc;

		return (Dataholder) rc;
	}

	public void setProperty( int collectionType,
			int primaryType,
			int secondaryType,
			int expressionIndex,
			String fieldName,
			Dataholder value)
		throws CacheException
	{
		setProperty(mClass.getField(fieldName, collectionType, primaryType), value);
	}

	/**
	 * Embedded and collection fields get extra handling first, but every value, the id included,
	 * ends up in the cache slot for its set column.
	 */
	protected void setProperty(QuickCacheField field, Dataholder value)
		throws CacheException
	{
		if( field.getColumnIndexForGet() == -10 &&
				!field.equals( mClass.getIdField() ) ) {
			setEmbeddedObject(field, value);
		}else if( field.getCollectionType() != 0 ) {
			setCollection(field, value);
		}

		int columnIndex = field.getColumnIndexForSet();
		mCachedValues[columnIndex] = value;
	}

	/**
	 * Passes this owner and the field to the embedded object, setting up the field's embedded
	 * mapping on first use.
	 */
	private void setEmbeddedObject(QuickCacheField field, Dataholder value)
		throws CacheException
	{
		QuickEmbeddedObject embeddedObject = (QuickEmbeddedObject) value.getCacheObject();

		if( !field.isEmbeddedSetUp() ) {
			mClass.setupEmbeddedField(field);
		}
		embeddedObject.onSetStore(this, field, (QuickCacheClass) field.getType());
	}

	/**
	 * The row holds the referenced object's id string; null gives an empty Dataholder, otherwise
	 * the object is opened through the database.
	 */
	private Dataholder getReferenceObject(QuickCacheField field, int columnIndex)
		throws CacheException
	{
		String str;

		try {
			str = SysListProxy.getString(mFieldValues, columnIndex - 1);
		}
		catch(SQLException se) {
			throw new CacheException(se,
					"Can not get id of object at field "
					+ field.getName());
		}

		if (str == null)return new Dataholder();
		CacheObject ref = getDatabase().openCacheObject(field.getReferenceClass(), str);

		return new Dataholder(ref);
	}

	private void setCollection(QuickCacheField field, Dataholder value)
	{
		int columnIndex = field.getColumnIndexForSet();
		mCachedValues[columnIndex] = value;
	}

	/**
	 * Child-table collections are read by this object's id, and other collections from the serial
	 * value in the row. Types 128 and 16 return binary and character stream objects directly; the
	 * rest are wrapped as relationship or collection objects.
	 */
	private Dataholder getCollection(QuickCacheField field)
		throws CacheException, SQLException
	{
		Object collection = null;
		int columnIndex = field.getColumnIndexForGet();
		int collectionType = field.getCollectionType();
		String collectionSubType = field.getElementType();
		String elemType = field.getReferenceClass();
		String childTable = field.getChildTable();

		Object serialStorage = null;
		if (childTable == null) {
			serialStorage = SysListProxy.getWrappedItem(mFieldValues, columnIndex - 1);
		}

		int elementType = SerialStorage.determineElementType(getDatabase(), elemType, collectionSubType);
		int itemType = -1;

		// Only for element type 1101 in non-stream collections with a non-String element class are
		// items converted to that class's Java type; otherwise itemType stays -1 and values are
		// kept as read.
		if (collectionType != 128 &&
			collectionType != 16 &&
			elementType == 1101 &&
			elemType != null && !elemType.endsWith("String" ) ) {
			itemType = Dataholder.toIntType(getDatabase().getCacheClass(elemType).getJavaClassName());
		}

		QuickCacheClass returnType = (QuickCacheClass) field.getType();

		if (childTable != null && isTypeList(collectionType)) {
			ArrayList array = getListOfReferencesAsChildTable(field, elementType);
			ArrayList list = new ArrayList(array.size());

			for(Iterator it = array.iterator(); it.hasNext();) {
				QuickStatement.ChildTableRow str = (QuickStatement.ChildTableRow) it.next();

				// Element type 1101 keeps the value, converted when itemType is set. Type 1102
				// treats the value as an id and opens the object. Type 1103 rewinds the row and
				// wraps it as a child object.
				switch(elementType) {
				case 1101:

					if( itemType > 0 ) str.data = Dataholder.create(str.data).getObject( itemType );

					list.add(str.data);
					break;

				case 1102:
					list.add(getObjectInCollection((String) str.data, elemType));
					break;

				case 1103:
					SysListProxy.rewind(str.data);
					list.add(getObjectInCollection(str.data, elemType, field.getChildTable()));
					break;

				default:
					throw new CacheException("Unsupported collection element type");
				}
			}
			collection = list;
		}

		else if( childTable != null && collectionType == 20 ) {
			collection = getMany( field );
		}
		else if (childTable != null && collectionType == 1) {
			HashMap hash = getArrayOfReferencesAsChildTable(field, elementType);
			HashMap arr = new HashMap(hash.size());
			for(Iterator it = hash.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				QuickStatement.ChildTableRow str = (QuickStatement.ChildTableRow) entry.getValue();

				// The key column index decides the key. At 0, the row data is the key and the map
				// key is the value; otherwise it is the reverse.
				int keyIndex =((QuickDatabase) getDatabase()).getKeyColumn(childTable);
				Object key = keyIndex == 0 ? str.data : entry.getKey();
				Object value = keyIndex == 0 ? entry.getKey() : str.data;
				switch(elementType) {
				case 1101:
					if( itemType > 0 ) value = Dataholder.create(value).getObject( itemType );
					arr.put(key, value);

					break;

				case 1102:
					arr.put(key, getObjectInCollection((String) value, elemType));

					break;

				case 1103:
					SysListProxy.rewind(value);
					arr.put(key, getObjectInCollection(str.data, elemType, childTable));

					break;

				default:
					throw new CacheException("Unsupported collection element type");
				}
			}
			collection = arr;
		}
		//No child table
		else if (isTypeList(collectionType) && mLoadMethod == 7502) {
			collection = SerialStorage.getSerialList(getDatabase(), elemType, elementType, serialStorage, itemType);
		}
		else if (isTypeList(collectionType) && mLoadMethod == 7501)
		{

			collection = SerialStorage.getCommaSeparatedSerialList(getDatabase(), elemType, elementType, serialStorage, itemType);
		}
		else if (collectionType ==  1) {
			collection = SerialStorage.getSerialArray(getDatabase(), elemType, elementType, serialStorage, itemType);
		}
		else if (collectionType == 128) {
			InputStream theStream = null;

			// A failed binary stream lookup gives a stream object with a null input instead of an
			// error.
			try {
				theStream = ((QuickDatabase) getDatabase()).getJDBCBinaryStream(serialStorage);
			}
			catch(SQLException se) {
				theStream = null;
			}
			QuickStreamObject cacheObject = new QuickStreamObject(returnType, theStream, new ByteArrayOutputStream());
			return new Dataholder(cacheObject);
		}
		else if (collectionType == 16) {
			Reader theStream = ((QuickDatabase) getDatabase()).getJDBCCharacterStream(serialStorage);
			QuickReaderObject cacheObject = new QuickReaderObject(returnType, theStream, new CharArrayWriter());
			return new Dataholder(cacheObject);
		}
		else {
			throw new CacheException("Unsupported collection type");
		}

		QuickCollectionObject theObject;

		if (isTypeRelationship(collectionType)) {
			theObject = new QuickRelationshipObject(returnType, collection);
		}
		else {
			theObject = new QuickCollectionObject(returnType, collection);
		}

		return new Dataholder(theObject);
	}

	/**
	 * Queries the element class for objects whose inverse field equals this id, and sets each
	 * result's inverse property to a Dataholder of this object before returning them.
	 */
	private List getMany( QuickCacheField field )
		throws CacheException
	{
		ArrayList arr = new ArrayList();
		String inverse = field.getInverse();
		String query =  inverse + " = ? ";
		String[] args = new String[]{getId().toString() };

		Iterator it = ((QuickDatabase)getDatabase()).openByQuery( field.getElementTypeName(), query, args );
		Dataholder dh = new Dataholder( this );
		while( it.hasNext() ) {
			Persistent obj = (Persistent)it.next();
			QuickCacheField fld = (QuickCacheField) obj.getCacheClass().getField( inverse );
			QuickPersistentObject impl = (QuickPersistentObject) obj.getProxy();
			impl.setProperty( fld, dh );
			arr.add( obj );
		}

		return arr;
	}


	private ArrayList getListOfReferencesAsChildTable(QuickCacheField field,
			int elementType)
		throws CacheException
	{
		String externalTable = field.getChildTable();
		Id id = getId();

		// With no id there can be no child rows, so an empty list is returned without a query.
		if (id == null) {
			return new ArrayList();
		}

		return ((QuickDatabase) getDatabase()).getListOfReferencesAsChildTable(externalTable, id.toString(),
																	12,
																	12,
																	elementType);
	}

	private HashMap getArrayOfReferencesAsChildTable(QuickCacheField field,
			int elementType)
		throws CacheException
	{
		String externalTable = field.getChildTable();
		Id id = getId();

		// Same as the list case: no id gives an empty map without a query.
		if (id == null) {
			return new HashMap();
		}

		return ((QuickDatabase) getDatabase()).getArrayOfReferencesAsChildTable(externalTable, id.toString(),
																	12,
																	12,
																	elementType);
	}

	/**
	 * Wraps a child-table row as a new persistent object with load method 7502 and returns its
	 * Java instance.
	 */
	private Object getObjectInCollection(Object collection,
			String className,
			String childTable)
		throws CacheException
	{
		QuickCacheClass theClass = ((QuickDatabase) getDatabase()).getCacheClass(className, childTable);
		return new QuickPersistentObject(theClass, collection, 7502).newJavaInstance();
	}

	private Object getObjectInCollection(String id, String elemType)
		throws CacheException
	{
		return getDatabase().openCacheObject(elemType, id).newJavaInstance();
	}

	private Dataholder getEmbeddedObject(QuickCacheField field)
		throws CacheException
	{
		QuickCacheClass fieldType = (QuickCacheClass) field.getType();
		QuickEmbeddedObject embeddedObject = new QuickEmbeddedObject(fieldType,this, field);

		if( !field.isEmbeddedSetUp() ) {
			mClass.setupEmbeddedField(field);
		}

		return new Dataholder(embeddedObject);
	}

	/**
	 * Rewinds a sys list and prints each value numbered from 1; SQL errors are printed, not
	 * thrown.
	 */
	private static void logData(Object list) {
		try {
			SysListProxy.rewind(list);
			int cnt = 1;
			while (!SysListProxy.atEnd(list)) {
				Logger.out.println("\t" + cnt + ":\t" + SysListProxy.getObject(list));
				cnt++;
			}
		}
		catch(SQLException e) {
			Logger.out.println("Exception caught " + e.getMessage());
		}
	}
}
