/*
 * Presents a prepared statement's parameters through ParameterMetaData. The constructor filters
 * the statement's Parameter list once, keeping only user parameters. Every query then looks up a
 * kept Parameter by its 1-based position and answers from its fields or from its type code.
 */
package com.selberix.jdbc;

import java.sql.JDBCType;
import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Types;
import java.util.Vector;

/**
 * Parameter metadata of a prepared statement. Literals the preparser replaced are not user
 * parameters and are skipped; defaults count as IN parameters.
 */
public class CacheParameterMetaData implements ParameterMetaData {
	/**
	 * Kept parameters stay in their original order, so index n is the nth user parameter. For [A,
	 * literal, B], B is parameter 2 here.
	 */
	private Vector params = new Vector();

	/**
	 * Each element is cast to CacheStatement.Parameter, so any other element type fails with a
	 * ClassCastException. The vector is read only once; later additions to it are not seen.
	 */
	CacheParameterMetaData(Vector parameters) {
		for (int i = 0; i < parameters.size(); i++) {
			CacheStatement.Parameter p = (CacheStatement.Parameter) parameters.elementAt(i);
			if (p.mode != CacheStatement.Parameter.REPLACED_LITERAL)
				params.addElement(p);
		}
	}

	private CacheStatement.Parameter get(int param) throws SQLException {
		// Numbering is 1-based: 0, or one past the count, throws with state S1093.
		if (param < 1 || param > params.size())
			throw new SQLException("Invalid parameter number: " + param, "S1093", 466);
		return (CacheStatement.Parameter) params.elementAt(param - 1);
	}

	public int getParameterCount() throws SQLException {
		return params.size();
	}

	public int isNullable(int param) throws SQLException {
		return get(param).nullable;
	}

	public boolean isSigned(int param) throws SQLException {
		// Only the numeric types count as signed; character, date, binary and all other types
		// report false.
		switch (get(param).type) {
		case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT:
		case Types.REAL: case Types.FLOAT: case Types.DOUBLE: case Types.NUMERIC: case Types.DECIMAL:
			return true;
		default:
			return false;
		}
	}

	public int getPrecision(int param) throws SQLException {
		return get(param).precision;
	}

	public int getScale(int param) throws SQLException {
		return get(param).scale;
	}

	public int getParameterType(int param) throws SQLException {
		return get(param).type;
	}

	public String getParameterTypeName(int param) throws SQLException {
		try {
			// JDBCType.valueOf throws IllegalArgumentException for codes that the enum does not
			// define, such as vendor codes; those get the fixed name below.
			return JDBCType.valueOf(get(param).type).getName();
		} catch (IllegalArgumentException e) {
			return "UNKNOWN TYPE";
		}
	}

	/**
	 * The class a setObject value of this type is taken as, as CacheResultSetMetaData names them.
	 */
	public String getParameterClassName(int param) throws SQLException {
		// Any type not listed, including every character type, is reported as String.
		switch (get(param).type) {
		case Types.BIT: return "java.lang.Boolean";
		case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: return "java.lang.Integer";
		case Types.BIGINT: return "java.lang.Long";
		case Types.NUMERIC: case Types.DECIMAL: return "java.math.BigDecimal";
		case Types.REAL: return "java.lang.Float";
		case Types.FLOAT: case Types.DOUBLE: return "java.lang.Double";
		case Types.DATE: return "java.sql.Date";
		case Types.TIME: return "java.sql.Time";
		case Types.TIMESTAMP: return "java.sql.Timestamp";
		case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: return "byte[]";
		default: return "java.lang.String";
		}
	}

	/**
	 * The Parameter mode codes 0, 1, 2 and 4 equal the parameterMode codes; a default is IN.
	 */
	public int getParameterMode(int param) throws SQLException {
		int mode = get(param).mode;
		return (mode == CacheStatement.Parameter.DEFAULT_PARAMETER) ? parameterModeIn : mode;
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Unwraps only to interfaces or classes this object itself is an instance of; there is no
		// wrapped delegate.
		if (iface.isInstance(this))
			return iface.cast(this);
		throw new SQLFeatureNotSupportedException("Not a wrapper for " + iface.getName());
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return iface.isInstance(this);
	}
}
