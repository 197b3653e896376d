// Stand-in for the media player's listener event (an event handed to each registered listener), as the shrunken lambdas name it.
package unnamed;

public interface ItemSelector {
    void select(Object listener);
}
