// Stand-in for the AdMob SDK's ad request: carries nothing, since no ad is served.
package com.google.ads;

public class AdRequest {
}
