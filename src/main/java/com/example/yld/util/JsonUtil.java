/*
 * Thin wrappers over one shared Gson instance that turn maps and lists into JSON, and JSON back
 * into lists or beans.
 */
package com.example.yld.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * JSON 转换工具
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    /**
     * Map 转为 JSON 请求体
     */
    public static String parseMapToJson(Map<?, ?> map) {
        return gson.toJson(map);
    }

    public static String parseListToJson(List<?> list) {
        return gson.toJson(list);
    }

    public static List<?> parseJsonToList(String json, Type type) {
        // Element types come from type, so pass a TypeToken's type to get beans rather than Gson's
        // default maps.
        return gson.fromJson(json, type);
    }

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
