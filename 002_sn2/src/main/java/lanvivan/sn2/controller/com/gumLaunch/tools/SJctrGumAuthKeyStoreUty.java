/*
 * Loads a JKS keystore from a file path using the password held in a class constant, and checks a
 * keystore for the fixed entry alias. The two static methods are independent, but containsAlias
 * needs an already loaded keystore, such as one returned by readKeyStore.
 */
package lanvivan.sn2.controller.com.gumLaunch.tools;

import java.io.FileInputStream;
import java.security.KeyStore;

public class SJctrGumAuthKeyStoreUty {

    private static final String KEY_PASS = "<KEYSTORE_PASSWORD>";

    private static final String ALIAS = "sn2_gumauth";

    /**
     * KeyStore の読み込み.<br>
     * JKS 形式のキーストアファイルを読み込む。<br>
     *
     * @param keystore_file キーストアファイルのパス
     * @return 読み込んだキーストア
     * @throws Exception 処理例外
     */
    public static KeyStore readKeyStore(String keystore_file) throws Exception {

        KeyStore key_store = null;
        FileInputStream fis = null;

        char[] key_pass = KEY_PASS.toCharArray();
        try {
            key_store = KeyStore.getInstance("JKS");

            fis = new FileInputStream(keystore_file);

            key_store.load(fis, key_pass);

            // On success the stream is closed and set to null, so the finally block does not close
            // it a second time. On failure the finally block closes it and ignores any close
            // error, so the original exception is the one that propagates.
            fis.close();
            fis = null;
        } catch (Exception ex) {
            throw ex;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception ex) {
                // ignore
            }
        }
        return key_store;
    }

    /**
     * キーストアに、指定したエイリアス["sn2_gumauth"]のキーが存在するか調べる
     *
     * @param keyStore チェックするキーストア
     * @return true:有り、false:無し
     * @throws Exception Keystore処理中に発生した例外
     */
    public static boolean containsAlias(KeyStore keyStore) throws Exception {

        boolean result = false;
        try {
            // KeyStore.containsAlias throws KeyStoreException when the keystore has not been
            // loaded. That exception is passed on to the caller.
            result = keyStore.containsAlias(ALIAS);
        } catch (Exception ex) {
            throw ex;
        }
        return result;
    }
}
