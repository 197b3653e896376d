// Stands for the image loader's decode job factory: the job pool, the disk cache the jobs use and a running count.
package unnamed;

public final class DecodeJobFactory {
    public Object pool;
    public DiskCacheProvider diskCacheProvider;
    public int jobCount;
}
