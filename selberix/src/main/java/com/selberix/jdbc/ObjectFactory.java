package com.selberix.jdbc;

import java.sql.SQLException;

/**
 * Turns the serialized object of a STRUCT value (a reply list on the wire) into a Java object.
 */
public interface ObjectFactory {
	/**
	 * If the object cannot be built, the failure reaches the caller as an SQLException.
	 */
	Object deserialize(Object data) throws SQLException;
}
