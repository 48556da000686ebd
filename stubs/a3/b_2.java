package a3;

/** Glide DiskCacheWriteLocker.WriteLock's role. */
public class b_2 {
}
