/*
 * Key names for storage; Policy passes the same "AGREE_POLICY" text as a literal.
 */
package cool.aipie.appsdk.composes.storage;

public class SdkStorageKey {
    public static final String USER = "USER";
    public static final String AGREE_POLICY = "AGREE_POLICY";

    public static String OPEN_ID = "OPEN_ID";
    public static String INSTALL_UUID = "INSTALL_UUID";
}
