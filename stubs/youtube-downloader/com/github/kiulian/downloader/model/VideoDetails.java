// Stand-in; see README.md.
package com.github.kiulian.downloader.model;

public class VideoDetails {

    private final String title;

    public VideoDetails(String title) {
        this.title = title;
    }

    public String title() {
        return title;
    }
}
