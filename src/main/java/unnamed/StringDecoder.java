package unnamed;

/**
 * Stand-in for the app's own string decoder, which is not part of this code and is not
 * rebuilt here: decode returns its argument unchanged, so the hidden strings stay hidden.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
