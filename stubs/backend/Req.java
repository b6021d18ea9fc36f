package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 后台替身（代替 App 的服务器）：一个请求。body 是 JSON 请求体并入查询参数（GET 的 @Query/@QueryMap），
 * parts 是上传的 multipart 各部分，token 是请求头 token，account 是它对应的账号（没有或不认识时为 null）。
 */
public class Req {
    /** multipart 的一部分（按名字放在 parts 里；文件才有 filename） */
    public static class Part {
        public final String filename;
        public final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    public final JsonObject body;
    public final Map<String, Part> parts;
    public final String token;
    public final JsonObject account;
    public final Store store;

    Req(JsonObject body, Map<String, Part> parts, String token, JsonObject account, Store store) {
        this.body = body;
        this.parts = parts;
        this.token = token;
        this.account = account;
        this.store = store;
    }

    /** 字段的文字，没有时为 "" */
    public String str(String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** 字段的整数值（数字或数字文字），没有或不是数字时为 def */
    public int num(String key, int def) {
        try {
            return (int) Double.parseDouble(str(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** 登录的账号，未登录时拒绝 */
    public JsonObject user() {
        if (account == null) throw new ApiError("请先登录");
        return account;
    }
}
