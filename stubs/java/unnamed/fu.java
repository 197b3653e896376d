// Stand-in for Kotlin's list builder under the name EpgCache uses; it is a FileList.
package unnamed;

public final class fu extends FileList {
}
