/*
 * Applies one of four functions to its argument, chosen by type and using the captured value. Type
 * 0 turns an element into text, writing "(this Collection)" when the element is the captured
 * collection itself, so a collection that contains itself does not recurse. Type 1 hands a JSON
 * object's id and name to a Finder, and type 2 tests whether an entry's kind differs from a
 * captured kind. Any other type merges a collection into an executor's index.
 */
package unnamed;

import java.util.Collection;

import org.json.JSONObject;
import kotlin.Unit;

public final class DelegatingFunction implements Callback {

    public final int type;

    public final Object captured;

    public DelegatingFunction(int functionType, Object capturedValue) {
        this.type = functionType;
        this.captured = capturedValue;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isOtherKind = false;
        switch (this.type) {
            case 0:
                return obj == (Collection) this.captured ? "(this Collection)" : String.valueOf(obj);
            case 1:
                Finder finder = (Finder) this.captured;
                JSONObject targetJson = (JSONObject) obj;
                String id = targetJson.optString("id");
                String name = targetJson.optString("name");
                // optString gives an empty string for a missing key, so an object lacking a
                // non-blank id or name returns null without calling the finder.
                if (!TextChecks.isBlank(id) && !TextChecks.isBlank(name)) {
                    return finder.find(id, name);
                }
                return null;
            case 2:
                MediaKind kind = (MediaKind) this.captured;
                SearchEntry entry = (SearchEntry) obj;
                // Returns true only for entries whose kind is not the captured one.
                if (entry.kind != kind) {
                    isOtherKind = true;
                }
                return Boolean.valueOf(isOtherKind);
            default:
                TaskExecutor taskExecutor = (TaskExecutor) this.captured;
                Collection collection = (Collection) obj;
                taskExecutor.index.mergeItems(collection, false);
                return Unit.INSTANCE;
        }
    }
}
