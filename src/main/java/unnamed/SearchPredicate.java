/*
 * A predicate callback that checks an item's name against the stored term with
 * MainActivity.matchesSearchTerms and returns a Boolean. Kind 0 reads the item as a LiveChannel,
 * kind 1 as a MovieItem, and any other kind as a SeriesEntry.
 */
package unnamed;

import online.evsaza.tv.MainActivity;

public final class SearchPredicate implements Callback {
    public final String term;
    public final int kind;

    public SearchPredicate(int kind, String searchTerm) {
        this.kind = kind;
        this.term = searchTerm;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentKind = this.kind;
        String searchTerm = this.term;
        // An item whose type does not match the kind fails its cast with ClassCastException.
        switch (currentKind) {
            case 0:
                LiveChannel liveChannel = (LiveChannel) obj;
                return Boolean.valueOf(MainActivity.matchesSearchTerms(searchTerm, liveChannel.name));
            case 1:
                MovieItem movieItem = (MovieItem) obj;
                return Boolean.valueOf(MainActivity.matchesSearchTerms(searchTerm, movieItem.name));
            default:
                SeriesEntry seriesEntry = (SeriesEntry) obj;
                return Boolean.valueOf(MainActivity.matchesSearchTerms(searchTerm, seriesEntry.name));
        }
    }
}
