/*
 * Bundles three one-argument callbacks on MainActivity into one Transformer, chosen by kind. Kind
 * 0 turns a child index into a Button of the live channel list or null, kind 1 hands an UpdateInfo
 * to the UI thread, and any other kind logs how many permanent-cache entries were removed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

public final class MainActivityAction implements Transformer {
    public final int kind;
    public final MainActivity activity;

    public MainActivityAction(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // A non-Integer argument fails the cast with ClassCastException.
                int intValue = (Integer) obj;
                ViewGroup viewGroup = mainActivity.liveChannelsList;
                if (viewGroup == null) {
                    CommonUtils.throwUninitializedAccess("liveChannelsList");
                    throw null;
                }
                View childAt = viewGroup.getChildAt(intValue);
                // ViewGroup.getChildAt returns null for an out-of-range index, so both that case
                // and a non-Button child yield null.
                return childAt instanceof Button ? (Button) childAt : null;
            case 1:
                UpdateInfo updateInfo = (UpdateInfo) obj;
                mainActivity.runOnUiThread(new DispatchTask2(mainActivity, updateInfo, 15));
                return Unit.INSTANCE;
            default:
                int intValue2 = (Integer) obj;
                // Logged with 0 as duration because no timing is taken here.
                mainActivity.addLogEntry("CACHE_PERMANENTE_MANUTENCAO", 0L, DrawableUtils.appendInt(intValue2, "removidos="));
                return Unit.INSTANCE;
        }
    }
}
