/*
 * Every call works on the whole stored array: getItems parses it into FavoriteItem objects,
 * contains and toggle scan that list, and replaceAll writes a list back over the single preference
 * value. The public methods all synchronize on the store, so toggle's read, edit and write run as
 * one step for this instance.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The favorites, newest first, kept as a JSON array in SharedPreferences under "favorites_json".
 * An item is identified by kind and id.
 */
public final class FavoritesStore {
    public final SharedPreferences prefs;

    public FavoritesStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    // Unreadable data reads as no favorites.
    public final synchronized List getItems() {
        ArrayList items = new ArrayList();
        try {
            // A missing key parses as an empty array.
            JSONArray array = new JSONArray(this.prefs.getString("favorites_json", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                FavoriteKind kind;
                try {
                    // An unknown kind name skips only that entry, so renaming a FavoriteKind
                    // constant drops the favorites stored under it.
                    kind = FavoriteKind.valueOf(object.optString("kind"));
                } catch (IllegalArgumentException unknown) {
                    continue;
                }
                // optInt gives 0 for a missing id, and optString gives "" for a missing text.
                items.add(new FavoriteItem(kind, object.optInt("id"), object.optString("name"), object.optString("image"),
                        object.optString("rating"), object.optString("year"), object.optString("categoryId"),
                        object.optString("categoryName")));
            }
        } catch (Exception unreadable) {
            // Malformed JSON or any other failure drops the whole list, not just the bad entry.
            return new ArrayList();
        }
        return items;
    }

    public final synchronized boolean contains(FavoriteKind kind, int id) {
        for (Object item : getItems()) {
            FavoriteItem favorite = (FavoriteItem) item;
            if (favorite.kind == kind && favorite.id == id) {
                return true;
            }
        }
        return false;
    }

    // Removes the item when it is a favorite, else adds it first; true when it was added.
    public final synchronized boolean toggle(FavoriteItem item) {
        List items = getItems();
        ArrayList kept = new ArrayList();
        for (Object other : items) {
            if (!((FavoriteItem) other).key().equals(item.key())) {
                kept.add(other);
            }
        }
        // Nothing removed means the item was absent. With [A, B] stored, toggling B keeps [A] and
        // returns false, while toggling C gives [C, A, B] and returns true; a key stored twice is
        // removed both times.
        boolean added = kept.size() == items.size();
        if (added) {
            kept.add(0, item);
        }
        replaceAll(kept);
        return added;
    }

    public final synchronized void replaceAll(List items) {
        try {
            JSONArray array = new JSONArray();
            for (Object item : items) {
                FavoriteItem favorite = (FavoriteItem) item;
                JSONObject object = new JSONObject();
                object.put("kind", favorite.kind.name());
                object.put("id", favorite.id);
                object.put("name", favorite.name);
                object.put("image", favorite.image);
                object.put("rating", favorite.rating);
                object.put("year", favorite.year);
                object.put("categoryId", favorite.categoryId);
                object.put("categoryName", favorite.categoryName);
                array.put(object);
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            this.prefs.edit().putString("favorites_json", array.toString()).apply();
        } catch (Throwable thrown) {
            // The put method of org.json declares the checked JSONException, which is rethrown
            // here unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
