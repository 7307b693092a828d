/*
 * A map of paired values, kept in a private HashMap, that can be filled from a child table read
 * through QuickStatement and written back to it. The constructor copies each row's data under its
 * key, or the reverse, depending on keyOrder. put and remove change the map. store and storeByPk
 * first delete the stored child rows and then insert one two-element row per entry, so the table
 * ends up matching the map.
 */
package com.selberix.EJB.objects;

import com.selberix.jdbc.QuickStatement;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Only entrySet is overridden besides put and remove, so the inherited get, containsKey and size
 * all work by scanning the private map's entries.
 */
public class EJBArrayOfDataTypes extends AbstractMap implements Serializable {
    private HashMap map = null;

    public EJBArrayOfDataTypes () {
        map = new HashMap ();
    }

    // keyOrder 0 keeps the child table keys as map keys; any other value swaps keys and row data
    public EJBArrayOfDataTypes (HashMap childTable, int keyOrder) {
        map = new HashMap ();
        Iterator i;
        Map.Entry item;

        for (i = childTable.entrySet ().iterator (); i.hasNext ();) {
            item = ((Map.Entry) i.next ());

            if (keyOrder == 0) {
                map.put (item.getKey (), ((QuickStatement.ChildTableRow) item.getValue ()).data);
            }
            else {
                // With swapped keys, rows whose data are equal collapse into one entry, and the
                // one iterated last wins.
                map.put (((QuickStatement.ChildTableRow) item.getValue ()).data, item.getKey ());
            }
        }
    }

    public Set entrySet () {
        return map.entrySet ();
    }

    public Object put (Object key, Object value) {
        return (map.put (key, value));
    }

    public Object remove (Object key) {
        return (map.remove (key));
    }

    public void store (String schemaName, String tableName, int id, QuickStatement quickStatement, Object parentKey, int columnID, int keyOrder) throws SQLException {
        Vector row;
        Iterator i;
        Map.Entry item;

        // Deleting before inserting makes the stored rows a replacement rather than a merge, so
        // entries removed from the map also disappear from the table.
        quickStatement.removeChildTable (schemaName, tableName, parentKey, columnID);

        for (i = map.entrySet ().iterator (); i.hasNext ();) {
            item = ((Map.Entry) i.next ());
            row = new Vector ();
            // The column order mirrors the constructor's: with keyOrder 0, an entry "a" mapped to
            // 5 becomes the row [5, "a"].
            if (keyOrder == 0) {
                row.addElement (item.getValue ());
                row.addElement (item.getKey ());
            }
            else {
                row.addElement (item.getKey ());
                row.addElement (item.getValue ());
            }
            quickStatement.childTableRowInsert (schemaName, tableName, id, parentKey, row, columnID);
        }
    }

    public void storeByPk (String schemaName, String tableName, int id, QuickStatement quickStatement, Vector PKs, int columnID, int keyOrder) throws SQLException {
        Vector row;
        Iterator i;
        Map.Entry item;

        // Same delete-then-insert as store, but the child rows are located by the primary key
        // values in PKs instead of by a parent key.
        quickStatement.removeChildTableByPk (schemaName, tableName, PKs, columnID);

        for (i = map.entrySet ().iterator (); i.hasNext ();) {
            item = ((Map.Entry) i.next ());
            row = new Vector ();
            if (keyOrder == 0) {
                row.addElement (item.getValue ());
                row.addElement (item.getKey ());
            }
            else {
                row.addElement (item.getKey ());
                row.addElement (item.getValue ());
            }
            quickStatement.childTableRowInsertByPk (schemaName, tableName, id, PKs, row, columnID);
        }
    }
}
