/*
 * Holds one public static int that any code may read or reassign.
 */
package pw.motori.moto.server;

/** A part of the key that decrypts the server list's configs (see VpnMainActivity). */
public class ConfigKeyPart {
    public static int statusCode = 7;
}
