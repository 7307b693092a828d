/*
 * Stand-in for the parts of the database server's SQL that H2 lacks and the JSP tags use:
 * - the stored procedure %Library.SQLCatalog_SQLFields(table) (its H2 alias is made with the
 *   reflection procedures, Reflection.callText): one row per field of the table
 *   "Schema.Table" (no schema: the session's schema): FIELD_NAME, COLUMN_NUMBER, HIDDEN (YES/NO),
 *   COLLECTION_TYPE, REFERENCE_CLASS, DATATYPE, ELEMENT_TYPE. The tables of the class model (and
 *   their child tables) are answered as the light object binding sees them (QuickMessages);
 *   other tables, and views of a class's table, from H2's metadata (column number = position,
 *   not hidden, the rest NULL), each field named as the class model spells its column (Name, not
 *   H2's NAME).
 *   Schema and table match without regard to case, as the server's SQL names do. An unknown
 *   table gives no rows.
 * - ALTER VIEW name AS query, which gives an existing view a new query: run as H2's
 *   CREATE OR REPLACE VIEW.
 */
package stubs.dbserver;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

public final class Catalog {

	private static final Pattern ALTER_VIEW = Pattern.compile("^\\s*ALTER\\s+VIEW\\s", Pattern.CASE_INSENSITIVE);

	private Catalog() {
	}

	/** The H2 form of a statement: ALTER VIEW v AS ... becomes CREATE OR REPLACE VIEW v AS ... */
	static String statement(String sql) {
		return ALTER_VIEW.matcher(sql).replaceFirst("CREATE OR REPLACE VIEW ");
	}

	/** The rows of %Library.SQLCatalog_SQLFields: the fields of the table in their order. */
	public static ResultSet sqlFields(Connection conn, String table) throws SQLException {
		SimpleResultSet r = new SimpleResultSet();
		r.addColumn("FIELD_NAME", Types.VARCHAR, 128, 0);
		r.addColumn("COLUMN_NUMBER", Types.INTEGER, 10, 0);
		for (String c : new String[] {"HIDDEN", "COLLECTION_TYPE", "REFERENCE_CLASS", "DATATYPE", "ELEMENT_TYPE"}) r.addColumn(c, Types.VARCHAR, 128, 0);
		if (table == null || conn.getMetaData().getURL().startsWith("jdbc:columnlist:")) return r;
		java.util.List<Object[]> light = QuickMessages.fields(conn, table);
		if (light != null) {
			for (Object[] row : light) r.addRow(row);
			return r;
		}
		int dot = table.lastIndexOf('.');
		String schema = dot < 0 ? conn.getSchema() : table.substring(0, dot);
		try (PreparedStatement ps = conn.prepareStatement("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS"
				+ " WHERE UPPER(TABLE_SCHEMA) = UPPER(?) AND UPPER(TABLE_NAME) = UPPER(?) ORDER BY ORDINAL_POSITION")) {
			ps.setString(1, schema);
			ps.setString(2, table.substring(dot + 1));
			try (ResultSet rs = ps.executeQuery()) {
				for (int n = 1; rs.next(); n++) r.addRow(modelName(rs.getString(1)), n, "NO", null, null, null, null);
			}
		}
		return r;
	}

	/** The column's name as a class of the model spells it, else as H2 has it. */
	private static String modelName(String column) {
		for (ClassModel.ClassDef c : ClassModel.get().classes()) {
			if (!c.isPersistent() || c.name.startsWith("%")) continue;
			for (String[] col : c.columns()) if (col[0].equalsIgnoreCase(column)) return col[0];
		}
		return column;
	}
}
