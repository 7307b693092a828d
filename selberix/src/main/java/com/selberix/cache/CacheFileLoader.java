/*
 * Moves files between the local file system and the server using server file classes from the
 * database connection. Uploads read a local text file in character chunks into a newly named
 * server temp file. Downloads link a binary server stream to a remote path and copy its bytes into
 * a local file. Temp names are built from the local file name plus a time-based suffix and checked
 * against existing server files.
 */
package com.selberix.cache;

import com.selberix.classes.File;
import com.selberix.classes.FileBinaryStream;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheInputStream;
import com.selberix.objects.Database;

import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CacheFileLoader
{
    /**
     * Copies a local text file to a new server temp file and returns the remote name. The
     * FileReader is closed once the transfer ends.
     */
    public static String sendFile(Database con, String localPath)
        throws CacheException, IOException
    {
        String localFileName = new java.io.File(localPath).getName();

        com.selberix.classes.File rFile = createTempFile(con, localFileName);
        FileReader in = new FileReader(localPath);
        try {
            transfer(in, rFile);
        } finally {
            in.close();
        }

        return rFile.get_name();
    }

    /**
     * The remote stream is wrapped as an InputStream; the shared byte transfer closes both it and
     * the local file when copying completes.
     */
    public static void recieveFile(Database con, String remotePath, String localPath)
        throws CacheException, IOException
    {

        java.io.FileOutputStream out = null;
        out = new java.io.FileOutputStream(localPath);

        FileBinaryStream rFile = new FileBinaryStream(con);
        rFile._linkToFile(remotePath);

        transfer(new CacheInputStream(rFile), out);
    }

    public static void removeFile(Database con, String remoteFile) throws CacheException
    {
        com.selberix.classes.File.delete(con, remoteFile);
    }

    private static void transfer(FileReader in, com.selberix.classes.File out)
        throws CacheException, IOException
    {
        // The open mode string is passed as is to the server file.
        out.open("WSN");

        final int BUFFER_LENGTH = 16000;
        char[] buffer = new char[BUFFER_LENGTH];
        for (;;) {
            int bytesRead = in.read(buffer);
            if (bytesRead < 0) break;
            // Only the characters actually read are sent, so a short last chunk is not padded.
            out._write(new String(buffer, 0, bytesRead));
        }
        out.close();
    }

    private static void transfer(InputStream in, OutputStream out)
        throws CacheException, IOException
    {
        // The buffer is 16000 when nothing is reported available; otherwise it is the available
        // count capped at half the free heap and at 1024000. For example, 5000000 available with
        // 10000000 free gives min(5000000, 1024000) = 1024000.
        int bufLength = in.available();
        if (bufLength < 1) {
            bufLength = 16000;
        } else {
            int freeMem = (int)Math.min(Runtime.getRuntime().freeMemory()/2, 1024000);
            if (freeMem > 1024000) freeMem = 1024000;
            if (bufLength > freeMem) bufLength = freeMem;
        }

        byte[] buffer = new byte[bufLength];
        for (;;) {
            int bytesRead = in.read(buffer, 0, bufLength);
            if (bytesRead < 0) break;
            out.write(buffer, 0, bytesRead);
        }
        out.flush();
        out.close();
        in.close();
    }

    public static String createTempFileName(Database con, String localFileName)
        throws CacheException
    {
        return createTempFile(con, localFileName).get_name();
    }

    /**
     * Returns an unopened server file object with the chosen name set; nothing is created on the
     * server here.
     */
    public static com.selberix.classes.File
                createTempFile(Database con, String localFileName)
        throws CacheException
    {
        String tmpFileName;

        int idx = localFileName.lastIndexOf('.');

        for (;;) {
            // The suffix is the current time in milliseconds modulo 10000, so 0 to 9999. For
            // example, data.txt with suffix 4321 becomes data4321.txt, and .profile, whose dot is
            // at index 0, becomes .profile4321.
            long suffix = System.currentTimeMillis() % 10000;

            if (idx > 0)
                tmpFileName = localFileName.substring(0, idx) + suffix + localFileName.substring(idx);
            else
                tmpFileName = localFileName + suffix;
            // Retries with a new time-based suffix until the name does not exist on the server.
            if (!com.selberix.classes.File.exists(con, tmpFileName)) break;
        }

        com.selberix.classes.File rFile =
            new com.selberix.classes.File(con);
        rFile.set_name(tmpFileName);

        return rFile;
    }
}
