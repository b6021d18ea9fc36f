/*
 * Wraps an HTML body fragment in a full page. The viewport fits the device width with zoom off,
 * and the CSS shrinks wide images and breaks long words.
 */
package com.example.yld.util;

/**
 * 把服务器给的 HTML 片段包成完整页面：按屏幕宽度显示，图片不超出屏幕
 */
public class HtmlUtil {

    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}body{margin:8px;word-wrap:break-word;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
