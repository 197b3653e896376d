/*
 * Casts its input to a String and dispatches on kind: kinds 0, 1 and 2 return the matching
 * StringHelper key test, while 3, 4 and any higher kind all make one fetchWithCache call on the
 * MainActivity receiver. Each branch calls getClass on the string first, so a null input throws
 * NullPointerException before any lookup.
 */
package unnamed;

import online.evsaza.tv.MainActivity;

/**
 * Maps a string through the object held in receiver, chosen by kind. Kinds 0 to 2 call StringHelper, and
 * every kind from 3 up calls MainActivity.resolveValue.
 */
public final class StringFunction extends ReflectedCall implements Callback {
    public final int kind;

    public StringFunction(int refArity, Object target, Class cls, String methodName, String methodDesc, int fnKind) {
        super(refArity, target, cls, methodName, methodDesc);
        this.kind = fnKind;
    }

    @Override
    public final Object invoke(Object input) {
        int functionKind = this.kind;
        Object target = this.receiver;
        switch (functionKind) {
            case 0:
                String liveKey = (String) input;
                liveKey.getClass();
                ((StringHelper) target).getClass();
                return StringHelper.isLiveKey(liveKey);
            case 1:
                String movieKey = (String) input;
                movieKey.getClass();
                ((StringHelper) target).getClass();
                return StringHelper.isMovieKey(movieKey);
            case 2:
                String seriesKey = (String) input;
                seriesKey.getClass();
                ((StringHelper) target).getClass();
                return StringHelper.isSeriesKey(seriesKey);
            case 3: {
                String url = (String) input;
                url.getClass();
                // Casting the receiver to MainActivity throws ClassCastException if the function
                // was built with another target.
                MainActivity activity = (MainActivity) target;
                return activity.fetchWithCache(url);
            }
            case 4: {
                String url = (String) input;
                url.getClass();
                MainActivity activity = (MainActivity) target;
                return activity.fetchWithCache(url);
            }
            default: {
                String url = (String) input;
                url.getClass();
                MainActivity activity = (MainActivity) target;
                return activity.fetchWithCache(url);
            }
        }
    }
}
