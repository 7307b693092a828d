/*
 * Projects one persistent database class into Java, so that callers can create, open, delete and
 * query its objects and read or write its fields. Each instance wraps an internal CacheObject held
 * as mInternal. Every property getter and setter goes through that object, using the three static
 * index values kept for that property. The static helpers first cast the given Database to
 * SysDatabase, which means callers must pass that implementation. The sys_ methods call server
 * class methods by name through runClassMethod, packing their arguments into Dataholder arrays and
 * unpacking the result or status that comes back.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.Persistent;
import com.selberix.classes.RegisteredObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.SList;
import com.selberix.objects.StringHolder;
import com.selberix.objects.reflect.CacheClass;

/**
 * Java projection of Cache class %Dictionary.CompiledStorageSQLMapSubInvalidcondition
 */

public class CompiledStorageSQLMapSubInvalidcondition extends Persistent {
	

// ********************* Constructors ********************* 
 
    public CompiledStorageSQLMapSubInvalidcondition (CacheObject mInternal) throws CacheException {
        // Wraps an already existing internal object, and every accessor below reads and writes
        // through it. No new server object is created here.
        super(mInternal);
    }
 
    public CompiledStorageSQLMapSubInvalidcondition (Database database) throws CacheException {
        // Asks the database for a fresh object of the class named by CACHE_CLASS_NAME. The cast
        // throws ClassCastException if the Database passed in is not a SysDatabase.
        super(((SysDatabase)database).newCacheObject(CACHE_CLASS_NAME));
    }

 
    public static RegisteredObject _open(Database database, Id oid ) throws CacheException {
	    // Opens the object by the Id's string form and turns it back into its Java projection. The
	    // declared return type is RegisteredObject, so callers cast the result to this class.
	    return (RegisteredObject)((SysDatabase)database).openCacheObject(CACHE_CLASS_NAME, oid.toString()).newJavaInstance();
    }

    public static RegisteredObject _open(Database database, Id oid, int concurrency ) throws CacheException {
	    // Same as the Id overload above, except that the concurrency value is passed to
	    // openCacheObject unchanged.
	    return (RegisteredObject)((SysDatabase)database).openCacheObject(CACHE_CLASS_NAME, oid.toString(), concurrency).newJavaInstance();
    }


    public static RegisteredObject _open(Database database, Oid oid ) throws CacheException {
	    // The Oid overloads pass oid.getData() where the Id overloads pass oid.toString(). The
	    // rest of the open path is the same.
	    return (RegisteredObject)((SysDatabase)database).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
    }

    public static RegisteredObject _open(Database database, Oid oid, int concurrency ) throws CacheException {
	    return (RegisteredObject)((SysDatabase)database).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance();
    }

  
    /**
     * Deletes by id through a static call on SysDatabase, without first opening or loading an
     * instance.
     */
    public static void delete(Database database, Id oid) throws CacheException {
    	((SysDatabase)database).deleteObject(CACHE_CLASS_NAME, oid); 
    }
    
    /**
     * Same as delete(database, oid), with the concurrency value passed straight through to
     * deleteObject.
     */
    public static void delete(Database database, Id oid, int concurrency) throws CacheException {
    	((SysDatabase)database).deleteObject(CACHE_CLASS_NAME, oid, concurrency);
    	}
    
	/**
	 * Only an alias that delegates to delete, so both names behave the same.
	 */
	public static void _deleteId(Database database, Id oid) throws CacheException {
		delete(database,oid);
		}
    
	public static void _deleteId(Database database, Id oid, int concurrency) throws CacheException {
		delete(database,oid,concurrency);
		}

    
    public static boolean exists(Database database, Id oid) throws CacheException {
    	return ((SysDatabase)database).existsObject(CACHE_CLASS_NAME, oid);
    	}

    public static Boolean _existsId(Database database, Id oid) throws CacheException {
    	// Boxes the primitive result of exists(database, oid) into a new Boolean object.
    	return new Boolean(exists(database, oid));
    	}

    public static String getCacheClassName() {
    	return CACHE_CLASS_NAME;
    	}

    public CacheClass getCacheClass() throws CacheException {
    	return mInternal.getCacheClass();
    	}
    	
       public static void checkAllFieldsValid(Database database) throws CacheException {
    // On the first call, resolves this class's Java Class by name and stores it in cachedClass.
    // Later calls reuse that stored value. The class and CACHE_CLASS_NAME are handed to the
    // inherited checkAllFieldsValid.
    checkAllFieldsValid(database, CACHE_CLASS_NAME, cachedClass==null?(cachedClass=classForName("com.selberix.classes.Dictionary.CompiledStorageSQLMapSubInvalidcondition")):cachedClass);
    }

    
    public static boolean exists(Database database, Oid oid) throws CacheException {
    	// Unlike the Id overload, this does not call SysDatabase.existsObject. It delegates to the
    	// inherited three-argument exists and passes the class name.
    	return exists(database,oid, CACHE_CLASS_NAME);
    	}
	public static void checkAllMethods(Database database) throws CacheException {
// Uses the same lazy cachedClass lookup as checkAllFieldsValid, then hands the class to the
// inherited checkAllMethods.
checkAllMethods(database, CACHE_CLASS_NAME, cachedClass==null?(cachedClass=classForName("com.selberix.classes.Dictionary.CompiledStorageSQLMapSubInvalidcondition")):cachedClass);
    }

 
// ********************* Properties ********************* 


    private static String CACHE_CLASS_NAME = "%Dictionary.CompiledStorageSQLMapSubInvalidcondition"; // Cache class name


  // property Expression

    public static void checkExpressionValid(Database database) throws CacheException {
        // Passes the property name and its three index values to the inherited checkZobjValid. The
        // same values are used by getExpression and setExpression.
        checkZobjValid(database, CACHE_CLASS_NAME, "Expression", ii_Expression, jj_Expression, kk_Expression );   
    }
    /**
     * The getter uses only ii_Expression and jj_Expression, while the setter also passes
     * kk_Expression. For this property ii and kk are both 3.
     */
    private static int ii_Expression = 3;    
    private static  int jj_Expression = 0;    
    private static int kk_Expression =3;
 

    public String getExpression( ) throws CacheException   {   
       // The 0 in the third argument is the same value that setExpression passes in the matching
       // position. The parent accessors, whose value is an object, pass 1 there instead.
       Dataholder current = mInternal.getProperty(ii_Expression, jj_Expression,0, "Expression");
       String returnedObject = current.getString();
       return returnedObject;
        
    }
 	public void setExpression(String value) throws CacheException {
    	// The Java String is wrapped in a Dataholder before it goes to setProperty, and that is
    	// the only conversion made here.
    	Dataholder coercedValue = new Dataholder(value);
    	mInternal.setProperty(ii_Expression, jj_Expression, kk_Expression, 0, "Expression", coercedValue);
    }

  // property KeywordError

    public static void checkKeywordErrorValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "KeywordError", ii_KeywordError, jj_KeywordError, kk_KeywordError );   
    }
    private static int ii_KeywordError = 4;    
    private static  int jj_KeywordError = 0;    
    private static int kk_KeywordError =4;
 

    public Boolean getKeywordError( ) throws CacheException   {   
       // getBoolean returns a boxed Boolean, so callers should not unbox it without checking it.
       Dataholder current = mInternal.getProperty(ii_KeywordError, jj_KeywordError,0, "KeywordError");
       Boolean returnedObject = current.getBoolean();
       return returnedObject;
        
    }
 	public void setKeywordError(Boolean value) throws CacheException {
    	Dataholder coercedValue = new Dataholder(value);
    	// Uses index values 4, 0 and 4, the same ones checkKeywordErrorValid passes to
    	// checkZobjValid.
    	mInternal.setProperty(ii_KeywordError, jj_KeywordError, kk_KeywordError, 0, "KeywordError", coercedValue);
    }

  // property KeywordModified

    public static void checkKeywordModifiedValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "KeywordModified", ii_KeywordModified, jj_KeywordModified, kk_KeywordModified );   
    }
    /**
     * KeywordModified uses 5, 0 and 5. Each property's ii and kk match, except for parent.
     */
    private static int ii_KeywordModified = 5;    
    private static  int jj_KeywordModified = 0;    
    private static int kk_KeywordModified =5;
 

    public Boolean getKeywordModified( ) throws CacheException   {   
       Dataholder current = mInternal.getProperty(ii_KeywordModified, jj_KeywordModified,0, "KeywordModified");
       Boolean returnedObject = current.getBoolean();
       return returnedObject;
        
    }
 	public void setKeywordModified(Boolean value) throws CacheException {
    	Dataholder coercedValue = new Dataholder(value);
    	mInternal.setProperty(ii_KeywordModified, jj_KeywordModified, kk_KeywordModified, 0, "KeywordModified", coercedValue);
    }

  // property Name

    public static void checkNameValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name );   
    }
    /**
     * Name is read and written as an Integer, not a String, as getName and setName show.
     */
    private static int ii_Name = 6;    
    private static  int jj_Name = 0;    
    private static int kk_Name =6;
 

    public Integer getName( ) throws CacheException   {   
       Dataholder current = mInternal.getProperty(ii_Name, jj_Name,0, "Name");
       // The value is converted with getInteger, so what comes back is a boxed Integer.
       Integer returnedObject = current.getInteger();
       return returnedObject;
        
    }
 	public void setName(Integer value) throws CacheException {
    	Dataholder coercedValue = new Dataholder(value);
    	mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", coercedValue);
    }

  // property parent

    public static void checkparentValid(Database database) throws CacheException {
        checkZobjValid(database, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent );   
    }
    /**
     * This is the only property whose ii and kk differ: the getter reads with 8 while the setter
     * writes with kk 7. If these numbers are changed, all three fields and the checkparentValid
     * call must stay in step.
     */
    private static int ii_parent = 8;    
    private static  int jj_parent = 0;    
    private static int kk_parent =7;
 

    public com.selberix.classes.Dictionary.CompiledStorageSQLMapSub getparent( ) throws CacheException   {   
       // The third argument is 1 here, the value used only by this object-valued property. The
       // result is read as a CacheObject reference rather than a scalar.
       Dataholder current = mInternal.getProperty(ii_parent, jj_parent,1, "parent");
       CacheObject oref = current.getCacheObject();
       // An empty reference comes back as null instead of a wrapped projection, so callers must
       // check for null.
       if ( oref == null ) return null;
       // newJavaInstance builds the Java projection for the referenced object. The cast assumes it
       // is a CompiledStorageSQLMapSub and throws ClassCastException otherwise.
       com.selberix.classes.Dictionary.CompiledStorageSQLMapSub returnedObject = (com.selberix.classes.Dictionary.CompiledStorageSQLMapSub)oref.newJavaInstance();
       return returnedObject;
        
    }
 	public void setparent(com.selberix.classes.Dictionary.CompiledStorageSQLMapSub value) throws CacheException {
    	// The Java projection object itself is wrapped in the Dataholder, and the same flag 1 is
    	// passed as in getparent.
    	Dataholder coercedValue = new Dataholder(value);
    	mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", coercedValue);
    }

// ********************* Methods ********************* 


  // BMEBuilt
	public static Boolean sys_BMEBuilt(Database database, StringHolder index ) throws CacheException {
		// Each sys_ method that returns values through a StringHolder builds two arrays: parray
		// holds the arguments in order, and rarray lists the 1-based positions of the arguments
		// whose updated values must come back.
		Dataholder[] parray = new Dataholder[1];
		int[] rarray = new int[1];
		// A 1 marks parray[0], the index argument, as passed by reference. Its updated value
		// therefore comes back in results[1].
		rarray[0] = 1;
		parray[0] = Dataholder.create(index.value);
		Dataholder[] results= database.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", rarray, parray, 0);
		// The new value is written into the caller's holder before the method's own return value
		// is read from results[0].
		index.set(results[1].getString());
		 return results[0].getBoolean();
	
	}
       
      
    
  // BuildIndices
    public static void sys_BuildIndices(Database database) throws CacheException {
    	       Dataholder[] parray= new Dataholder[0];
    		  // With an empty argument array the server method runs with its defaults. The single
    		  // returned Dataholder is a status, and it is handed to parseStatus rather than
    		  // returned.
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", parray, 0);
    		  database.parseStatus(obj1);
    	
   	       
  }
  
    public static void sys_BuildIndices(Database database, SList indices) throws CacheException {
    	       Dataholder[] parray= new Dataholder[1];
    		// The SList of index names is wrapped as one argument. This overload otherwise matches
    		// the no-argument form above.
    		parray[0] = new Dataholder(indices);
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", parray, 0);
    		  database.parseStatus(obj1);

    	
   	       
  }
  
      
    

  // CheckUnique
    public static void sys_CheckUnique(Database database) throws CacheException {
    	       Dataholder[] parray= new Dataholder[0];
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", parray, 0);
    		  // Like sys_BuildIndices, the result is treated as a status and handed to
    		  // parseStatus.
    		  database.parseStatus(obj1);
    	
   	       
  }
  
    public static void sys_CheckUnique(Database database, SList indices) throws CacheException {
    	       Dataholder[] parray= new Dataholder[1];
    		parray[0] = new Dataholder(indices);
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", parray, 0);
    		  database.parseStatus(obj1);

    	
   	       
  }
  
      
    

  // ClassName
    public static String sys_ClassName(Database database, Boolean fullclassname) throws CacheException {
        	  Dataholder[] parray = new Dataholder[1];
    		parray[0] = new Dataholder(fullclassname);
    		  // Here the returned Dataholder is the method's actual result, so it is read as a
    		  // String instead of being parsed as a status.
    		  Dataholder tempReturn = database.runClassMethod(CACHE_CLASS_NAME, "%ClassName", parray, 0);
            return tempReturn.getString();
  }
  
    

  // Delete
    public static void sys_Delete(Database database) throws CacheException {
    	       Dataholder[] parray= new Dataholder[0];
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", parray, 0);
    		  database.parseStatus(obj1);
    	
   	       
  }
  
    public static void sys_Delete(Database database, com.selberix.objects.Oid oid) throws CacheException {
    	       Dataholder[] parray= new Dataholder[1];
    		// The Oid is wrapped as the only argument, so the server deletes by object id rather
    		// than acting on a default.
    		parray[0] = new Dataholder(oid);
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", parray, 0);
    		  database.parseStatus(obj1);

    	
   	       
  }
  
      
    
    public static void sys_Delete(Database database, com.selberix.objects.Oid oid, Integer concurrency) throws CacheException {
    	       Dataholder[] parray= new Dataholder[2];
    		parray[0] = new Dataholder(oid);
    		// Arguments are positional: oid must stay in parray[0] and concurrency in parray[1].
    		parray[1] = new Dataholder(concurrency);
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", parray, 0);
    		  database.parseStatus(obj1);

    	
   	       
  }
  
      

  // DeleteExtent
	public static void sys_DeleteExtent(Database database, Integer concurrency, StringHolder first, StringHolder last ) throws CacheException {
		// Three arguments go out, but only two come back. rarray is sized to hold just the
		// by-reference positions.
		Dataholder[] parray = new Dataholder[3];
		int[] rarray = new int[2];
    	parray[0] = new Dataholder(concurrency);
		// The positions are 1-based: 2 and 3 point to parray[1] and parray[2], first and last.
		// Concurrency at position 1 is passed by value only.
		rarray[0] = 2;
		parray[1] = Dataholder.create(first.value);
		rarray[1] = 3;
		parray[2] = Dataholder.create(last.value);
		Dataholder[] results= database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", rarray, parray, 0);
		// results follow the order of rarray: results[1] belongs to first and results[2] to last.
		// results[0] holds the status.
		first.set(results[1].getString());
		last.set(results[2].getString());
		// Both holders are updated before the status is examined, so they already carry the
		// returned values when parseStatus runs.
		database.parseStatus(results[0]);
	
	}
       
      
    

  // DeleteId
    public static void sys_DeleteId(Database database, String oid) throws CacheException {
    	       Dataholder[] parray= new Dataholder[1];
    		// This overload takes the id as a plain String, unlike sys_Delete, which takes an Oid.
    		parray[0] = new Dataholder(oid);
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", parray, 0);
    		  database.parseStatus(obj1);

    	
   	       
  }
  
      
    
    public static void sys_DeleteId(Database database, String oid, Integer concurrency) throws CacheException {
    	       Dataholder[] parray= new Dataholder[2];
    		parray[0] = new Dataholder(oid);
    		parray[1] = new Dataholder(concurrency);
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", parray, 0);
    		  database.parseStatus(obj1);

    	
   	       
  }
  
      

  // Exists
    public static Boolean sys_Exists(Database database, com.selberix.objects.Oid oid) throws CacheException {
        	  Dataholder[] parray = new Dataholder[1];
    		parray[0] = new Dataholder(oid);
    		  Dataholder tempReturn = database.runClassMethod(CACHE_CLASS_NAME, "%Exists", parray, 0);
            // The returned value is read directly as a Boolean, with no status parsing.
            return tempReturn.getBoolean();
  }
  
    

  // ExistsId
    public static Boolean sys_ExistsId(Database database, String id) throws CacheException {
        	  Dataholder[] parray = new Dataholder[1];
    		parray[0] = new Dataholder(id);
    		  Dataholder tempReturn = database.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", parray, 0);
            // Takes a String id, where sys_Exists takes an Oid, and reads the result the same way.
            return tempReturn.getBoolean();
  }
  
    

  // Extends
    public static Integer sys_Extends(Database database, String ClassNameORoid) throws CacheException {
        	  Dataholder[] parray = new Dataholder[1];
        	parray[0] = new Dataholder(ClassNameORoid);
        	  Dataholder tempReturn = database.runClassMethod(CACHE_CLASS_NAME, "%Extends", parray, 0);
            // The result is read as an Integer, not a Boolean, and is returned to the caller as
            // is.
            return tempReturn.getInteger();
  }
  
    

  // GetParameter
    public static String sys_GetParameter(Database database) throws CacheException {
        	  Dataholder[] parray = new Dataholder[0];
        	// With no parameter name the call goes out with an empty argument array, and whatever
        	// String comes back is returned.
        	Dataholder tempReturn = database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", parray, 0);
            return tempReturn.getString();
  }
  
    
    public static String sys_GetParameter(Database database, String ParameterName) throws CacheException {
        	  Dataholder[] parray = new Dataholder[1];
        	parray[0] = new Dataholder(ParameterName);
        	  Dataholder tempReturn = database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", parray, 0);
            // The parameter name is the only argument, and the result is read as a String.
            return tempReturn.getString();
  }
  
    

  // IsA
    public static Integer sys_IsA(Database database, String ClassName) throws CacheException {
        	  Dataholder[] parray = new Dataholder[1];
        	parray[0] = new Dataholder(ClassName);
        	  Dataholder tempReturn = database.runClassMethod(CACHE_CLASS_NAME, "%IsA", parray, 0);
            // Like sys_Extends, this returns the raw Integer result.
            return tempReturn.getInteger();
  }
  
    

  // KillExtent
    public static void sys_KillExtent(Database database) throws CacheException {
    	       Dataholder[] parray= new Dataholder[0];
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", parray, 0);
    		  // Takes no arguments, and the returned status goes to parseStatus, as in
    		  // sys_DeleteExtent's final step.
    		  database.parseStatus(obj1);
    	
   	       
  }
  
      
    

  // PackageName
    public static String sys_PackageName(Database database) throws CacheException {
        	  Dataholder[] parray = new Dataholder[0];
        	Dataholder tempReturn = database.runClassMethod(CACHE_CLASS_NAME, "%PackageName", parray, 0);
            return tempReturn.getString();
  }
  
    

  // PurgeIndices
    public static void sys_PurgeIndices(Database database) throws CacheException {
    	       Dataholder[] parray= new Dataholder[0];
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", parray, 0);
    		  // The no-argument form sends an empty array. The overload below sends a chosen list
    		  // of indices instead.
    		  database.parseStatus(obj1);
    	
   	       
  }
  
    public static void sys_PurgeIndices(Database database, SList selectedindices) throws CacheException {
    	       Dataholder[] parray= new Dataholder[1];
    		// The selected indices are sent as one SList argument, not one argument per index.
    		parray[0] = new Dataholder(selectedindices);
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", parray, 0);
    		  database.parseStatus(obj1);

    	
   	       
  }
  
      
    

  // SortBegin
    public static void sys_SortBegin(Database database) throws CacheException {
    	       Dataholder[] parray= new Dataholder[0];
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", parray, 0);
    		  // As with the other status-returning calls, nothing is returned to the caller. The
    		  // outcome is left to parseStatus.
    		  database.parseStatus(obj1);
    	
   	       
  }
  
    public static void sys_SortBegin(Database database, SList index) throws CacheException {
    	       Dataholder[] parray= new Dataholder[1];
    		parray[0] = new Dataholder(index);
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", parray, 0);
    		  // The index list is the single argument here, in position 1.
    		  database.parseStatus(obj1);

    	
   	       
  }
  
      
    
    public static void sys_SortBegin(Database database, SList index, Integer delete) throws CacheException {
    	       Dataholder[] parray= new Dataholder[2];
    		parray[0] = new Dataholder(index);
    		// The delete value must follow the index list, in parray[1].
    		parray[1] = new Dataholder(delete);
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", parray, 0);
    		  database.parseStatus(obj1);

    	
   	       
  }
  
      

  // SortEnd
    public static void sys_SortEnd(Database database) throws CacheException {
    	       Dataholder[] parray= new Dataholder[0];
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", parray, 0);
    		  // Takes no arguments and, like sys_SortBegin, passes only a status to parseStatus.
    		  database.parseStatus(obj1);
    	
   	       
  }
  
    public static void sys_SortEnd(Database database, SList index) throws CacheException {
    	       Dataholder[] parray= new Dataholder[1];
    		parray[0] = new Dataholder(index);
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", parray, 0);
    		  // Sends the index list as the only argument.
    		  database.parseStatus(obj1);

    	
   	       
  }
  
      
    
    public static void sys_SortEnd(Database database, SList index, Integer purge) throws CacheException {
    	       Dataholder[] parray= new Dataholder[2];
    		parray[0] = new Dataholder(index);
    		parray[1] = new Dataholder(purge);
    		  // The purge value must stay second, after the index list.
    		  Dataholder obj1 = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", parray, 0);
    		  database.parseStatus(obj1);

    	
   	       
  }
  
      

  
  
  public static CacheQuery query_Extent(Database database) throws CacheException {
      // The query name is the server class name with the suffix _Extent, passed together with two
      // zero arguments to the CacheQuery constructor.
      return new CacheQuery(database,"%Dictionary.CompiledStorageSQLMapSubInvalidcondition_Extent", 0, 0);
    }
  
   
  // lazily resolved Java class of this projection, used by the check methods
  private static Class cachedClass;
    
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError. The two check methods
     * therefore need not declare it, but the error is unchecked and is not caught by handlers for
     * CacheException.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
        	// Only the exception's message is carried over into the new error, so the original
        	// exception object is not attached to it.
        	throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    
}
