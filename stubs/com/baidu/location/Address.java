// Plain stand-in for the Baidu Location SDK's Address (com.baidu.location): the address of a fix.
package com.baidu.location;

public class Address {

    public final String city;
    public final String address;

    Address(String city, String address) {
        this.city = city;
        this.address = address;
    }
}
