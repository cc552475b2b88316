// Stand-in for the AnySign PDF viewer's Base64 helper (org.ebookdroid, outside code that can't be
// had): decodes a Base64 text to the UTF-8 string it carries.
package org.ebookdroid.pdfdroid.analysis;

import android.util.Base64;

import java.nio.charset.Charset;

public class Xmlread {

    /** The decoded string; null for null or for text that is not Base64. */
    public static String getFromBASE64ByteEncode(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            return new String(Base64.decode(base64, Base64.DEFAULT), Charset.forName("UTF-8"));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
