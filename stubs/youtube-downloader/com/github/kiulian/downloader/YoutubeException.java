// Stand-in; see README.md.
package com.github.kiulian.downloader;

public class YoutubeException extends Exception {

    public YoutubeException(String message) {
        super(message);
    }
}
