/* Stand-in for AMap search SDK's PoiItem (com.amap.api:search, not served): a point of interest
 * found by the map service, with the members the app reads. */
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String snippet;
    private final int distance;

    public PoiItem(String title, String snippet, int distance) {
        this.title = title;
        this.snippet = snippet;
        this.distance = distance;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public int getDistance() {
        return distance;
    }
}
