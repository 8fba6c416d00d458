// Stand-in for the com.dorvitor.lab tracking controller (outside SDK, not served): keeps the user id and tags it is given.
package com.dorvitor.lab.controller;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class wifitServiceControler {
    private static wifitServiceControler instance;
    private String userId = "";
    private final List<String> tags = new ArrayList<>();

    public static synchronized wifitServiceControler getInstance(Context context) {
        if (instance == null) instance = new wifitServiceControler();
        return instance;
    }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserId() { return userId; }
    public void setTag(String tag) { tags.add(tag); }
}
