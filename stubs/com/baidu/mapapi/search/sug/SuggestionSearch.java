// Stand-in for Baidu Map SDK's SuggestionSearch (no place service here): the one suggestion is the place the caller
// typed, read as "[城市][区县]地点" (a city or district not typed is taken from the option / left empty), at the
// option's location; the answer goes to the listener at once.
package com.baidu.mapapi.search.sug;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SuggestionSearch {
    private static final Pattern DISTRICT = Pattern.compile("(.+?[区县])(.*)");
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> all = new ArrayList<>();
        String key = option.keyword == null ? "" : option.keyword.trim();
        if (!key.isEmpty()) {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.city = option.city == null ? "" : option.city;
            info.district = "";
            int i = key.indexOf('市');
            if (i > 0 && i < key.length() - 1) {
                info.city = key.substring(0, i + 1);
                key = key.substring(i + 1);
            }
            Matcher m = DISTRICT.matcher(key);
            if (m.matches()) {
                info.district = m.group(1);
                key = m.group(2).isEmpty() ? m.group(1) : m.group(2);
            }
            info.key = key;
            info.pt = option.location;
            all.add(info);
        }
        if (listener != null) {
            listener.onGetSuggestionResult(new SuggestionResult(all));
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
