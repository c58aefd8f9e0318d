package com.selvator.menshairstyle.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads a JSON document over HTTP.
 */
public class JsonAssetReader {

    /**
     * Reads the JSON document at this URL. A failed request, or a body that is not JSON, is
     * reported as an IOException.
     */
    public static JSONObject readJson(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // For HttpURLConnection, a status of 400 or higher makes getInputStream throw an
            // IOException, which passes straight out.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line ends; each line gets '\n' back, which JSON treats as
                // whitespace.
                body.append(line).append('\n');
            }
            // Throws JSONException for anything but a JSON object, a top-level array included.
            return new JSONObject(body.toString());
        } catch (JSONException e) {
            throw new IOException("Not a JSON document: " + url, e);
        } finally {
            // Runs on success and on both kinds of failure.
            connection.disconnect();
        }
    }
}
