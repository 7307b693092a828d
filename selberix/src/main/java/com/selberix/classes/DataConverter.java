/*
 * Converts values between server-side forms and Java: byte arrays to and from digit-offset
 * strings, oids to item wrappers, and data types to and from strings by way of a SysListProxy
 * list. Each list round trip writes the list, rewinds it, then reads it. All members are static
 * and share no state.
 */
package com.selberix.classes;

import com.selberix.cache.Dataholder;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.SystemError;

import java.sql.SQLException;

class DataConverter {

    /**
     * Each byte becomes two chars, high nibble then low nibble, each added to '0'; for example
     * 0x2A gives '2' then ':'.
     */
    static String byteArray2string(byte[] aData){
        char[] rc = new char[2*aData.length];
        int index = 0;
        for (int i = 0; i < aData.length; i++){
            rc[index++] = (char)('0' + (aData[i] >> 4));
            rc[index++] = (char)('0' + (aData[i] & 0x0F));
        }
        return new String(rc);
    }

    /**
     * Reverses byteArray2string two chars per byte; "2:" gives 0x2A, while an odd-length input
     * fills only the high nibble of the last byte, so "2" gives 0x20.
     */
    static byte[] string2byteArray(String aData){
        int aLen = aData.length();
        byte[] rc = new byte[(aLen + 1) / 2];
        for (int i = 0, j = 0; i < aLen;){
            rc[j] = (byte)((aData.charAt(i++) - '0') << 4);
            if (i < aLen) {
                rc[j] |= (aData.charAt(i++) - '0');
            }
            j++;
        }
        return rc;
    }

    /**
     * Maps a null or empty string to null.
     * @param aString     The string to be checked
     * @return aString    The string itself, or null if it is null or empty
     */
    static Object string2object(String aString){
	    if (aString == null)
                return null;
            else {
                if (aString.length() <= 0)
                    return null;
                else
                    return aString;
            }
 	}

    /**
     * Returns null for a null oid, for null or empty data, and when building the Id throws
     * CacheException.
     */
    static ItemOfObjects oid2itemOfObjects(Oid value) {
        if (value == null)
            return null;
        if (value.getData() == null)
            return null;
        if (value.getData().length <= 0)
            return null;
        try {
            return new ItemOfObjects(new Id(value.getId().toString()));
        } catch (CacheException e) {
            return null;
        }
    }

    /**
     * Uses the same guards as oid2itemOfObjects, but passes the whole oid to the wrapper and
     * catches nothing.
     */
    static ItemOfObjectsWithClassName oid2itemOfObjectsWithClassName(Oid value) {
        if (value == null)
            return null;
        if (value.getData() == null)
            return null;
        if (value.getData().length <= 0)
            return null;
        return new ItemOfObjectsWithClassName(value);
    }

    //--- Generic object conversion to list and back ----------------
    
    static Object datatype2string(Object aObject) throws CacheException {
        if (aObject instanceof String)
                return aObject;
            
        // Anything that is not a String is stuffed into a new list.
        try {
            Dataholder dataholder = Dataholder.create(aObject);
            Object list = SysListProxy.createSysList();
            dataholder.stuff(list);
            // The rewind makes getString read from the start of what stuff wrote.
            SysListProxy.rewind(list);
            return SysListProxy.getString(list);
        } catch (SQLException e) {
            throw new CacheException(e, 
                    "Failed to convert object " + aObject + " to String");
        }
    }

    static Object string2datatype(Object aObject, String aType) throws CacheException {
        // The match ignores case, so "string" also returns the input unchanged.
        if ("String".equalsIgnoreCase(aType))
            return aObject;

        Object list = SysListProxy.createSysList();
        try {
            SysListProxy.setString(list, (String)aObject);
            SysListProxy.rewind(list);
        } catch (SQLException e) {
            // A failure to load the list surfaces as SystemError rather than CacheException.
            throw new SystemError(
                                e, "Failed to set " + aObject
                                        + " in list");
        }
        // The rewound list is decoded into the type named by aType.
        return new Dataholder(4096, list).getObject(aType);
    }
	
	
    /**
     * Unknown names come back unchanged; Float and Numeric both map to Double, and Binary maps to
     * the upper-case "BINARY".
     */
    static String convertClassName(String aName){
        if (aName.equals("%Library.String"))  
            aName = "String";
         else if (aName.equals("%Library.CacheString"))
            aName = "String";
        else if (aName.equals("%Library.Date")) 
            aName = "Date";
        else if (aName.equals("%Library.Time")) 
            aName = "Time";
        else if (aName.equals("%Library.TimeStamp")) 
            aName = "Timestamp";
        else if (aName.equals("%Library.Integer")) 
            aName = "Integer";
        else if (aName.equals("%Library.TinyInt")) 
            aName = "Byte";
        else if (aName.equals("%Library.SmallInt")) 
            aName = "Short";
        else if (aName.equals("%Library.BigInt")) 
            aName = "Long";
        else if (aName.equals("%Library.Boolean")) 
            aName = "Boolean";
        else if (aName.equals("%Library.Float")) 
            aName = "Double";
        else if (aName.equals("%Library.Numeric"))
            aName = "Double";
        else if (aName.equals("%Library.Binary"))
            aName = "BINARY";
	    return aName;
    }
}
