/*
 * Telegram bot that treats each incoming text message as a video link, downloads the video's
 * medium-quality format into a served directory, renames it and replies with a download URL.
 * onUpdateReceived passes text messages to download, which sends every reply through respond, so
 * all replies go to the sender's chat.
 */
import com.github.kiulian.downloader.YoutubeDownloader;
import com.github.kiulian.downloader.YoutubeException;
import com.github.kiulian.downloader.model.VideoDetails;
import com.github.kiulian.downloader.model.YoutubeVideo;
import com.github.kiulian.downloader.model.formats.VideoFormat;
import com.github.kiulian.downloader.model.quality.VideoQuality;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.telegram.telegrambots.bots.DefaultBotOptions;
import org.telegram.telegrambots.bots.TelegramLongPollingBot;
import org.telegram.telegrambots.meta.api.methods.send.SendMessage;
import org.telegram.telegrambots.meta.api.objects.Update;
import org.telegram.telegrambots.meta.exceptions.TelegramApiException;

public class YouBot extends TelegramLongPollingBot {

    /**
     * Prefix for the reply URL, joined with "/files/" and the file name.
     */
    String ipAdress;

    public YouBot(String ipAdress) {
        this.ipAdress = ipAdress;
    }

    /**
     * Lets the caller pass bot options on to the polling base class.
     */
    public YouBot(String ipAdress, DefaultBotOptions options) {
        super(options);
        this.ipAdress = ipAdress;
    }

    @Override
    public void onUpdateReceived(Update update) {

        // Updates with no text message are ignored.
        if (update.hasMessage() && update.getMessage().hasText()) {
            download(update);
        }
    }

    public void download(Update update) {

        String message_text = update.getMessage().getText();

        // the video id is whatever follows the last '=' of the link
        String videoId = message_text.substring(message_text.lastIndexOf("=") + 1);
        // If the text has no '=', lastIndexOf gives -1 and the whole text becomes the id; for
        // "watch?v=abc" the id is "abc".
        try {
            YoutubeVideo video = YoutubeDownloader.getVideo(videoId);
            VideoDetails details = video.details();
            respond("Starting to download" + details.title(), update);

            // Each run of whitespace becomes one underscore, so "My  Cool Video" becomes
            // "My_Cool_Video.mp4".
            String finalName = details.title().replaceAll("\\s+", "_") + ".mp4";
            File outputDir = new File("/var/www/html/files/");
            List<VideoFormat> videoFormats = video.findVideoWithQuality(VideoQuality.medium);
            // An empty format list makes get(0) throw IndexOutOfBoundsException, which is caught
            // below.
            video.download(videoFormats.get(0), outputDir);
            Path baseDir = outputDir.toPath().toAbsolutePath().normalize();
            // Path built from the unchanged title, which is the file renamed to finalName.
            Path tmp = Paths.get("/var/www/html/files/" + details.title() + ".mp4").toAbsolutePath().normalize();
            Path target = tmp.resolveSibling(finalName).normalize();
            // Both paths must stay inside the output directory after normalizing, or nothing is
            // moved and no URL is sent.
            if (!tmp.startsWith(baseDir) || !target.startsWith(baseDir)) {
                throw new IOException("File name outside of output directory: " + finalName);
            }
            // A file left by an earlier request for the same title is replaced.
            Files.move(tmp, target, StandardCopyOption.REPLACE_EXISTING);
            respond("Download completed", update);
            respond("here is the url :\n" + ipAdress + "/files/" + finalName, update);
        }
        catch (YoutubeException e) {
            e.printStackTrace();
        } catch (IOException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    public void respond(String msg, Update update) {
        // Replies go to the chat the triggering message came from.
        long chat_id = update.getMessage().getChatId();
        SendMessage message = new SendMessage();
        message.setChatId(chat_id).setText(msg);

        try {
            execute(message);
        }
        catch (TelegramApiException e) {
            // A failed send is only logged and not retried, so download still goes on to its next
            // step.
            e.printStackTrace();
        }
    }

    @Override
    public String getBotUsername() {
        return "demo_fetcher";

    }

    @Override
    public String getBotToken() {
        return "YOUR_BOT_TOKEN";
    }
}
