// Stand-in for the Facebook Audience Network SDK (no ad server here): an ad the listeners receive.
package com.facebook.ads;

public interface Ad {
}
