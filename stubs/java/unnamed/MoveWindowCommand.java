// Stands for AndroidX's arguments of the move-window accessibility action; it carries no members here.
package unnamed;

public final class MoveWindowCommand {
}
