package unnamed;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

/**
 * Plays a live channel once the parental check lets it through. Kind 3 comes from a live search
 * result, kind 5 from a row of the live channel list; both open the channel in full screen.
 */
public final class ChannelAction implements ActionCallback {
    public final int kind;
    public final MainActivity activity;
    public final Object item;

    public ChannelAction(MainActivity activity, Object item, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        LiveChannel channel;
        if (this.kind == 3) {
            channel = ((SearchResultItem) this.item).liveChannel;
            // Back from the channel returns to the search; DispatchTask2 13 takes it full screen
            // once it plays.
            this.activity.openedFromSearch = true;
            this.activity.playLiveChannel(channel, true);
            this.activity.livePlayerView.post(new DispatchTask2(this.activity, channel, 13));
            return Unit.INSTANCE;
        }
        channel = (LiveChannel) this.item;
        this.activity.playLiveChannel(channel, true);
        return Unit.INSTANCE;
    }
}
