package com.welmetec.rassyahidayah.config;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches Settings.URL_DATA in the background and hands the parsed JSON object to the listener on
 * the main thread; a failure is only logged, as Listener has no failure callback.
 */
public class JsonJ extends AsyncTask<Void, Void, JSONObject> {

    private final Listener listener;

    public JsonJ(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(Void... voids) {
        try (InputStream in = new URL(Settings.URL_DATA).openStream()) {
            // "\\A" makes next() return the whole body as one token. An empty body throws
            // NoSuchElementException, which is caught below and gives null.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            Log.e("JsonJ", "Failed to load " + Settings.URL_DATA, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        // On null the listener is never called.
        if (result != null) {
            listener.Success(result);
        }
    }
}
