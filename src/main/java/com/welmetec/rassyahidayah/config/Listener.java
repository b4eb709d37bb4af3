/*
 * Callback type whose single Success method is handed a JSONObject response.
 */
package com.welmetec.rassyahidayah.config;

import org.json.JSONObject;

public interface Listener {
    public void Success(JSONObject response);
}
