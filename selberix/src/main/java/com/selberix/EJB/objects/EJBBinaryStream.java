/*
 * An in-memory byte stream: one constructor drains an InputStream into a buffer, and the others
 * wrap a given array. The read methods then hand out bytes from offset up to length, and rewind
 * starts over. Because the data sits in a plain array, the same bytes can be read again after
 * rewind.
 */
package com.selberix.EJB.objects;

import java.io.IOException;
import java.io.InputStream;

public class EJBBinaryStream extends SerializableInputStream {

    public static final int bufsize = 2048;

    public EJBBinaryStream (InputStream istream) throws IOException {
        int nn;
        int rlen = bufsize;
        buf = new byte[bufsize];
        offset = 0;
        // A null stream gives an empty stream whose reads return -1 at once.
        if (istream == null) {
            offset = length = 0;
            return;
        }
        // rlen is the free space left in buf, and each read is limited to it. When a read fills
        // the buffer, buf grows by another bufsize, so 5000 bytes end in a 6144-byte buffer.
        while ((nn = istream.read (buf, offset, rlen)) != -1) {
            rlen -= nn;
            length += nn;
            if (rlen == 0) {
                byte[] nbuf = new byte[buf.length + bufsize];
                System.arraycopy (buf, 0, nbuf, 0, buf.length);
                buf = nbuf;
                rlen = bufsize;
            }
            offset += nn;
        }
        // Reset so that reading starts at the first captured byte.
        offset = 0;
    }

    public EJBBinaryStream (byte[] binbuf, int binlen) {
        buf = binbuf;
        offset = 0;
        length = binlen;
    }

    public EJBBinaryStream (byte[] binbuf) {
        buf = binbuf;
        offset = 0;
        length = binbuf.length;
    }

    public EJBBinaryStream (byte[] binbuf, int binoffset, int binlen) {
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

    public int read (byte b[], int off, int len) throws IOException {
        int nmax;
        if (available () == 0) {
            return (-1);
        }

        // Copies at most what remains, so a short tail returns fewer than len bytes and the next
        // call returns -1.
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
        byte b[] = new byte[1];

        if (read (b, 0, 1) == -1) {
            return (-1);
        }
        else {
            // Masking turns byte values such as -1 into 255, which keeps -1 free to mean end of
            // stream.
            return (b[0] & 0xff);
        }
    }

    public int read (byte b[]) throws IOException {
        return (read (b, 0, b.length));
    }

    byte[] buf;
    int offset;
    int length;
}
