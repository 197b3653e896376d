/*
 * Runs one of three deferred actions, chosen by the constructor used, each pairing a target with a
 * payload and a long. Kind 0 fetches a live channel's guide only if that channel is still the
 * preview and the live TV screen is open. Kind 1 fires a callback only while a recovery timer's
 * token still matches. Kind 2 reports a rendered frame through the player's event dispatcher and
 * passes the long along with it. In kinds 0 and 1 the long acts as a request id, so a task
 * outdated by a later request does nothing.
 */
package unnamed;

import online.evsaza.tv.MainActivity;

public final class DispatchTask implements Runnable {
    public final Object target;
    public final int kind;
    public final long timestampUs;
    public final Object payload;
    @Override
    public final void run() {
        int currentKind = this.kind;
        long timestamp = this.timestampUs;
        Object payloadObject = this.payload;
        Object targetObject = this.target;
        // Kinds 0 and 1 have their own branches; kind 2, set by the EventDispatcher constructor,
        // and any other value take the default branch.
        switch (currentKind) {
            case 0:

                MainActivity mainActivity = (MainActivity) targetObject;
                LiveChannel liveChannel = (LiveChannel) payloadObject;
                long previewChannelId = mainActivity.livePreviewChannelId;
                long requestedId = this.timestampUs;
                // The stored long is compared to the activity's current preview channel id. A
                // request for a channel the user has since moved away from, or one that arrives
                // after the live TV screen is left, is dropped without any effect.
                if (requestedId == previewChannelId && mainActivity.playerState.screen == ContentType2.LIVE_TV) {
                    String server = mainActivity.getCredentialStore().get("server_enc");
                    String user = mainActivity.getCredentialStore().get("user_enc");
                    String password = mainActivity.getCredentialStore().get("password_enc");
                    // With any stored credential blank the guide is shown as unavailable; otherwise
                    // it is fetched on the background executor.
                    if (StringUtils.isBlank(server) || StringUtils.isBlank(user) || StringUtils.isBlank(password)) {
                        mainActivity.showEpgUnavailable(liveChannel, requestedId);
                        return;
                    } else {
                        mainActivity.backgroundExecutor.execute(new PreloadTask(mainActivity, server, user, password, liveChannel, requestedId, 1));
                        return;
                    }
                }
                return;

            case 1:

                PlaybackRecoveryTimer playbackRecoveryTimer = (PlaybackRecoveryTimer) targetObject;
                ActionCallback actionCallback = (ActionCallback) payloadObject;
                // A token equal to the one captured at construction means no newer request has
                // replaced this one; otherwise the callback is skipped.
                if (playbackRecoveryTimer.token == timestamp) {
                    actionCallback.invoke();
                }
                return;
            default:

                PlayerComponentListener componentListener = (PlayerComponentListener) ((EventDispatcher) targetObject).listener;
                String tag = DisplayUtils.tag;
                PlayerController playerController = componentListener.player;
                Dispatcher dispatcher = playerController.dispatcher;
                EventSnapshot eventInfo = dispatcher.createEventTime();
                // The frame event always goes to the dispatcher, but the listeners hear of it only
                // when the payload is the player's current video output.
                dispatcher.sendEvent(eventInfo, 26, new FrameRenderedEvent(eventInfo, payloadObject, timestamp));
                if (playerController.videoOutput == payloadObject) {
                    playerController.listeners.sendEvent(26, new Checks(13));
                    return;
                }
                return;
        }
    }
    public DispatchTask(long timestampUs, MainActivity mainActivity, LiveChannel liveChannel) {
        this.kind = 0;
        this.timestampUs = timestampUs;
        this.target = mainActivity;
        this.payload = liveChannel;
    }

    public DispatchTask(EventDispatcher eventDispatcher, Object payload, long timestampUs) {
        this.kind = 2;
        this.target = eventDispatcher;
        this.payload = payload;
        this.timestampUs = timestampUs;
    }

    public DispatchTask(PlaybackRecoveryTimer playbackRecoveryTimer, long timestampUs, ActionCallback actionCallback) {
        this.kind = 1;
        this.target = playbackRecoveryTimer;
        this.timestampUs = timestampUs;
        this.payload = actionCallback;
    }
}
