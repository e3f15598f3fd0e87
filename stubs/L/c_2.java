// Stand-in for an obfuscated dialog library's button kinds.
package L;

public enum c_2 {
    POSITIVE, NEUTRAL, NEGATIVE
}
