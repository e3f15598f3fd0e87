/*
 * Offers one method whose every call fails by throwing a NullPointerException.
 */
package app.stub;

public class PlaceholderStub {

    public void abort() {
        throw null; // nullpointerexception
    }
}
