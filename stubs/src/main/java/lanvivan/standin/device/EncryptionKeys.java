/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.EncryptionKeyGenerationInfo;
import lanvivan.serverux.dataimpl.EncryptionKeyInfoCEK;
import lanvivan.serverux.dataimpl.EncryptionKeyInfoDEK;
import lanvivan.serverux.dataimpl.EncryptionKeyInfoKEK;
import lanvivan.serverux.dataimpl.GetEncryptionKeyGenerationInfo_OUT;
import lanvivan.serverux.dataimpl.GetEncryptionKeyInfoCEK_OUT;
import lanvivan.serverux.dataimpl.GetEncryptionKeyInfoDEK_OUT;
import lanvivan.serverux.dataimpl.GetEncryptionKeyInfoKEK_OUT;
import lanvivan.serverux.dataimpl.SetEncryptionKeyBackup_OUT;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCEKRekey_OUT;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate_OUT;
import lanvivan.serverux.dataimpl.SetEncryptionKeyInitialize_OUT;
import lanvivan.serverux.dataimpl.SetEncryptionKeyKEKdynamicRekey_OUT;
import lanvivan.serverux.dataimpl.SetEncryptionKeyKEKdynamicRetry_OUT;
import lanvivan.serverux.dataimpl.SetEncryptionKeyPolicy_OUT;

/**
 * The encryption keys the storage system holds ({@code encryption.*} of the configuration): the key generation
 * policy ({@code encryption.policy}: 0 no keys yet, 1 no key management server, 2 the server linked, 3 keys made on
 * the server, 4 the keys protected, 5 the protection enforced) and the key encryption keys
 * ({@code encryption.kek.<n>.kind}, {@code .uuid}). Setting the policy (SetEncryptionKeyPolicy) keeps it; a key
 * encryption key made on the key management server and handed with it becomes the one held (kind 3, with its UUID
 * and the date it came), and its UUID and hash (SHA-256 of the key) are answered. A policy out of 0-5 is refused and
 * changes nothing. Rekeying the key encryption key (SetEncryptionKeyKEKdynamicRekey) puts the one handed from the key
 * management server in place of the one held from it, answered as when the policy is set; with none held from the
 * server, or no key or UUID handed, it is refused. Retrying the key encryption key (SetEncryptionKeyKEKdynamicRetry)
 * takes back from the key management server the one the device lost ({@code encryption.kekLost}: its UUID there;
 * the device holds none until then); with none lost it is refused.
 * The keys of the disk adapters ({@code encryption.cek.<n>}: the adapter's ID, the key's number in it and, once
 * assigned, its key ID; only the assigned ones are read) are rekeyed (SetEncryptionKeyCEKRekey: kind 0 from the keys
 * list, 1 when the keys are first made from the environment settings) each with a free key, lowest key ID first,
 * which leaves the free keys, with a new creation date; too few free keys, or no disk adapter key, is refused and
 * none rekeyed. Kind 2 (the encryption environment initialised) releases the disk adapters' keys (none assigned is
 * refused); another kind is refused.
 * Creating encryption keys (SetEncryptionKeyCreate, key command 1) adds that many free keys (kind 0, not assigned)
 * under the lowest unused key IDs with their creation date, made on the device or handed from the key management
 * server; more than {@code KEYS_MAX} keys held in all are refused and none made, and so is another key command
 * than 1 or 0. The keys made are answered with their key IDs. Deleting keys (key command 0) deletes the free keys
 * named (see {@link #delete}).
 * Backing the keys up (SetEncryptionKeyBackup) answers the encryption keys and key encryption keys held, encrypted
 * with the password given (AES-GCM under a PBKDF2 key); restoring (SetEncryptionKeyRestore) such data with its
 * password makes them the keys held. An empty password, or data the password does not open, is refused.
 * Initialising the disk adapters' keys (SetEncryptionKeyInitialize, kinds 1-3) changes nothing: the stand-in's disk
 * adapters encrypt no data with them; another kind is refused.
 */
final class EncryptionKeys {

    static final int POLICY_MAX = 5;
    /** Kind of a key encryption key made on the key management server (shown with its UUID and creation date). */
    static final int KIND_SERVER_KEK = 3;

    /** Most encryption keys the device holds. */
    static final int KEYS_MAX = 1024;
    /** Kind of an encryption key not assigned to a drive yet. */
    static final int KIND_FREE = 0;

    /** Kind of an encryption key assigned to a disk adapter. */
    static final int KIND_CEK = 2;

    int policy;
    /** UUID on the key management server of the key encryption key the device lost, or null */
    String kekLost;
    final List<EncryptionKeyInfoCEK> ceks = new ArrayList<EncryptionKeyInfoCEK>();
    final List<EncryptionKeyInfoDEK> deks = new ArrayList<EncryptionKeyInfoDEK>();
    final List<EncryptionKeyInfoKEK> keks = new ArrayList<EncryptionKeyInfoKEK>();

    /** Reads {@code encryption.policy}, {@code encryption.kek.<n>.kind/.uuid}, {@code .kekLost} and {@code .cek.<n>}. */
    void read(Properties p) {
        policy = Integer.parseInt(p.getProperty("encryption.policy", "0").trim());
        kekLost = p.getProperty("encryption.kekLost");
        for (int n = 0; p.getProperty("encryption.cek." + n) != null; n++) {
            String[] f = p.getProperty("encryption.cek." + n).split(",");
            ceks.add(Rec.make(EncryptionKeyInfoCEK.class, "iKeyDKAID", Integer.parseInt(f[0].trim()), "iKeyCEKinDKA",
                Integer.parseInt(f[1].trim()), "iEncryptKey", f.length > 2 ? Integer.parseInt(f[2].trim()) : -1,
                "iKeyKind", KIND_CEK, "daKeyCreateDate", f.length > 2 ? new Date() : null));
        }
        for (int n = 0; p.getProperty("encryption.kek." + n + ".kind") != null; n++) {
            keks.add(Rec.make(EncryptionKeyInfoKEK.class, "iKeyKind",
                Integer.parseInt(p.getProperty("encryption.kek." + n + ".kind").trim()),
                "strKeyUUID", p.getProperty("encryption.kek." + n + ".uuid", "").trim(), "daKeyCreateDate", new Date()));
        }
        if (kekLost != null) {
            keks.clear();
        }
    }

    void registerReads(Map<String, Reads.Read> reads) {
        reads.put("GetEncryptionKeyInfoKEK_IN", in -> new GetEncryptionKeyInfoKEK_OUT(keks.toArray(new EncryptionKeyInfoKEK[0])));
        reads.put("GetEncryptionKeyInfoCEK_IN", in -> new GetEncryptionKeyInfoCEK_OUT(assigned().toArray(new EncryptionKeyInfoCEK[0])));
        reads.put("GetEncryptionKeyInfoDEK_IN", in -> new GetEncryptionKeyInfoDEK_OUT(deks.toArray(new EncryptionKeyInfoDEK[0])));
        reads.put("GetEncryptionKeyGenerationInfo_IN", in -> new GetEncryptionKeyGenerationInfo_OUT(
            Rec.make(EncryptionKeyGenerationInfo.class, "iEncKeyGenerationInfo", policy)));
    }

    void registerWrites(Map<String, Writes.Write> writes, DeviceConfig config) {
        registerCreate(writes, config);
        registerRekey(writes, config);
        writes.put("SetEncryptionKeyBackup_IN", in -> Rec.make(SetEncryptionKeyBackup_OUT.class, "byKeyData",
            crypt(Cipher.ENCRYPT_MODE, (String) Rec.get(in, "strPassword"), backup())));
        writes.put("SetEncryptionKeyInitialize_IN", in -> {
            int kind = Rec.getInt(in, "IInitializeKind");
            if (kind < 1 || kind > 3) {
                throw Reads.invalid("initialize kind " + kind);
            }
            return Rec.make(SetEncryptionKeyInitialize_OUT.class, "IResult", 0);
        });
        writes.put("SetEncryptionKeyRestore", in -> {
            restore(crypt(Cipher.DECRYPT_MODE, (String) Rec.get(in, "strPassword"), (byte[]) Rec.get(in, "byKeyData")));
            config.touch(Versions.ALL_PG);
            return null;
        });
        writes.put("SetEncryptionKeyPolicy_IN", in -> {
            int to = Rec.getInt(in, "IEncKeyGenerationInfo");
            if (to < 0 || to > POLICY_MAX) {
                throw Reads.invalid("key generation policy " + to);
            }
            byte[] kek = (byte[]) Rec.get(in, "byKEKdynamic");
            String uuid = (String) Rec.get(in, "strUUID");
            byte[] hash = new byte[0];
            if (kek != null && kek.length > 0) {
                keks.clear();
                keks.add(Rec.make(EncryptionKeyInfoKEK.class, "iKeyKind", KIND_SERVER_KEK, "strKeyUUID", uuid == null ? "" : uuid,
                    "daKeyCreateDate", new Date()));
                hash = sha256(kek);
            }
            policy = to;
            config.touch(Versions.ALL_PG);
            return Rec.make(SetEncryptionKeyPolicy_OUT.class, "IResult", 0, "strUUID", uuid == null ? "" : uuid,
                "byHash", hash);
        });
    }

    private void registerCreate(Map<String, Writes.Write> writes, DeviceConfig config) {
        writes.put("SetEncryptionKeyCreate_IN", in -> {
            if (Rec.getInt(in, "IEncKeyCommand") == 0) {
                return delete((SetEncryptionKeyCreate[]) Rec.get(in, "objEncKeyData"), config);
            }
            int num = Rec.getInt(in, "IEncKeyNum");
            if (Rec.getInt(in, "IEncKeyCommand") != 1 || num < 1 || deks.size() + assigned().size() + num > KEYS_MAX) {
                throw Reads.invalid("encryption keys to create " + num);
            }
            SetEncryptionKeyCreate[] made = new SetEncryptionKeyCreate[num];
            for (int id = 0, i = 0; i < num; id++) {
                if (!used(id)) {
                    deks.add(Rec.make(EncryptionKeyInfoDEK.class, "iEncryptKey", id, "iKeyKind", KIND_FREE,
                        "iKeyCDEV", -1, "iKeyRDEV", -1, "daKeyCreateDate", new Date()));
                    made[i++] = Rec.make(SetEncryptionKeyCreate.class, "IEncryptKey", id, "IResult", 0);
                }
            }
            config.touch(Versions.ALL_PG);
            return Rec.make(SetEncryptionKeyCreate_OUT.class, "objEncKeyData", made);
        });
    }

    private void registerRekey(Map<String, Writes.Write> writes, DeviceConfig config) {
        writes.put("SetEncryptionKeyCEKRekey_IN", in -> {
            int kind = Rec.getInt(in, "ICEKRekeyKind");
            if (kind == 2 && !assigned().isEmpty()) {
                for (EncryptionKeyInfoCEK k : ceks) {
                    Rec.set(k, "iEncryptKey", -1, "daKeyCreateDate", null);
                }
            } else {
                List<EncryptionKeyInfoDEK> free = new ArrayList<EncryptionKeyInfoDEK>();
                for (EncryptionKeyInfoDEK k : deks) {
                    if (k.getIKeyKind() == KIND_FREE) {
                        free.add(k);
                    }
                }
                free.sort((a, b) -> a.getIEncryptKey() - b.getIEncryptKey());
                if ((kind != 0 && kind != 1) || ceks.isEmpty() || free.size() < ceks.size()) {
                    throw Reads.invalid("disk adapter keys to rekey (kind " + kind + ") with " + free.size() + " free keys");
                }
                for (int i = 0; i < ceks.size(); i++) {
                    deks.remove(free.get(i));
                    Rec.set(ceks.get(i), "iEncryptKey", free.get(i).getIEncryptKey(), "daKeyCreateDate", new Date());
                }
            }
            config.touch(Versions.ALL_PG);
            return Rec.make(SetEncryptionKeyCEKRekey_OUT.class, "IResult", 0);
        });
        writes.put("SetEncryptionKeyKEKdynamicRekey_IN", in -> {
            byte[] kek = (byte[]) Rec.get(in, "byKEKdynamic");
            String uuid = (String) Rec.get(in, "strUUID");
            if (kek == null || kek.length == 0 || uuid == null || uuid.isEmpty() || keks.size() != 1
                    || keks.get(0).getIKeyKind() != KIND_SERVER_KEK) {
                throw Reads.invalid("key encryption key to rekey");
            }
            keks.set(0, Rec.make(EncryptionKeyInfoKEK.class, "iKeyKind", KIND_SERVER_KEK, "strKeyUUID", uuid,
                "daKeyCreateDate", new Date()));
            config.touch(Versions.ALL_PG);
            return Rec.make(SetEncryptionKeyKEKdynamicRekey_OUT.class, "IResult", 0, "strUUID", uuid, "byHash", sha256(kek));
        });
        writes.put("SetEncryptionKeyKEKdynamicRetry_IN", in -> {
            if (kekLost == null || !keks.isEmpty()) {
                throw Reads.invalid("no key encryption key lost to retry");
            }
            keks.add(Rec.make(EncryptionKeyInfoKEK.class, "iKeyKind", KIND_SERVER_KEK, "strKeyUUID", kekLost.trim(),
                "daKeyCreateDate", new Date()));
            kekLost = null;
            config.touch(Versions.ALL_PG);
            return Rec.make(SetEncryptionKeyKEKdynamicRetry_OUT.class, "IResult", 0);
        });
    }

    /**
     * Deletes the keys named (key command 0): each free key held leaves; a key not held, or assigned to a drive, is
     * answered with an error and stays. Answers each key named with its result.
     */
    private SetEncryptionKeyCreate_OUT delete(SetEncryptionKeyCreate[] keys, DeviceConfig config) {
        SetEncryptionKeyCreate[] done = new SetEncryptionKeyCreate[keys == null ? 0 : keys.length];
        for (int i = 0; i < done.length; i++) {
            int id = keys[i].getIEncryptKey();
            boolean deleted = deks.removeIf(k -> k.getIEncryptKey() == id && k.getIKeyKind() == KIND_FREE);
            done[i] = Rec.make(SetEncryptionKeyCreate.class, "IEncryptKey", id, "IResult", deleted ? 0 : Reads.ERR_INVALID);
        }
        config.touch(Versions.ALL_PG);
        return Rec.make(SetEncryptionKeyCreate_OUT.class, "objEncKeyData", done);
    }

    /**
     * The keys held, one a line: {@code dek <id> <kind> <created ms>}, {@code cek <id> <adapter> <number> <created ms>}
     * and {@code kek <kind> <created ms> <uuid>}.
     */
    private byte[] backup() {
        StringBuilder b = new StringBuilder();
        for (EncryptionKeyInfoDEK k : deks) {
            b.append("dek ").append(k.getIEncryptKey()).append(' ').append(k.getIKeyKind()).append(' ')
                .append(k.getDaKeyCreateDate().getTime()).append('\n');
        }
        for (EncryptionKeyInfoCEK k : ceks) {
            b.append("cek ").append(k.getIEncryptKey()).append(' ').append(k.getIKeyDKAID()).append(' ')
                .append(k.getIKeyCEKinDKA()).append(' ')
                .append(k.getDaKeyCreateDate() == null ? 0 : k.getDaKeyCreateDate().getTime()).append('\n');
        }
        for (EncryptionKeyInfoKEK k : keks) {
            b.append("kek ").append(k.getIKeyKind()).append(' ').append(k.getDaKeyCreateDate().getTime()).append(' ')
                .append(k.getStrKeyUUID()).append('\n');
        }
        return b.toString().getBytes(StandardCharsets.UTF_8);
    }

    private void restore(byte[] data) {
        deks.clear();
        ceks.clear();
        keks.clear();
        for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
            String[] f = line.split(" ", 3);
            if (f[0].equals("dek")) {
                String[] g = f[2].split(" ");
                deks.add(Rec.make(EncryptionKeyInfoDEK.class, "iEncryptKey", Integer.parseInt(f[1]), "iKeyKind",
                    Integer.parseInt(g[0]), "iKeyCDEV", -1, "iKeyRDEV", -1,
                    "daKeyCreateDate", new Date(Long.parseLong(g[1]))));
            } else if (f[0].equals("cek")) {
                String[] g = f[2].split(" ");
                ceks.add(Rec.make(EncryptionKeyInfoCEK.class, "iEncryptKey", Integer.parseInt(f[1]), "iKeyKind", KIND_CEK,
                    "iKeyDKAID", Integer.parseInt(g[0]), "iKeyCEKinDKA", Integer.parseInt(g[1]),
                    "daKeyCreateDate", Integer.parseInt(f[1]) < 0 ? null : new Date(Long.parseLong(g[2]))));
            } else if (f[0].equals("kek")) {
                String[] g = f[2].split(" ", 2);
                keks.add(Rec.make(EncryptionKeyInfoKEK.class, "iKeyKind", Integer.parseInt(f[1]), "daKeyCreateDate",
                    new Date(Long.parseLong(g[0])), "strKeyUUID", g.length > 1 ? g[1] : ""));
            }
        }
    }

    /** Encrypts (salt, IV, then the AES-GCM text) or decrypts with a key made from the password. */
    private static byte[] crypt(int mode, String password, byte[] data) throws RmiException {
        if (password == null || password.isEmpty() || data == null
                || (mode == Cipher.DECRYPT_MODE && data.length < 28)) {
            throw Reads.invalid("no password or key data");
        }
        try {
            byte[] salt = new byte[16];
            byte[] iv = new byte[12];
            if (mode == Cipher.ENCRYPT_MODE) {
                SecureRandom r = new SecureRandom();
                r.nextBytes(salt);
                r.nextBytes(iv);
            } else {
                System.arraycopy(data, 0, salt, 0, 16);
                System.arraycopy(data, 16, iv, 0, 12);
            }
            SecretKeySpec key = new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded(), "AES");
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(mode, key, new GCMParameterSpec(128, iv));
            if (mode == Cipher.DECRYPT_MODE) {
                return c.doFinal(data, 28, data.length - 28);
            }
            byte[] text = c.doFinal(data);
            byte[] out = new byte[28 + text.length];
            System.arraycopy(salt, 0, out, 0, 16);
            System.arraycopy(iv, 0, out, 16, 12);
            System.arraycopy(text, 0, out, 28, text.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw Reads.invalid("the password does not open the key data");
        }
    }

    /** The disk adapters' keys assigned (a key ID of -1: the adapter's key not assigned yet, or released). */
    private List<EncryptionKeyInfoCEK> assigned() {
        List<EncryptionKeyInfoCEK> ret = new ArrayList<EncryptionKeyInfoCEK>();
        for (EncryptionKeyInfoCEK k : ceks) {
            if (k.getIEncryptKey() >= 0) {
                ret.add(k);
            }
        }
        return ret;
    }

    private boolean used(int id) {
        for (EncryptionKeyInfoDEK k : deks) {
            if (k.getIEncryptKey() == id) {
                return true;
            }
        }
        for (EncryptionKeyInfoCEK k : ceks) {
            if (k.getIEncryptKey() == id) {
                return true;
            }
        }
        return false;
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
