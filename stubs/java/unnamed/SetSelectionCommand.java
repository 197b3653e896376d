// Stands for AndroidX's arguments of the set-text accessibility action; it carries no members here.
package unnamed;

public final class SetSelectionCommand {
}
