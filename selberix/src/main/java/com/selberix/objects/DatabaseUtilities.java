package com.selberix.objects;

import com.selberix.cache.CacheFileLoader;
import com.selberix.cache.CodeStream;
import com.selberix.cache.CodeStreamColn;
import com.selberix.cache.Dataholder;
import com.selberix.cache.JavaCompiler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Map;
import java.util.StringTokenizer;

/**
	<p/>
	DatabaseUtilities class contains functions which provides convenient
	utilities for importing, exporting, compiling and generating classes.
	These functions are not neccessary for basic operation of Caché Objects.
  
 * @see com.selberix.objects.Database
 */
public class DatabaseUtilities {

/**
 * Server connection that every server-side call in this class goes through.
 */
Database mDB;

public DatabaseUtilities(Database db) {
	mDB = db;
}

public String[] generateClass(String cacheClassName, String basepath)
    throws CacheException, IOException
{
	return generateClass(cacheClassName, basepath, null);
}

public String[] generateClass(String cacheClassName, String basepath,
							  String flags)
    throws CacheException, IOException
{
	// A null flags argument means "-dr". Any other value goes through setFlags so that a "-d" is
	// added when neither "+d" nor "-d" is present.
	if (flags == null) {
		flags="-dr";			
	} else {
		flags = setFlags(flags);
	}

	// Older servers cannot stream generated source back to the client, so they write the files on
	// their own file system under basepath.
	if (serverSupportsLocal()) {
		return generateClassLocal(cacheClassName, basepath, flags);
	} else {
		return generateClassRemote(cacheClassName, basepath, flags);
	}
}

/**
 * Files land on the server. This path returns null rather than a list, so callers must handle a
 * null result.
 */
private String[] generateClassRemote(
	String cacheClassName, String basepath, String flags) throws CacheException {

	Dataholder args[] = {
		new Dataholder(cacheClassName),
		new Dataholder( basepath ),
		new Dataholder(flags)
	};

	Dataholder ret = mDB.runClassMethod("%SYSTEM.OBJ", "ExportJava", args, 0);

	mDB.parseStatus(ret);

	// the server writes the files itself, so no local file names are known
	return null;
}

/**
 * The server fills the code stream collection, and the client writes each stream to basepath plus
 * its relative name. The return value lists the absolute names in the order the streams were
 * iterated.
 */
private String[] generateClassLocal(
	String cacheClassName, String basepath, String flags) throws CacheException, IOException {

	// set up local mode code streams

	CodeStreamColn dhCodeStreams = new CodeStreamColn(mDB);

	Dataholder args[] = {
		new Dataholder(cacheClassName),
		new Dataholder(dhCodeStreams),
		new Dataholder(flags)
	};

	Dataholder ret = mDB.runClassMethod("%SYSTEM.OBJ", "ExportJava", args, 0);

	mDB.parseStatus(ret);			

	// now pick up files from the collection and write them out to the 
	// file system.

	char data[] = new char[32768];

	java.util.List fileList = new ArrayList();

	for (java.util.Iterator iter = 
		 dhCodeStreams.getStreams().entrySet().iterator(); iter.hasNext(); ) {
		Map.Entry entry = (Map.Entry) iter.next();

		// Names come from the server with either slash style. They are converted to the local
		// separator before the ".." check, so that check tokenizes on the right character.
		String relFileName = normalizePath((String)entry.getKey());
		// Rejects any name with a ".." element so no generated file can be written outside
		// basepath. The check runs before anything is created for that entry.
		if (hasParentReference(relFileName)) {
			throw new IOException("Invalid file name: " + relFileName);
		}

		// pick up code stream and write to respective file

		Reader  fSource = ((CodeStream)(entry.getValue())).getValIn();

		// Plain concatenation with no separator inserted, so basepath must already end with a
		// separator. For example, "out/" plus "pkg/A.java" gives "out/pkg/A.java".
		String absFileName = basepath + relFileName;
			fileList.add( absFileName );

		File f = new File( absFileName );
		// Creates the package directories on demand. This assumes the name has a parent, which
		// holds when basepath is a directory prefix.
		f.getParentFile().mkdirs();
		FileWriter fTarget = new FileWriter( f );

		// Copies in chunks of up to 32768 chars until read returns -1. A read of 0 chars just
		// writes nothing.
		int len = fSource.read(data);
		while (len >= 0) {
			fTarget.write(data, 0, len);
			len = fSource.read(data);
		}// while(len...

		fTarget.flush();
		fTarget.close();
	}

	return (String[]) fileList.toArray(new String[fileList.size()]);
}

/**
			<p>
			importClass function loads classes file(s) into Caché server.
			Input should be file wich contains .CLS file version of the class.
			This version of the method assumes that the sourceFile name
			represents a path to the file on a computer where client is
			running and sends the contents of that file to the server to be
			loaded.
			<p>
			@param sourceFile String name of the file containing class definition(s)
				in Caché proprietary format.  May no appear on the server.
			@param flags flags override
			@exception CacheException unable to load class definition(s).
			@return String[] which contains an array of imported classes definition(s)
			@see com.selberix.objects.Database
			*/
public String[] importClass(String sourceFile, String flags)
  throws CacheException {
    // The client file is uploaded to a server temp file, because the server can only load files it
    // can see.
    try {
			// move file creation to the server
			String tempName = CacheFileLoader.sendFile(mDB, sourceFile);
			// import class on server
			String imported[] = loadRemoteFile(tempName, flags);

			// The temp file is removed only on success. If the load fails, the exception skips
			// this removal.
			CacheFileLoader.removeFile(mDB, tempName);
			return imported;
    } catch (java.io.IOException ex) {
	throw new CacheException(ex, "Error reading file "+sourceFile);
    }
}

  /**
	 <p>
	 Import a specified class or classes into a Caché database.
	 <p>
	 @param fileName String name of the file on a server.
	 @param flags flags override
	 @exception CacheException unable to import class or classes.
	 @return String[] classes imported.
    **/
	public String[] loadRemoteFile(String fileName,   String flags) throws CacheException{

		// Result positions 3 and 4 are the error log and the loaded-item list. They come back as
		// ret[1] and ret[2], after the status in ret[0].
		flags = setFlags(flags);
		Dataholder args[] = {
			new Dataholder(fileName),
			new Dataholder(flags),
			new Dataholder(24,null), 
			new Dataholder(24,null) 	
		};
		int returns[] = {3,4}; 

		Dataholder ret[] = mDB.runClassMethod("%SYSTEM.OBJ", "Load", returns, args, 0);

		try {
			mDB.parseStatus(ret[0]);
		} catch (CacheException ex) {
			String related = ret[1].getString();

			throw new CacheException(ex, "Failed to import file "
				+ fileName + ". message: " + ex.getMessage()
				+ " errorlog: " + related);
		}

		String loaded = ret[2].getString();
		StringTokenizer tokens = new StringTokenizer(loaded, ",");
		// The array is sized from countTokens before the loop, so every slot is filled. An empty
		// list yields an empty array.
		String loadedClasses[] = new String[tokens.countTokens()];
		int i = 0;

		while (tokens.hasMoreTokens()) {
			String classname = tokens.nextToken();

			// Strips the ".cls" suffix so callers get bare class names, for example
			// "Sample.Person.cls" becomes "Sample.Person".
			if (classname.endsWith(".cls")) {
				classname = classname.substring(0, classname.indexOf(".cls"));
			}
			loadedClasses[i++] = classname; 
		}
		return loadedClasses; 
	}

	/**
	 Compile a specified class or classes on a server.
	 <p>
	 @param fullName String name of the class or comma separated list of classes to compile.
     @param flags flags override
	 @exception CacheException unable to compile class or classes.
	 @return classes compiled
	 @see com.selberix.objects.Database
    **/
	public String compileCacheClass(String fullName, String flags) throws CacheException {

		flags = setFlags(flags);
		// A comma counts as a list only at index 1 or later. A leading comma does not switch to
		// CompileList.
		boolean isList = (fullName.indexOf(',') > 0);
		if (isList) {
			StringBuffer toCompile = new StringBuffer();
			StringTokenizer tokens = new StringTokenizer(fullName, ",");
			while (tokens.hasMoreTokens()) {
				String className = tokens.nextToken();
				// Each list entry gets ".cls" appended, for example "A,B" becomes "A.cls,B.cls".
				toCompile.append(className).append(".cls");
				if(tokens.hasMoreTokens()) {
					toCompile.append(',');
				}
			}
			fullName = toCompile.toString();
		}

		Dataholder args[] = {
			new Dataholder(fullName),
			new Dataholder(flags),
			new Dataholder(24,null) 	
		};

		int returns[] = { 3 }; // ret argument positions

		String method = "Compile";
		if (isList) {
			method = "CompileList"; 
		}

		Dataholder ret[] = mDB.runClassMethod("%SYSTEM.OBJ", method, returns, args, 0);

		try {
			mDB.parseStatus(ret[0]);
		} catch (CacheException ex) {
			String related = ret[1].getString();

			throw new CacheException(ex, "Failed to compile file "
				+ fullName + ". message: " + ex.getMessage()
				+ " errorlog: " + related);
		}

		// ret[1] is position 3 of the call, the same value reported as the error log on failure.
		return ret[1].getString();
	}

	/**
	 Export a specified class or classes from a server.
	 <p>
	 @param cacheName String name of the class or comma separated list of classes to export.
     @param destFile file where the class code will be written
	 @param flags flags override
	 @param useCDL true if CDL format should be used
	 @exception CacheException unable to export a class or classes.
	  @see com.selberix.objects.Database
    **/

	public void exportClass(String cacheName, String destFile, String flags, boolean useCDL) 
	throws CacheException {
		// move exported file to file system where app is running
		String userName = new File(destFile).getName();
		// Keeps only the last path element of destFile, so the server-side temp name does not
		// depend on the client's directories.
		String tempName = CacheFileLoader.createTempFileName(mDB, userName);
		exportClassRemote(cacheName, tempName , flags, useCDL);
		try {
			// If the download fails, the server temp file is left in place because the removal
			// below is skipped.
			CacheFileLoader.recieveFile(mDB, tempName, destFile);
		} catch (java.io.IOException ex) {
		    throw new CacheException(ex, "Error writing file "+destFile);
		}
		CacheFileLoader.removeFile(mDB, tempName);
	}

	public void exportClassRemote(String cacheName, String destFile, String flags, boolean useCDL) 
	throws CacheException {

		flags = setFlags(flags);
		Dataholder args[] = {
			new Dataholder(cacheName),
			new Dataholder(destFile),
			new Dataholder(flags),
			new Dataholder(24,null) 	
		};

		// Position 4 is the error log, used only in the failure message.
		int returns[] = { 4 }; 
		String method  = "Export";
		if (useCDL) {
			method = "ExportCDL"; 
		}

		Dataholder ret[] = mDB.runClassMethod("%SYSTEM.OBJ", method, returns, args, 0);

		try {
			mDB.parseStatus(ret[0]);
		} catch (CacheException ex) {
			String related = ret[1].getString();

			throw new CacheException(ex, "Failed to export file "
				+ cacheName + " to file " + destFile + ". message: " + ex.getMessage()
				+ " errorlog: " + related);
		}
	}
  /**
    calls the class method with signature
    Populate(rowCt);
  */
  public int populateClass(String className, int rowCt) throws CacheException {
		Dataholder args[] = {
			new Dataholder(rowCt) 
		};

		// Returns whatever int Populate reports. Its meaning depends on the target class.
		Dataholder canCreateRet = mDB.runClassMethod(className, "Populate", args, 0); 

		return canCreateRet.getIntValue(); 
  }

	/**
	 Import all of the files at given location on a server.
	 <p>
	 @param Cachepath String path location on the server.
     @param flags flags override
	 @exception CacheException unable to import directroy.
	 @see com.selberix.objects.Database
    **/
	public void importDir(String Cachepath, String flags)
     throws CacheException {

		flags = setFlags(flags);

		Dataholder args[] = {
			new Dataholder(Cachepath), 
			new Dataholder(flags), 
			new Dataholder(24,null) 
		};

		int returns[] = { 3 }; // ret argument positions

		// Position 3 is the error log, used only in the failure message.
		Dataholder ret[] = mDB.runClassMethod("%SYSTEM.OBJ", "LoadDir", returns, args, 0);

		try {
			mDB.parseStatus(ret[0]);
		} catch (CacheException ex) {
			String related = ret[1].getString();
			throw new CacheException(ex, "Failed to import directory "
				+ Cachepath + "message: " + ex.getMessage()
				+ " errorlog: " + related);
		}
	}

  	/**
	Compiles java classes on the client.
 
	<P>
	@param classNamesWithDots names of the classes to compile
	@param rootPath path to the place where path root for package
	@param basePath base path passed to the compiler
	@param relativePaths additional classpath passed to the compiler
	@exception java.lang.ClassNotFoundException
	@see #compileJavaClass
	*/
  public static void compileJavaClasses(String[] classNamesWithDots,
                                        String rootPath,
                                        String basePath,
									    String relativePaths)
	throws ClassNotFoundException {

	JavaCompiler.compile(classNamesWithDots,
                         rootPath,
                         basePath,
                         relativePaths,
                         null);
  }

  	/**
	Compiles java classes on the client.
 
	<P>
	@param classNamesWithDots names of the classes to compile
	@param rootPath path to the place where path root for package
	@param basePath base path passed to the compiler
	@param relativePaths additional classpath passed to the compiler
	@param errorOut stream to write errors during compilation
	@exception java.lang.ClassNotFoundException
	@see #compileJavaClass
	*/
  public static void compileJavaClasses(String[] classNamesWithDots,
                                        String rootPath,
                                        String basePath,
									                      String relativePaths,
                                        PrintStream errorOut)
 throws ClassNotFoundException {

	JavaCompiler.compile(classNamesWithDots, rootPath, basePath, relativePaths, errorOut);
}



	/**
	Compiles a single java class on the client.
 
	<P>
	@param classNamesWithDots name of the class to compile
	@param rootPath path to the place where path root for package
	@param basePath base path passed to the compiler
	@param relativePaths additional classpath passed to the compiler
	@exception java.lang.ClassNotFoundException
	@see #compileJavaClasses(String[], String, String, String)
	*/

  public static void compileJavaClass(String classNamesWithDots,
                                      String rootPath,
									  String basePath,
									  String relativePaths)
 throws ClassNotFoundException {

	compileJavaClass(classNamesWithDots, rootPath, basePath, relativePaths, null);
  }

  	/**
	Compiles a single java class on the client.
 
	<P>
	@param classNamesWithDots name of the class to compile
	@param rootPath path to the place where path root for package
	@param basePath base path passed to the compiler
	@param relativePaths additional classpath passed to the compiler
	@param errorOut stream to write errors during compilation
	@exception java.lang.ClassNotFoundException
	@see #compileJavaClass(String, String, String, String)
  */

  public static void compileJavaClass(String classNamesWithDots,
                                      String rootPath,
									  String basePath,
								 	  String relativePaths,
                                      PrintStream errorOut)
     throws ClassNotFoundException {

	JavaCompiler.compile(new String[] { classNamesWithDots },
						 rootPath,
                         basePath,
						 relativePaths,
                         errorOut);
}



  public static java.io.File findFile(java.io.File startDir,
                                      String nameWithDots,
                                      String extension)
 throws ClassNotFoundException {

	// Each dotted segment becomes one directory level, and the last segment gets the extension.
	// For example, "a.b.C" with "java" resolves to startDir/a/b/C.java.
	java.util.StringTokenizer pathElements =
		new java.util.StringTokenizer(nameWithDots, ".");

	File curPath = null;

	while (pathElements.hasMoreTokens()) {
	  String curElement = pathElements.nextToken();

	  if (!pathElements.hasMoreTokens()) {
		// on the last element add extension
		curElement = curElement + "." + extension;
	  }

	  curPath = new File((curPath == null) ? startDir : curPath, curElement);
	}

	// An empty name leaves curPath null, and this line then throws NullPointerException.
	if (curPath.exists()) {
	  return curPath;
	} else {
	  return null;
	}
  }

protected static String setFlags(String flags) {
	// An explicit "+d" is never overridden. Otherwise "-d," is prepended once, so "ck" becomes
	// "-d,ck".
	if (flags.indexOf("+d") >= 0) {
		return flags;
	}

	if (flags.indexOf("-d") < 0) {
		flags = "-d,"+ flags;
	}

	return flags;
}

/**
 * Utility method to normalize a filename provided over network as string
 * to the local OS specific file path
 *
 * @param fileNameWithForwardSlashes any valid filename where path is separated using '/' or '\'
 *
 * @return usefull path based on local operating system path conventions
 */
protected String normalizePath(String fileNameWithForwardSlashes)
{
	// simple replace of the slash based on the local folder convention

	if (File.separatorChar == '/')
	{
		return
			fileNameWithForwardSlashes.replace('\\', File.separatorChar);
	}
		else
	if (File.separatorChar == '\\')
	{
		return
			fileNameWithForwardSlashes.replace('/',File.separatorChar);
	}
		else
	{
		// ignore alternate systems
	}

	return fileNameWithForwardSlashes;
}


/**
 * Compares whole path elements only, so a name like "a..b" is allowed.
 */
private static boolean hasParentReference(String path) {
	StringTokenizer elements = new StringTokenizer(path, File.separator);
	while (elements.hasMoreTokens()) {
		if ("..".equals(elements.nextToken())) {
			return true;
		}
	}
	return false;
}

private boolean serverSupportsLocal() throws CacheException{
	ObjectServerInfo server_info = mDB.getServerInfo();

	// Local streaming needs object version 5.1 or newer, or version 5.0 with a build number above
	// 1908.
	if (server_info.getMajorObjectVersion() < 5) {
		return false;
	} else if (server_info.getMajorObjectVersion() > 5) {
		return true;
	} else if (server_info.getMinorObjectVersion() >= 1) {
		return true;
	} else if (server_info.getMajorObjectBuildNumber() > 1908) {
		return true;
	}

	return false;
}

} // class DatabaseUtilities
