/*
 * Bundles one deferred action into a Runnable: kind picks the branch run() takes, and target,
 * payload and value carry that branch's receiver, argument and integer. Kind 0 walks a subscriber
 * set. For each subscriber that is not cancelled, it passes value to the callback unless value is
 * -1, marks the subscriber notified and hands its item to an ItemSelector. Kinds 1 to 3 act on
 * MainActivity: they restore the series catalog scroll and focus, show the live network-error
 * text, or start a live preview. Kind 4 and any other kind forward value and payload to a
 * ProgressTextUpdater.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;

public final class ActivityTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;
    public final int value;

    /**
     * The caller must pair taskKind with target and payload objects whose types match the casts in
     * that kind's run() branch, or run() throws ClassCastException.
     */
    public ActivityTask(int taskValue, int taskKind, Object taskTarget, Object taskPayload) {
        this.kind = taskKind;
        this.target = taskTarget;
        this.value = taskValue;
        this.payload = taskPayload;
    }

    /**
     * Fixed to kind 2. loadToken is compared with liveLoadToken when run() fires, so a failed load
     * that has since been superseded leaves the status text alone.
     */
    public ActivityTask(int loadToken, MainActivity mainActivity, LiveCategory liveCategory) {
        this.kind = 2;
        this.target = mainActivity;
        this.value = loadToken;
        this.payload = liveCategory;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CopyOnWriteArraySet subscribers = (CopyOnWriteArraySet) this.target;
                ItemSelector itemSelector = (ItemSelector) this.payload;
                int callbackValue = this.value;
                // A CopyOnWriteArraySet iterator walks a snapshot, so subscribers added or removed
                // during the loop do not change this pass.
                Iterator it = subscribers.iterator();
                while (it.hasNext()) {
                    Subscriber subscriber = (Subscriber) it.next();
                    if (!subscriber.cancelled) {
                        // -1 means there is no value to deliver. The subscriber is still marked
                        // notified and its item still selected.
                        if (callbackValue != -1) {
                            subscriber.callback.apply(callbackValue);
                        }
                        subscriber.notified = true;
                        itemSelector.select(subscriber.item);
                    }
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                View viewToFocus = (View) this.payload;
                int scrollY = this.value;
                ScrollView scrollView = mainActivity.seriesCatalogScroll;
                if (scrollView != null) {
                    // The x offset is always 0; only the vertical position carried in value is
                    // restored.
                    scrollView.scrollTo(0, scrollY);
                    viewToFocus.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("seriesCatalogScroll");
                    throw null;
                }
            case 2:
                MainActivity errorActivity = (MainActivity) this.target;
                LiveCategory liveCategory = (LiveCategory) this.payload;
                int loadToken = this.value;
                // Both checks must hold. For example, token 3 when liveLoadToken is already 4 does
                // nothing, as does a matching token while a different category is selected.
                if (loadToken == errorActivity.liveLoadToken && Intrinsics.areEqual(errorActivity.playerState.liveCategoryId, liveCategory.categoryId)) {
                    TextView liveStatusText = errorActivity.liveStatusText;
                    if (liveStatusText != null) {
                        liveStatusText.setText(errorActivity.getString(R.string.live_network_error));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("liveStatusText");
                        throw null;
                    }
                }
                return;
            case 3:
                MainActivity previewActivity = (MainActivity) this.target;
                LiveChannel liveChannel = (LiveChannel) this.payload;
                int streamId = this.value;
                // keyHandler is cleared before any check, so it is gone whether or not the preview
                // starts.
                previewActivity.keyHandler = null;
                // The preview starts only if the screen is still live TV, the cancel button holds
                // focus, and the preview title still shows this channel's name.
                if (previewActivity.playerState.screen == ContentType2.LIVE_TV) {
                    View cancelButton = previewActivity.cancelButton;
                    if (cancelButton != null && cancelButton.hasFocus()) {
                        TextView livePreviewTitle = previewActivity.livePreviewTitle;
                        if (livePreviewTitle == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("livePreviewTitle");
                            throw null;
                        }
                        if (Intrinsics.areEqual(livePreviewTitle.getText().toString(), liveChannel.name)) {
                            List items = previewActivity.currentChannels;
                            // A null or empty channel list ends the task without a preview.
                            if (items != null && !items.isEmpty()) {
                                // Start the preview only while a channel with this stream id is still listed
                                Iterator channelIterator = items.iterator();
                                // The loop returns as soon as the iterator runs out. The preview
                                // loads on the first listed channel whose streamId equals value.
                                do {
                                    if (!channelIterator.hasNext()) {
                                        return;
                                    }
                                } while (((LiveChannel) channelIterator.next()).streamId != streamId);
                                previewActivity.loadLivePreview(liveChannel);
                            }
                        }
                    }
                }
                return;
            case 4:
                ProgressTextUpdater progressTextUpdater = (ProgressTextUpdater) this.target;
                String message = (String) this.payload;
                int progress = this.value;
                // Kind 4 and the default branch make the same call, so any kind above 3 behaves
                // like kind 4.
                progressTextUpdater.find(progress, message);
                return;
            default:
                ProgressTextUpdater fallbackUpdater = (ProgressTextUpdater) this.target;
                String fallbackMessage = (String) this.payload;
                int fallbackProgress = this.value;
                fallbackUpdater.find(fallbackProgress, fallbackMessage);
                return;
        }
    }

    /**
     * Fixed to kind 3. streamId is checked against currentChannels only when run() fires.
     */
    public ActivityTask(MainActivity mainActivity, LiveChannel liveChannel, int streamId) {
        this.kind = 3;
        this.target = mainActivity;
        this.payload = liveChannel;
        this.value = streamId;
    }
}
