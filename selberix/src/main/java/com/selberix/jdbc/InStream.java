/*
 * Receives server replies over the connection's input stream, each made of one or more parts that
 * start with a 14-byte header. checkHeader reads and validates a header. The three-argument
 * readHeader then loops over the parts until the continuation flag clears, placing each body in
 * the wire list or in the raw byte buffer. The header fields, the raw buffer and the continuation
 * flag are instance state shared by these synchronized methods. Protocol errors close the
 * connection and surface as SQLException with state 08S01.
 */
package com.selberix.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

/**
 * Reads framed messages from the server connection: a 14 byte header
 * followed by the message body, which is loaded into a SysList or,
 * for byte streams, into a raw byte buffer.
 */
public final class InStream {
	/**
	 * Indication of the
	 * "Get Data in Data Stream" 
	 */
	protected static final int FETCH_DATA = 1;
	/**
	 * Indication that stream of bytes is expected as a return type
	 */
	protected static final int BYTE_STREAM = 2;
    protected LogFileStream logFile;
    public SysList wire;
    private byte[] header;
    private int messageLength;
    private int ID;
    private int count;
    private int error;
    /**
     * Accumulates a byte-stream reply; getRawBytes returns this same array.
     */
    private byte[] ucs2;
    private CacheConnection connection;
    /**
     * Top bit of the statement field in the last header; nonzero means more parts of the same
     * reply follow.
     */
    private int highBit;
    protected InputStream inputStream;

    InStream(CacheConnection conn) throws IOException {
        inputStream = conn.inputStream;
        wire = new SysList();
        connection = conn;
        logFile = connection.logFile;
        header = new byte[14];
    }

    public InStream(InputStream inp, LogFileStream log) throws IOException {
        inputStream = inp;
        wire = new SysList();
        connection = null;
        logFile = log;
        header = new byte[14];
    }

    public void setConnection(CacheConnection con) {
        connection = con;
    }

    private synchronized void checkHeader(int stmtNo) throws SQLException {
        try {
               // A single read may return fewer than 14 bytes, so reading repeats until the
               // header is complete.
               for (int got = 0, nr; got < 14; got += nr) {
                    nr = inputStream.read(header, got, 14 - got);
                    if (-1 == nr) {
                         throw new SQLException("Server closed communication device");
                    }
                }
                
                // Header layout: bytes 0-3 body length, 4-7 message count, 8-11 statement number
                // with the continuation flag in its top bit, 12-13 error code.
                messageLength = SysList.read4ByteInt(header, 0);
                count = SysList.read4ByteInt(header, 4);
                ID = SysList.read4ByteInt(header, 8);
                highBit = ID & 0x80000000;
                if (highBit != 0) {
                    ID = ID & 0x7FFFFFFF;
                }
                // The error code is low byte first: header[12]=0x2C and header[13]=0x01 give 44 +
                // 256 = 300.
                error = (header[12] & 0xFF) | ((header[13] & 0xFF) << 8);
                if (messageLength < 0) {
                    connection.close();
                    throw new SQLException("Invalid message length: " +
                            messageLength + ". Connection closed", "08S01", 461);
                }
                // A count that differs from the connection's running counter means the replies are
                // out of step; invalidMessageReceived always throws after closing the connection.
                if (count != connection.messageCount.count) {
                    invalidMessageReceived();
                }
                // A reply addressed to another statement number also closes the connection,
                // because the stream can no longer be matched to callers.
                if (stmtNo != ID) {
                    connection.close();
                    throw new SQLException("Invalid Statement Number (452); expected: " +
                            stmtNo + " got: " + ID + ". Connection closed", "08S01", 452);
                }
        } 
        catch (IOException e) {
        	throw new SQLException("Communication error: " +
        			e.getMessage(), "08S01", 461);
        }

    }
    
    /**
     * Checks only the length and the error code, ignoring count and statement number, and reads
     * the body into wire without calling resetRead first.
     */
    protected synchronized void quickReadHeader() throws Exception {
        int ret = inputStream.read(header, 0, 14);
        if (-1 == ret) {
            throw new Exception("Error retrieving info");
        }
        
        messageLength = SysList.read4ByteInt(header, 0);
        error = (header[12] & 0xFF) | ((header[13] & 0xFF) << 8);
        if (error != 0) {
        	throw new Exception("Error retrieving info");
        }
        if (messageLength < 0) {
        	throw new Exception("Invalid message length: " + messageLength);
        }
        wire.readData(inputStream, messageLength);
    }

    /**
     * Returns 0 when the last header's error code is zero, otherwise whatever
     * connection.processError returns for that code and statementRef.
     */
    protected synchronized int readHeader(int number, int returnExec,
    		int statementRef) throws SQLException {
        // force at least one pass through the read loops below
        highBit = 1;
        try{
        if (returnExec == 1) {
            // FETCH_DATA: parts are read in after the position returned by resetFDRead, and only
            // that tail is logged once the final part has arrived.
            int start = wire.resetFDRead();
            // as long as the high bit is set in the stream count, then
            // it is a continuous part of the stream
            while (highBit != 0) {
                checkHeader(number);
                wire.readData(inputStream, messageLength);
                if (logFile != null && highBit == 0) {
                    logFile.dump(wire, start, 0, header);
                }
            }
        } 
        // read the reply as raw bytes
        else if (returnExec == BYTE_STREAM) {
            // Older protocols send a byte stream as a single part, read straight into a new buffer
            // of the announced length.
            if (connection.protocolVersion < 33) {
                checkHeader(number);
                ucs2 = new byte[messageLength];
                readRawBytes(ucs2, 0, messageLength);
            } 
            else {
                byte[] data = null;
                // Clearing the buffer makes readStream start a fresh array instead of extending
                // the previous reply.
                ucs2 = data;
                while (highBit != 0) {
                    checkHeader(number);
                    readStream(messageLength);
                }
            }
        }
        else {
            wire.resetRead();
            while (highBit != 0) {
                checkHeader(number);
                wire.readData(inputStream, messageLength);
                if (logFile != null && highBit == 0) {
                    logFile.dump(wire, 0, 0, header);
                }
            }
        }
        if (error == 0) {
        	return 0;
        }
        else {
        	return connection.processError(error, statementRef);
        }
        }
        catch( IOException e)
        {
        	throw new SQLException("Communication error: " +
        			e.getMessage(), "08S01", 461);
        }
    }

    protected byte[] getRawBytes() throws SQLException {
        return ucs2;
    }

    /**
     * Loops because one read may deliver fewer bytes than asked; any failure, including end of
     * stream, becomes an SQLException with state 08S01.
     */
    private synchronized void readRawBytes(byte[] b, int start, int bufLen) throws SQLException {
        int offset = start;
        int len = bufLen;
        try {
	        while (len > 0) {
	            int nr = inputStream.read(b, offset, len);
	            if (nr < 0) {
	                throw new IOException("Server closed communication device");
	            }
	            offset += nr;
	            len -= nr;
	        }
	        if (logFile != null) {
	                logFile.dump(b, start, bufLen - len, 0, header);
	        }
        }
        catch( Exception e)
        {
        	
        	throw new SQLException( e.getMessage(), "08S01", 461);
        }
    }

    protected synchronized void readStream(int bufLen) throws IOException {
        int start = 0;
        int len = bufLen;
        // Rejects a negative length and any length that would push the combined buffer past
        // Integer.MAX_VALUE.
        if (len < 0 || (ucs2 != null && len > Integer.MAX_VALUE - ucs2.length)) {
            throw new IOException("Invalid message length: " + len);
        }
        if (ucs2 == null) {
            ucs2 = new byte[len];
        } else {
            // Each part grows the buffer by copying: with 100 bytes held and a 50-byte part, a
            // 150-byte array is built and the new bytes land at offsets 100 to 149.
            byte[] tmp = new byte[ucs2.length + len];
            System.arraycopy(ucs2, 0, tmp, 0, ucs2.length);
            start = ucs2.length;
            ucs2 = tmp;
        }
        while (len > 0) {
            int nr = inputStream.read(ucs2, start, len);
            if (nr < 0) {
                throw new IOException("Server closed communication device");
            }
            start += nr;
            len -= nr;
        }
        if (logFile != null) {
                logFile.dump(ucs2, 0, bufLen, 0, header);
        }
    }


    /**
     * Get 14 byte header from stream
     */
    public synchronized int readHeader() throws Exception {
        int ret = inputStream.read(header, 0, 14);
        if (-1 == ret) {
            throw new Exception("Server closed communication device");
        }
        messageLength = SysList.read4ByteInt(header, 0);
        count = SysList.read4ByteInt(header, 4);
        if (messageLength < 0) {
            throw new Exception("Invalid message length: " + messageLength);
        }
        wire.resetRead();
        wire.readData(inputStream, messageLength);
        if (logFile != null) {
            logFile.dump(wire, 0, 0, header);
        }
        // Here the last header byte holds an ASCII digit, so '3' yields 3.
        return (header[13] - '0');
    }

    private synchronized void invalidMessageReceived() throws SQLException {
    	try {
	        // When logging is on and the final part has been read, bytes the server has already
	        // sent are drained into wire and dumped, so the stray reply appears in the log before
	        // the connection closes.
	        if (logFile != null && highBit == 0) {
	            while(true)
	            {
	            	int avail = inputStream.available();
	            	if( avail < 1) {
	            		logFile.dump(wire, 0, 0, header);
	            		break;
	            	}
	            	wire.readData(inputStream, avail);
	            }
	        }
	        int curCount = connection.messageCount.count;
	        connection.close();
	        throw new SQLException("Invalid Message Count (452); expected: " +
	            curCount + " got: " + count + ". Connection closed", "08S01", 452);
	    }
    	catch( IOException e) {
    		throw new SQLException("Communication error: " +
	        			e.getMessage(), "08S01", 461);
    	}
    }

    /**
     * Accepts the reply only when the last header byte is 'M', returning header[12]; any other
     * marker is rejected.
     */
    public synchronized byte readJMSHeader() throws Exception {
        int ret = inputStream.read(header, 0, 14);
        if (-1 == ret) {
            throw new Exception("Server closed communication device");
        }
        messageLength = SysList.read4ByteInt(header, 0);
        count = SysList.read4ByteInt(header, 4);
        if (messageLength < 0) {
            throw new Exception("Invalid message length: " + messageLength);
        }
        wire.resetRead();
        wire.readData(inputStream, messageLength);
        if (logFile != null) {
		logFile.dump(wire, 0, 0, header);
	}
        if (header[13] == (byte) 'M') {
            return header[12];
        }
        throw new Exception("Unknown message received");
    }
}
