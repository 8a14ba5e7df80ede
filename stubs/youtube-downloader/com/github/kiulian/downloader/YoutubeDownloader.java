// Stand-in; see README.md.
package com.github.kiulian.downloader;

import com.github.kiulian.downloader.model.VideoDetails;
import com.github.kiulian.downloader.model.YoutubeVideo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class YoutubeDownloader {

    public static YoutubeVideo getVideo(String videoId) throws YoutubeException, IOException {
        // Reads a local folder and its title file, unlike the library, which fetches video data
        // from YouTube.
        File dir = new File("stubs/youtube", videoId);
        if (!dir.isDirectory()) {
            throw new YoutubeException("No such video: " + videoId);
        }
        return new YoutubeVideo(dir, new VideoDetails(Files.readString(new File(dir, "title").toPath()).trim()));
    }
}
