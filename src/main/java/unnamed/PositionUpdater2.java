/*
 * Tracks whether playback sits at or past the end of the current period or ad, using the player,
 * handler, period and listener held by the PlaybackHolders context. Each updatePosition call
 * recomputes position and duration. It then either arms handler message 3 or reports a
 * MessageEvent to the listener. The last* fields and hasPending keep the watched item and start
 * time between calls.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class PositionUpdater2 {
	public long lastUpdateTimeMs;
	public int lastWindowIndex;
	public Object lastMediaId;
	public int lastPeriodIndex;
	public boolean hasPending;
	public final int intervalMs;
	public final PlaybackHolders context;

	public PositionUpdater2(PlaybackHolders context, int intervalMs) {
		this.context = context;
		this.intervalMs = intervalMs;
	}


	public final void updatePosition() {
		PlaybackHolders boundResources = this.context;
		PeriodInfo period = (PeriodInfo) boundResources.periodInfo;
		EventHandler messenger = (EventHandler) boundResources.handler;
		PlayerController snapshot = (PlayerController) boundResources.playbackState;
		BaseTimeline timeline = snapshot.getTimeline();
		Object currentPeriodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(snapshot.getCurrentPeriodIndex());

		int currentAdGroupIndex = snapshot.getCurrentAdGroupIndex();
		int currentAdIndexInAdGroup = snapshot.getCurrentAdIndexInAdGroup();

		long position = snapshot.getCurrentPosition();

		long duration;
		// Outside an ad, position becomes relative to the period start and duration is the
		// period's. In an ad, duration is that ad's and position stays as reported. With neither,
		// duration takes the unknown marker tested below.
		if (currentPeriodUid != null && currentAdGroupIndex == -1) {
			timeline.getPeriodByUid(currentPeriodUid, period);
			position -= DisplayUtils.usToMs(period.positionUs);
			duration = DisplayUtils.usToMs(period.durationUs);
		} else if (currentAdGroupIndex != -1) {
			duration = DisplayUtils.usToMs(timeline.getPeriodByUid(currentPeriodUid, period).getAdDurationUs(currentAdGroupIndex, currentAdIndexInAdGroup));
		} else {
			duration = -9223372036854775807L;
		}

		boolean isPlaying = snapshot.isPlaying();
		// While playing at or past the end, a timeout is reported once the same item has stayed there for the interval.
		if (isPlaying && duration != -9223372036854775807L && position >= duration) {
			Clock clock = (Clock) boundResources.clock;

			clock.getClass();

			long currentTimeMs = SystemClock.elapsedRealtime();
			// lastWindowIndex and lastPeriodIndex hold the ad group and ad indices. A change in
			// them or in the period uid restarts the timer and arms message 3 after intervalMs.
			if (this.hasPending && Objects.equals(currentPeriodUid, this.lastMediaId) && currentAdGroupIndex == this.lastWindowIndex && currentAdIndexInAdGroup == this.lastPeriodIndex) {
				if (currentTimeMs - this.lastUpdateTimeMs >= this.intervalMs) {
					PlayerController playerEvents = (PlayerController) boundResources.listener;

					PositionEvent template = new PositionEvent(3, this.intervalMs);
					MessageEvent event = new MessageEvent(2, template, 1003);
					playerEvents.reportError(event);
				}
			} else {
				this.hasPending = true;
				this.lastUpdateTimeMs = currentTimeMs;
				this.lastMediaId = currentPeriodUid;
				this.lastWindowIndex = currentAdGroupIndex;
				this.lastPeriodIndex = currentAdIndexInAdGroup;

				messenger.removeMessages(3);
				messenger.handler.sendEmptyMessageDelayed(3, (long) this.intervalMs);
			}
		} else {
			messenger.removeMessages(3);
			if (isPlaying && duration != -9223372036854775807L) {
				snapshot.verifyThread();

				// Arms message 3 for when the end should be reached: 3000 ms remaining at speed 2
				// gives 1500 ms.
				int delayMs = (int) Math.ceil((duration - position) / snapshot.getPlaybackSpeed());
				messenger.handler.sendEmptyMessageDelayed(3, (long) delayMs);
			}

			// Cleared so that the next arrival at the end starts a fresh interval.
			this.hasPending = false;
		}
	}

}
