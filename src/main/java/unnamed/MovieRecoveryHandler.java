/*
 * Takes a message string, works out the media format from the stored path, logs a diagnostic
 * report built from the stored code, controller and message under MOVIE_RECOVERY_FAILED, and shows
 * a long error toast before returning Unit.INSTANCE.
 */
package unnamed;

import android.widget.Toast;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;
import kotlin.Unit;

public final class MovieRecoveryHandler implements Callback {
    public final MainActivity activity;
    public final int code;
    public final String path;
    public final PlayerController errorHandler;

    public MovieRecoveryHandler(MainActivity mainActivity, int errorCode, String mediaPath, PlayerController playerController) {
        this.activity = mainActivity;
        this.code = errorCode;
        this.path = mediaPath;
        this.errorHandler = playerController;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        str.getClass();
        String mediaPath = this.path;
        // The format is the text after the last dot. For example, "filme.mp4" has its dot at index
        // 5 and gives "mp4". A path with no dot gives "desconhecido" instead.
        int dotIndex = mediaPath.lastIndexOf('.', mediaPath.length() - 1);
        String format = dotIndex == -1 ? "desconhecido" : mediaPath.substring(dotIndex + 1, mediaPath.length());
        String report = MainActivity.buildDiagnosticReport(this.code, format, this.errorHandler, null, str);
        MainActivity mainActivity = this.activity;
        mainActivity.addLogEntry("MOVIE_RECOVERY_FAILED", 0L, report);
        Toast.makeText(mainActivity, R.string.movie_player_error, Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
