// Stand-in for Google Analytics v4's hit builders: plain maps of the given fields.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class EventBuilder {
        /**
         * Keys are plain names here, not the Analytics parameter keys the library uses.
         */
        private final Map<String, String> map = new HashMap<>();
        public EventBuilder setCategory(String v) { map.put("category", v); return this; }
        public EventBuilder setAction(String v) { map.put("action", v); return this; }
        public EventBuilder setLabel(String v) { map.put("label", v); return this; }
        public Map<String, String> build() { return new HashMap<>(map); }
    }
}
