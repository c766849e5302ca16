/*
 * Static helpers for fixed-width byte fields: they convert to and from text in a named charset,
 * clear and copy arrays, convert unsigned bytes, build hex dumps, and check whether an Activity
 * can still be used.
 */
package com.vallatra.ubbus.common;

import android.app.Activity;

import java.nio.charset.Charset;
import java.util.Arrays;

public class Utils
{
    /**
     * Fixed-width fields are padded with zero bytes, so the text ends at the first NUL character.
     * A null array gives "".
     */
    public static String getString(byte[] bytes, String charset)
    {
        if (bytes == null) return "";

        String str = new String(bytes, Charset.forName(charset));
        int end = str.indexOf('\0');
        return (end < 0) ? str : str.substring(0, end);
    }

    public static byte[] getByteArrays(String str, String charset)
    {
        // Unlike getString, which maps null to "", this maps a null string to an empty array.
        if (str == null) return new byte[0];

        return str.getBytes(Charset.forName(charset));
    }

    public static void arraysClear(byte[] bytes)
    {
        Arrays.fill(bytes, (byte) 0);
    }

    /**
     * Copies as much of src as fits into dst; the rest of dst is left as it was.
     */
    public static void arraysCopy(byte[] src, byte[] dst)
    {
        System.arraycopy(src, 0, dst, 0, Math.min(src.length, dst.length));
    }

    /**
     * Sign bits are masked off, so (byte) -1 gives 255.
     */
    public static int getUnsignedByteToInt(byte b)
    {
        return b & 0xFF;
    }

    /**
     * Keeps the low eight bits, so 300 becomes 44 and 255 becomes (byte) -1.
     */
    public static byte getIntToUnsignedByte(int i)
    {
        return (byte) (i & 0xFF);
    }

    public static String bytesToHex(byte[] bytes, int len)
    {
        StringBuilder sb = new StringBuilder();
        // Stops at len or at the array end, whichever comes first. For example, {0x0A, (byte)
        // 0xFF} with len 4 gives "0AFF", and a negative len gives "".
        for (int i = 0; i < len && i < bytes.length; i++) {
            sb.append(String.format("%02X", bytes[i]));
        }
        return sb.toString();
    }

    public static boolean isActivityAvailable(Activity activity)
    {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
