package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Stand-in for the video search server, on a loopback port: answers the search request from a
 * small catalogue, keeping the videos whose title or description holds every word of the query,
 * at most maxResults, in the search API's JSON shape; the thumbnails it serves itself as a plain
 * placeholder image. It reads the request line itself, since the app's holds raw quotes.
 */
public class VideoSearchServer implements Runnable {

    /** videoId, title, description, channelId, channelTitle. */
    private static final String[][] CATALOGUE = {
            {"fade01", "Skin Fade Haircut - Hairstyles for Men", "A skin fade step by step, from clippers to finish.", "barber01", "Barber Academy"},
            {"quiff02", "Classic Quiff: Hairstyles for Men", "Blow dry and style a quiff with matte paste.", "barber02", "Style Lab"},
            {"under03", "Undercut Hairstyles for Men", "Three ways to wear an undercut.", "barber01", "Barber Academy"},
            {"pomp04", "Pompadour in Five Minutes", "Easy hairstyles for men with medium length hair.", "barber03", "Daily Grooming"},
            {"curl05", "Curly Hairstyles for Men", "Keep curls defined without frizz.", "barber02", "Style Lab"},
            {"bun06", "Man Bun and Top Knot", "Long hairstyles for men, tied two ways.", "barber03", "Daily Grooming"},
            {"braid07", "Box Braids for Women", "Braiding long hair at home.", "salon01", "Salon Life"},
            {"beard08", "Beard Trim at Home", "Shape a beard with clippers and scissors.", "barber01", "Barber Academy"},
    };

    private final ServerSocket socket;
    private final Thread thread;

    public VideoSearchServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        thread = new Thread(this, "video-search-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** The root URL of this server. */
    public String url() {
        return "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort();
    }

    /** The URL with its scheme and host replaced by this server's. */
    public String pointAt(String url) {
        return url.replaceFirst("^https?://[^/]+", url());
    }

    /** Closes the port and waits for the server thread, which may still be accepting on it. */
    public void close() throws IOException {
        socket.close();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                answer(client);
            } catch (IOException e) {
                // The server was closed, or the client went away.
            }
        }
    }

    private void answer(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
        String[] requestLine = in.readLine().split(" ");
        for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
            // Headers are not needed.
        }
        String target = requestLine[1];
        int query = target.indexOf('?');
        String path = query < 0 ? target : target.substring(0, query);
        String status = "200 OK";
        String type;
        byte[] body;
        if (path.startsWith("/thumb/")) {
            type = "image/png";
            body = placeholderImage();
        } else if (path.equals("/youtube/v3/search") && query >= 0) {
            type = "application/json";
            body = search(target.substring(query + 1)).getBytes(StandardCharsets.UTF_8);
        } else {
            status = "404 Not Found";
            type = "text/plain";
            body = new byte[0];
        }
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private String search(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        // Every word of q must appear whole in the title or description, and matches come in
        // catalogue order; the real search API ranks results by relevance and also returns videos
        // that lack some of the words.
        List<String> words = Arrays.asList(params.getOrDefault("q", "").replace("\"", "").toLowerCase().trim().split("\\s+"));
        // There is no range check here, unlike the real API, which refuses a maxResults above 50;
        // other parameters such as key and part are ignored, where the real API requires them.
        int maxResults = Integer.parseInt(params.getOrDefault("maxResults", "5"));
        try {
            JSONArray items = new JSONArray();
            for (String[] video : CATALOGUE) {
                List<String> text = Arrays.asList((video[1] + " " + video[2]).toLowerCase().split("[^a-z0-9]+"));
                if (items.length() < maxResults && text.containsAll(words)) {
                    // Only a high thumbnail is given, pointing back at this server's placeholder
                    // image, where the real response lists default, medium and high thumbnails.
                    JSONObject thumbnail = new JSONObject().put("url", url() + "/thumb/" + video[0] + ".png");
                    items.put(new JSONObject()
                            .put("id", new JSONObject().put("videoId", video[0]))
                            .put("snippet", new JSONObject().put("title", video[1]).put("description", video[2])
                                    .put("channelId", video[3]).put("channelTitle", video[4])
                                    .put("thumbnails", new JSONObject().put("high", thumbnail))));
                }
            }
            // The reply holds only items, without the kind, etag, pageInfo and page token fields
            // of the real response.
            return new JSONObject().put("items", items).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static byte[] placeholderImage() throws IOException {
        int[] grey = new int[120 * 90];
        Arrays.fill(grey, 0x90A4AE);
        BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 120, 90, grey, 0, 120);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
