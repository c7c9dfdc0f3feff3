/* Stand-in for the Audience Network SDK: the real one is an ad service, not rebuilt here. */
package com.facebook.ads;

/** An ad of any kind; listeners are told which one they hear from. */
public interface Ad {
}
