// Stands for Kotlin's Triple: three values kept together (a three-column row's views, a track pick).
package unnamed;

public final class ThreeTextRow {
    public final Object first;
    public final Object second;
    public final Object third;

    public ThreeTextRow(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
