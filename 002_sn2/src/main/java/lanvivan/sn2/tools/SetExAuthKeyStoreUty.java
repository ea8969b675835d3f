package lanvivan.sn2.tools;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

/**
 * 外部認証（LDAP、HCS）のサーバ証明書を入れるキーストア（JKS）のユーティリティ。<br>
 * 証明書は1つの別名 {@link #CERT_ALIAS} で入れる（入れ直すと置き換わる）。<br>
 * キーストアのパスワードはコードに持たない値（プレースホルダ）のまま。
 */
public class SetExAuthKeyStoreUty {

    /** 証明書の別名 */
    public static final String CERT_ALIAS = "extauthserver";

    /** キーストアの型 */
    private static final String KEYSTORE_TYPE = "JKS";

    /** キーストアのパスワード */
    private static final char[] STORE_PASS = "<KEYSTORE_PASSWORD>".toCharArray();

    private SetExAuthKeyStoreUty() {
    }

    /**
     * キーストアを読み込む。
     * @param path キーストアのパス（絶対パス、'\' 区切りも可）
     * @return キーストア（ファイルが無い場合 null）
     * @throws Exception 読み込めない場合
     */
    public static KeyStore readKeyStore(String path) throws Exception {
        // Backslashes are converted so Windows-style paths work on any platform.
        File f = new File(path.replace('\\', File.separatorChar));
        // A missing file, or a path naming a directory, returns null rather than failing.
        // updateKeyStore takes null as "create a new store".
        if (!f.isFile()) {
            return null;
        }
        KeyStore ks = KeyStore.getInstance(KEYSTORE_TYPE);
        InputStream in = new BufferedInputStream(new FileInputStream(f));
        try {
            ks.load(in, STORE_PASS);
        } finally {
            in.close();
        }
        return ks;
    }

    /**
     * 証明書ファイル（X.509、DER または PEM）を読み込む。
     * @param path 証明書のパス
     * @return 証明書
     * @throws Exception 読み込めない場合
     */
    public static Certificate readCertificate(String path) throws Exception {
        InputStream in = new BufferedInputStream(new FileInputStream(path.replace('\\', File.separatorChar)));
        try {
            return CertificateFactory.getInstance("X.509").generateCertificate(in);
        } finally {
            in.close();
        }
    }

    /**
     * 証明書を入れてキーストアを保存する（キーストアが null の場合は新しく作る）。
     * @param path キーストアのパス
     * @param keyStore キーストア
     * @param cert 証明書
     * @throws Exception 保存できない場合
     */
    public static void updateKeyStore(String path, KeyStore keyStore, Certificate cert) throws Exception {
        KeyStore ks = keyStore;
        if (ks == null) {
            ks = KeyStore.getInstance(KEYSTORE_TYPE);
            // Loading from null initialises an empty keystore. Without this, setCertificateEntry
            // would fail.
            ks.load(null, STORE_PASS);
        }
        // An existing entry under this alias is replaced, so the store holds at most one
        // certificate.
        ks.setCertificateEntry(CERT_ALIAS, cert);
        store(path, ks);
    }

    /**
     * 証明書を消してキーストアを保存する。
     * @param path キーストアのパス
     * @param keyStore キーストア（null は何もしない）
     * @throws Exception 保存できない場合
     */
    public static void deleteCertificate(String path, KeyStore keyStore) throws Exception {
        if (keyStore == null) {
            return;
        }
        // The store is written back even when the alias was absent.
        if (keyStore.containsAlias(CERT_ALIAS)) {
            keyStore.deleteEntry(CERT_ALIAS);
        }
        store(path, keyStore);
    }

    /**
     * 証明書が入っているか返す。
     * @param keyStore キーストア
     * @return 入っている場合 true
     * @throws Exception キーストアを読めない場合
     */
    public static boolean containsAlias(KeyStore keyStore) throws Exception {
        return keyStore != null && keyStore.containsAlias(CERT_ALIAS);
    }

    private static void store(String path, KeyStore ks) throws Exception {
        File f = new File(path.replace('\\', File.separatorChar));
        if (f.getParentFile() != null) {
            // Missing parent directories are created. The result of mkdirs is not checked, so a
            // failure surfaces when the file is opened.
            f.getParentFile().mkdirs();
        }
        // The existing keystore file is overwritten in place.
        OutputStream out = new FileOutputStream(f);
        try {
            ks.store(out, STORE_PASS);
        } finally {
            out.close();
        }
    }
}
