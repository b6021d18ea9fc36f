// Plain stand-in for OpenInstall's AppData (com.fm.openinstall.model): the data a link carries, as JSON.
package com.fm.openinstall.model;

public class AppData {

    public String data;
}
