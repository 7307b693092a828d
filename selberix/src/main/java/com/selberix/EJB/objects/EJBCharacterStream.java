/*
 * The character counterpart of the byte stream: it captures a Reader fully into a char buffer, or
 * wraps a given array, and serves characters from offset up to length. close does nothing, so the
 * buffer stays readable and rewind can replay it after close.
 */
package com.selberix.EJB.objects;

import java.io.IOException;
import java.io.Reader;

public class EJBCharacterStream extends SerializableReader {
    
    public void close () {
        return;
    }

    public static final int bufsize = 2048;

    public EJBCharacterStream (Reader istream) throws IOException {
        int nn;
        int rlen = bufsize;
        buf = new char[bufsize];
        offset = 0;
        // A null Reader gives an empty stream whose reads return -1 at once.
        if (istream == null) {
            offset = length = 0;
            return;
        }
        // Grows the buffer in bufsize steps whenever a read fills the free space rlen, so 3000
        // characters leave a 4096-char buffer.
        while ((nn = istream.read (buf, offset, rlen)) != -1) {  
            rlen -= nn;
            length += nn;
            if (rlen == 0) {
                char[] nbuf = new char[buf.length + bufsize];
                System.arraycopy (buf, 0, nbuf, 0, buf.length);
                buf = nbuf;
                rlen = bufsize;
            }
            offset += nn;
        }
        offset = 0;
    }

    public EJBCharacterStream (char[] binbuf, int binlen) {
        buf = binbuf;
        offset = 0;
        length = binlen;
    }

    public EJBCharacterStream (char[] binbuf) {
        buf = binbuf;
        offset = 0;
        length = binbuf.length;
    }

    public EJBCharacterStream (char[] binbuf, int binoffset, int binlen) {
        buf = binbuf;
        offset = binoffset;
        length = binlen;
    }

    public void rewind () {
        offset = 0;
    }

    public int available () throws IOException {
        return (length - offset);
    }

    public int read (char b[], int off, int len) throws IOException {
        int nmax;
        if (available () == 0) {
            return (-1);
        }

        // Clamps the copy to the characters left: with 10 left and len 64, only 10 are copied and
        // offset reaches length.
        if (len <= available ()) {
            nmax = len;
        }
        else {
            nmax = available ();
        }
        System.arraycopy (buf, offset, b, off, nmax);
        offset += nmax;
        return (nmax);
    }

    public int read () throws IOException {
        char b[] = new char[1];

        if (read (b, 0, 1) == -1) {
            return (-1);
        }
        else {
            // A char is unsigned, so the cast yields 0 to 65535 and can never collide with the -1
            // end marker.
            return ((int) b[0]);
        }
    }

    public int read (char b[]) throws IOException {
        return (read (b, 0, b.length));
    }

    /**
     * buf holds the captured characters, offset is the next read position, and length is the end
     * position that available measures against.
     */
    char[] buf;
    int offset;
    int length;
}
