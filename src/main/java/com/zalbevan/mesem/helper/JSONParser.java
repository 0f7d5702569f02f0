/*
 * Joins the pairs into a URL-encoded query and opens an HttpURLConnection. It writes the query as
 * the body for POST or appends it to the URL otherwise, reads the whole answer into a buffer, and
 * parses it as one JSON object. The call blocks, which is why JSONListTask runs it in
 * doInBackground.
 */
package com.zalbevan.mesem.helper;

import android.util.Log;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Sends a request to the shop's server and reads its JSON answer. Call it off the main thread.
 */
public class JSONParser {

    /**
     * Sends params as a form body for "POST", or as the query for "GET". A failed call or an
     * answer that is no JSON object gives an empty JSONObject, so the callers' JSONException
     * handling covers it.
     */
    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        try {
            StringBuilder query = new StringBuilder();
            for (NameValuePair param : params) {
                // Pairs are joined with & in list order: UserAndroidId "a b" and CategoryId "2"
                // give UserAndroidId=a+b&CategoryId=2, since URLEncoder turns a space into +. A
                // null value sends its name with an empty value.
                if (query.length() > 0) query.append('&');
                query.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
            boolean post = method.equals("POST");
            // For POST, or with no pairs, the URL is used as given; any other method gets ?query
            // appended.
            HttpURLConnection conn = (HttpURLConnection) new URL(post || query.length() == 0 ? url : url + "?" + query).openConnection();
            conn.setRequestMethod(method);
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }
            // An HTTP error status makes getInputStream throw an IOException, which lands in the
            // catch below.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            in.close();
            // The body is decoded as UTF-8; an answer that is a JSON array or plain text throws
            // JSONException here.
            return new JSONObject(body.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            Log.e("JSONParser", url + ": " + e);
            return new JSONObject();
        }
    }
}
