/*
 * Holds one public static char that any code may read or reassign.
 */
package pw.motori.moto.server;

/** A part of the key that decrypts the server list's configs (see VpnMainActivity). */
public class LegacyKeys {
    public static char legacyKey = 'x';
}
