package unnamed;

import android.widget.Button;

import java.util.List;
import java.util.Locale;

import online.evsaza.tv.MainActivity;

/**
 * Builds the row of the live channel list at the given index, for the batch renderer. The row
 * previews its channel when focused and opens it in full screen when clicked.
 */
public final class ChannelItemBinder implements Callback {
    public final List channels;
    public final MainActivity activity;
    public final LiveCategory category;

    public ChannelItemBinder(List channels, MainActivity activity, LiveCategory category) {
        this.channels = channels;
        this.activity = activity;
        this.category = category;
    }

    @Override
    public final Object invoke(Object index) {
        LiveChannel channel = (LiveChannel) this.channels.get(((Integer) index).intValue());
        // Numbers below 1 show as 1, as in the preview's "Canal 001".
        int number = channel.number < 1 ? 1 : channel.number;
        Button row = activity.createCategoryButton(String.format(Locale.ROOT, "%03d  %s", number, channel.name));
        // Replaces the category focus listener that createCategoryButton sets.
        row.setOnFocusChangeListener(new GroupFocusListener(activity, channel, 3));
        row.setOnClickListener(new ActionClickListener(activity, channel, this.category, 3));
        return row;
    }
}
