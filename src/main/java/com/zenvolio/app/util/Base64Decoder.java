/*
 * Decodes standard Base64 text into bytes by reading the string one character at a time, skipping
 * characters outside the alphabet, and packing each group of four 6-bit values into up to three
 * bytes. Padding or the end of input ends a group early, and that group then writes only the bytes
 * its sextets can fill.
 */
package com.zenvolio.app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public class Base64Decoder
{
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    /**
     * Maps a character code to its alphabet index plus one, so a zero entry marks a character that
     * is not a Base64 digit.
     */
    private static final int[] DECODE_TABLE = new int[123];
    static
    {
        for (int i = 0; i < ALPHABET.length; i++)
            DECODE_TABLE[ALPHABET[i]] = i + 1;
    }

    /**
     * Returns the next 6-bit value, or -1 when the reader is exhausted or an '=' is reached; other
     * non-alphabet characters such as newlines are skipped over.
     */
    private int readSextet(Reader reader) throws IOException
    {
        int result = -1;
        do
        {
            int c = reader.read();
            if (c == -1)
                break;
            int sextet = DECODE_TABLE[c];
            if (sextet != 0)
            {
                result = sextet - 1;
                break;
            }
            else if (c == '=')
                break;
        } 
        while (true);
        return result;
    }

    public byte[] decode(String s)
    {
        try
        {
            byte[] result;
            ByteArrayOutputStream bytes;
            StringReader reader;
            int offset;
            bytes = new ByteArrayOutputStream();
            reader = new StringReader(s);
            offset = 0;
            do
            {
                // The offset advances by four per group regardless of how many characters were
                // skipped, so groups read after the reader runs dry get -1 throughout and write
                // nothing.
                if (offset >= s.length())
                    break;
                int block[] = new int[4];
                for (int i = 0; i < 4; i++)
                {
                    block[i] = readSextet(reader);
                }

                // Masking turns a -1 into 63, but those bits are never written. Example: "TWE="
                // gives 19, 22, 4, -1, whose 24-bit value yields the bytes 'M' and 'a' only.
                int output = (block[0] & (1 << 6) - 1) << 18 | (block[1] & (1 << 6) - 1) << 12 | (block[2] & (1 << 6) - 1) << 6 | block[3] & (1 << 6) - 1;
                for (int i = 0; i < 3; i++)
                {
                    // Byte i is written only when sextet i+1 exists, so two sextets produce one
                    // byte and three produce two.
                    if (block[i + 1] >= 0)
                        bytes.write(output >> 8 * (2 - i) & (1 << 8) - 1);
                }

                offset += 4;
            } while (true);
            result = bytes.toByteArray();
            return result;
        }
        catch (IOException e)
        {
            // The checked IOException is turned into an unchecked Error so callers need no throws
            // clause.
            throw new Error(e + ": " + e.getMessage());
        }
    }
}
