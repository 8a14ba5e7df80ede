// Stand-in; see README.md.
package com.github.kiulian.downloader.model.formats;

import java.io.File;

public class VideoFormat {

    public final File file;

    public VideoFormat(File file) {
        this.file = file;
    }
}
