/*
 * Runnable that rewrites the transition names of a list of views from a name map, in the direction
 * chosen by mode.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class TransitionNameRestorer implements Runnable
{
    public final int mode;
    public final ArrayList views;
    public final IndexedSource nameMap;

    public TransitionNameRestorer(ArrayList views, IndexedSource nameMap, int mode) 
    {
        this.mode = mode;
        this.views = views;
        this.nameMap = nameMap;
    }

    @Override
    public final void run() 
    {
        // Mode 0 maps values back to keys: each named view gets the key of the first entry whose
        // value equals its current name, or null when none does, and views without a name are left
        // alone. For example, with the entry "hero" -> "img_1", a view named "img_1" becomes
        // "hero".
        switch (mode) {
            case 0:
                int count = views.size();
                for (int i = 0; i < count; i++) 
                {
                    View view = (View) this.views.get(i);
                    Field field = ViewCompatHolder.transitionNameField;
                    String mCorrectName = ViewCompat.getTransitionName(view);
                    String key = null;
                    if (mCorrectName != null) 
                    {
                        Iterator iterator = ((EntrySet) nameMap.entrySet()).iterator();
                        while (true) 
                        {
                            if (iterator.hasNext())
                            {
                                Map.Entry entry = (Map.Entry) iterator.next();
                                if (!mCorrectName.equals(entry.getValue())) 
                                {
                                    continue;
                                }
                                key = (String) entry.getKey();
                            }
                            ViewCompat.setTransitionName(view, key);
                            break;
                        }
                    }
                }
                return;
            default: 
                // Any other mode maps forward: each view's name is replaced by nameMap.get of its
                // current name, so with the same entry a view named "hero" becomes "img_1".
                int count2 = views.size(); 
                for (int i = 0; i < count2; i++) 
                {
                    View view = (View) this.views.get(i);
                    Field field = ViewCompatHolder.transitionNameField;
                    ViewCompat.setTransitionName(view, (String) nameMap.get(ViewCompat.getTransitionName(view)));
                }
                return;
        }
    }
}
