package lanvivan.sn2.sn2com.utility;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcProductUty;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.controller.com.SJctrTask;

/**
 * Utility for hash value of SNID(task ID).
 * <p>
 * This class provides function to create hash value of SNID.
 * </p>
 */
public class SJsncTaskHashUty {

	/** Log function name */
	private static String LOG_FUNCTION  = "SnTaskInfo";
	/** Log title */
	private static String LOG_TITLE     = SJsncTaskHashUty.class.getSimpleName();

	/**
	 * Creates SNID's hash.
	 * <p>
	 * The hash is built from below items of the task.
	 * <ul>
	 * <li>SNID</li>
	 * <li>User ID</li>
	 * <li>Start time</li>
	 * <li>Submit time</li>
	 * </ul>
	 * </p>
	 *
	 * @param task SNID(Task) for create hash value
	 * @return hash value of this task
	 */
	public static String createHash(SJctrTask task) {
		String				   LOG_SUBTITLE	 = "createHash";
		SJcLoggerInterface     logger		 = SJcLogUty.getLogger();
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		String	hashString	= null;
		// Task null check.
		if(task == null) {
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Task is null.");
			
			// Returns null without hashing, so callers must handle a null hash.
			return hashString;
		}
		
		String	snid = task.getId();
		String	userID = task.getUserId();
		long	wizardStartTime = task.getWizardStartTime();
		long	submitTime = task.getSubmitTime();

		hashString = createHash(snid, userID, wizardStartTime, submitTime);
		
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return hashString;
	}

	/**
	 * Creates SNID's hash.
	 *
	 * @param snid SNID for create hash value
	 * @param userID UserId of Snid
	 * @param wizardStartTime Time when wizard startup
	 * @param submitTime Time when apply button click
	 * @return hash value of this task
	 */
	public static String createHash(String snid, String userID,
			long wizardStartTime, long submitTime) {
		String				   LOG_SUBTITLE	 = "createHash";
		SJcLoggerInterface     logger		 = SJcLogUty.getLogger();
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		String hashString = null;
		// The device serial number is part of the seed, so the same task data hashes differently
		// on another device.
		String serialNumber = SJcProductUty.getSerialNumber();
		// Fields are joined with ':', for example "T1:u1:100:200:SN9"; a null field becomes the
		// text "null" instead of failing.
		String idseed = snid + ":" + userID + ":" + wizardStartTime + ":" + submitTime
				+ ":" + serialNumber;
		// On a hashing failure the error is logged and null is returned, the same result as a null
		// task.
		try {
			hashString = SJcSecureUty.getHashValueStringHex(idseed);
		} catch (Exception ex) {
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SNID:" + snid, ex);
		}
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return hashString;
	}
}
