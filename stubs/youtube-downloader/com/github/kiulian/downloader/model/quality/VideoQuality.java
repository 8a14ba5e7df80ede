// Stand-in; see README.md.
package com.github.kiulian.downloader.model.quality;

public enum VideoQuality {
    medium
}
