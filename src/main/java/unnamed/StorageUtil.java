/*
 * Static pass-through to Context.getExternalMediaDirs for the given context.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class StorageUtil
{
    public static File[] getExternalMediaDirs(Context ctx) 
    {
        return ctx.getExternalMediaDirs();
    }
}
