/*
 * Builds the summary of the resource-lock window: how many resource groups are locked or unlocked,
 * and the status, lock user and lock start time. It also enables or disables the unlock button.
 * getDataObject first takes the lock status and group data that
 * SJctrResourceLockTableModel.getBasicDataList stored in the SJctrResourceLockDC. makeSummaryData
 * then counts and writes the values under the KEY_ constants, and sets statusDkcLock, which drives
 * the button. initGuidance must run before makeSummaryData, or a locked status shows as an empty
 * label.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import lanvivan.serverux.dataimpl.BASEgetDkcLockList;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

public class SJctrResourceLockSummaryModel extends SJctrSimpleDataModel {

	public static final String KEY_STATUS = "COM_STATUS";
	public static final String KEY_LOCKUSER = "COM_LOCKUSER";
	public static final String KEY_LOCKSTART = "COM_LOCKSTART";
	public static final String KEY_LOCKED = "COM_LOCKED";
	public static final String KEY_UNLOCKED = "COM_UNLOCKED";

	private static final String STS_LOCKED = "STS_LOCKED";
	private static final String STS_MPCLOCKED = "STS_MP_LOCKED";

	private String labelLocked = "";

	private static final String labelBar = "-";

	/**
	 * A single formatter shared by all instances; it renders lock times such as 2024/01/05
	 * 13:07:09.
	 */
	private static SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

	private SJctrOperationLockStatus	operationLock = null;
	private SJmoRSGgetAllRsgs			rsgData = null;

	public static final int STS_DKC_UNLOCK	= 1;
	public static final int STS_DKC_LOCK	= 9;

	/**
	 * Holds the result of the last makeSummaryData call and starts as unlocked until the first
	 * summary is built.
	 */
	private int	statusDkcLock = STS_DKC_UNLOCK;

	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);

		labelLocked = util.getGuidance(STS_LOCKED);
	}



	public Object getDataObject(SJctrDataObject dc) {

		SJctrResourceLockDC resourceLockDc = (SJctrResourceLockDC)getDataController();
		// The fields must be refreshed before makeSummaryData, which reads operationLock and
		// rsgData without null checks.
		getResourceLockPropertiesData();
		makeSummaryData();

		SJctrButtonDataModel buttonData = resourceLockDc.getUnLockButtonModel();
		// The unlock button is enabled only while makeSummaryData found a lock (statusDkcLock).
		buttonData.setEnable(resourceLockDc.getAuthority(statusDkcLock));
		buttonData.isDirty();

		return super.getDataObject(dc);
	}

	private void getResourceLockPropertiesData() {
		SJctrDataController dc = getDataController();
		operationLock	= ((SJctrResourceLockDC)dc).getOperationLockStatus();
		rsgData			= ((SJctrResourceLockDC)dc).getRsgData();
	}

	protected void makeSummaryData() {

		SJctrDataController dc = getDataController();

		SJctrResourceGroupUtility		rsgUtil   = new SJctrResourceGroupUtility(dc.getOwner(),rsgData);
		List<SJmoRSGgetRsg> rsgList		  = rsgUtil.extractRsg();
		int numRsg		  = rsgList.size();

		// numLock counts the resource-lock entries whose id belongs to a group in rsgList; locks
		// on other groups are ignored. For example, with 5 groups where 2 hold locks, the result
		// is locked 2 and unlocked 3.
		BASEgetDkcLockList[] dkcLock  = operationLock.getResourceLockInfo();
		BASEgetDkcLockList 	 sysLock  = operationLock.getSystemLockInfo();
		BASEgetDkcLockList 	 svpLock  = operationLock.getSVPLockInfo();

		int numLock = 0;
		if( dkcLock != null && dkcLock.length != 0 ) {

			for( BASEgetDkcLockList lock : dkcLock ) {

				int rsgId = lock.getIResourceId();

				if( isContainsResourceId(rsgList , rsgId) ) {
					numLock++;
				}
			}
		}else{
			numLock = 0;
		}
		int numUnlock	= numRsg - numLock;

		// Every value stays "-" when no system or SVP lock is found, even if resource locks exist.
		// The counts still show them.
		String status		= labelBar;
		String lockUser		= labelBar;
		String lockStart	= labelBar;

		Date lockTime = null;
		if( sysLock != null ){
			// A system lock covers every resource group
			status		= labelLocked;
			lockUser	= sysLock.getStrUsername();
			lockTime	= sysLock.getLockTime();
			lockStart	= simpleDate.format(lockTime);
			numLock		= numRsg;
			numUnlock	= 0;


		}else if( svpLock != null && numLock == 0) {
			status		= labelLocked;
		}
		// Locked while a system lock, an SVP lock or a lock on a group the owner can see is held.
		statusDkcLock = ( sysLock != null || svpLock != null || numLock > 0 ) ? STS_DKC_LOCK : STS_DKC_UNLOCK;

		SJctrDataObject viewdata = getManageData();
		viewdata.setData(KEY_STATUS		, status);
		viewdata.setData(KEY_LOCKUSER	, lockUser);
		viewdata.setData(KEY_LOCKSTART	, lockStart);
		viewdata.setData(KEY_LOCKED		, Integer.toString(numLock));
		viewdata.setData(KEY_UNLOCKED	, Integer.toString(numUnlock));
	}

	private boolean isContainsResourceId(List<SJmoRSGgetRsg> rsgList , int rsgId) {
		boolean ret = false;

		Iterator<SJmoRSGgetRsg>iteLSD  = rsgList.iterator();

		while(iteLSD.hasNext()){
			SJmoRSGgetRsg	rsg	= iteLSD.next();
			int 				id  = rsg.getRsgInfo().getRsgId();

			if( id == rsgId ) ret = true;
		}

		return ret;
	}

}
