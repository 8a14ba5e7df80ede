/*
 * Starts the bot by registering a YouBot, built from the first argument, with the Telegram bots
 * API, using the second argument as the API base URL when one is given.
 */
import org.telegram.telegrambots.ApiContextInitializer;
import org.telegram.telegrambots.bots.DefaultBotOptions;
import org.telegram.telegrambots.meta.TelegramBotsApi;

public class Main {

    public static void main(String[] args) throws Exception {
        ApiContextInitializer.init();
        DefaultBotOptions options = new DefaultBotOptions();
        if (args.length > 1) {
            options.setBaseUrl(args[1]);
        }
        new TelegramBotsApi().registerBot(new YouBot(args[0], options));
    }
}
