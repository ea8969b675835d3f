/*
 * Turns raw ownership values (chassis and blade numbers, status codes, temperatures, power) into
 * display strings built from guidance text plus numbers. Every formatter is static and fetches its
 * labels through SJctrOwnerShipGuidance, and the blade and chassis formatters also branch on
 * SJctrDataController.isHM(). Several formatters fall back to "?" for unknown or invalid input.
 */
package lanvivan.sn2.controller.wizard.ownership.com;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsInfo;
import lanvivan.sn2.model.data.ownership.SJmoPowerInfo;

public class SJctrOwnerShipUtility
{
public static final int OWNERSHIP_FIXEDMPSTAT_LEADTIME = 2;


	public static final int FUNC_OWNER_SHIP = 203;
	public static final int MODULE_CTR = 22;
	public static final int MODULE_HIC = 5;

	public static final int EC_NORMAL = 0;
	public static final int EC_START_EDIT_MP_BLADES_ERR = 107001;
	public static final int EC_START_EDIT_MP_BLADES_CONFIRM_ERR = 107001;

	public static final int EC_OWNERSHIP_ERR = 107001;
	public static final int EC_OWNERSHIP_ERR_CHECK2 = 107002;
	public static final int EC_OWNERSHIP_ERR_CHECKEND = 107003;
	public static final int EC_OWNERSHIP_ERR_OPERATE = 107004;
	public static final int EC_OWNERSHIP_ERR_CONFIRM = 107005;

	public static final int EC_SAME_SETTING_HIGH_TMP_MODE = 206171;

	public static final int EC_NOT_INSTALL_HIDH_TMP_MODE = 206172;

	private static final int MP_UNIT_NO_0 = 0;
	private static final int MP_UNIT_NO_1 = 1;
	private static final int MP_UNIT_NO_2 = 2;
	private static final int MP_UNIT_NO_3 = 3;

	private static final int MP_UNIT_ID_10 = 10;
	private static final int MP_UNIT_ID_11 = 11;
	private static final int MP_UNIT_ID_20 = 20;
	private static final int MP_UNIT_ID_21 = 21;


	private static final int INVALID_VALUE = -1;

	public final static int MPBID_DIGIT = 1;



	public final static int INVALID_POWER_DATA = -1;

	public final static int TEMP_MODE_NORMAL = 0;
	public final static int TEMP_MODE_HIGH = 1;


	/**
	 * The result is the DKC_BAR guidance text followed by the decimal chassis number, e.g. the
	 * prefix plus "1" for 1; when isHM() is true, only the prefix is returned and the number is
	 * dropped.
	 */
	public static String toChassisIdDisplay(SJctrComUtility util, int iChaId)
	{
		String strDispString = "?";
		String strDkcbar = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(
			util, SJctrOwnerShipGuidance.DKC_BAR);
		strDispString = strDkcbar;

		if (!(SJctrDataController.isHM()))
		{
			strDispString += String.valueOf(iChaId);
		}
		return strDispString;
	}

	/**
	 * When isHM() is true, the value is first mapped through convertMpUnitNoToMpUnitId and shown
	 * in decimal, so 2 becomes 20; otherwise it is shown through SJctrComUtility.toHexString with
	 * MPBID_DIGIT digits.
	 */
	public static String toMpBladeIdDisplay(SJctrComUtility util, int mpBladeId)
	{
		String strDispString = "?";
		String strDkcbar = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(
			util, SJctrOwnerShipGuidance.MPB);

		if (SJctrDataController.isHM())
		{
			mpBladeId = convertMpUnitNoToMpUnitId(mpBladeId);
		}

		String idStr = "?";
		// An input of -1, and under isHM() any unit number other than 0 to 3, leave the suffix as
		// "?", so the result is the MPB text plus "?".
		if (mpBladeId != -1)
		{
			if (SJctrDataController.isHM())
			{
				idStr = String.valueOf(mpBladeId);
			}
			else
			{
				idStr = SJctrComUtility.toHexString(mpBladeId, MPBID_DIGIT, false);
			}
		}

		strDispString = strDkcbar + idStr;
		return strDispString;
	}

	/**
	 * Only 0 (the DISABLED text) and 1 (the ENABLED text) are mapped; any other value yields "?".
	 */
	public static String toAutoAssignmentDisplay(SJctrComUtility util, int fixedMpStat)
	{
		String strDispString = "?";
		String strEnable = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(
			util, SJctrOwnerShipGuidance.ENABLED);
		String strDisable = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(
			util, SJctrOwnerShipGuidance.DISABLED);

		switch (fixedMpStat)
		{
			case 0:
				strDispString = strDisable;
				break;

			case 1:
				strDispString = strEnable;
				break;

			default:
				break;
		}

		return strDispString;
	}

	/**
	 * Never returns "?": 4096 gives NORMAL, 4097 and 4098 give BLOCKED, 4099 gives WARNING, and
	 * every other value falls to FAILED2.
	 */
	public static String toStatusDisplay(SJctrComUtility util, int status)
	{
		String strDispString = "?";
		String strBlocked = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(
			util, SJctrOwnerShipGuidance.BLOCKED);
		String strNormal = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(
			util, SJctrOwnerShipGuidance.NORMAL);
		String strFailed = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(
			util, SJctrOwnerShipGuidance.FAILED2);
		String strWarning = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(
			util, SJctrOwnerShipGuidance.WARNING);

		switch (status)
		{
			case 4096:
				strDispString = strNormal;
				break;

			case 4097:
			case 4098:
				strDispString = strBlocked;
				break;

			case 4099:
				strDispString = strWarning;
				break;

			default:
				strDispString = strFailed;
				break;
		}

		return strDispString;
	}

	/**
	 * True only for 1; 0 and every other value give false.
	 */
	public static boolean isEnableMpStat(int mpStat)
	{
		boolean rtn = false;

		switch (mpStat)
		{
			case 0:
				rtn = false;
				break;

			case 1:
				rtn = true;
				break;

			default:
				break;
		}

		return rtn;
	}

	/**
	 * Adds one to the ID, so blade 0 shows as the MPB_OF_MPU text plus "1"; no range check is
	 * made.
	 */
	public static String toMpBladeIdOfMpuDisplay(SJctrComUtility util, int mpBladeId)
	{
		String strDkcbar = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(
			util, SJctrOwnerShipGuidance.MPB_OF_MPU);
		String strDispString = strDkcbar + (String.valueOf(mpBladeId+1));

		return strDispString;
	}

	/**
	 * Maps unit numbers 0, 1, 2 and 3 to IDs 10, 11, 20 and 21; anything else returns
	 * INVALID_VALUE (-1), which toMpBladeIdDisplay turns into "?".
	 */
	public static int convertMpUnitNoToMpUnitId(int mpUnitNo)
	{
		int mpUnitId = INVALID_VALUE;

		switch (mpUnitNo)
		{
			case MP_UNIT_NO_0:
				mpUnitId = MP_UNIT_ID_10;
				break;

			case MP_UNIT_NO_1:
				mpUnitId = MP_UNIT_ID_11;
				break;

			case MP_UNIT_NO_2:
				mpUnitId = MP_UNIT_ID_20;
				break;

			case MP_UNIT_NO_3:
				mpUnitId = MP_UNIT_ID_21;
				break;

			default:
				break;
		}

		return mpUnitId;
	}

	/**
	 * When info is null or the reading equals Byte.MIN_VALUE (-128), the result is "?"; otherwise
	 * it is the decimal reading. getTemperatureCluster2String does the same with getTempCl2.
	 */
	public static String getTemperatureCluster1String(SJctrOwnerShipComponentsInfo info)
	{
		String rtn = "?";
		if (null != info)
		{
			int iTmp = info.getTempCl1();
		    if (iTmp != Byte.MIN_VALUE)
		    {
		        rtn = Integer.toString(iTmp);
		    }
		}
		return rtn;
	}

	public static String getTemperatureCluster2String(SJctrOwnerShipComponentsInfo info)
	{
		String rtn = "?";
		if (null != info)
		{
			int iTmp = info.getTempCl2();
		    if (iTmp != Byte.MIN_VALUE)
		    {
		        rtn = Integer.toString(iTmp);
		    }
		}
		return rtn;
	}
	/**
	 * Needs both arguments non-null and a power other than INVALID_POWER_DATA (-1); e.g. 250
	 * becomes "250 " plus the WATT text, otherwise the result is "?".
	 */
	public static String getPowerConsumptionString(SJctrComUtility util, SJmoPowerInfo info)
	{
		String rtn = "?";
		if (null != util && null != info)
		{
			int iPower = info.getPower();
			if (iPower != INVALID_POWER_DATA)
			{
				rtn = Integer.toString(iPower)
					+ " "
					+ SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.WATT);
			}
		}

		return rtn;
	}


}
