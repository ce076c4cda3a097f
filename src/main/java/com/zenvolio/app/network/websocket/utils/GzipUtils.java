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
        // getBytes() uses the platform default charset, while decompress decodes as ISO-8859-1, so
        // non-Latin-1 text may not round-trip.
        gzip.write(str.getBytes());  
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
        // readLine drops line breaks, so "a\nb" comes back as "ab".
        BufferedReader in = new BufferedReader(new InputStreamReader(gunzip, "ISO-8859-1"));  
        String line = "";  
        String outStr = "";  
        while ((line = in.readLine()) != null) {  
            outStr += line;  
        }  
        return outStr;  
    }  
}
