// Stand-in for the listener type that DispatchingConsumer's kind 0 hands a level to; Target is its only kind.
package unnamed;

public interface Source {
}
