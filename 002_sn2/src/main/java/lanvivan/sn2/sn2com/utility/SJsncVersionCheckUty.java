package lanvivan.sn2.sn2com.utility;

import java.util.HashMap;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcProductUty;

/**
 * Version Check Utility Class.
 *
 */
public class SJsncVersionCheckUty{

	public static final String HM700	= "73";
	public static final String RAID700	= "70";
	public static final String HM800	= "83";
	public static final String RAID800	= "80";

	/** version starting position */
	static final int	HEADPOS			= 0;

	/** version header length */
	static final int	HEADLEN	= 2;

	/** Digits for decimal as the 1st argument of Integer.toString(int,int) */
	static final int	HEAD_DIGITS		= 10;

	/**
	 * Get version information
	 * @return header details string (of version).
	 */
	public static String getVersion(){
		// RAID700 is the result whenever the SVP entry is missing, malformed or cannot be read.
		String	result	= RAID700;
		String	data		= null;
		SJcLoggerInterface logger = SJcLogUty.getLogger();
		/** The class name */
		final String	LOG_FUNCTION	= "SJsncVersionCheckUty";

		/** Method name */
		final String	LOG_METHOD		= "getVersion";

		/** Exec log subtitle */
		final String	SUBT_EXEC		= "Exec";

		try {
			// Take the version string
			HashMap<String, String> map = SJcProductUty.getMicroVersionList();
			data = map.get("SVP");
			if(data != null) {
				// The substring call extracts the version number
				String head = data.substring(HEADPOS, HEADPOS+HEADLEN);
				int    hval = Integer.parseInt(head);
				// parseInt accepts a sign, so a head such as "-1" is parsed and is rejected here.
				if(hval >= 0) {
					// Reparsing drops leading zeros and signs, so "08" becomes "8" and no longer
					// matches the two-digit constants.
					result = Integer.toString(hval, HEAD_DIGITS);
					logger.debug(LOG_FUNCTION, LOG_METHOD, SUBT_EXEC, result + " " + data);
				} else {
					logger.error(LOG_FUNCTION, LOG_METHOD, SUBT_EXEC, "Error: " + hval);
				}
			} else {
				logger.error(LOG_FUNCTION, LOG_METHOD, SUBT_EXEC, "Error: " + "No data");
			}
		} catch(Exception error) {
			logger.error(LOG_FUNCTION, LOG_METHOD, SUBT_EXEC, "Error: " + data + " ", error);
		}
		return result;
	}

}
