package com.selberix.jdbc;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackReader;
import java.io.Reader;
import java.sql.SQLException;

/**
 * Server-backed JDBC stream: every request goes over the owning connection, is serialized on
 * connection.messageCount, and is keyed by cursorNumber and the server-issued stream handle.
 */
class RealStream extends Stream {

	
	protected CacheConnection	connection;
	protected String       		streamOID;
	protected Object       		streamHandle;          // Can be Integer or Byte depending on protocol version
	protected int	       		cursorNumber = 0;
	protected InStream          input;
	protected OutStream         output;

    /*********************************/
    /*                               */
    /*         Constructors          */
    /*                               */
    /*********************************/
	
	RealStream(CacheConnection connection, String oid, Object streamHandle, int num, int type, int sqlType, int size) throws SQLException {
		super(type, sqlType, size);
		this.connection = connection;
		try {
			this.output = new OutStream(this.connection.outputStream, this.connection.logFile);
			this.output.setProtocolVersion(this.connection.protocolVersion);
			this.input = new InStream(this.connection);
		}
		catch(IOException e) {
			throw new SQLException("[Cache JDBC] Communication link failure: "+e.getMessage(), "08S01", 461);
		}
		this.streamOID = oid;
		this.streamHandle = streamHandle;
		this.cursorNumber = num;
	}

	   /** Get the size of the stream. This is an important method because JDBC streams are different from Java IO streams.
	       The size of JDBC streams is known before the stream is read. For this reason, the following is done here:
	         <ul>
	           <li> Read size information about the stream from Cache. </li>
             <li> Remember the size and the handle of the stream we are reading. </li>
           </ul>
      */
    protected final synchronized void getSize() throws SQLException {
    	
 		try {
 			synchronized(connection.messageCount) {
				if (connection.protocolVersion > 18) {					
					output.wire.writeHeader(cursorNumber, CacheConnection.OPEN_STREAM);
					output.wire.set(streamOID);
				}
				else {
					output.wire.writeHeader(cursorNumber, CacheConnection.RETRIEVE_STREAM);	
					output.wire.set(0); //fpos							
					output.wire.set(0); //fsize        
					output.wire.set(streamOID);   // send stream OID
				}
				output.send(this.connection.messageCount.getCount());
				
				// A 403 reply marks a SQL NULL stream: size becomes -1 and the wire's isNull flag
				// is set, so isNull() reports true without further reads.
				int err = input.readHeader(cursorNumber, 0, 403);
				if(err == 403) {
					size = -1;
					input.wire.isNull = true;
					return;
				}
	
				//get stream "size"
				if (connection.protocolVersion < 23) {
					// Before protocol 23 the handle is a 4-byte integer; from 23 on it is a single
					// byte, which is why streamHandle is typed Object.
					streamHandle = new Integer(input.wire.get4ByteInt());
					size = input.wire.get4ByteInt();
				}
				else {
					streamHandle = input.wire.getByte(); 
					size = input.wire.getInt();		
				}
				available = size;
 			}   
		}
	
		catch(Exception e) {
    		throw new SQLException("Error reading stream data: "+e.getMessage());
        }
    }

    /**
     * Re-queries the size using an already known handle rather than the OID, so it needs a handle
     * obtained earlier.
     */
    protected final synchronized void getSizeOpen() throws SQLException {

		if (streamHandle == null)
			throw new SQLException("Null stream handle");
		
 		try {
 			synchronized(connection.messageCount) {
				output.wire.writeHeader(cursorNumber, CacheConnection.RETRIEVE_STREAM);	
				output.wire.setParameter(streamHandle); //stream handle                    
				output.wire.set(0); //fsize        
				output.send(this.connection.messageCount.getCount());
				
				int err = input.readHeader(cursorNumber, 0, 403);
				if(err == 403) {
					size = -1;
					input.wire.isNull = true;
					return;
				}
	
				//get stream "size"
				if (connection.protocolVersion < 23) {
					streamHandle = new Integer(input.wire.get4ByteInt());
					size = input.wire.get4ByteInt();
				}
				else {
					streamHandle = input.wire.getByte(); 
					size = input.wire.getInt();		
				}
				available = size;
 			}   
		}
    	
		catch(Exception e) {
    		throw new SQLException("Error reading stream data: "+e.getMessage());
        }
    }

      /**
       * Gets the size of a stored procedure stream.
       *
       * @exception SQLException if an error occurs
       */
      protected final synchronized void getSPStreamSize() 
	  throws SQLException {

	  if ( streamHandle == null ) {
	    throw new SQLException("Null stream handle");
	  }

	      try {
		  synchronized(this.connection.messageCount) {            
		      output.wire.writeHeader( cursorNumber , 
			      CacheConnection.GET_STORED_PROCEDURE_STREAM_SIZE );

		      output.wire.setParameter(streamHandle);                
		      output.send(this.connection.messageCount.getCount());
		  
		      //get the stream size
		      int tag = input.readHeader( cursorNumber , 0 , 403 );
		
		      if(tag == 403) {
			  size = -1;
			  input.wire.isNull = true;
			  return ;          
		      }

		      size  = input.wire.getInt();
		      available = size;
		  }
	      }
	      catch(Exception e) {
		  throw new SQLException
		      ("Error reading stream data: "+e.getMessage());
	      }
    } //getSPStreamSize


    /**
     * @param pos position where to start
     * @param len amount to read
     * @return bytes read
     * @exception SQLException if an error occurs
     */
    protected synchronized byte[] getByteStream( long pos , int len ) 
    throws SQLException {

    if(closed) 	throw new SQLException("This stream object is closed",
				       "08003");

    // Positions are 1-based: pos must lie in 1..size, and a len of 0 is accepted.
    if(len < 0 || pos <= 0 || pos > size) {
    	throw new SQLException("Invalid parameters: "+"pos = "+pos+" len = "+len);
    }
    
    // Clamps len to what remains from pos inclusive, e.g. size 10, pos 8, len 5 gives len 3 (bytes
    // 8, 9 and 10).
    if(size - pos < len) 
		len = (int)(size - pos + 1);

    synchronized(this.connection.messageCount) {    
	  output.wire.writeHeader(cursorNumber, CacheConnection.STREAM_GET_BYTES);
      output.wire.setParameter(streamHandle);
	  output.wire.set( pos );	 //stream start position
	  output.wire.set( len );	 //stream amount to be read 
	  output.send( this.connection.messageCount.getCount() );
      input.readHeader(cursorNumber, 2, 0);
      return input.getRawBytes();
    }
  } //getByteStream

  /**
   * 
   * @param bytePattern pattern to find
   * @param start position to start searching
   * @return location of the pattern
   * @exception SQLException if an error occurs
   */
  protected synchronized long getPosition(byte[] bytePattern, long start) throws SQLException
  {
    if(closed) throw new SQLException("This stream object is closed", "08003");
    long rc = 0L;
    synchronized(this.connection.messageCount) {
      output.wire.writeHeader(cursorNumber, CacheConnection.STREAM_GET_POSITION);
      output.wire.setParameter(streamHandle);
      output.wire.set(start);	
      output.wire.set(bytePattern);
	  output.send( this.connection.messageCount.getCount() );
      input.readHeader(cursorNumber, 0, 0);
      rc  = input.wire.getLong();
    }  
    return rc;
  }
  
  
    /** Read next portion of the stream. The primary tasks of this method are:
	      <ul>
	        <li> Send to Cache a request for the next portion of the stream. This portion of the stream must have a size
	          equal to or smaller than the requested size. </li>
              <li> Return the actual size of the portion of the stream read. If not enough data is present in the stream to read a
	           portion of the requested size, return the amount of data available instead of the requested size. </li>
          </ul>
	 @param obj Object to read this stream into.
	 @param fpos Offset on the buffer where to place the next portion of the stream.
	 @param fsize Number of bytes to try to read.
     @return Number of bytes actually read.
	 @exception SQLException
      */
    protected synchronized int fetchStream(Object obj, int fpos, int fsize) throws SQLException {
		int read = -1;

        if (closed) throw new SQLException("This stream object is closed", "08003");

	    // A maxStreamSize of 0 means the read limit is used up; a negative value means no limit,
	    // since only positive values cap fsize.
	    if (available <= 0 || maxStreamSize == 0)
	        return -1;

		if (fsize > available)
			fsize = available;

		if (maxStreamSize > 0 && fsize > maxStreamSize)
			fsize = maxStreamSize;

		synchronized(this.connection.messageCount) {
            
	        if (connection.protocolVersion > 18)
		        output.wire.writeHeader(cursorNumber, CacheConnection.READ_STREAM);
	        else
		        output.wire.writeHeader(cursorNumber, CacheConnection.RETRIEVE_STREAM);

	        output.wire.setParameter(streamHandle); //stream handle
	        output.wire.set(fsize);	 //stream amount to be read
	        output.send(this.connection.messageCount.getCount());

	        // A 403 reply here ends the stream with -1 but leaves available unchanged.
	        int err = input.readHeader(cursorNumber, 2, 403);
	        if (err == 403)
                return -1; 
	    	
	        // Reads the stream and then writes it into the obj
			byte[] buf = input.getRawBytes();
			read = ListUtil.readStream(buf, obj, fpos, streamType, sqlType);
			// available and any positive maxStreamSize both drop by the bytes read, so later calls
			// return -1 once either reaches 0.
			available -= read;
			if (maxStreamSize != 0)
				maxStreamSize -= read;
		   return read;
	    }
	}
    
    
    protected boolean isNull() {
    	if (size == -1)
    		return true;
    	else
    		return (input.wire.isNull);
    }
    
  


    /**
     * Repeated calls do nothing. If sending CLOSE_STREAM fails, the IOException is thrown before
     * the handle and connection are cleared, so the stream stays open.
     */
    protected synchronized void close() throws IOException {
		if (closed) 
			return;
		
		size = 0;
		streamOID = null;
		try {
			synchronized(this.connection.messageCount) {			
				this.output.wire.writeHeader(this.cursorNumber, CacheConnection.CLOSE_STREAM);
	        	// Only protocol 27 and later name the handle to close; older servers get just the
	        	// header.
	        	if (this.connection.protocolVersion >= 27)
	        		this.output.wire.setParameter(streamHandle);
	        	this.output.send(this.connection.messageCount.getCount());
			}
		}
        catch (Exception e) {
            throw new IOException(e.getMessage());
        }
        streamHandle = null;
		connection = null;
        available = 0;
		closed = true;
    }


    protected static Object sendStream(CacheConnection connection, Object readStream, int size, int streamType, int sqlType, int cursorNumber) throws SQLException {
        return sendStream(connection, readStream, size, streamType, sqlType, cursorNumber, null);
    }
    
    
    /**
     * Uploads readStream in chunks and returns the server's handle so the caller can keep
     * appending. Protocols before 33 go through oldSendStream.
     */
    protected static Object sendStream(CacheConnection connection, Object readStream, int size, int streamType, int sqlType, int cursorNumber, Object handle) throws SQLException {

        if (connection.protocolVersion < 33)
			return oldSendStream(connection, readStream, size, streamType, sqlType, cursorNumber, handle);
        else if (handle == null)
			handle = new Integer(0);
        
        try {
			
			// A negative size means the stream length is unknown; data is sent in chunks of at most 500000
			while (true) {
				
				// Each chunk is at most 500000 units, e.g. size 1200000 is sent as 500000, 500000,
				// 200000.
				int amount = (size < 0 || size > 500000) ? 500000 : size;

				synchronized (connection.messageCount) {
					if (streamType == 4) {
						connection.outMessage.wire.writeHeader(cursorNumber, CacheConnection.STORE_CHARACTER_STREAM);
						connection.outMessage.wire.setParameter(handle);
						// streamType 4 is read as a Reader. Type 1 goes out as a binary stream,
						// and any other type is an InputStream stored as character data.
						connection.outMessage.wire.writeReader((Reader) readStream, amount);
					}
					else if (streamType == 1) {
						connection.outMessage.wire.writeHeader(cursorNumber, CacheConnection.STORE_BINARY_STREAM);
						connection.outMessage.wire.setParameter(handle);
						connection.outMessage.wire.writeInputStream((InputStream) readStream, amount, streamType, sqlType);
					}
					else {
						connection.outMessage.wire.writeHeader(cursorNumber, CacheConnection.STORE_CHARACTER_STREAM);
						connection.outMessage.wire.setParameter(handle);
						connection.outMessage.wire.writeInputStream((InputStream) readStream, amount, streamType, sqlType);
					}
					connection.outMessage.send(connection.messageCount.getCount());
					
					connection.inMessage.readHeader(cursorNumber, 0, 0);
					connection.outMessage.wire.reset();
					// Each reply carries the handle to use for the next chunk, so chunks of one
					// upload must go in order.
					handle = connection.inMessage.wire.getByte();
				}
				
				// A size of exactly 0 is sent as one empty chunk, then the loop stops.
				if (size >= 0) {
					size -= amount;
					if (size == 0)
						break;
				}
				else {
					if (streamType != 4)
						throw new SQLException("Negative length supported only with Reader", "S1000");
					else {
						Reader reder = (Reader) readStream;
						// With unknown length, one character is read ahead to detect end of input;
						// it is pushed back so the next chunk still contains it.
						int i = reder.read();
						if (i >= 0) {
							PushbackReader pr = (reder instanceof PushbackReader) ? (PushbackReader)reder : new PushbackReader(reder);
							pr.unread(i);
							readStream = pr;
						}
						else
							break;
					}
				}
			}
			
			// Rewinds mark-capable streams so the caller can read them again; BufferedInputStream
			// is left alone, and a failed reset is ignored.
			if (streamType != 4 && ((InputStream)readStream).markSupported() && !(readStream instanceof BufferedInputStream)) {
				try {
					((InputStream)readStream).reset();
				}
				catch(Exception e) {
					//ignore
				}
			}			
			return handle;
		} 
		catch (Exception e) {
			// The stack trace is printed and then the error is rethrown as SQLException.
			e.printStackTrace();
			throw new SQLException("Error writing stream: " + e.getMessage());
		} 
	}


    protected static Object oldSendStream(CacheConnection connection, Object readStream, int size, int streamType, int sqlType, int cursorNumber, Object handle) throws SQLException {

		int size1 = -1;

		try {
            // A negative size means the stream length is unknown; data is sent in chunks of at most 500000
            while (true) {
                size1 = (size < 0 || size > 500000) ? 500000 : size;
                synchronized(connection.messageCount) {
                    // From protocol 23 on, an existing handle is announced in its own message
                    // before the data is sent.
                    if (handle != null && connection.protocolVersion >= 23) {
                        connection.outMessage.wire.writeHeader(cursorNumber, CacheConnection.STREAM_HANDLE);
                        connection.outMessage.wire.setParameter(handle);
                        connection.outMessage.send(connection.messageCount.getCount());
                    }
                    
                    int h;
                    // Before protocol 23 the handle goes inline as an int, 0 meaning a new stream;
                    // later versions pass -1 because the handle was already announced.
                    if (connection.protocolVersion < 23)
                        h = (handle == null ? 0:((Integer)handle).intValue());
                    else
                        h = -1;
                    if (streamType == 4)
                        connection.outMessage.wire.writeReader((Reader) readStream, size1, connection.protocolVersion, cursorNumber, h);
                    else
                        connection.outMessage.wire.writeInputStream((InputStream) readStream, size1, streamType, sqlType, connection.protocolVersion, cursorNumber, h);

                    connection.outMessage.send(connection.messageCount.getCount());
                    connection.inMessage.readHeader(cursorNumber, 0, 0);
                    connection.outMessage.wire.reset();
                    if (connection.protocolVersion < 23)
                        handle = new Integer(connection.inMessage.wire.getInt());
                    else
                        handle = connection.inMessage.wire.getByte();
                }
                
                if (size >= 0) {
                    size -= size1;
                    if (size == 0) 
                        break;
                }
                else {
                    if (streamType == 4) {
                    	Reader reder = (Reader) readStream;
						int i = reder.read();
						if (i < 0)
							break;
						PushbackReader pr = reder instanceof PushbackReader ? (PushbackReader)reder : new PushbackReader(reder);
						pr.unread(i);
						readStream = pr;
                    }
                    else 
                    	throw new SQLException("Negative length supported only with Reader", "S1000");
                }
            }

            if (streamType != 4) {
				InputStream in = (InputStream) readStream;
				if (in.markSupported() && !(in instanceof BufferedInputStream)) {
					try {
						in.reset();
					}
					catch(Exception e) {
						//ignoring
					}
				}
			}
			return handle;
        } catch (Exception e) {
			throw new SQLException("Error writing stream: " + e.getMessage());
        }
    }
}
