package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 后台替身（代替 App 的服务器，APIService 的各个接口）：127.0.0.1 上空闲端口的 HTTP 服务，数据在内存里的
 * Store。回答统一是 {"Code":1,"Msg":"成功","Data":…}；处理方法抛 ApiError 时是 {"Code":0,"Msg":…,"Data":null}；
 * 没有的路径回 HTTP 404。接口按组写在本包的 *Api 类里（实现 Api，无参构造），启动时自动找到并注册。
 * 这里自带上传：POST File/Create?dir=image|media 存下文件，回答相对地址；GET upload/<地址> 取回。
 * 单例按类加载器算（Robolectric 每个沙箱一个），start() 把 App 的设置 yld.server、yld.upload 指向它，
 * 所以要在 RetrofitClient 第一次用到之前调用。
 */
public class BackendServer {
    /** 一组接口 */
    public interface Api {
        void register(BackendServer server);
    }

    /** 处理一个请求，返回 Data（Gson 能序列化的任何东西），或 Answer、Raw */
    @FunctionalInterface
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** 自己定 Code 和 Msg 的回答 */
    public static class Answer {
        final int code;
        final String msg;
        final Object data;

        public Answer(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** 原样回答的字节（图片等） */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static BackendServer instance;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        post("File/Create", req -> {
            Req.Part part = req.parts.values().stream().filter(p -> p.filename != null).findFirst()
                    .orElseThrow(() -> new ApiError("没有文件"));
            return req.store.saveFile("media".equals(req.str("dir")) ? "media" : "image", part.filename, part.bytes);
        });
        registerAll();
    }

    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            instance.http.start();
        }
        // 每个 Robolectric 沙箱有自己的服务器：App 的 RetrofitClient 在本沙箱第一次用时读到的是本沙箱的
        System.setProperty("yld.server", instance.url());
        System.setProperty("yld.upload", instance.url() + "File/");
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void get(String path, Handler handler) {
        route("GET", path, handler);
    }

    public void post(String path, Handler handler) {
        route("POST", path, handler);
    }

    private void route(String method, String path, Handler handler) {
        String key = method + " " + path.replaceFirst("^/", "");
        if (routes.put(key, handler) != null) throw new IllegalStateException("重复的接口 " + key);
    }

    /** 注册本包里所有实现 Api 的类（类文件在目录里时） */
    private void registerAll() {
        try {
            File dir = new File(BackendServer.class.getResource("BackendServer.class").toURI()).getParentFile();
            String[] names = dir.list();
            Arrays.sort(names);
            for (String name : names) {
                if (!name.endsWith(".class") || name.contains("$")) continue;
                Class<?> c = Class.forName("backend." + name.substring(0, name.length() - 6));
                if (Api.class.isAssignableFrom(c) && !c.isInterface()) {
                    ((Api) c.getDeclaredConstructor().newInstance()).register(this);
                }
            }
        } catch (ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("upload/")) {
                byte[] bytes = store.file(path.substring("upload/".length()));
                if (bytes == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4" : "image/jpeg", bytes);
                return;
            }
            Handler handler = routes.get(ex.getRequestMethod() + " " + path);
            if (handler == null) {
                System.err.println("backend: 404 " + ex.getRequestMethod() + " " + path);
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            byte[] in = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = new JsonObject();
            Map<String, Req.Part> parts = new LinkedHashMap<>();
            if (type != null && type.startsWith("multipart/")) {
                parts = multipart(in, type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1"));
            } else if (in.length > 0) {
                body = JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String kv : query.split("&")) {
                    String[] p = kv.split("=", 2);
                    body.addProperty(URLDecoder.decode(p[0], StandardCharsets.UTF_8),
                            p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
                }
            }
            String token = ex.getRequestHeaders().getFirst("token");
            Req req = new Req(body, parts, token, store.account(token), store);
            Object result;
            try {
                synchronized (store) {
                    result = handler.handle(req);
                }
            } catch (ApiError e) {
                result = new Answer(e.code, e.getMessage(), null);
            }
            if (result instanceof Raw) {
                send(ex, 200, ((Raw) result).type, ((Raw) result).bytes);
                return;
            }
            Answer answer = result instanceof Answer ? (Answer) result : new Answer(1, "成功", result);
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("Code", answer.code);
            envelope.put("Msg", answer.msg);
            envelope.put("Data", answer.data);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** 拆开 multipart 请求体（字节按 ISO-8859-1 一一对应成字符来找分界） */
    private static Map<String, Req.Part> multipart(byte[] in, String boundary) {
        Map<String, Req.Part> parts = new LinkedHashMap<>();
        String s = new String(in, StandardCharsets.ISO_8859_1);
        String d = "--" + boundary;
        int i = s.indexOf(d);
        while (i >= 0 && !s.startsWith("--", i + d.length())) {
            int next = s.indexOf("\r\n" + d, i + d.length());
            if (next < 0) break;
            String part = s.substring(i + d.length() + 2, next);
            int h = part.indexOf("\r\n\r\n");
            String head = new String(part.substring(0, h).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(head);
            Matcher filename = FILENAME.matcher(head);
            String n = name.find() ? name.group(1) : "";
            parts.put(n, new Req.Part(filename.find() ? filename.group(1) : null,
                    part.substring(h + 4).getBytes(StandardCharsets.ISO_8859_1)));
            i = next + 2;
        }
        return parts;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** 单独运行：打印地址，一直运行 */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start().url());
        Thread.currentThread().join();
    }
}
