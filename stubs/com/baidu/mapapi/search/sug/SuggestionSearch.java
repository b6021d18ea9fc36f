// Plain stand-in for the Baidu Search SDK's SuggestionSearch (com.baidu.mapapi.search.sug). It
// searches nothing: a request is answered, on the main Looper, with one suggestion whose key is the
// keyword and whose address and point come from the location setting (LocationSetting).
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
        list.add(new SuggestionResult.SuggestionInfo(option.keyword, LocationSetting.address(),
                new LatLng(LocationSetting.lat(), LocationSetting.lng())));
        SuggestionResult result = new SuggestionResult(list);
        handler.post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
