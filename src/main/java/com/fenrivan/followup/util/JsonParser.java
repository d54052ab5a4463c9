package com.fenrivan.followup.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the dictation service's results.
 */
public class JsonParser {

    /**
     * The text of one dictation result: {"ws":[{"cw":[{"w":"..."}]}...]}, the first candidate word
     * of each segment joined. Text that is not such a result gives "".
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                if (candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).getString("w"));
                }
            }
        } catch (Exception e) {
            return "";
        }
        return text.toString();
    }
}
