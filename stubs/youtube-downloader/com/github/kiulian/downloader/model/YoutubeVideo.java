// Stand-in; see README.md.
package com.github.kiulian.downloader.model;

import com.github.kiulian.downloader.model.formats.VideoFormat;
import com.github.kiulian.downloader.model.quality.VideoQuality;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class YoutubeVideo {

    private final File dir;
    private final VideoDetails details;

    public YoutubeVideo(File dir, VideoDetails details) {
        this.dir = dir;
        this.details = details;
    }

    public VideoDetails details() {
        return details;
    }

    public List<VideoFormat> findVideoWithQuality(VideoQuality quality) {
        List<VideoFormat> formats = new ArrayList<>();
        // Looks only for a local file named after the quality, so the list holds at most one
        // format.
        File file = new File(dir, quality + ".mp4");
        if (file.isFile()) {
            formats.add(new VideoFormat(file));
        }
        return formats;
    }

    public File download(VideoFormat format, File outputDir) throws IOException {
        File file = new File(outputDir, details.title() + ".mp4");
        // Copies a local file instead of downloading the video.
        Files.copy(format.file.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }
}
