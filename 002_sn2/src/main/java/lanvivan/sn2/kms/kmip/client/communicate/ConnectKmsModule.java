package lanvivan.sn2.kms.kmip.client.communicate;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import lanvivan.serverux.ssl.uty.SSLUty;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.kmip.client.exception.KMSConfigException;
import lanvivan.sn2.kms.kmip.client.exception.KmsCommunicationException;
import lanvivan.sn2.kms.kmip.client.exception.ReadPropertyFileException;
import lanvivan.sn2.kms.kmip.client.exception.ResponseException;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVFactory;
import lanvivan.sn2.kms.kmip.client.util.KmsConfiguration;
import lanvivan.sn2.kms.kmip.client.util.KmsConfigurationFactory;
import lanvivan.sn2.kms.util.SJkmsKeystoreUty;
import lanvivan.sn2.kms.util.SJkmsLogUtil;
import lanvivan.sn2.kms.util.SJkmsTRlog;

/**
 *
 * KMS(Key Management Service)<br>
 * KMIP client communication controlling class<br>
 * Connect to sever, open OutputStream, InputStream, and Object streams<br>
 * Get Sent and Received data from KMIP servers,
 * close the resources such as KMIP streams<br><br>
 *
 *
 *         This class makes and controls the streams of SSLSocket, which is
 *         authencated with internal keystore, and it can send TTLV data
 *         as request message and get data as response message.
 *         And that it can make and control multiple SSLSocket.
 */
public class ConnectKmsModule {

    /**
     * Module Name(for Log Information)
     */
    private static final String module = "ConnectKmsModule";

    /** Secondary KMS Flag */
    boolean secondaryKMSFlag = true;

    /**
     * Server connection configuration
     */
    public KmsConfiguration[] confAry = null;

    /**
     * ServerSocket
     */
    private SSLSocket sslSocket;

    /**
     * InputStream
     */
    InputStream netInputStream;

    /**
     * OutputStream
     */
    OutputStream netOutputStream;


    /** Keystore status: update mode or not*/
    private boolean keyStoreUpdateMode = false;

    /** Truststore status: update mode or not*/
    private boolean trustStoreUpdateMode = false;

    /** Password Information( like KeyPassphResponsebase64 )*/
    private String password = null;

    /**
     * Create a new client connect to the server, and keep the connection properties<br>
     *
     * @param properties
     *            (SsCrypt project Settings.properties object)
     *            For KeyStore information, Server and Client Certificate information<br>
     * @param _keyStoreUpdateMode update mode or not
     * @param _trustStoreUpdateMode update mode or not
     * @param _password Password Information(like KeyPassphResponsebase64)
     * @throws KMSConfigException
     *             For configuration information error to KMS,<br>
     *             it is thrown if there is no configuration information <br>
     * @throws ReadPropertyFileException
     *             It is thrown when KeyStore information cannot be obtained for
     *             TCS communication Settings.properties settings
     *             <br>
     */
    public ConnectKmsModule(Properties properties, boolean _keyStoreUpdateMode, boolean _trustStoreUpdateMode, String _password)
            throws KMSConfigException, ReadPropertyFileException {
        // The start/end log pair runs before the config check, so "end" is logged even when this
        // throws.
        final String method = "constructor";
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(module, method, " - ", " - start");

        this.keyStoreUpdateMode = _keyStoreUpdateMode;
        this.trustStoreUpdateMode = _trustStoreUpdateMode;
        // The password is kept for the life of the object and passed to keystore lookup on every
        // connect.
        this.password = _password;

        // Initializing the KMS configuration objects
        this.confAry = KmsConfigurationFactory.getConfigrations(properties);

        STD_LOGGER.info(module, method, " - ", " - end");

        // If there is no KMS configuration, raise the exception
        if (this.confAry == null || this.confAry.length == 0) {
            // Null and empty configuration arrays are handled alike; either way the object is
            // never built.
            STD_LOGGER.info(module, method, " - check the configuration objectes", " - invalid");
            throw new KMSConfigException();
        }

    }

    /**
     * Method for connecting to the server<br>
     *
     * @param i
     *            Connecting KMS Identifier(index of server-configuration array)
     * @exception KmsCommunicationException
     *                Occurred during connecting the server
     */
    public void getConnection(int i) throws KmsCommunicationException {
        final String method = "getConnection";
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(module, method, " - ", " - start");
        try {

            // get keyStore
            List<String> servernames = KmsConfigurationFactory.getServerNames(confAry);
            // Managers are loaded for all configured servers on each connect, though only entry i
            // is used.
            HashMap<String, KeyManager[]> keymanager = SJkmsKeystoreUty.getKeyManager(servernames,keyStoreUpdateMode,password);
            HashMap<String, TrustManager[]> trustmanager = SJkmsKeystoreUty.getTrustManager(servernames,trustStoreUpdateMode);

            // Create a new SSLContext
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // If the server name has no entry, get returns null, and SSLContext.init then falls
            // back to the default key or trust managers.
            String servername = confAry[i].getServerName();
            // A null SecureRandom makes the JSSE provider choose its default source.
            sslContext.init(keymanager.get(servername), trustmanager.get(servername), null);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            // connect to the server
            sslSocket = (SSLSocket) sslSocketFactory.createSocket(confAry[i].getHost(),confAry[i].getPort());
            STD_LOGGER.info(module, method, " - Create SSLSocket", " - done sslSocket[host = " + sslSocket.getInetAddress()
                    + ",targetport = " + sslSocket.getPort() + ",localaddress = " + sslSocket.getLocalAddress()
                    + ",localport = " + sslSocket.getLocalPort() + "]");

            // set CipherSuites
            try {
                // Cipher suites and protocols must be set before startHandshake; settings made
                // after the handshake have no effect on this session.
                SSLUty.setEnabledCipherSuites(sslSocket);
            } catch (Exception e) {
                STD_LOGGER.info(module, method + e, " - " + e.getMessage(),":" +confAry[i].getKmsName());
    			// The rethrow here is caught by the outer catch below, which logs again and throws
    			// a fresh exception without a cause.
    			SJkmsTRlog.outputTRlog(0,"");

                // rethrow exception
                throw new KmsCommunicationException();
            }

            // set Protocols
            try {
                SSLUty.setEnabledProtocols(sslSocket);
            } catch (Exception e) {
                STD_LOGGER.info(module, method + e, " - " + e.getMessage(),":" +confAry[i].getKmsName());
    			SJkmsTRlog.outputTRlog(0,"");

                // rethrow exception
                throw new KmsCommunicationException();
            }

            // start handshake
            sslSocket.startHandshake();
            // Calling startHandshake here makes certificate and protocol failures show up on
            // connect, not on the first write.
            STD_LOGGER.info(module, method, " - Handshake", " - done session = " + sslSocket.getSession());

            STD_LOGGER.info(module, method, " Establishment of Communication", confAry[i].getKmsName());

        } catch (Exception e) {
            // Every failure, including a bad index i, becomes a KmsCommunicationException with no
            // cause kept.
            STD_LOGGER.info(module, method + e, " - " + e.getMessage(),":" +confAry[i].getKmsName());
            // transform & rethrow exception
            throw new KmsCommunicationException();
        }
    }

    /** Method for closing streams */
    public void closeConnection() {
        final String method = "closeConnection";
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(module, method, " - ", " - start");
        try {
            // Closing either SSL socket stream closes the socket itself; the null checks cover a
            // connection that never communicated.
            if (netOutputStream != null) {
                netOutputStream.close();
            }
            if (netInputStream != null) {
                netInputStream.close();
            }
        } catch (IOException e) {
            // A failure closing the output stream skips closing the input stream, but the socket
            // is closed by then anyway.
            STD_LOGGER.info(module, method, " - Communucate with KMS", " - error",e);
        }
        STD_LOGGER.info(module, method, " - ", " - end");
    }

    /**
     * Method that does data communication (sending/receving) with KMS
     * servers<br>
     *
     * @param t
     *            KMIP TTLV Objects to be messaged to KMS
     * @return Received TTLV Object result
     * @throws ResponseException
     *             TTLV parse error Exception
     */
    public TTLV communicateObject(TTLV t)throws ResponseException {
        final String method = "communicateObject";
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(module, method, " - ", " - start");
        byte[] resvData = null;

        // send KMIP request message
        try {
            // The stream is saved in a field so closeConnection can close it later.
            netOutputStream = sslSocket.getOutputStream();
            STD_LOGGER.info(module, method, "\tCreate ObjectOutputStream"," done objectOutputStream = " + netOutputStream.toString());

            // send TTLV
            byte[] sendList = new byte[t.getBinaryDataSize()];
            // The buffer is sized exactly from getBinaryDataSize; makeSendData fills it in place.
            t.makeSendData(sendList);
            STD_LOGGER.debug(module, method, " - ", " - " + t.printTTLV(0));

            STD_LOGGER.debug(module, method, " - ", " - Sent Request Message" + TTLV.printBinaryData(sendList));
            // Only the byte count is logged at info level; the content goes to debug.
            STD_LOGGER.info(module, method, " Sent Request Message \"XXXXXX\" ", sendList.length + " bytes");
            netOutputStream.write(sendList);
            netOutputStream.flush();

            ArrayList<ReadData> resultList = new ArrayList<ReadData>();
            // response size
            int MIN = 0;
            // MAX_VALUE means the length is still unknown; the first chunk replaces it with the
            // length read from the TTLV header at offset 0.
            int goal = Integer.MAX_VALUE;
            while (MIN < goal) {
                netInputStream = sslSocket.getInputStream();
                ReadData rd = new ReadData();
                // read blocks until data arrives; -1 means the peer closed the stream.
                while ((rd.len = netInputStream.read(rd.data)) != -1) {
                    if (goal == Integer.MAX_VALUE) {
                        // set response size
                        goal = TTLV.parseLength(rd.data, 0);
                    }
                    resultList.add(rd);
                    MIN += rd.len;
                    rd = new ReadData();
                    // available() returning 0 ends this burst; the outer loop then blocks again
                    // until the total reaches goal.
                    int ave = netInputStream.available();
                    if (ave == 0) {
                        break;
                    }
                }
                // stream closed by the server: no more data will arrive
                if (rd.len == -1) {
                    // On end of stream the loop stops short of goal, so the buffer may hold a
                    // partial message.
                    break;
                }
            }

            // Sized from bytes actually read, so a partial or empty response gives a short buffer,
            // not an overflow.
            int mallocSize = MIN;
            ByteBuffer ba = ByteBuffer.allocate(mallocSize);
            for (int i = 0; i < resultList.size(); i++) {
                ReadData rd = (ReadData) resultList.get(i);
                // Full 512-byte chunks are copied whole; partial ones only up to len.
                if (rd.len == rd.data.length) {
                    ba.put(rd.data);
                } else if (rd.len > 0) {
                    ba.put(rd.data, 0, rd.len);
                }
            }
            resvData = ba.array();
        } catch (IOException e) {
            // On IOException resvData stays null and is still passed to the parser below.
            STD_LOGGER.info(module, method, " - Communucate with KMS", " - error" + e);
        }

        // Construct response message to TTLV
        TTLV resultTTLV = TTLVFactory.makeTTLVByBinary(resvData);

        STD_LOGGER.debug(module, method, " - ", " - Received Responce Message" + TTLV.printBinaryData(resvData));
        if (resultTTLV != null) {
            STD_LOGGER.debug(module, method, " - ", " - " + resultTTLV.printTTLV(0));
        }

        STD_LOGGER.info(module, method, " - ", " - end");

        // return response message by TTLV object type
        return resultTTLV;
    }

    /** Class for read buffer */
    public class ReadData {
        /**
         * Each read takes at most 512 bytes; larger responses span several ReadData entries.
         */
        public static final int READ_SIZE = 512;
        public byte[] data = new byte[READ_SIZE];
        public int len = 0;
    }
}
