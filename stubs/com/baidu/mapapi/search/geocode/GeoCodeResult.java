// Plain stand-in for the Baidu Search SDK's GeoCodeResult (com.baidu.mapapi.search.geocode).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
