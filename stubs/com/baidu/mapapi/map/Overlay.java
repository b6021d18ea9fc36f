// Plain stand-in for the Baidu Map SDK's Overlay (com.baidu.mapapi.map): something added to a map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
