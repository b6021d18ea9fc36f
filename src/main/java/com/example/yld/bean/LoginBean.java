package com.example.yld.bean;

/**
 * Answer of MainContract.login; no caller reads a field of it.
 */
public class LoginBean {
}
