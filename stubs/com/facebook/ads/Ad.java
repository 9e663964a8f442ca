// Stand-in for Facebook Audience Network's Ad: marker interface for an ad object.
package com.facebook.ads;

public interface Ad {
}
