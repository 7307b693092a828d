/*
 * Sends requests by writing the wire list to the server's output stream and flushing it, logging
 * the bytes as sent when a log is attached.
 */
package com.selberix.jdbc;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;

public final class OutStream {
    protected LogFileStream logFile;
    public SysList wire;
    private int protocolVersion = 39;
    protected OutputStream outputStream;

    public OutStream(OutputStream o, LogFileStream dump) {
        outputStream = o;
        logFile = dump;
        wire = new SysList();
    }

    protected void setProtocolVersion(int version) {
        protocolVersion = version;
    }

    protected final synchronized void send(int count) throws SQLException {
        try {
            // From protocol 32 on, dumpData is given the log itself; older protocols write first
            // and then log the whole list in sent mode.
            if (protocolVersion >= 32) {
                wire.dumpData(outputStream, count, logFile);
            }
            else {
                wire.dumpData(outputStream, count);
                if (logFile != null)
                	logFile.dump(wire,0 , 1 , null);
            }
            outputStream.flush();
        }
        catch (IOException e) {
            // I/O failures become SQLException with state 08S01.
            throw new SQLException("Communication link failure: " +
            		e.getMessage(), "08S01", 461);
        }
    }

    /**
     * Swaps in another list and returns the previous one to the caller.
     */
    protected final synchronized SysList setWire(SysList s) {
        SysList old = wire;
        wire = s;
        return old;
    }

    public synchronized void send( int command, int statement) throws Exception {
        wire.dumpData(outputStream, command, logFile);
        outputStream.flush();
    }
}
