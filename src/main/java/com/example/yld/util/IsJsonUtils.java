/*
 * Returns true only when the string parses as a JSON object; null, empty text, arrays, primitives
 * and unparseable input all return false.
 */
package com.example.yld.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * 判断扫码结果是不是本应用的 JSON 二维码
 */
public class IsJsonUtils {

    /**
     * 是 JSON 对象时返回 true（扫码页据此按 JSON 解析，否则当作链接打开）
     */
    public static boolean isBadJson(String json) {
        if (json == null || "".equals(json)) {
            return false;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject();
        } catch (JsonParseException e) {
            return false;
        }
    }
}
