package lanvivan.sn2.kms.kmip.client.communicate;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

/**
 *
 * KMS(Key Management Service)<br>
 * KMIP thread class<br>
 * Classes that connect to the servers, open OutputStream, InputStream and the Object<br>
 * Streams, get Sent and Receive data from KMIP servers,<br>
 * close the resources such as KMIP stream<br><br>
 *
 *
 */
public class ConnectKmsModuleThread extends Thread {

    /**
     * Module Name(for Log Information)
     */
    private static final String module = "ConnectKmsModuleThread";

    /** Index of the target KMS in the server configuration array */
    private int i;

    /**
     * ConnectKmsModule
     */
    ConnectKmsModule connectKmsModule;

    /**
     * Send TTLV Object
     */
    protected TTLV sendTTLV;

    /**
     * Received TTLV Object
     */
    protected TTLV resvTTLV;

    /**
     * Connect or not
     */
    public boolean isConnect = false;

    /**
     * Catch the agent side exception
     */
    public Exception exception;

    /**
     * Constructor<br>
     *
     * @param i
     *            Target KMS to connect(index of ServerConfiguration array)
     * @param ttlv
     *            Send Requested TTLV for Object
     * @param connectKmsModule
     *            KMIP Client Information and Utility Object<br>
     */
    public ConnectKmsModuleThread(int i, TTLV ttlv, ConnectKmsModule connectKmsModule) {
        // Every instance gets a new ThreadGroup and the same name "Thread", so log lines and
        // thread dumps cannot tell threads apart by name.
        super(new ThreadGroup("ThreadGroup"), "Thread");
        this.i=i;
        this.sendTTLV = ttlv;
        this.connectKmsModule = connectKmsModule;
    }

    /**
     * Connects to the KMS, exchanges the messages and closes the connection<br>
     */
    @Override
    public void run() {
        final String method = "run";
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(module, method, " - ", " - start");

        // Cleared so a run that fails returns null rather than an earlier response.
        resvTTLV = null;

        try {
            // connect to the server
            connectKmsModule.getConnection(i);
            // Set only after connect succeeds; callers can use it to tell a failed connect from a
            // failed exchange.
            this.isConnect = true;
            // communicate with KMS servers(sending request message,
            // receiving
            // response message)
            this.resvTTLV = connectKmsModule.communicateObject(sendTTLV);
            // close connection
            connectKmsModule.closeConnection();
        } catch (Exception e) {
            // judge agent side exception
            this.exception = e;
            // closeConnection is skipped on any failure after connect, so the socket stays open
            // here.
            e.printStackTrace();
        }

        STD_LOGGER.info(module, method, " - ", " - end");
    }

    /**
     * Return response data to thread
     */
    public TTLV getResv() {
        // when handle the exception on agent side, stop return
        // response data
        if (exception != null) {
            // Any exception hides a response even if one was received.
            return null;
        } else {
            return this.resvTTLV;
        }

    }
}
