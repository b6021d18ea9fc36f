// Plain stand-in for JD Kepler's KeplerAttachParameter (com.kepler.jd.sdk.bean): extra parameters, none used.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
