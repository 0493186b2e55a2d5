package tk.cynetix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Server;

/**
 * Starts the stand-in server with the plug-in in a new folder and types console lines into it.
 */
abstract class ConsoleTest {

    @TempDir
    File folder;
    private ByteArrayOutputStream output;
    private Server server;

    @BeforeEach
    void startServer() throws IOException {
        output = new ByteArrayOutputStream();
        server = new Server(folder, new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    /**
     * Types the lines and gives what they printed.
     */
    String run(String... lines) {
        int from = output.size();
        for (String line : lines) server.handle(line);
        return new String(output.toByteArray(), from, output.size() - from, StandardCharsets.UTF_8);
    }

    File dataFile(String name) {
        return new File(folder, "plugins/Practice/" + name);
    }

    String read(String name) throws IOException {
        return Files.readString(dataFile(name).toPath());
    }

    /**
     * The op Admin makes the ladder Boxing (a stone sword icon; a stone sword, a bow and an iron helmet
     * as its kit), the arena A1 with spawns at 10 64 10 and 20 64 20, and the lobby at 0 70 0.
     */
    void setUpLadderAndArena() {
        run("join Admin", "op Admin",
                "Admin /ladder create Boxing", "Admin give 0 stone_sword", "Admin give 1 bow", "Admin give 39 iron_helmet", "Admin hold 0",
                "Admin /ladder seticon Boxing", "Admin /ladder setinv Boxing",
                "Admin /arena create A1", "Admin tp world 10 64 10", "Admin /arena setspawn 1 A1",
                "Admin tp world 20 64 20", "Admin /arena setspawn 2 A1",
                "Admin tp world 0 70 0", "Admin /prac setlobby", "Admin /prac reload", "tick 1");
    }

    /**
     * The player right-clicks the lobby item in that hotbar slot (0 unranked, 1 ranked) and picks
     * the first ladder.
     */
    String queue(String player, int slot) {
        return run(player + " hold " + slot, player + " use", player + " click 0");
    }

    static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
