// Plain stand-in for Qiyu Unicorn's ConsultSource (com.qiyukf.unicorn.api): where a consultation comes from.
package com.qiyukf.unicorn.api;

public class ConsultSource {

    private final String uri;
    private final String title;
    private final String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
