// Stand-in for an obfuscated library base class that VideoListLoaderTask extends and calls nothing of.
package db;

public class a_2<T> {
}
