// Plain stand-in for the Baidu Search SDK's SuggestionResult (com.baidu.mapapi.search.sug).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class SuggestionResult {

    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    /**
     * Keeps only key, address and point; the real one also carries city, district and uid.
     */
    public static class SuggestionInfo {

        private final String key;
        private final String address;
        private final LatLng pt;

        SuggestionInfo(String key, String address, LatLng pt) {
            this.key = key;
            this.address = address;
            this.pt = pt;
        }

        public String getKey() {
            return key;
        }

        public String getAddress() {
            return address;
        }

        /** May be null. */
        public LatLng getPt() {
            return pt;
        }
    }
}
