// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics is not on Maven
// Central). Only the member the app calls; hits are dropped.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    public void send(Map<String, String> params) {
    }
}
