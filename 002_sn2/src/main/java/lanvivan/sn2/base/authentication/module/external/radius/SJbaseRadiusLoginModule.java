/*
 * Authenticates one user against a list of RADIUS servers over UDP. The public authenticate tries
 * the configurations in order and calls authenticate(conf) for each one. That method builds a
 * single Access-Request with buildRequest, sends it, and takes only a reply whose identifier
 * matches and which passes checkResponseAuthenticator. A reject from any server ends the whole
 * call, and only a missing or unusable answer moves on to the next server.
 */
package lanvivan.sn2.base.authentication.module.external.radius;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfiguration;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseLoginModule;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseParamater;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * RADIUS（RFC 2865）でユーザを認証するログインモジュール。<br>
 * Access-Request（PAP：User-Password、CHAP：CHAP-Password）を UDP で送り、Access-Accept なら成功、
 * Access-Reject なら認証失敗。応答が無い場合はタイムアウトまで待って再送回数だけ送り直し、次のサーバを試す。
 */
public class SJbaseRadiusLoginModule implements SJbaseLoginModule {

    private static SJcLoggerInterface logger = SJcLogUty.getLogger();
    private static final String module = "SJbaseRadiusLoginModule";

    /**
     * Packet codes and attribute types as numbered on the wire; each is written as a single byte.
     */
    private static final int ACCESS_REQUEST = 1;
    private static final int ACCESS_ACCEPT = 2;
    private static final int ACCESS_REJECT = 3;

    private static final int ATTR_USER_NAME = 1;
    private static final int ATTR_USER_PASSWORD = 2;
    private static final int ATTR_CHAP_PASSWORD = 3;
    private static final int ATTR_NAS_IP_ADDRESS = 4;
    private static final int ATTR_NAS_IDENTIFIER = 32;
    private static final int ATTR_CHAP_CHALLENGE = 60;
    private static final int ATTR_NAS_IPV6_ADDRESS = 95;

    /**
     * Largest legal RADIUS packet, so the receive buffer can hold any valid reply.
     */
    private static final int MAX_PACKET = 4096;

    private final String userId;
    private final String password;
    private final Properties properties;

    /**
     * Supplies every random value the module sends: the packet identifier, the Request
     * Authenticator, and the CHAP identifier and challenge.
     */
    private final SecureRandom random = new SecureRandom();

    public SJbaseRadiusLoginModule(String userId, String password, Properties properties) {
        this.userId = userId;
        this.password = password;
        this.properties = properties;
    }

    @Override
    public SJbaseParamater authenticate() throws SJbaseExAuthenticationException, SJbaseExCommunicationException {
        final String method = "authenticate";
        // Null or empty credentials fail before any server is contacted, and no error code is set.
        if (userId == null || userId.length() == 0 || password == null || password.length() == 0) {
            throw new SJbaseExAuthenticationException();
        }
        // Configurations are tried in the order returned; an absent or empty list is a
        // configuration error with code 9999.
        SJbaseRadiusConfiguration[] confs = new SJbaseRadiusConfigurationFactory(properties).getConfigurations();
        if (confs == null || confs.length == 0) {
            SJbaseExAuthenticationException e = new SJbaseExAuthenticationException();
            e.setErrCode(9999);
            throw e;
        }
        for (int i = 0; i < confs.length; i++) {
            SJbaseRadiusConfiguration conf = confs[i];
            // A configuration flagged with a server error stops the loop with 9999 when it is
            // reached, even if earlier servers only timed out.
            if (conf.getServerErrCode() != SJbaseConfiguration.SERVER_ERR_NONE) {
                SJbaseExAuthenticationException e = new SJbaseExAuthenticationException();
                e.setErrCode(9999);
                throw e;
            }
            try {
                // true means Access-Accept; the result carries the account, the host that answered
                // and that host's configuration.
                if (authenticate(conf)) {
                    SJbaseExternalAccountInfo account = new SJbaseExternalAccountInfo(userId);
                    account.setAuthServerInfo(conf.getHost());
                    SJbaseParamater p = new SJbaseParamater(account);
                    p.setRadiusConf(conf);
                    return p;
                }
                logger.error(module, method, "authenticate the user", "rejected, server :[" + i + "]");
                // An Access-Reject is final: it is thrown out of the loop, so later servers are
                // not asked.
                throw new SJbaseExAuthenticationException();
            } catch (SJbaseExCommunicationException e) {
                // Only communication failures (timeouts, name or socket errors) fall through to
                // the next configuration.
                logger.error(module, method, "authenticate the user", "no answer, server :[" + i + "]", e);
            }
        }
        // Reached only when no server gave a usable answer.
        throw new SJbaseExCommunicationException();
    }

    /**
     * 1台のサーバで認証する。
     * @return Access-Accept の場合 true、Access-Reject の場合 false
     */
    boolean authenticate(SJbaseRadiusConfiguration conf) throws SJbaseExCommunicationException {
        DatagramSocket socket = null;
        try {
            InetAddress addr = InetAddress.getByName(conf.getHost());
            // The identifier (0..255) and the authenticator are chosen once, so every retry
            // resends the identical packet and a late reply to an earlier send still matches.
            int id = random.nextInt(256);
            byte[] authenticator = new byte[16];
            random.nextBytes(authenticator);
            byte[] request = buildRequest(conf, id, authenticator);
            socket = new DatagramSocket();
            // The timeout is in seconds with a floor of one: 0 or a negative value gives 1000 ms,
            // and 5 gives 5000 ms.
            socket.setSoTimeout(Math.max(conf.getTimeout(), 1) * 1000);
            // retryTimes counts resends, so 2 means three sends, each waiting a full timeout.
            for (int attempt = 0; attempt <= conf.getRetryTimes(); attempt++) {
                socket.send(new DatagramPacket(request, request.length, addr, conf.getPort()));
                byte[] buf = new byte[MAX_PACKET];
                DatagramPacket resp = new DatagramPacket(buf, buf.length);
                try {
                    // Reads datagrams until a verified Accept or Reject arrives or receive times
                    // out.
                    while (true) {
                        socket.receive(resp);
                        // The length field is bytes 2 and 3, big-endian: 0x00 0x26 gives 38.
                        int len = ((buf[2] & 0xff) << 8) | (buf[3] & 0xff);
                        // Drops datagrams shorter than the 20-byte header, those whose length
                        // field is below 20 or above what arrived, and those with another
                        // identifier.
                        if (resp.getLength() < 20 || len < 20 || len > resp.getLength() || (buf[1] & 0xff) != id) {
                            continue;
                        }
                        // Trims to the declared length so trailing bytes do not enter the
                        // authenticator hash.
                        byte[] packet = Arrays.copyOf(buf, len);
                        if (!checkResponseAuthenticator(packet, authenticator, conf.getSecret())) {
                            continue;
                        }
                        int code = packet[0] & 0xff;
                        if (code == ACCESS_ACCEPT) {
                            return true;
                        }
                        // Any other verified code, such as a challenge, is ignored and waiting
                        // continues.
                        if (code == ACCESS_REJECT) {
                            return false;
                        }
                    }
                } catch (SocketTimeoutException e) {
                    // A timeout ends only this attempt; the loop then resends.
                    logger.info(module, "authenticate", "wait for the answer", "timeout, attempt:" + attempt);
                }
            }
            throw new SJbaseExCommunicationException();
        } catch (IOException e) {
            // Resolution, socket and send failures, including UnknownHostException from getByName,
            // become communication failures so the caller tries the next server.
            SJbaseExCommunicationException ex = new SJbaseExCommunicationException();
            ex.initCause(e);
            throw ex;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    /**
     * Builds a header (code, identifier, two-byte length, authenticator) followed by the
     * attributes. A 5-byte user name and a 5-byte PAP password with no NAS values give 7 + 18
     * attribute bytes, so the length is 45.
     */
    private byte[] buildRequest(SJbaseRadiusConfiguration conf, int id, byte[] authenticator) throws IOException {
        ByteArrayOutputStream attrs = new ByteArrayOutputStream();
        byte[] secret = conf.getSecret();
        addAttr(attrs, ATTR_USER_NAME, userId.getBytes(StandardCharsets.UTF_8));
        byte[] pass = password.getBytes(StandardCharsets.UTF_8);
        // CHAP is used only for a protocol equal to CHAP in any case; any other value, null
        // included, uses PAP.
        if ("CHAP".equalsIgnoreCase(conf.getProtocol())) {
            int chapId = random.nextInt(256);
            byte[] chal = new byte[16];
            random.nextBytes(chal);
            // The CHAP response is MD5 over the CHAP identifier, the password and the challenge,
            // in that order; the value is the identifier byte plus the 16-byte digest.
            MessageDigest md5 = md5();
            md5.update((byte) chapId);
            md5.update(pass);
            md5.update(chal);
            byte[] resp = md5.digest();
            byte[] value = new byte[17];
            value[0] = (byte) chapId;
            System.arraycopy(resp, 0, value, 1, 16);
            addAttr(attrs, ATTR_CHAP_PASSWORD, value);
            addAttr(attrs, ATTR_CHAP_CHALLENGE, chal);
        } else {
            addAttr(attrs, ATTR_USER_PASSWORD, hidePassword(pass, secret, authenticator));
        }
        // NAS values are read under the factory's RADIUS_ATTRS keys (index 0 identifier, 1 IPv4, 2
        // IPv6); null or empty entries add nothing.
        Map<String, String> nas = conf.getAttributes();
        String v = nas.get(SJbaseRadiusConfigurationFactory.RADIUS_ATTRS[0]);
        if (v != null && v.length() > 0) {
            addAttr(attrs, ATTR_NAS_IDENTIFIER, v.getBytes(StandardCharsets.UTF_8));
        }
        v = nas.get(SJbaseRadiusConfigurationFactory.RADIUS_ATTRS[1]);
        if (v != null && v.length() > 0) {
            // getByName turns a literal into 4 bytes for IPv4 or 16 for IPv6; a name that cannot
            // be resolved throws an IOException.
            addAttr(attrs, ATTR_NAS_IP_ADDRESS, InetAddress.getByName(v).getAddress());
        }
        v = nas.get(SJbaseRadiusConfigurationFactory.RADIUS_ATTRS[2]);
        if (v != null && v.length() > 0) {
            addAttr(attrs, ATTR_NAS_IPV6_ADDRESS, InetAddress.getByName(v).getAddress());
        }
        byte[] attrBytes = attrs.toByteArray();
        int len = 20 + attrBytes.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ACCESS_REQUEST);
        out.write(id);
        out.write((len >> 8) & 0xff);
        out.write(len & 0xff);
        out.write(authenticator);
        out.write(attrBytes);
        return out.toByteArray();
    }

    /**
     * Writes type, length and value; the length octet counts its two header bytes, so values are
     * cut to 253 bytes. An 8-byte value gives length 10.
     */
    private static void addAttr(ByteArrayOutputStream out, int type, byte[] value) {
        int len = Math.min(value.length, 253);
        out.write(type);
        out.write(len + 2);
        out.write(value, 0, len);
    }

    /** User-Password の隠蔽（RFC 2865 5.2）。 */
    static byte[] hidePassword(byte[] pass, byte[] secret, byte[] authenticator) {
        // Zero-pads to whole 16-byte blocks, at least one and at most 128 bytes: 5 bytes give 16,
        // 20 give 32, and 200 are cut to 128.
        int blocks = Math.max(1, (pass.length + 15) / 16);
        byte[] padded = Arrays.copyOf(pass, Math.min(blocks * 16, 128));
        byte[] result = new byte[padded.length];
        byte[] prev = authenticator;
        // Each block is XORed with MD5(secret + previous). Previous is the Request Authenticator
        // for the first block and the prior hidden block afterwards, so blocks must be produced in
        // order.
        for (int off = 0; off < padded.length; off += 16) {
            MessageDigest md5 = md5();
            md5.update(secret);
            md5.update(prev);
            byte[] b = md5.digest();
            for (int i = 0; i < 16; i++) {
                result[off + i] = (byte) (padded[off + i] ^ b[i]);
            }
            prev = Arrays.copyOfRange(result, off, off + 16);
        }
        return result;
    }

    /** 応答の Response Authenticator の検証（RFC 2865 3）。 */
    static boolean checkResponseAuthenticator(byte[] packet, byte[] requestAuth, byte[] secret) {
        MessageDigest md5 = md5();
        // The hash covers bytes 0..3, then the request's authenticator in place of the reply's,
        // then the attributes from byte 20, then the secret.
        md5.update(packet, 0, 4);
        md5.update(requestAuth);
        md5.update(packet, 20, packet.length - 20);
        md5.update(secret);
        // Bytes 4..19 of the reply hold the server's authenticator.
        return MessageDigest.isEqual(md5.digest(), Arrays.copyOfRange(packet, 4, 20));
    }

    /**
     * MD5 is a required algorithm on every Java platform, so the checked exception is rethrown
     * unchecked.
     */
    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
