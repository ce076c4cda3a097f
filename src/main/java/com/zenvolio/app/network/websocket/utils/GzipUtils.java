package com.zenvolio.app.network.websocket.utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The compressed form is held in a String by mapping each byte to one ISO-8859-1 char, so both
 * methods must use that charset.
 */
public class GzipUtils {

    /** 
     * 压缩
     */  
    public static String compress(String str) throws IOException {  
        // Null and empty input come back unchanged and are never compressed.
        if (str == null || str.length() == 0) {  
            return str;  
        }  
        ByteArrayOutputStream out = new ByteArrayOutputStream();  
        GZIPOutputStream gzip = new GZIPOutputStream(out);  
        // The text itself is encoded as UTF-8 before compression; decompress decodes it the same way.
        gzip.write(str.getBytes("UTF-8"));  
        // Closing writes the gzip trailer; reading out before this gives an incomplete stream.
        gzip.close();  
        return out.toString("ISO-8859-1");  
    }  
  
     /** 
      * 解压缩
      */  
    public static String decompress(String str) throws IOException {  
        // Null and empty input come back unchanged without trying to decompress.
        if (str == null || str.length() == 0) {  
            return str;  
        }  
        GZIPInputStream gunzip = new GZIPInputStream(  
                new ByteArrayInputStream(str.getBytes("ISO-8859-1")));  
        // Read in chunks so that line breaks are kept as they are.
        BufferedReader in = new BufferedReader(new InputStreamReader(gunzip, "UTF-8"));  
        String line = "";  
        String outStr = "";  
        char[] buf = new char[4096];
        int n;
        while ((n = in.read(buf)) != -1) {  
            outStr += new String(buf, 0, n);
        }  
        return outStr;  
    }  
}
