// Stands for AndroidX's arguments of the move-at-granularity accessibility actions; it carries no members here.
package unnamed;

public final class MoveGranularityCommand {
}
