/*
 * Writes one connection metric into its on-screen row. The metric's label selects a row from the
 * map, and the row's second and third views receive the value and the rating, with the rating
 * drawn bold in a color based on its score. Metrics with no matching row are ignored, and Unit is
 * always returned so the class fits a Kotlin function type.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.LinkedHashMap;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

public final class ChannelInfoUpdater implements Callback {
    public final LinkedHashMap viewsByKey;
    public final MainActivity activity;

    public ChannelInfoUpdater(LinkedHashMap linkedHashMap, MainActivity mainActivity) {
        this.viewsByKey = linkedHashMap;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ConnectionMetric connectionMetric = (ConnectionMetric) obj;
        connectionMetric.getClass();
        String rating = connectionMetric.rating;
        String label = connectionMetric.label;
        // A label that is not in the map leaves the screen unchanged.
        ThreeTextRow threeTextRow = (ThreeTextRow) this.viewsByKey.get(label);
        if (threeTextRow != null) {
            TextView valueView = (TextView) threeTextRow.second;
            TextView ratingView = (TextView) threeTextRow.third;
            valueView.setText(connectionMetric.value);
            ratingView.setText(rating);
            this.activity.getClass();
            // The color comes from the activity's scoreColor for this rating string.
            ratingView.setTextColor(MainActivity.scoreColor(rating));
            ratingView.setTypeface(ratingView.getTypeface(), Typeface.BOLD);
        }
        return Unit.INSTANCE;
    }
}
