// Stand-in for Kotlin's list builder (kotlin.collections.builders.ListBuilder): filled by its maker, then handed on as the list.
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

public class FileList extends ArrayList {

    public final FileList build() {
        return this;
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ListCursor(super.listIterator(index));
    }
}
