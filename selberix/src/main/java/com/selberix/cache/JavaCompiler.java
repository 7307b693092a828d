/*
 * Compiles Java source files into class files, either inside this JVM through the javac entry
 * class found by reflection or, when that class cannot be loaded, by running a javac process. Both
 * paths take one argument array: debug info, a classpath built from this class's own loader plus
 * the caller's path, the source path and the output directory, then the file names. Either path
 * reports failure as a ClassNotFoundException that holds the command line and the captured output.
 * Compiles started here are serialized, on the javac class object or on the Runtime instance.
 */
package com.selberix.cache;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

public class JavaCompiler{
    
    /**
     * Passes a null stream, so compiler messages are kept only in buffers and appear in the
     * exception text when compiling fails.
     */
    public static boolean compile(String[] src_files, String src_path, String class_path, String dest_path) throws ClassNotFoundException {
        return compile(src_files, src_path, class_path, dest_path, null);
    }

    /**
     * A non-zero compiler result is thrown, not returned as false. Example: two source files give
     * 7 + 2 = 9 arguments, and the second file name is the one shown in error messages.
     */
    public static boolean compile(String[] src_files, String src_path, String class_path, String dest_path, PrintStream output) throws ClassNotFoundException {
        String[] compile_args = { "-g", "-classpath", getClassPath() + File.pathSeparatorChar + class_path, "-sourcepath",
                src_path, "-d", dest_path };
        String[] compiler_args = new String[compile_args.length + src_files.length];
        int i = 0;
        int j = 0;
        // i keeps counting through both loops, so the file names land right after the seven option
        // strings.
        for (; j < compile_args.length; i++) {
            compiler_args[i] = compile_args[j];
            j++;
        }
        j = 0;
        for (; j < src_files.length; i++) {
            compiler_args[i] = src_files[j];
            j++;
        }

        Class javacClass = null;
        try {
            // Whether this class resolves decides the path; if it is absent, an external javac
            // process is used.
            javacClass = Class.forName("com.sun.tools.javac.Main");
        } catch (ClassNotFoundException cnfe) {
            javacClass = null;
        }
        if (javacClass != null) { // SUN compiler available
            // The in-process compile swaps the process-wide System.out and System.err, so
            // overlapping compiles would restore each other's streams in the wrong order.
            synchronized (javacClass) {
                return compileInternal(javacClass, compiler_args, output);
            }
        } else { // external call
            synchronized (Runtime.getRuntime()) {
                return compileExternal(compiler_args, output);
            }
        }

    }
    
    /**
     * With no stream given, compiler text goes to an in-memory buffer that is appended to the
     * error message; a given stream receives the text and nothing is appended.
     */
    private static boolean compileInternal(Class javacClass, String[] compiler_args, 
            PrintStream output) throws ClassNotFoundException {
        ByteArrayOutputStream bos = null;
        
        if (output==null) {
            bos = new ByteArrayOutputStream();
            output=new PrintStream(bos,true);
        }
        
        PrintStream out = System.out;
        PrintStream err = System.err;
        System.setOut(output);
        System.setErr(output);
        int cres=-1;
        try {
            // Used only in messages; with an empty file list the last argument is the destination
            // directory instead.
            String file=compiler_args[compiler_args.length-1];
            try {
                Object comp = javacClass.newInstance();
                // Any reflective failure, including an exception raised inside the compiler and
                // wrapped by invoke, becomes a ClassNotFoundException with the cause attached.
                Method mmm=javacClass.getMethod("compile", new String[0].getClass());
                cres = ((Integer)mmm.invoke(comp, new Object[]{ compiler_args })).intValue();
            } catch (Exception e) {
                throw new ClassNotFoundException("Failed to compile file "+file, e);
            }
            if (cres!=0) {
                String cmd="javac ";
                for (int i=0; i<compiler_args.length; i++) {
                    cmd=cmd+compiler_args[i]+" ";
                }
                cmd="Errors compiling "+file+": "+cmd;
                if (bos!=null) cmd = cmd+bos.toString();
                throw new ClassNotFoundException(cmd);
                }
        } finally {
            System.setOut(out);
            System.setErr(err); 
        }
        return (cres == 0);
    }

    /**
     * Runs javac as a child process, and two reader threads drain its stdout and stderr into
     * output, when given, and into their own buffers.
     */
    private static boolean compileExternal(String[] compiler_args, PrintStream output) throws ClassNotFoundException{
    	int cres = 0;
        String[] cmd = new String[compiler_args.length+1];
        cmd[0] = "javac";
        for (int i = 0; i < compiler_args.length; i++) cmd[i+1] = compiler_args[i];
        String file=compiler_args[compiler_args.length-1];
        try {
            Process p = Runtime.getRuntime().exec(cmd);
            
            StreamReader sout = new StreamReader(p.getInputStream(), output, "Compilation Output");
            StreamReader serr = new StreamReader(p.getErrorStream(), output, "Compilation Errors");
            sout.start();
            serr.start();
            
            Thread ct = Thread.currentThread();
            int priority = ct.getPriority();
            // The calling thread drops to minimum priority while it polls the readers and gets its
            // old priority back once waitFor returns.
            ct.setPriority(Thread.MIN_PRIORITY);
            
            // wait for both readers, aborting the process if one of them failed
            while (true) {
                // The loop ends when both readers have finished; a failure in either one destroys
                // the process and leaves through the outer catch.
                if (!serr.isAlive() && !sout.isAlive())
                    break;
                try {
			        sout.checkException();
			        serr.checkException();
                } catch (Exception e) {
                    p.destroy();
                    throw e;
                }
            }
            cres = p.waitFor();
            ct.setPriority(priority);

            // Joining makes both buffers complete before they are read, and the checks catch a
            // reader error that arrived after the loop.
            sout.join();
            serr.join();
            sout.checkException();
            serr.checkException();
            
            if (cres!=0) {
                String cmds="";
                for (int i=0; i<cmd.length; i++) {
                    cmds=cmds+cmd[i]+" ";
                }
                cmds="Errors compiling "+file+": "+cmds+"\n";
                cmds+=sout.getResult()+"; "+serr.getResult();
                throw new ClassNotFoundException(cmds);
            }
        } catch (Exception e) {
            // The exception built above passes through unchanged; I/O, interruption or reader
            // errors are printed to output when it is given, then wrapped with the file name.
            if (e instanceof ClassNotFoundException) throw (ClassNotFoundException)e;
            if (output!=null) e.printStackTrace(output);
            throw new ClassNotFoundException("Failed to compile file "+file, e);
        }
        
        return (cres==0);
    }

    /**
     * Uses the URLs of the loader that loaded this class, or java.class.path when that loader is
     * not a URLClassLoader. Decoding through toURI turns escapes such as %20 back into spaces, and
     * entries are joined with no trailing separator, so two jars give a.jar:b.jar on Unix.
     */
    private static String getClassPath() {
        ClassLoader cl;
        if (javaCompilerClass==null) javaCompilerClass=classForName("com.selberix.cache.JavaCompiler");
        cl=javaCompilerClass.getClassLoader();
        if (!(cl instanceof URLClassLoader)) {
            return System.getProperty("java.class.path");
        }
        URL[] list = ((URLClassLoader)cl).getURLs();
        StringBuffer cp = new StringBuffer();
        for (int i=0; i<list.length; i++) {
           String entry = list[i].getFile();
           try {
               String decoded = list[i].toURI().getPath();
               if (decoded != null) entry = decoded;
           } catch (java.net.URISyntaxException e) {
               // not a valid URI: keep the raw file part
           }
           cp.append(entry);
           if (i<list.length-1) cp.append(java.io.File.pathSeparator);
        }
        return cp.toString();
    }

    
    /**
     * Copies one stream char by char into a buffer and, when out is non-null, to out, flushing at
     * each newline and at end of stream; an exception ends the thread and is stored for
     * checkException.
     */
    private static class StreamReader extends Thread {
    	
        public StreamReader(InputStream is, OutputStream out, String name){
            super(name);
            setPriority(MIN_PRIORITY);
            mIr=new BufferedReader( new InputStreamReader(is) );
            mBuf=new StringBuffer();
            mOut=out;
        }
        
        public String getResult() {
            return mBuf.toString();
        }

        
        public void run() {
	        int c; 
	        try {
	        	for(;;){
    		        c = mIr.read();
    		        if (c < 0) {
	    		        if (mOut!=null) mOut.flush();
	    		        break;
    		        }
	    	        mBuf.append((char)c);
	    	        if (mOut!=null) mOut.write(c);
    		        if (mOut!=null && c == '\n') mOut.flush();	
	        	}
	        }catch(Exception e) {
               // kept for checkException()
               mEx=e;
	        }
        }
            
        
        public void checkException() throws Exception {
            if (mEx!=null) throw mEx;
        }

        
        private volatile BufferedReader mIr;
        private volatile OutputStream mOut;
        private StringBuffer mBuf;
        private Exception mEx=null;
       
    }
    
    
    /**
     * Cached by getClassPath on first use; without locking, a race only resolves the same Class
     * twice.
     */
    static Class javaCompilerClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message.
     */
    static Class<?> classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

}
