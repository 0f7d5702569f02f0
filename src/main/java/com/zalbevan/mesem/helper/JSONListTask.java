/*
 * Subclasses give the request in the constructor and override row and done. execute runs
 * doInBackground on a worker thread, where JSONParser sends params, then onPostExecute on the main
 * thread, so row and done may touch shared lists and views. A missing array or a non-object entry
 * stops the walk, but done still runs.
 */
package com.zalbevan.mesem.helper;

import android.os.AsyncTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a list from the shop's server: posts the name and value pairs to url off the main thread,
 * then, on it, hands each object of the answer's array named key to row, and calls done.
 */
public abstract class JSONListTask extends AsyncTask<String, String, JSONObject> {

    private String url, key;
    private List<NameValuePair> params = new ArrayList<NameValuePair>();

    protected JSONListTask(String url, String key, String... nameValues) {
        this.url = url;
        this.key = key;
        // nameValues alternates name and value: ("CategoryId", "2") gives one pair. An odd count
        // throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < nameValues.length; i += 2) {
            params.add(new BasicNameValuePair(nameValues[i], nameValues[i + 1]));
        }
    }

    protected JSONObject doInBackground(String... args) {
        return new JSONParser().makeHttpRequest(url, "POST", params);
    }

    protected void onPostExecute(JSONObject json) {
        try {
            // When the request failed, JSONParser returns an empty object, so this throws
            // JSONException and no row is called.
            JSONArray array = json.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                row(array.getJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try so it runs after a full walk, a partial one, or none at all; rows handed
        // over before an error stay.
        done();
    }

    protected abstract void row(JSONObject c) throws JSONException;

    protected abstract void done();
}
