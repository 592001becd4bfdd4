// A small replacement of the YouTube Data API search, for runs and tests on this machine.
package youtubesearch;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers GET /search from a JSON file of videos: an array of objects
 * {videoId, channelId, title, description, publishedAt, thumbnail}.
 * Parameters: channelId and q filter (q: case-insensitive part of title or description),
 * order=date sorts newest first by publishedAt (ISO-8601 text, compared as text),
 * maxResults limits the items (5 when not given). A video without videoId gives an item
 * whose id has no videoId. Any other path gives 404.
 * Point YoutubeConfig.URL_BASE at "http://127.0.0.1:port/".
 */
public class YoutubeSearchServer {

    public static HttpServer start(int port, File videosJson) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                responder(exchange, videosJson);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[1]), new File(args[0]));
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static void responder(HttpExchange exchange, File videosJson) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/search")) {
            enviar(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"Not Found\"}}");
            return;
        }
        if (!exchange.getRequestMethod().equals("GET")) {
            enviar(exchange, 405, "{\"error\":{\"code\":405,\"message\":\"Method Not Allowed\"}}");
            return;
        }

        // Parameters other than channelId, q, maxResults and order (part, key, type, pageToken)
        // are ignored, unlike the YouTube Data API, which requires part and an API key.
        Map<String, String> parametros = lerParametros(exchange.getRequestURI().getRawQuery());
        String channelId = parametros.get("channelId");
        String q = parametros.get("q");
        // No range check, unlike the real API, which accepts maxResults only from 0 to 50; a
        // larger value is honoured here, and a non-number throws before any response is sent.
        int maxResults = parametros.containsKey("maxResults")
                ? Integer.parseInt(parametros.get("maxResults")) : 5;

        JsonArray todos;
        try (Reader reader = Files.newBufferedReader(videosJson.toPath(), StandardCharsets.UTF_8)) {
            todos = new Gson().fromJson(reader, JsonArray.class);
        }

        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement elemento : todos) {
            JsonObject video = elemento.getAsJsonObject();
            if (channelId != null && !channelId.isEmpty() && !channelId.equals(texto(video, "channelId"))) {
                continue;
            }
            if (q != null && !q.isEmpty()) {
                String busca = q.toLowerCase();
                String titulo = texto(video, "title");
                String descricao = texto(video, "description");
                if (!(titulo != null && titulo.toLowerCase().contains(busca))
                        && !(descricao != null && descricao.toLowerCase().contains(busca))) {
                    continue;
                }
            }
            videos.add(video);
        }

        // Without order=date the items keep the file's order, unlike the real API, whose default
        // order is relevance.
        if ("date".equals(parametros.get("order"))) {
            videos.sort((a, b) -> {
                String dataA = texto(a, "publishedAt");
                String dataB = texto(b, "publishedAt");
                if (dataA == null) return dataB == null ? 0 : 1;
                if (dataB == null) return -1;
                return dataB.compareTo(dataA);
            });
        }

        JsonArray items = new JsonArray();
        for (JsonObject video : videos.subList(0, Math.min(maxResults, videos.size()))) {
            items.add(item(video));
        }

        // No nextPageToken is ever given and pageToken is ignored, so only the first page exists,
        // unlike the real API, which pages through further results.
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", videos.size());
        pageInfo.addProperty("resultsPerPage", maxResults);

        JsonObject resposta = new JsonObject();
        resposta.addProperty("kind", "youtube#searchListResponse");
        resposta.add("pageInfo", pageInfo);
        resposta.add("items", items);
        enviar(exchange, 200, resposta.toString());
    }

    private static JsonObject item(JsonObject video) {
        String videoId = texto(video, "videoId");
        JsonObject id = new JsonObject();
        if (videoId != null) {
            id.addProperty("kind", "youtube#video");
            id.addProperty("videoId", videoId);
        } else {
            // A channel result here carries only kind in its id, unlike the real API, which also
            // gives the channelId there.
            id.addProperty("kind", "youtube#channel");
        }

        JsonObject thumbnails = new JsonObject();
        String thumbnail = texto(video, "thumbnail");
        if (thumbnail != null) {
            for (String tamanho : new String[]{"default", "medium", "high"}) {
                JsonObject miniatura = new JsonObject();
                miniatura.addProperty("url", thumbnail);
                thumbnails.add(tamanho, miniatura);
            }
        }

        JsonObject snippet = new JsonObject();
        snippet.addProperty("publishedAt", texto(video, "publishedAt"));
        snippet.addProperty("channelId", texto(video, "channelId"));
        snippet.addProperty("title", texto(video, "title"));
        snippet.addProperty("description", texto(video, "description"));
        snippet.add("thumbnails", thumbnails);
        snippet.addProperty("liveBroadcastContent", "none");

        JsonObject item = new JsonObject();
        item.addProperty("kind", "youtube#searchResult");
        item.add("id", id);
        item.add("snippet", snippet);
        return item;
    }

    private static String texto(JsonObject objeto, String nome) {
        JsonElement valor = objeto.get(nome);
        return valor == null || valor.isJsonNull() ? null : valor.getAsString();
    }

    private static Map<String, String> lerParametros(String query) {
        Map<String, String> parametros = new HashMap<>();
        if (query == null) return parametros;
        for (String par : query.split("&")) {
            if (par.isEmpty()) continue;
            int igual = par.indexOf('=');
            String nome = igual < 0 ? par : par.substring(0, igual);
            String valor = igual < 0 ? "" : par.substring(igual + 1);
            parametros.put(URLDecoder.decode(nome, StandardCharsets.UTF_8),
                    URLDecoder.decode(valor, StandardCharsets.UTF_8));
        }
        return parametros;
    }

    private static void enviar(HttpExchange exchange, int status, String corpo) throws IOException {
        byte[] bytes = corpo.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream saida = exchange.getResponseBody()) {
            saida.write(bytes);
        }
    }
}
