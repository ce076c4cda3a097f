/*
 * Joins the top-level values of a JSON object with a separator, in the key iterator's order; for
 * example {"a":1,"b":"x"} with "," gives "1,x". Null, empty or unparsable input returns an empty
 * string.
 */
package com.zenvolio.app.util;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonValueJoiner {

    public static String joinJsonValues(String json, String separator) {
        StringBuilder builder = new StringBuilder();

        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject obj = new JSONObject(json);
                Iterator<String> it = obj.keys();

                while (it.hasNext()) {
                    builder.append(obj.opt(it.next()));

                    if (it.hasNext()) {
                        builder.append(separator);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

}
