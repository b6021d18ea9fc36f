package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * 后台替身（代替 App 服务器的数据库）：内存里的数据，启动时从 classpath 的 /backend/seed.json
 * （stubs/backend/seed.json）和它旁边的其他 *.json（每组接口可以有自己的数据文件）读入。文件里的每个
 * 数组是一个集合（同名的合并），集合里的每条记录的键就是 App 的 bean 解析的 JSON 字段名（"accounts"、
 * "partners" 等内部集合除外）。另有登录 token、发出的短信验证码（lastCode 代替手机收件箱）、图形验证码
 * 和上传的文件。
 */
public class Store {
    private final Map<String, List<JsonObject>> data = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private String captcha;
    /** 新记录的编号（种子数据的编号都小于 10000） */
    private int nextId = 10000;

    Store() {
        try {
            File dir = new File(Store.class.getResource("/backend/seed.json").toURI()).getParentFile();
            String[] names = dir.list((d, n) -> n.endsWith(".json") && !n.equals("seed.json"));
            Arrays.sort(names);
            load(new File(dir, "seed.json"));
            for (String n : names) load(new File(dir, n));
        } catch (Exception e) {
            throw new IllegalStateException("backend/*.json", e);
        }
    }

    /** 读一个数据文件：每个数组并入同名集合（"_comment" 等不是数组的键跳过） */
    private void load(File file) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonArray()) continue;
                List<JsonObject> list = list(e.getKey());
                for (JsonElement o : e.getValue().getAsJsonArray()) list.add(o.getAsJsonObject());
            }
        }
    }

    /** 集合（不存在时建一个空的），返回的就是存着的列表 */
    public synchronized List<JsonObject> list(String name) {
        return data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** 集合里 key 的值（按文字比较）等于 value 的第一条记录，没有时为 null */
    public synchronized JsonObject find(String name, String key, String value) {
        for (JsonObject o : list(name)) {
            JsonElement e = o.get(key);
            if (e != null && !e.isJsonNull() && e.getAsString().equals(value)) return o;
        }
        return null;
    }

    /** 加一条记录，没有 "ID" 时给一个新编号 */
    public JsonObject add(String name, JsonObject record) {
        return add(name, "ID", record);
    }

    /** 加一条记录，没有 idKey 时给一个新编号（文字） */
    public synchronized JsonObject add(String name, String idKey, JsonObject record) {
        if (!record.has(idKey)) record.addProperty(idKey, nextId());
        list(name).add(record);
        return record;
    }

    public synchronized boolean remove(String name, JsonObject record) {
        return list(name).remove(record);
    }

    public synchronized String nextId() {
        return String.valueOf(nextId++);
    }

    /** 第 pageIndex 页（从 1 开始，小于 1 当作 1），每页 pageSize 条 */
    public static <T> List<T> page(List<T> list, int pageIndex, int pageSize) {
        int from = (Math.max(pageIndex, 1) - 1) * pageSize;
        if (pageSize <= 0 || from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(from + pageSize, list.size())));
    }

    // ---- 短信验证码：发出的码按手机号存着，用对一次后作废 ----

    /** 给手机号"发"一条 6 位验证码 */
    public synchronized String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    /** 手机号最近收到的验证码（测试用它代替手机），没有时为 null */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** 验证码对时作废它并返回 true */
    public synchronized boolean checkCode(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    // ---- 图形验证码：只留最近发出的一个 ----

    synchronized String newCaptcha() {
        captcha = String.format("%04d", random.nextInt(10000));
        return captcha;
    }

    /** 最近一张图形验证码上的数字（测试用），没有时为 null */
    public synchronized String captcha() {
        return captcha;
    }

    /** 图形验证码对时作废它并返回 true */
    public synchronized boolean checkCaptcha(String code) {
        if (captcha == null || !captcha.equals(code)) return false;
        captcha = null;
        return true;
    }

    // ---- 登录 token ----

    /** 给账号一个新 token */
    public synchronized String newToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    /** token 对应的账号，没有时为 null */
    public synchronized JsonObject account(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    // ---- 上传的文件 ----

    /** 存下上传的文件，返回相对地址 dir/编号.扩展名（App 用 ApiImgurl + 它显示） */
    public synchronized String saveFile(String dir, String filename, byte[] bytes) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        String path = dir + "/" + nextId() + (dot >= 0 ? filename.substring(dot) : ".jpg");
        files.put(path, bytes);
        return path;
    }

    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    /** 记录里 key 的字符串值（没有时为 ""，数组和对象给 JSON 文本） */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** 记录里 key 的数值（没有或不是数时为 0） */
    public static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 由 键, 值, 键, 值… 组成的记录 */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v == null || v instanceof String) o.addProperty((String) kv[i], (String) v);
            else o.add((String) kv[i], new Gson().toJsonTree(v));
        }
        return o;
    }

    /** 现在的时间，App 解析的格式 */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
