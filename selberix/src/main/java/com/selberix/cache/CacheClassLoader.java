/*
 * Class loader that produces classes for server classes on demand from two scratch directories,
 * one for compiled classes and one for sources. findClass first looks for a class file. If there
 * is none, it looks for a source file, asks the database to generate one when needed, compiles it
 * into the class directory, and then defines the bytes. Packages defined for generated classes are
 * kept in a map that getPackage consults. A small wrapper loader is also provided to expose
 * another loader's classes.
 */
package com.selberix.cache;

import com.selberix.VersionInfo;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.DatabaseUtilities;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

public class CacheClassLoader extends ClassLoader {
    private File mClassScratchDir;
    private File mSrcScratchDir;
    private SysDatabase mDB = null;
    private Map mPackages;
    /**
     * Subdirectory names under the base path, used by the single-path constructor; main overwrites
     * them, so they must be set before that constructor runs.
     */
    private static String bin = "bin";
    private static String src = "src";

    public CacheClassLoader(String path, SysDatabase aDB)
            throws CacheException {
        mClassScratchDir = new File(path, bin);
        mSrcScratchDir = new File(path, src);
        mDB = aDB;
        mPackages = new HashMap();
    }

    public CacheClassLoader(ClassLoader parent, String binDir, String srcDir, Database aDB)
            throws CacheException {
        super(parent);
        mClassScratchDir = new File(binDir);
        mSrcScratchDir = new File(srcDir);
        mDB = (SysDatabase)aDB;
        mPackages = new HashMap();
    }

    /**
     * Resolution order is class file, then existing source, then source generated from the
     * database (skipped when no database is set), then compilation. If no source turns up after
     * generation, the class is reported not found. The class file is looked up again after
     * compiling.
     */
    public Class findClass(String className) throws ClassNotFoundException {
        File fClass = findClassFile(className);
        byte[] classData;
        if (fClass == null) {
            File fSource = findSourceFile(className);
            if (fSource == null) {
                if (mDB != null)
                    generateClass(className);
                fSource = findSourceFile(className);
                if (fSource == null)
                    throw new ClassNotFoundException(className);
            }
            compileSourceFile(fSource);
            fClass = findClassFile(className);
        }
        classData = loadClassData(fClass);
        return defineClass(className, classData, 0, classData.length);
    }

    /**
     * Any failure to open or read the file is rethrown as ClassNotFoundException naming the file.
     */
    private byte[] loadClassData(File f) throws ClassNotFoundException {
        try (FileInputStream in = new FileInputStream(f)) {
            byte[] ans = new byte[in.available()];
            in.read(ans);
            return ans;
        } catch (Exception e) {
            throw new ClassNotFoundException("Can not open file " + f, e);
        }
    }

    protected File findClassFile(String fullJavaClassName)
                throws ClassNotFoundException {
        return DatabaseUtilities.findFile(mClassScratchDir, fullJavaClassName, "class");
    }

    protected File findSourceFile(String fullJavaClassName)
                throws ClassNotFoundException {
        return DatabaseUtilities.findFile(mSrcScratchDir, fullJavaClassName, "java");
    }

    private void compileSourceFile(File fSource) throws ClassNotFoundException {
        // The compiler is given the class directory, created here if absent, together with the
        // source directory.
        if (!mClassScratchDir.exists()) mClassScratchDir.mkdirs();
        DatabaseUtilities.compileJavaClass(fSource.toString(),
                                           mSrcScratchDir.toString(),
                                           mClassScratchDir.toString(),
                                           mClassScratchDir.toString());
    }

    /**
     * Maps the Java name to its server class name and writes the generated source into the source
     * directory. Any failure, including an unknown class, is wrapped in a ClassNotFoundException
     * naming both classes.
     */
    protected void generateClass(String javaName) throws ClassNotFoundException {
        String cacheName = null;
        try {
            cacheName = mDB.getCacheClassName(javaName);

            if (cacheName == null)
                throw new ClassNotFoundException("Class for " + javaName +
                                                 " is not found in Cache");
            // generateClass appends the file names to basepath as they are, so it ends with a separator
            mDB.utilities().generateClass(cacheName, mSrcScratchDir.toString() + File.separator);
            // The package name is the text before the last dot, e.g. com.a.B gives com.a; a name
            // without a dot gives the empty string because the index is clamped to 0.
            if (getPackage(javaName.substring(0, Math.max(javaName.lastIndexOf('.'), 0))) == null)
                definePackage(cacheName);
            return;
        } catch (Exception e) {
            throw new ClassNotFoundException("Failed to generate class " + cacheName + " for java class " + javaName,
                                             e);
        }
    }

    /**
     * Takes the Java package from the server class description rather than from the Java name, and
     * records the defined package so getPackage can find it.
     */
    private void definePackage(String cacheName)
            throws CacheException {
        String javaPackage = ( (AbstractCacheClass)mDB.getCacheClass(cacheName)).
                             getJavaPackage();
        mPackages.put(javaPackage,
                      definePackage(javaPackage, null, null, null,
                                    "Generated by Cache",
                                    VersionInfo.getClientVersion(),
                                    "Intersystems Corporation",
                                    null));
    }

    /**
     * Falls back to the local map for packages defined by this loader.
     */
    protected Package getPackage(String name) {
        Package pkg = super.getPackage(name);
        if (pkg == null)
            pkg = (Package)mPackages.get(name);
        return pkg;
    }

    /**
     * Test entry point whose arguments are the base path and a class name; with no database, only
     * existing class or source files can be resolved.
     */
    public static void main(String[] args) throws Exception {
        bin = "build";
        src = ".";
        CacheClassLoader cloader = new CacheClassLoader(args[0], null);
        System.out.println(cloader.findClass(args[1]).getName());
    }

    public static ClassLoader wrapClassLoader(ClassLoader loader)
    {
        return new WrapperClassLoader(loader);
    }

    /**
     * Created with the default parent, so the system loader is tried first and only then is the
     * wrapped loader asked.
     */
    private static class WrapperClassLoader extends ClassLoader
    {
        private ClassLoader mLoader;

        public WrapperClassLoader(ClassLoader loader)
        {
            mLoader = loader;
        }

        public Class findClass(String name) throws ClassNotFoundException
        {
            return mLoader.loadClass(name);
        }
    }
}
