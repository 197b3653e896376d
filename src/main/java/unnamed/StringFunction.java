package unnamed;

import online.evsaza.tv.MainActivity;

/**
 * Maps a string through the object held in receiver, chosen by kind. Kinds 0 to 2 call StringHelper, and
 * every kind from 3 up calls MainActivity.resolveValue.
 */
public final class StringFunction extends ReflectedCall implements Callback {
    public final int kind;

    public StringFunction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                String str = (String) obj;
                // These getClass() calls reject a null input or a null target with
                // NullPointerException before the call is made.
                str.getClass();
                ((StringHelper) obj2).getClass();
                return StringHelper.isLiveKey(str);
            case 1:
                String str2 = (String) obj;
                str2.getClass();
                ((StringHelper) obj2).getClass();
                return StringHelper.isMovieKey(str2);
            case 2:
                String str3 = (String) obj;
                str3.getClass();
                ((StringHelper) obj2).getClass();
                return StringHelper.isSeriesKey(str3);
            case 3: {
                String str4 = (String) obj;
                str4.getClass();
                MainActivity activity = (MainActivity) obj2;
                return activity.fetchWithCache(str4);
            }
            case 4: {
                String str4 = (String) obj;
                str4.getClass();
                MainActivity activity = (MainActivity) obj2;
                return activity.fetchWithCache(str4);
            }
            default: {
                String str4 = (String) obj;
                str4.getClass();
                MainActivity activity = (MainActivity) obj2;
                return activity.fetchWithCache(str4);
            }
        }
    }
}
