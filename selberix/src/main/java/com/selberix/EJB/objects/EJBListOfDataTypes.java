/*
 * Holds an ordered list of plain values for a child table and writes it back as numbered rows. It
 * is an AbstractList that delegates every element operation to a private ArrayList, which makes it
 * a mutable, serializable list. Both store methods first delete the parent's existing child rows,
 * then insert one row per element, pairing the value with its 1-based position.
 */
package com.selberix.EJB.objects;

import com.selberix.jdbc.QuickStatement;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class EJBListOfDataTypes extends AbstractList implements Serializable {

    private ArrayList l = null;

    public EJBListOfDataTypes() {
	l = new ArrayList();
    }


    /**
     * Copies the data field of each QuickStatement.ChildTableRow in al; the int argument is never
     * read, and an element of any other type causes a ClassCastException.
     */
    public EJBListOfDataTypes(ArrayList al, int unused) {

	l = new ArrayList();

	for (Iterator it = al.iterator(); it.hasNext();)
	    l.add(((QuickStatement.ChildTableRow) it.next()).data);
    }

    public Object get(int index) {
	return l.get(index);
    }

    public Object set(int index, Object element) {
	return l.set(index,element);
    }

    public boolean add(Object element) {
	return l.add(element);
    }

    public void add(int index, Object element) {
	l.add(index, element);        
    }

    public Object remove(int index) {
	return l.remove(index);
    }

    public int size() {
	return l.size();
    }

    /**
     * Replaces the parent's child rows by removing them all and inserting each element with a
     * position that starts at 1. When order is 0 the value comes before the position, otherwise
     * after it; for example, [a, b] with order 0 gives the rows [a, "1"] and [b, "2"].
     */
    public void store(
	String tableName, String columnName, int columnLogicalType,
	QuickStatement st, Object parentRef, int parentLogicalType,
	int order
    ) throws SQLException {

        st.removeChildTable(tableName, columnName, parentRef, parentLogicalType);

        int counter = 1;
        for (Iterator it = l.iterator(); it.hasNext();) {
	    Vector row = new Vector();
	    Object o = it.next();

            if (order==0) {
		row.addElement(o);
    		row.addElement(new String(""+(counter++)));
            } else {
    		row.addElement(new String(""+(counter++)));
		row.addElement(o);
	    }

            st.childTableRowInsert(
		tableName, columnName, columnLogicalType,
		parentRef, row, parentLogicalType
	    );
	}
    }


    /**
     * Works like store, but the parent is identified by the primaryKey vector and its logical type
     * instead of a single reference.
     */
    public void storeByPk(String tableName, String columnName, int columnLogicalType,
			  QuickStatement st, Vector primaryKey, int primaryKeyLogicalType, int order) throws SQLException {

        st.removeChildTableByPk(tableName, columnName, primaryKey, primaryKeyLogicalType);

        int counter = 1;
        for (Iterator it = l.iterator(); it.hasNext();) {
	    Vector row = new Vector();
	    Object o = it.next();
            if (order==0) {
	       row.addElement(o);
	       row.addElement(new String(""+(counter++)));
            } else {
    	       row.addElement(new String(""+(counter++)));
	       row.addElement(o);
            }	
            st.childTableRowInsertByPk(tableName, columnName, columnLogicalType,
				       primaryKey, row, primaryKeyLogicalType);
	}
    	    
    }
}
