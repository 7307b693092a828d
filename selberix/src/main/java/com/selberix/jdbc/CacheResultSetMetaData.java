package com.selberix.jdbc;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.sql.SQLFeatureNotSupportedException;

/*
   Description of the columns of a result set.
 */

public class CacheResultSetMetaData implements ResultSetMetaData {

    /**
     * Holds no column data of its own; every answer is read from this statement at call time, so
     * results follow whatever columns the statement currently describes.
     */
    private CacheStatement statement;

    CacheResultSetMetaData(CacheStatement s)
            throws SQLException {
        statement = s;
    }

    /**
     * Return the number of columns in this ResultSet object.
     *
     * @return the number
     */
    public synchronized int getColumnCount() throws SQLException {
        // Live size of the statement's column list, which is also the upper bound every per-column
        // method checks against.
        return statement.columns.size();
    }

    /**
     * Return whether the column is automatically assigned a numeric value
     * suitable for use in an identifying field.
     *
     * @param column the column number
     * @return true if it is an autoincrement field
     */
    public boolean isAutoIncrement(int column) throws SQLException {
        // Column numbers are 1-based: 0, negatives and anything above the column count raise
        // SQLState S1002 with vendor code 463, the same check used by every method below.
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        // Always false for any valid column; the column's type is not consulted.
        return false;
    }

    /**
     * Return whether a column's case matters.
     *
     * @param column the column number
     * @return true if it is case sensitive
     */
    public boolean isCaseSensitive(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        return false;
    }

    /**
     * Return whether the column is a cash value.
     *
     * @param column the column number
     * @return true if it is a cash value
     */
    public synchronized boolean isCurrency(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        // Any NUMERIC column is reported as currency; DECIMAL and all other types are not.
        return statement.getColumnType(column) == Types.NUMERIC;
    }

    /**
     * Return whether a value can be set to NULL.
     *
     * @param column the column number
     * @return columnNoNulls, columnNullable,
     * or columnNullableUnknown
     */
    public synchronized int isNullable(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        return statement.getColumnNullable(column);
    }

    /**
     * Return whether values in the column are signed numbers.
     *
     * @param column the column number
     * @return true if the column holds a signed numeric type
     */
    public synchronized boolean isSigned(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        // Only the numeric types listed are signed; BIT, character, binary and date/time columns
        // report false.
        switch (statement.getColumnType(column)) {
            case Types.DECIMAL:
            case Types.NUMERIC:
            case Types.FLOAT:
            case Types.REAL:
            case Types.DOUBLE:
            case Types.BIGINT:
            case Types.SMALLINT:
            case Types.INTEGER:
            case Types.TINYINT:
                return true;
            default:
                return false;
        }
    }

    /**
     * Return the column's size in characters.
     *
     * @param column the column number
     * @return the maximum column display size
     */
    public synchronized int getColumnDisplaySize(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        // Fixed widths are the longest text form of each type: INTEGER 11 fits "-2147483648",
        // SMALLINT 6 fits "-32768", TINYINT 4 fits "-128", BIGINT 20 fits "-9223372036854775808",
        // BIT 5 fits "false".
        switch (statement.getColumnType(column)) {
            case Types.VARCHAR:
                return statement.getColumnPrecision(column);
            case Types.FLOAT:
                return 22;
            case Types.REAL:
                return 13;
            case Types.INTEGER:
                return 11;
            case Types.SMALLINT:
                return 6;
            case Types.TINYINT:
                return 4;
            case Types.BIT:
                return 5;
            case Types.DECIMAL:
            case Types.NUMERIC:
                // Precision 10 gives 12, enough for "-12345.67890".
                return statement.getColumnPrecision(column) + 2; /* add room for
				one sign char and one decimal point */
            case Types.DOUBLE:
                return 22;
            case Types.BIGINT:
                return 20;
            // DATE 10 fits yyyy-mm-dd, TIME 8 fits hh:mm:ss, and TIMESTAMP 19 fits yyyy-mm-dd
            // hh:mm:ss with no fractional seconds.
            case Types.DATE:
                return 10;
            case Types.TIME:
                return 8;
            case Types.TIMESTAMP:
                return 19;
            default:
                // Types without a fixed width, including CHAR and the binary types, report their
                // precision as the display size.
                return statement.getColumnPrecision(column);
        }
    }

    /**
     * Return a column's title.
     *
     * @param column the column number
     * @return column label
     */
    public synchronized String getColumnLabel(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        return statement.getColumnLabel(column);
    }

    /**
     * Return a column's name.
     *
     * @param column the column number
     * @return column name
     */
    public synchronized String getColumnName(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        return statement.getColumnName(column);
    }

    /**
     * Return a column's table's schema.
     *
     * @param column the column number
     * @return the schema name
     */
    public String getSchemaName(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        // Unlike most methods here, this one is not synchronized.
        return statement.getColumnSchemaName(column);
    }

    /**
     * Return a column's precision.
     *
     * @param column the column number
     * @return the column width
     */
    public synchronized int getPrecision(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        return statement.getColumnPrecision(column);
    }

    /**
     * Return a column's scale.
     *
     * @param column the column number
     * @return the column scale
     */
    public synchronized int getScale(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        return statement.getColumnScale(column);
    }

    /**
     * Return a column's table name.
     *
     * @param column the column number
     * @return the table name
     */
    public synchronized String getTableName(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        return statement.getColumnTableName(column);
    }

    /**
     * Return a column's table's catalog name.
     *
     * @param column index of the column
     * @return the catalog name
     */
    public String getCatalogName(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        // No catalog is reported; every valid column gets the same empty name.
        return "";
    }

    /**
     * Return a column's SQL type.
     *
     * @param column the column number
     * @return SQL type from Types
     */
    public synchronized int getColumnType(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        return statement.getColumnType(column);
    }

    /**
     * Return a column's SQL data-type name.
     *
     * @param column the column number
     * @return the column data type name
     */
    public synchronized String getColumnTypeName(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        // Types not listed here, CHAR among them, are named "UNKNOWN TYPE" even where
        // getColumnClassName maps them.
        switch (statement.getColumnType(column)) {
            case Types.BIT:
                return "BIT";
            case Types.TINYINT:
                return "TINYINT";
            case Types.BIGINT:
                return "BIGINT";
            case Types.LONGVARBINARY:
                return "LONGVARBINARY";
            case Types.VARBINARY:
                return "VARBINARY";
            case Types.BINARY:
                return "BINARY";
            case Types.LONGVARCHAR:
                return "LONGVARCHAR";
            case Types.DECIMAL:
                return "DECIMAL";
            case Types.NUMERIC:
                return "NUMERIC";
            case Types.INTEGER:
                return "INTEGER";
            case Types.SMALLINT:
                return "SMALLINT";
            case Types.FLOAT:
                return "FLOAT";
            case Types.DOUBLE:
                return "DOUBLE";
            case Types.REAL:
                return "REAL";
            case Types.VARCHAR:
                return "VARCHAR";
            case Types.DATE:
                return "DATE";
            case Types.TIME:
                return "TIME";
            case Types.TIMESTAMP:
                return "TIMESTAMP";
            default:
                return "UNKNOWN TYPE";
        }
    }

    /**
     * Return whether the column is read-only.
     *
     * @param column the column number
     * @return true if it is read-only
     */
    public boolean isReadOnly(int column) throws SQLException {
        // The answers for read-only, writable and definitely-writable are constants and do not
        // depend on the column.
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        return false;
    }

    /**
     * Return whether the column's value can be used in the WHERE
     * clause.
     *
     * @param column the column number
     * @return true if it is searchable
     */
    public boolean isSearchable(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        // Only the long character and long binary types are reported as unusable in a WHERE
        // clause.
        switch (statement.getColumnType(column)) {
            case Types.LONGVARCHAR:
            case Types.LONGVARBINARY:
                return false;
            default:
                return true;
        }
    }

    /**
     * Return whether column can accept a write.
     *
     * @param column the column number
     * @return true if it can be written
     */
    public boolean isWritable(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        return true;
    }

    /**
     * Return whether a write on the column will definitely succeed.
     *
     * @param column the column number
     * @return true if it can be definitely written
     */
    public boolean isDefinitelyWritable(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        return true;
    }

    /**
     * Return the fully qualified name of the Java class whose
     * instances are manufactured if the method ResultSet.getObject is
     * called to retrieve a value in the column.
     *
     * @param column the column number
     * @return the class name
     */
    public synchronized String getColumnClassName(int column) throws SQLException {
        if (column <= 0 || column > statement.columns.size())
            throw new SQLException("Invalid column number", "S1002", 463);
        // Names the class getObject is expected to return for each SQL type.
        switch (statement.getColumnType(column)) {
            case Types.VARCHAR:
            case Types.CHAR:
                return "java.lang.String";

            case Types.BIT:
                return "java.lang.Boolean";

            case Types.INTEGER:
            case Types.SMALLINT:
            case Types.TINYINT:
                // TINYINT and SMALLINT are widened to Integer rather than given Byte or Short.
                return "java.lang.Integer";

            case Types.NUMERIC:
            case Types.DECIMAL:
                return "java.math.BigDecimal";
            case Types.BIGINT:
                return "java.lang.Long";
            case Types.DATE:
                return "java.sql.Date";
            case Types.TIME:
                return "java.sql.Time";
            case Types.FLOAT:
            case Types.DOUBLE:
                return "java.lang.Double";
            case Types.REAL:
                return "java.lang.Float";
            case Types.TIMESTAMP:
                return "java.sql.Timestamp";
            case Types.LONGVARBINARY:
            case Types.VARBINARY:
            case Types.BINARY:
                // Binary types report "byte[]", not the JVM array class name.
                return "byte[]";
            default:
                break;
        }
        // Unlisted types fall through to String.
        return "java.lang.String";
    }


    public <T> T unwrap(Class<T> iface) throws SQLException {
        if (iface.isInstance(this))
            return iface.cast(this);
        throw new SQLFeatureNotSupportedException("Not a wrapper for " + iface.getName());
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return iface.isInstance(this);
    }
}
