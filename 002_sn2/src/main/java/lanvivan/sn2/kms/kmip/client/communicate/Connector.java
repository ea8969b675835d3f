package lanvivan.sn2.kms.kmip.client.communicate;

import java.util.ArrayList;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.kmip.client.exception.KMSConfigException;
import lanvivan.sn2.kms.kmip.client.exception.KmsCommunicationException;
import lanvivan.sn2.kms.kmip.client.exception.KmsTimeoutException;
import lanvivan.sn2.kms.kmip.client.exception.ReadPropertyFileException;
import lanvivan.sn2.kms.kmip.client.info.KeyInfo;
import lanvivan.sn2.kms.kmip.client.info.OutputInfo;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

/**
 * This class provides the function of sending a request to KMS and receiving its response
 */
public class Connector {
	private static final String module = "Connector";


	/**
	 * The function which communicates with KMS
	 * @param keyInfo key information
	 * @param sendTTLV TTLV object which includes request command
	 * @return TTLV object which responded by KMS
	 * @throws KMSConfigException  If there is an abnormality in a configuration file (KMS Definition file)
	 * @throws ReadPropertyFileException  If the definition file can not be loaded
	 * @throws KmsCommunicationException  When communication with KMS can not be done
	 * @throws KmsTimeoutException  Timeout occurs when communicate with KMS
	 */
	public TTLV sendMessageToKMS(KeyInfo keyInfo, TTLV sendTTLV) throws KMSConfigException,
	ReadPropertyFileException, KmsCommunicationException,
	KmsTimeoutException {
		final String method = "sendMessageToKMS";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		STD_LOGGER.info(module, method, " - ", " - start");

		// Make a Connector object which executes management of connection between servers and the communication with KMS
		ConnectKmsModule connectKmsModule = new ConnectKmsModule(keyInfo.getProperties(), keyInfo.isKeyStoreUpdateMode(), keyInfo.isTrustStoreUpdateMode(), keyInfo.getPassword());

		// A new list replaces any output left on keyInfo, so each call starts with no results.
		ArrayList<OutputInfo> arrayOutputList = new ArrayList<OutputInfo>();
		keyInfo.setOutputInfo(arrayOutputList);
		// One OutputInfo is shared by all KMS entries, so only the last failure's status and
		// reason survive into the list.
		OutputInfo tmpOutputInfo = new OutputInfo();

		// A loop which is repeated to the number of defined KMS
		for (int i = 0; i < connectKmsModule.confAry.length; i++) {
			// Nothing in this method sets flag to true, so every KMS whose retries run out takes
			// the failure path below.
			boolean flag = false;
			// When KMS is "Enabled=0" in the defined file,
			if (!connectKmsModule.confAry[i].getEnabled()) {
				// Processing will be moved to the next KMS processing (no processing is performed)
				continue;
			}

			// If the configuration of this KMS is invalid
			if (connectKmsModule.confAry[i].getConfigErrCode() == 10) {
				STD_LOGGER.info(module, method, " - Check the configuration object", " - invalid");
				tmpOutputInfo.setResultStatus("Connection Failed");
				tmpOutputInfo.setResultReason("KMSConfigException");
				continue;
			}

			// In secondary mode, the 1st KMS is skipped
			if (i == 0 && keyInfo.isSecondaryMode()) {
				continue;
			}

			// retry starts at -1, so the loop runs while retry < retryTimes. With retryTimes 2
			// there are up to three attempts: retry -1, 0 and 1.
			int retry = -1;
			int retryTimes = connectKmsModule.confAry[i].getRetryTimes();
			int retryInterval = connectKmsModule.confAry[i].getRetryInterval();

			// Retry loop
			do {
				STD_LOGGER.info(module, method, " - Start the communication process",
						" - retry times:" + (retry + 1) + ":"
						+ connectKmsModule.confAry[i].getKmsName());
				ConnectKmsModuleThread kmsModuleThread = null;
				// Each attempt has its own connection, so a thread still running from an earlier attempt does not share it
				ConnectKmsModule attemptModule = new ConnectKmsModule(keyInfo.getProperties(), keyInfo.isKeyStoreUpdateMode(), keyInfo.isTrustStoreUpdateMode(), keyInfo.getPassword());
				try {
					// Start a thread which executes communication processing
					kmsModuleThread = new ConnectKmsModuleThread(i,
							sendTTLV, attemptModule);
					// A daemon thread does not keep the JVM alive if a hung connection outlives
					// the join.
					kmsModuleThread.setDaemon(true);
					kmsModuleThread.start();

					// Wait for the thread until the time-out (0 means the maximum wait)
					try {
						int timeout = 0;
						if ((timeout = connectKmsModule.confAry[i].getTimeout()) == 0) {
							STD_LOGGER.info(module, method, " - Set Timeout", " - 999000");
							// A configured timeout of 0 is capped at 999000 ms instead of an
							// unbounded join.
							kmsModuleThread.join(999000L);
						} else {
							STD_LOGGER.info(module, method, " - Set Timeout", " - " + timeout*1000);
							// The timeout is configured in seconds. For example, 30 becomes 30000
							// ms.
							kmsModuleThread.join(timeout * 1000);
						}
					} catch (InterruptedException e) {
						STD_LOGGER.error(module, method, " - ", " - interrupted" + e);
					}

					// If time expires while the thread is still connected, it is treated as a time-out
					if (kmsModuleThread.isAlive()
							&& kmsModuleThread
							.isConnect) {
						STD_LOGGER.info(module, method, " - ", " - No response from the KMS -timeout");
						throw new KmsTimeoutException();
					}

					// When the normal processing is completed (obtain the result of communication processing thread)
					TTLV t = kmsModuleThread.getResv();
					if (t == null) {
						throw new KmsCommunicationException();
					}
					t.setKms(connectKmsModule.confAry[i].getKmsName());

					// Return the normal result
					return t;
				} catch (KmsCommunicationException e) {
					STD_LOGGER.info(module, method, " - failes in the communication process",
							" - retry times :" + (retry + 1));
					// When the normal processing is not completed (in the case of a communication error)
					retry++;
					if (retry < retryTimes) {
						try {
							Thread.sleep(retryInterval * 1000);
						} catch (InterruptedException ie) {
							STD_LOGGER.error(module, method, " - ", " - interrupted" + ie);
						}
					}
				} catch (KmsTimeoutException e) {
					STD_LOGGER.info(module, method, " - failes in KMS TimeOut",
							" - retry times :" + (retry + 1));
					// In case of time-out
					retry++;
					if (retry < retryTimes) {
						try {
							Thread.sleep(retryInterval * 1000);
						} catch (InterruptedException ie) {
							STD_LOGGER.error(module, method, " - ", " - interrupted" + ie);
						}
					} else {
						// Once timeout retries are used up, the exception leaves the method and
						// later KMS entries are not tried. Communication errors instead move on to
						// the next KMS.
						throw new KmsTimeoutException();
					}
				} finally {
					// When a connection with KMS (SSL connection) is active, close the connection
					attemptModule.closeConnection();
					if (kmsModuleThread != null) {
						kmsModuleThread = null;
					}
				}

			} while (retry < retryTimes);

			// Reached when all retries have failed
			if (flag == false) {
				STD_LOGGER.error(module, method, " - Communicate with KMS",
							" - failed");
				tmpOutputInfo.setResultStatus("Connection Failed");
				tmpOutputInfo.setResultReason("KmsCommunicationException");

				// When error occurs in the 1st KMS, secondary mode is set so that the 1st KMS is skipped afterwards
				if (i == 0) {
					// The secondary flag stays on keyInfo, so later calls with the same keyInfo
					// skip the first KMS.
					keyInfo.setSecondaryMode(true);
				}
			}
		}

		// This is reached only when no KMS returned a response, so the caller receives null
		// together with the recorded failure.
		keyInfo.getOutputInfoList().add(tmpOutputInfo);

		STD_LOGGER.info(module, method, " - ", " - end");
		return null;
	}
}
