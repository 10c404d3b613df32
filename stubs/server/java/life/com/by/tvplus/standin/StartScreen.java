package life.com.by.tvplus.standin;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start command (a stand-in host, not a test): starts the stand-in backend, then runs
 * {@link StartScreenRun}, which launches TvplusActivity under Robolectric and prints what it shows.
 */
public final class StartScreen {
    private StartScreen() {}

    public static void main(String[] args) {
        StandInServer server = StandInServer.start();
        System.out.println("Stand-in backend at " + server.getUrl());
        Result result;
        try {
            result = JUnitCore.runClasses(StartScreenRun.class);
        } finally {
            server.stop();
        }
        for (Failure failure : result.getFailures()) {
            System.out.println("Start failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
