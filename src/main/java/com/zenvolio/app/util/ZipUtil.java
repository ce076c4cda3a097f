/*
 * Extracts every file entry of a zip archive into a target directory, mapping each entry name to
 * an output path through buildEntryFile. Folders are created from the path segments of file
 * entries rather than from directory entries. unzip returns 0 when it finishes, and I/O failures
 * are thrown to the caller.
 */
package com.zenvolio.app.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {
    /**
     * Used only to test whether a segment fits ISO-8859-1 before its bytes are re-decoded.
     */
    private static final Charset LATIN_1 = Charset.forName("8859_1");

    public static int unzip(File zipFile , String toDirectory) throws IOException {
        ZipFile zf = new ZipFile(zipFile);
        Enumeration<? extends ZipEntry> en = zf.entries();
        byte[] buf = new byte[1024];
        while(en.hasMoreElements()){
            ZipEntry ze = en.nextElement();
            // Directory entries are skipped because buildEntryFile creates the folders each file
            // needs.
            if(!ze.isDirectory()){
                // An existing file at the target path is overwritten.
                OutputStream os = new BufferedOutputStream(new FileOutputStream(buildEntryFile(toDirectory , ze.getName())));
                InputStream is = new BufferedInputStream(zf.getInputStream(ze));
                int count = 0;
                // Copies in 1024-byte chunks through one buffer reused for all entries.
                while((count = is.read(buf , 0 , 1024)) != -1){
                    os.write(buf , 0 , count);
                }
                is.close();
                os.close();
            }
        }
        zf.close();
        return 0;
    }


    /**
     * Builds the output path segment by segment, re-decoding each name's ISO-8859-1 bytes as
     * GB2312 for archives with Chinese names; a name with characters beyond ISO-8859-1 is decoded
     * already (UTF-8 names) and is kept as it is.
     */
    public static File buildEntryFile(String base, String entry){
        String[] eName = entry.split("/");
        File f = new File(base);
        String tmp = null;
        // A name made only of slashes splits to an empty array, and base itself is returned.
        if(eName.length > 0 ){
            // For a/b/c.txt the loop resolves a and b as folders, and the last segment, c.txt, is
            // resolved after it.
            for(int i = 0 ; i < eName.length -1 ; ++i){
                tmp = eName[i];
                try {
                    if (LATIN_1.newEncoder().canEncode(tmp))
                        tmp = new String(eName[i].getBytes("8859_1"),"GB2312");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Each decoded segment passes through checkSegment before it is joined, so '..' or
                // a backslash stops the whole entry with IllegalArgumentException.
                f = new File(f , checkSegment(entry, tmp));
            }
            // Folders are created before the file's own segment is added, so the returned path can
            // be opened for writing at once.
            if(!f.exists())
                f.mkdirs();
            tmp = eName[eName.length-1];
            try {
                if (LATIN_1.newEncoder().canEncode(tmp))
                    tmp = new String(eName[eName.length-1].getBytes("8859_1"),"GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            f = new File(f , checkSegment(entry, tmp));
        }
        return f;
    }

    private static String checkSegment(String entry, String segment) {
        // Rejects a '..' segment or any backslash with IllegalArgumentException naming the whole
        // entry; any other segment is returned unchanged.
        if ("..".equals(segment) || segment.indexOf('\\') >= 0) {
            throw new IllegalArgumentException("Invalid zip entry: " + entry);
        }
        return segment;
    }
}
