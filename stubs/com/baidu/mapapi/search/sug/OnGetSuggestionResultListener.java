// Stand-in for Baidu Map SDK's OnGetSuggestionResultListener: receives the suggestions of SuggestionSearch.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
