/*
 * Feeds the same video-link update to a YouBot twice, collecting its replies through an overridden
 * respond, then checks the second run's replies and that the video file exists under the web root.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.telegram.telegrambots.meta.api.objects.Update;

public class YouBotTest {

    @Test
    public void downloadsTheLinkedVideoAndAnswersWithItsUrl() throws Exception {
        File file = new File("/var/www/html/files/My_Cat_Video.mp4");
        file.getParentFile().mkdirs();
        // Deleting any earlier copy makes the final isFile check depend on this test.
        file.delete();
        List<String> answers = new ArrayList<>();
        YouBot bot = new YouBot("http://localhost") {
            @Override
            public void respond(String msg, Update update) {
                answers.add(msg);
            }
        };
        Update update = new ObjectMapper().readValue("{\"update_id\":1,\"message\":{\"chat\":{\"id\":1},"
                + "\"text\":\"https://youtube.com/watch?v=abc123\"}}", Update.class);
        bot.onUpdateReceived(update);
        answers.clear();
        bot.onUpdateReceived(update);
        // The expected file name turns each whitespace run in the title into one underscore.
        assertEquals(List.of("Starting to downloadMy  Cat\tVideo", "Download completed",
                "here is the url :\nhttp://localhost/files/My_Cat_Video.mp4"), answers);
        assertTrue(file.isFile());
    }
}
