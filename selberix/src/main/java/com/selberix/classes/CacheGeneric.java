/*
 * Verifies at runtime that generated Java wrapper classes still match the server-side class
 * descriptions obtained from a Database. checkAllFieldsValid calls each property's generated check
 * method reflectively. checkAllMethods compares method names, static modifiers and argument
 * counts. checkFieldsLimited compares the static ii_/jj_/kk_ index fields and may overwrite them.
 * Each check collects every mismatch in a list and throws one InvalidClassException at the end,
 * and the update policy lives in static flags that reset() restores and determineUpdateClasses()
 * reads once from system properties.
 */
package com.selberix.classes;

import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.InvalidClassException;
import com.selberix.objects.InvalidMethodException;
import com.selberix.objects.InvalidPropertyException;
import com.selberix.objects.Logger;
import com.selberix.objects.reflect.CacheArgument;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheField;
import com.selberix.objects.reflect.CacheMethod;
import com.selberix.objects.reflect.CacheModifier;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.Vector;

/**
    A set of helper functions that can be used in the generated classes.
*/

public class CacheGeneric {
	/**
	 * Policy flags: the two update flags decide whether checkFieldsLimited overwrites a mismatched
	 * index field, and checkUserClasses set to false makes it skip non-system classes entirely.
	 */
	private static boolean updateSystemClasses;
	private static boolean updateUserClasses;
	private static boolean checkUserClasses;
	/**
	 * Set once the system properties have been parsed, so later calls reuse the flags until
	 * reset() clears it.
	 */
	private static boolean updateDetermined;

	static {
		// Gives the flags their defaults before any check runs.
		reset();
	}
	
    
    /**
        Method added to generated classes to check validity of 
        property access.
    */
    protected static void checkZobjValid(Database database, String cacheClassName, String propertyName, int ii, int jj, int kk) throws CacheException {
        // Compares the server's three indices for the property with the values compiled into the
        // caller; a mismatch in any one of them throws, and the exception carries the ii and jj
        // pairs.
        CacheClass baseClass = database.getCacheClass(cacheClassName);
        CacheField prop = (CacheField)baseClass.getField(propertyName);
        int ii1 = prop.getII();
        int jj1 = prop.getJJ();
    	int kk1 = prop.getKK();
        if ((ii1 != ii) || (jj1 != jj) || (kk1 != kk))
            throw new InvalidPropertyException(database, cacheClassName, propertyName, ii, ii1, jj, jj1);
    }
    
    /**
	 * Method used in base classes to check all fields of Cache class.
	*/
	public static void checkAllFieldsValid(Database database, String cacheClassName, Class javaClass) throws CacheException {
		String fqName = cacheClassName;
		CacheClass baseClass = database.getCacheClass(fqName);

		// getMethods returns only public methods, including inherited ones, so a check method is
		// found only if it is public.
		Method[] javaMethods = javaClass.getMethods();
		Vector list = new Vector();
		// Every check method is invoked with the Database as its single argument, so one array is
		// reused across the loop.
		Object[] params = new Object[1];
		params[0] = database;

		for (Iterator iter=baseClass.getFieldNames(); iter.hasNext();) {
			String propertyName = (String)iter.next();
			// A leading "%" becomes "_" in the Java name, e.g. "%Concurrency" is looked up as
			// "check_ConcurrencyValid".
			if (propertyName.startsWith("%"))
				propertyName = "_"+propertyName.substring(1);
			String methodName = "check"+propertyName+"Valid";
			
			Method method = null;

			// The first method with a matching name wins; overloads are not told apart.
			for (int i=0; i<javaMethods.length; i++) {
				if (javaMethods[i].getName().equals(methodName)) {
					method = javaMethods[i];
					break;
				}
			}
			// A missing check method is recorded rather than thrown, so all absent properties are
			// reported together.
			if (method == null)
				list.add(new InvalidPropertyException(database, cacheClassName, propertyName, 0, 0, 0, 0,
					"Property "+propertyName+" in Cache class "+fqName+" not found in Java class "+javaClass.getName()));
			else {
				method.setAccessible(true);
				try {
					// The receiver is null, so only static check methods can succeed; an instance
					// method would fail with an exception that the general catch turns into a
					// CacheException.
					method.invoke(null, params);
				}
				catch (InvocationTargetException exc2) {
					// An InvalidPropertyException from the check is a mismatch to collect; any
					// other failure aborts the whole check at once.
					Throwable exc3 = exc2.getTargetException();
					if (exc3 instanceof InvalidPropertyException)
						list.add(exc3);
					else
						throw new CacheException(exc3, "Exception while checking validity of property "+propertyName+" in Cache class "+fqName);
				}
				catch (Exception exc4) {
					throw new CacheException(exc4, "Exception while checking validity of property "+propertyName+" in Cache class "+fqName);
				}
			}
		}

		if (list.isEmpty() == false) {
			throw new InvalidClassException(database, cacheClassName, list);
		}
	}

	/**
	 * For limited class set check only validity of idxs.
	 * In fix mode correct the invalid idxs.
	*/
	public static void checkFieldsLimited(Database database, String cacheClassName, Class javaClass) throws CacheException, IllegalAccessException {
		// System properties are parsed only on the first call after reset(); changing them later
		// has no effect until reset() is called again.
		determineUpdateClasses();

		// A class counts as system only if both its Java package and its "%" Cache name qualify,
		// so a user class in the library package still gets the user policy.
		boolean systemClass = isSystemClass(cacheClassName, javaClass);
		if (!systemClass) {
			// With com.selberix.classes.update.user set to nocheck or -1, user classes are skipped
			// entirely.
			if (!checkUserClasses)
				return;
		}
		// Chooses which update flag governs this class; when it is false, mismatches are reported
		// instead of corrected.
		boolean needUpdate = (systemClass) ? updateSystemClasses : updateUserClasses;

		CacheClass baseClass = database.getCacheClass(cacheClassName);

		Vector list = new Vector();

		for (Iterator iter=baseClass.getFieldNames(); iter.hasNext();) {
			boolean ok = true;
			String propertyName = (String)iter.next();
			String propName2 = propertyName.startsWith("%") ?
					"_"+propertyName.substring(1) :
					(String)propertyName;
			CacheField field = baseClass.getField(propertyName);
			// findField walks the superclass chain and sees non-public fields, so inherited or
			// private index fields are still checked.
			Field javaField = findField(javaClass, "ii_"+propName2);
			String locPropName = propName2;
			// Fallback names for the index fields. For a system class, property "Name" is tried as
			// "ii__name". For a user class, "ii__Name" is tried only when no property "_Name"
			// exists, so a real "_Name" property's fields are not taken by mistake.
			if (javaField == null) {
				if (systemClass) {
					locPropName = "_"+Character.toLowerCase(propertyName.charAt(0))+propertyName.substring(1);
					javaField = findField(javaClass, "ii_"+locPropName);
				}
				else {
					CacheField field2 = baseClass.getField("_"+propertyName);
					if (field2 == null) {
						javaField = findField(javaClass, "ii__"+propName2);
						if (javaField != null)
							locPropName = "_"+propName2;
					}
				}
			}
			
			// The results are combined with &=, so one failing index marks the property as failed;
			// a field that is not found counts as matching.
			int ii = field.getII();
			ok &= checkUpdateIdx(javaField, ii, needUpdate);
			
			Field jjField = findField(javaClass, "jj_"+locPropName);
			int jj = field.getJJ();
			ok &= checkUpdateIdx(jjField, jj, needUpdate);
			
			Field kkField = findField(javaClass, "kk_"+locPropName);
			int kk = field.getKK();
			ok &= checkUpdateIdx(kkField, kk, needUpdate);
				
			if (!ok) {
				// The exception reports the current Java-side ii and jj values next to the
				// expected ones.
				list.add(new InvalidPropertyException(database, cacheClassName, propertyName,
						javaField.getInt(null), ii,
						jjField.getInt(null), jj));
			}
		}

		if (list.isEmpty() == false) {
			throw new InvalidClassException(database, cacheClassName, list);
		}
	}

	/**
	 * Checks a static index field against the expected value and,
	 * if updates are allowed, sets it to that value.
	*/
	private static boolean checkUpdateIdx(Field field, int expectedVal, boolean needUpdate) throws CacheException, IllegalAccessException {
		// A field absent from the Java class is treated as matching, not as an error.
		if (field == null)
			return true;
		
		// Needed so that private or protected static index fields can be read and written.
		field.setAccessible(true);
		int fieldVal = field.getInt(null);
		if (fieldVal == expectedVal)
			return true;
			
		if (needUpdate) {
			// Overwrites the static value, so every user of the class sees the corrected index
			// from then on.
			field.setInt(null, expectedVal);
			if (Logger.debugOn())
				Logger.out.println("WARNING: Field "+field.getDeclaringClass().getName()+'.'+field.getName()+" updated.");
			return true;
		}
		else {
			return false;
		}
		
	}

    /**
        Method added to generated classes to check validity of 
        method access.
    */
    protected static void checkAllMethods(Database database, String cacheClassName, Class javaClass) throws CacheException {
		String fqName = cacheClassName;

		CacheClass baseClass = database.getCacheClass(fqName);
        Method[] javaMethods = javaClass.getMethods();
        
        Vector list = new Vector();
		
		// Walks the server methods, so extra Java-only methods are never reported.
		CacheMethod[] methods = baseClass.getMethods();
		for (int x=0; x<methods.length; x++) {
			CacheMethod cacheMethod = methods[x];
			String methodName = cacheMethod.getName();
			// Server-only methods and "%"-prefixed methods are not expected to have a Java wrapper
			// and are skipped.
			if (CacheModifier.isServerOnly(cacheMethod.getModifiers()) || methodName.startsWith("%"))
				continue;

			Method method = null;
			for (int i=0; i<javaMethods.length; i++) {
				if (javaMethods[i].getName().equals(methodName)) {
					method = javaMethods[i];
					break;
				}
			}
			if (method == null)
				list.add(new InvalidMethodException(database, cacheClassName, methodName,
					"Method "+methodName+" in Cache class "+fqName+" not found in Java class "+javaClass.getName()));
			else {
				boolean isStaticCache = CacheModifier.isStatic(cacheMethod.getModifiers());
				boolean isStaticJava = Modifier.isStatic(method.getModifiers());
				// check static methods
				if (isStaticCache ^ isStaticJava) {
					list.add(new InvalidMethodException(database, cacheClassName, methodName,
						"Methods "+methodName+" in Cache class "+fqName+" and in Java class "+javaClass.getName()+" have different static modifiers"));
					continue;
				}
			
				// check parameters length
				int cacheParamLength = 0;
				int javaParamLength = method.getParameterTypes().length;
				// A static Java wrapper takes one parameter beyond the server's arguments, so that
				// one is not counted.
				if (isStaticCache)
					--javaParamLength;

				CacheArgument[] cacheParams = cacheMethod.getArgumentTypes();
				int minLength = cacheParams.length;
				cacheParamLength = minLength;
				// minLength becomes the index of the first argument with a default. For example,
				// three arguments with a default on the second give minLength 1, so Java wrappers
				// with 1 to 3 parameters pass and those with 0 or 4 fail.
				for (int j=0; j<cacheParams.length; j++) {
					if (CacheModifier.hasDefaultValue(cacheParams[j].getModifiers())) {
						minLength = j;
						break;
					}
				}

				if (javaParamLength < minLength || javaParamLength > cacheParamLength) {
					list.add(new InvalidMethodException(database, cacheClassName, methodName,
						"Methods "+methodName+" in Cache class "+fqName+" and in Java class "+javaClass.getName()+" have different number of arguments"));
				}
			}
        }
		
		if (list.isEmpty() == false) {
			throw new InvalidClassException(database, cacheClassName, list);
		}

    }

	/**
	 * Check if class belongs to system package
	*/
	private static final boolean isSystemClass(String cacheClassName, Class javaClass) {
		// The package test is a name-prefix match against this class's package, so
		// "com.selberix.classes.foo" also qualifies. This class's Class object is loaded on first
		// use and kept in cacheGenericClass.
		return javaClass.getPackage() != null &&
				(
				javaClass.getPackage().equals(cacheGenericClass == null ? (cacheGenericClass = classForName("com.selberix.classes.CacheGeneric")).getPackage() : cacheGenericClass.getPackage()) ||
				javaClass.getPackage().getName().startsWith(cacheGenericClass == null ? (cacheGenericClass = classForName("com.selberix.classes.CacheGeneric")).getPackage().getName() : cacheGenericClass.getPackage().getName())
				) &&
				cacheClassName.startsWith("%");
	}

	/**
	 * Restores the defaults: system and user classes are checked and updated
	*/
	public static void reset() {
		updateSystemClasses = true;
		updateUserClasses = true;
		checkUserClasses = true;
		updateDetermined = false;
	}

	/**
	 * If com.selberix.classes.update.system = true/1 all system classes' fields are to be updated.
	 * If com.selberix.classes.update.user = true/1 all user classes' fields are to be updated.
	 * If com.selberix.classes.update.user = false/0 user classes' fields are NOT to be updated.
	 * If com.selberix.classes.update.user = -1/nocheck user classes are not checked.
	*/
	private static final void determineUpdateClasses() throws CacheException {
		if (updateDetermined)
			return;
		
		String value = System.getProperty("com.selberix.classes.update.system");
		if (value != null) {
			if (value.equalsIgnoreCase("true") || value.equals("1"))
				updateSystemClasses = true;
			else if (value.equalsIgnoreCase("false") || value.equals("0"))
				updateSystemClasses = false;
			else
				throw new CacheException("Invalid value for property com.selberix.classes.update.system: "+value);
		}
		
		value = System.getProperty("com.selberix.classes.update.user");
		if (value != null) {
			if (value.equalsIgnoreCase("true") || value.equals("1"))
				updateUserClasses = true;
			else if (value.equalsIgnoreCase("false") || value.equals("0"))
				updateUserClasses = false;
			else if (value.equalsIgnoreCase("nocheck") || value.equals("-1"))
				checkUserClasses = false;
			else
				throw new CacheException("Invalid value for property com.selberix.classes.update.user: "+value);
		}
		
		// Reached only when both values parsed; after an invalid value the flag stays false, so
		// the next call parses again.
		updateDetermined = true;
	}

	/**
	 * Searches declared fields, private ones included, from javaClass up through its superclasses,
	 * and returns null if none matches.
	 */
	private static final Field findField(Class javaClass, String fieldName) {
		if (javaClass == null)
			return null;

		try {
			return javaClass.getDeclaredField(fieldName);
		}
		catch (NoSuchFieldException exc) {
			Class parentClass = javaClass.getSuperclass();
			return parentClass == null ? null : findField(parentClass, fieldName);
		}
	}
	
    static transient Class cacheGenericClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so the lazy lookups inside
     * expressions need no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException exc) {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }
	
}
