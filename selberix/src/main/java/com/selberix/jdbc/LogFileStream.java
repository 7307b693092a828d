/*
 * Writes a readable trace of traffic with the server to a PrintWriter. It starts with a banner of
 * driver build details. Each message then gets a direction line, its 14 header bytes and its body,
 * fourteen bytes per line as decimal columns followed by their printable characters. Instances
 * given the same file name share one writer through a static map, so the banner is written only
 * when the file is first opened. Text is built in a per-instance buffer and printed in one call
 * under the writer's lock, so entries from instances sharing a file do not interleave.
 */
package com.selberix.jdbc;

import com.selberix.VersionInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * A decimal/ascii dump of the data.
 */
public final class LogFileStream {
	protected static final int LOG_RECEIVED = 0;
    protected static final int LOG_SENT = 1;
    private static final String ls = System.getProperty("line.separator");
    /**
     * Maps each file name to the writer shared by all instances that log to it.
     */
    private static HashMap logFileNames = new HashMap();
    protected PrintWriter output;
    /**
     * Printed in each entry's direction line; stays -1 until setJobID is called.
     */
    private long jobID = -1;
    private StringBuffer buffer;
    private StringBuffer asciiDump;

/**
 *   Write output to the given PrintWriter
 */
    public LogFileStream(PrintWriter logOutput) throws IOException {
    	output = logOutput;
        buffer = new StringBuffer();
        asciiDump = new StringBuffer(20);
        dumpHeader();
    }

/**
 *  Write output to the file named by 'name'
 */
    public LogFileStream(String name) throws IOException {
    	output = (PrintWriter) logFileNames.get(name);
        buffer = new StringBuffer();
        asciiDump = new StringBuffer(20);
        if (output == null) {
        	output = new PrintWriter(new FileOutputStream(name), true);
            dumpHeader();
            logFileNames.put(name, output);
        }
    }

    public synchronized void setJobID(long id) {
        jobID = id;
    }

    public void dumpHeader() {
    	output.print(ls + "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
    	output.print(ls + "\tStarted At:\t" + DateFormat.getDateTimeInstance().format(new Date()));
    	output.print(ls + "\tDriver Name:\tcom.selberix.jdbc.CacheDriver");
    	output.print(ls + "\tJar File Name:\t" + VersionInfo.getJarFileName());
    	output.print(ls + "\tClient Version:\t" + VersionInfo.getClientVersion());
    	output.print(ls + "\tCompiled At:\t" + VersionInfo.compiledAt());
    	output.print(ls + "\tJDBC Version:\t" + VersionInfo.getJDBCVersion());
        output.print(ls + "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + ls);
        output.flush();
    }

    public void dump(Object w, int start, int mode, byte[] header) {
        // Dumps the list's backing array from start up to the list's length.
        dump(((SysList) w).getm_aData(), start, ((SysList) w).getLength(), mode, header);
    }

    protected synchronized void dump(byte[] data, int start, int bufLen, int mode, byte[] header ) {
    	asciiDump.delete(0, asciiDump.length());
        synchronized (buffer) {
            if (mode == LOG_SENT) {
                buffer.append(ls + "Sent: [Job number = " + jobID + "]" + ls);
            }
            else {
                buffer.append(ls + "Received: [Job number = " + jobID + "]" + ls);
            }
            if( header != null) {
            	for(int ii = 0 ; ii < 14; ii++ ) {
            		appendCurrent(header[ii]);
            	}
            	formatLine( 0, false );
            }
            // Line breaks follow start: for start 0, line is -1 and a break comes after indices
            // 13, 27 and so on; for start 5 the first line covers indices 5 to 18.
            int line = (start % 14 - 1);
            // When start exceeds bufLen, bufLen is taken as a count from start: start 20 and
            // bufLen 10 dump indices 20 to 29.
            if (start > bufLen) {
                bufLen = start + bufLen;
            }
            for (int ii = start; ii < bufLen; ii++) {
                appendCurrent(data[ii]);
                if ((ii - line) % 14 == 0) {
                    formatLine( 0, false );
                }
            }
            // Pads the last line so its characters line up: with 20 bytes from start 0, six
            // remain, and eight empty four-character columns are inserted.
            formatLine(14 - ((bufLen - start) % 14), true);
            synchronized( output )
            {
            	output.println(buffer);
            }
            buffer.delete(0, buffer.length());
        }
        
        output.flush();
    }
    
    private synchronized void appendCurrent(byte v) {
    	// Bytes are signed, so negatives are shown unsigned (-1 becomes 255); other values are
    	// right-aligned in three characters plus a space.
    	if (v < 0) {
            buffer.append((256 + v) + " ");                        
        }
        else if (v < 10) {
            buffer.append("  " + v + " ");
        } 
        else if (v < 100) {
            buffer.append(" " + v + " ");
        } 
        else {
            buffer.append(v + " ");
        }
        // Only 0x21 to 0x7E appear as themselves; space and control bytes show as a dot.
        if (v > 0x20 && v < 0x7f) {
            asciiDump.append((char)v);
        } 
        else {
            asciiDump.append(".");
        }
    }
    
    private synchronized void appendCurrentHex(byte v) {
    	String t = Integer.toHexString(v);
    	int length = t.length();
    	if( length > 2 )
    		t = t.substring(length - 2, length);
    	t = t + " ";
    	if (t.length() == 2) {
            buffer.append("  " + t);
        }
        else if (t.length() == 3) {
            buffer.append(" " + t);
        }
        else {
            buffer.append(t);
        }
    }
    
    private synchronized void formatLine( int padding, boolean isLastLine ) {  
        // Five spaces separate the number columns from the character column.
        asciiDump.insert( 0, "     " );
    	for(int ii = 0; ii < padding; ii++ )
    		asciiDump.insert( 0, "    " );
    	if( isLastLine )
    		buffer.append(asciiDump.toString());
    	else
            buffer.append(asciiDump.toString() + ls);
        asciiDump.delete( 0, asciiDump.length());
    }
    
    public synchronized void logApi(String string) {
    	output.println();        
        output.println(string);
        output.flush();
    }
    
    public void close() {
    }
    
     protected void finalize() {
		 // A writer registered in the shared map is only flushed, because other instances may
		 // still write to it; any other writer is closed.
		 if (!logFileNames.containsValue(output)) {
			 output.close();
		 }
		 else {
			 output.flush();
		 }
     }
}
