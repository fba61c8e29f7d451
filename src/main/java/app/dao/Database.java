package app.dao;

/** The track-event DAO's hidden strings: the decoder stand-in under this name (see StringCrypt.StringDecoder). */
final class Database {
    static final class Decoder {
        static String decode(byte[] data, byte[] key) {
            return StringCrypt.StringDecoder.decode(data, key);
        }
    }
}
