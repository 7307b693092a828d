package com.selberix.cache.jbind;

import com.selberix.cache.GeneralCacheDescription;
import com.selberix.objects.reflect.CacheArgument;

/**
 * One formal argument of a JBindCacheMethod, as MethodIterator reads it.
 */
class JBindCacheArgument extends GeneralCacheDescription implements CacheArgument {

	JBindCacheArgument(JBindDatabase db, String name, String typeName, String javaTypeName,
			int modifiers, String defaultValue) {
		mDB = db;
		mName = name;
		mTypeName = typeName;
		mElementTypeName = "";
		mJavaTypeName = javaTypeName;
		// Unlike other descriptions, getModifiers below never adds LITERAL to these bits.
		mModifier = modifiers;
		mDefaultValue = defaultValue;
	}

	/**
	 * The modifiers exactly as the server described them.
	 */
	public int getModifiers() {
		return mModifier;
	}
}
