/*
 * Test helper that checks a response's data.furnitureList against the expected furniture ids, in
 * order, by comparing comma-joined strings.
 */
package com.ixtabex.carpet.ui.module;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;

final class JSONObjectAssert {
    private JSONObjectAssert() {}

    /** The room's furniture (GET v1/room/furniture) is exactly these pieces. */
    static void furnitureIds(JSONObject response, String... ids) throws Exception {
        JSONArray list = response.getJSONObject("data").getJSONArray("furnitureList");
        StringBuilder got = new StringBuilder();
        // Builds the same comma-joined form that String.join gives for the ids, so both order and
        // duplicates count, and an empty list yields an empty string.
        for (int i = 0; i < list.length(); i++) got.append(i == 0 ? "" : ",").append(list.getJSONObject(i).getString("furnitureId"));
        assertEquals(String.join(",", ids), got.toString());
    }
}
