/*
 * Provides SHA-256 hashing and AES encryption for bytes, strings, hex strings and serialized
 * objects. Every encrypt path ends in encrypt, which draws a fresh random IV and places it in
 * front of the ciphertext. Every decrypt path ends in decrypt, which reads the IV back from those
 * first 16 bytes. Methods without a key argument use a key that getServerKey loads lazily and
 * keeps in static fields. Crypto and I/O failures are logged and turned into one SJcException
 * through wrap.
 */
package lanvivan.sn2.com.utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lanvivan.sn2.com.SJcException;

/**
 * 暗号化・ハッシュのユーティリティ。<br>
 * 暗号は AES（CBC、PKCS5Padding）。暗号文は先頭16バイトが IV、その後が暗号データ。<br>
 * 鍵を指定しない暗号化には、このサーバの鍵ファイルの鍵（128ビット）を使う。鍵ファイルは
 * システムプロパティ SN_SecureKeyFile、未設定時は &lt;SN_DataPath&gt;/data/base/setting/system/secure.key。
 * 鍵ファイルが無い場合は乱数で作成する（鍵の値はこのコードに持たない）。<br>
 * ハッシュは SHA-256。
 */
public class SJcSecureUty {

    private static final String LOG_FUNCTION = "SecureUtility";
    private static final String LOG_TITLE = "SJcSecureUty";

    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final String KEY_ALGORITHM = "AES";
    private static final String HASH_ALGORITHM = "SHA-256";
    private static final int KEY_LENGTH = 16;
    private static final int IV_LENGTH = 16;

    /** 鍵ファイルのパスを与えるシステムプロパティ */
    public static final String KEY_FILE_PROPERTY = "SN_SecureKeyFile";
    /** 鍵ファイル（data ディレクトリからの相対パス） */
    private static final String KEY_FILE_DEFAULT = "base" + File.separator + "setting" + File.separator
        + "system" + File.separator + "secure.key";

    /** 暗号・復号の失敗 */
    private static final String MSG_CRYPT = "107014";

    /**
     * The cached server key and the path it came from are written together inside synchronized
     * getServerKey. The cache is reused only while the resolved path stays the same.
     */
    private static byte[] serverKey = null;
    private static String serverKeyPath = null;

    private SJcSecureUty() {
    }

    // ---------------------------------------------------------------- hash

    /**
     * 文字列（UTF-8）の SHA-256 ハッシュを返す。
     * @param src 文字列
     * @return ハッシュ値
     */
    public static byte[] getHashValueString(String src) {
        try {
            MessageDigest md = MessageDigest.getInstance(HASH_ALGORITHM);
            // Hashing UTF-8 bytes makes the digest independent of the platform charset. A null src
            // fails here with a NullPointerException, which is not wrapped.
            return md.digest(src.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw wrap(e);
        }
    }

    /**
     * 文字列（UTF-8）の SHA-256 ハッシュを16進文字列（小文字64桁）で返す。
     * @param src 文字列
     * @return ハッシュ値の16進文字列
     */
    public static String getHashValueStringHex(String src) {
        return SJcStringUty.byteToHexString(getHashValueString(src));
    }

    /**
     * バイト配列を16進文字列（大文字）で返す。
     * @param data バイト配列
     * @return 16進文字列
     */
    public static String byteToStrEx(byte[] data) {
        return SJcStringUty.byteToHexString(data).toUpperCase();
    }

    // ---------------------------------------------------------------- server key

    /**
     * 鍵を指定して暗号化する（ログを出さない）。
     * @param data 平文
     * @param key 鍵（16バイト）
     * @return IV + 暗号文
     */
    public static byte[] encryptByteNoLog(byte[] data, byte[] key) {
        return encrypt(data, key);
    }

    /**
     * 鍵を指定して暗号化する。
     * @param data 平文
     * @param key 鍵（16バイト）
     * @return IV + 暗号文
     */
    public static byte[] encryptByte(byte[] data, byte[] key) {
        // Only the input length is traced, never the data, with -1 marking a null input that
        // encrypt then rejects.
        SJcLogUty.getLogger().trace(LOG_FUNCTION, LOG_TITLE, "encryptByte", "length:" + (data == null ? -1 : data.length));
        return encrypt(data, key);
    }

    /**
     * 鍵を指定して復号する。
     * @param data IV + 暗号文
     * @param key 鍵（16バイト）
     * @return 平文
     */
    public static byte[] decryptByte(byte[] data, byte[] key) {
        return decrypt(data, key);
    }

    /**
     * サーバの鍵で暗号化する。
     * @param data 平文
     * @return IV + 暗号文
     */
    public static byte[] encryptByte(byte[] data) {
        return encrypt(data, getServerKey());
    }

    /**
     * サーバの鍵で復号する。
     * @param data IV + 暗号文
     * @return 平文
     */
    public static byte[] decryptByte(byte[] data) {
        return decrypt(data, getServerKey());
    }

    /**
     * 文字列（UTF-8）をサーバの鍵で暗号化する。
     * @param str 文字列
     * @return IV + 暗号文
     */
    public static byte[] encryptString(String str) {
        if (str == null) {
            // Null is rejected here, unlike in encryptStrToStr, which returns null before ever
            // reaching this method.
            throw new SJcException("200", "20", MSG_CRYPT);
        }
        return encryptByte(str.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * サーバの鍵で復号し、文字列（UTF-8）にする。
     * @param data IV + 暗号文
     * @return 文字列
     */
    public static String decryptString(byte[] data) {
        return new String(decryptByte(data), StandardCharsets.UTF_8);
    }

    /**
     * 文字列をサーバの鍵で暗号化し、16進文字列で返す。
     * @param str 文字列（null は null）
     * @return 暗号文の16進文字列
     */
    public static String encryptStrToStr(String str) {
        if (str == null) {
            return null;
        }
        // Worked size: a 5-byte string pads to one 16-byte block, and the 16-byte IV brings it to
        // 32 bytes, which is 64 hex characters. The output differs on every call because the IV is
        // random.
        return SJcStringUty.byteToHexString(encryptString(str));
    }

    /**
     * {@link #encryptStrToStr(String)} の結果を復号する。
     * @param str 暗号文の16進文字列（null は null）
     * @return 文字列
     */
    public static String decryptStrToStr(String str) {
        if (str == null) {
            return null;
        }
        try {
            // Malformed hex surfaces as a NumberFormatException from the conversion. It is wrapped
            // so callers see the same SJcException as for a wrong key or corrupt data.
            return decryptString(SJcStringUty.hexStringToByte(str));
        } catch (NumberFormatException e) {
            throw wrap(e);
        }
    }

    /**
     * オブジェクトを直列化してサーバの鍵で暗号化する。
     * @param obj オブジェクト
     * @return IV + 暗号文
     */
    public static byte[] encryptSerialize(Serializable obj) {
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bout);
            out.writeObject(obj);
            // Closing before toByteArray flushes the object stream's buffered data; reading the
            // buffer first could return an incomplete stream.
            out.close();
            return encryptByte(bout.toByteArray());
        } catch (IOException e) {
            throw wrap(e);
        }
    }

    // ---------------------------------------------------------------- internal

    private static byte[] encrypt(byte[] data, byte[] key) {
        if (data == null || key == null) {
            throw new SJcException("200", "20", MSG_CRYPT);
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A new random IV per call means equal plaintexts under one key give different
            // ciphertexts, so encrypted values cannot be compared for equality.
            new SecureRandom().nextBytes(iv);
            Cipher c = Cipher.getInstance(CIPHER);
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(normalizeKey(key), KEY_ALGORITHM), new IvParameterSpec(iv));
            byte[] enc = c.doFinal(data);
            // The layout is IV then ciphertext. PKCS5 padding always adds 1 to 16 bytes, so 16
            // bytes of plaintext become 32 bytes of ciphertext and 48 bytes in total.
            byte[] ret = new byte[IV_LENGTH + enc.length];
            System.arraycopy(iv, 0, ret, 0, IV_LENGTH);
            System.arraycopy(enc, 0, ret, IV_LENGTH, enc.length);
            return ret;
        } catch (GeneralSecurityException e) {
            throw wrap(e);
        }
    }

    private static byte[] decrypt(byte[] data, byte[] key) {
        // Input shorter than the IV cannot hold the layout that encrypt writes, so it is rejected
        // before the cipher is built.
        if (data == null || key == null || data.length < IV_LENGTH) {
            throw new SJcException("200", "20", MSG_CRYPT);
        }
        try {
            Cipher c = Cipher.getInstance(CIPHER);
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(normalizeKey(key), KEY_ALGORITHM),
                new IvParameterSpec(data, 0, IV_LENGTH));
            // A wrong key or altered data usually fails the padding check here, and that exception
            // is wrapped. CBC carries no integrity check, though, so some wrong inputs return
            // wrong bytes without any error.
            return c.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        } catch (GeneralSecurityException e) {
            throw wrap(e);
        }
    }

    /** 鍵を16バイトにそろえる（長い場合は先頭16バイト、短い場合は0で埋める）。 */
    private static byte[] normalizeKey(byte[] key) {
        // Example: a 20-byte key uses its first 16 bytes, and a 10-byte key gets 6 zero bytes
        // appended. A 16-byte key is used as the same array.
        return (key.length == KEY_LENGTH) ? key : Arrays.copyOf(key, KEY_LENGTH);
    }

    /**
     * サーバの鍵を返す。鍵ファイルが無い場合は乱数で作成する。
     */
    private static synchronized byte[] getServerKey() {
        // The path is resolved on every call, so changing the property at runtime makes the next
        // call load or create the key at the new path.
        String path = System.getProperty(KEY_FILE_PROPERTY);
        if (path == null || path.length() == 0) {
            path = new File(new File(SJcEnvUty.getSnDataPath(), "data"), KEY_FILE_DEFAULT).getPath();
        }
        if (serverKey != null && path.equals(serverKeyPath)) {
            return serverKey;
        }
        File f = new File(path);
        try {
            byte[] key = new byte[KEY_LENGTH];
            // Only the first 16 bytes of an existing file are used. A shorter file fails with an
            // IOException, wrapped as a crypt error, and is not replaced.
            if (f.isFile()) {
                FileInputStream in = new FileInputStream(f);
                try {
                    int n = 0;
                    while (n < KEY_LENGTH) {
                        int r = in.read(key, n, KEY_LENGTH - n);
                        if (r < 0) {
                            throw new IOException("key file too short:" + path);
                        }
                        n += r;
                    }
                } finally {
                    in.close();
                }
            } else {
                // Because the method is synchronized, concurrent first calls in this JVM create
                // one key file rather than racing to write different keys.
                new SecureRandom().nextBytes(key);
                if (f.getParentFile() != null) {
                    f.getParentFile().mkdirs();
                }
                FileOutputStream out = new FileOutputStream(f);
                try {
                    out.write(key);
                } finally {
                    out.close();
                }
                SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, "getServerKey", "Key file created. - path:" + path);
            }
            // The cache is set only after a full read or write succeeds, so a failed attempt is
            // retried on the next call.
            serverKey = key;
            serverKeyPath = path;
            return key;
        } catch (IOException e) {
            throw wrap(e);
        }
    }

    private static SJcException wrap(Throwable e) {
        // wrap logs the cause once and returns the exception instead of throwing it, so callers
        // write throw wrap(e) and the compiler sees that path end.
        SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "crypt", "failed.", e);
        SJcException ex = new SJcException("200", "20", MSG_CRYPT);
        ex.initCause(e);
        return ex;
    }
}
