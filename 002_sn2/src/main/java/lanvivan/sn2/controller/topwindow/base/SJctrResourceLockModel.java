/*
 * Button model that shows the resource lock state as a label and icon and, when pushed, asks
 * through a MAKE_DIALOG_EX message event for an SJctrResourceLockDC dialog. makeModelDirect queues
 * a subsystem status request, and makeDataObject reads the first result to choose label and icon,
 * calling checkRSGLock when the status is 9. checkRSGLock parses the lock lists from that status
 * response and matches them against the user's resource groups. The labels stay empty strings
 * until initGuidance loads them, and getAuthority decides whether the button is visible at all.
 */
package lanvivan.sn2.controller.topwindow.base;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.BASEgetDkcLockList;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrMainteRoleUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemStatusMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.system.SJmoSubsystemStatusMgr;

/**
 * Button model that shows the resource lock status and opens the resource lock dialog.
 */
public class SJctrResourceLockModel extends SJctrButtonDataModel {
	
	/**
	 * Key under which the chosen icon id is stored in the managed data object.
	 */
	public static final String KEY_ICON = "COM_ICON";
	/**
	 * Guidance keys for the three label texts.
	 */
	public static final String RESOURCELOCK = "RESOURCELOCK";	
	public static final String RESOURCEUNLOCK = "RESOURCEUNLOCK";	
	public static final String RESOURCEUNKNOWN = "RESOURCEUNKNOWN";	
	/**
	 * Starting status when no status data arrives; 0 matches neither 1 nor 9, so the icon stays
	 * the unknown one.
	 */
	public static int RESOURCELOCK_ST_UNKNOWN = 0;

	
	public SJctrResourceLockModel(){
		initListener();
		
		
	}
	
	private void initListener() {
		addItemSelectListener(new SJctrItemSelectListener() {
		    @Override
		    public void selectChanged(SJctrItemSelectEvent<?> ev) {
		    	getLogUty().putlog("selectChanged", "Resource Lock Button Pushed");
		    	// The event list carries only the dialog's class.
		    	List<Object> list = new ArrayList<Object>();
		    	list.add(SJctrResourceLockDC.class);
		    	fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, list);
		    }
		});
		
	}
	
	//+Label
	private String labelResourceLock = "";
	private String labelResourceUnlock = "";
	private String labelResourceUnknown = "";
	//-Label
	/**
	 * Loads the label texts from the guidance.
	 * @param util
	 */
	@Override
   	public void initGuidance(SJctrComUtility util) {
		// The parent's guidance setup runs first, then the three labels are looked up.
		super.initGuidance(util);
		//+Label
		labelResourceLock = util.getGuidance(RESOURCELOCK);
		labelResourceUnlock = util.getGuidance(RESOURCEUNLOCK);
		labelResourceUnknown = util.getGuidance(RESOURCEUNKNOWN);
		//-Label
	}

	/**
	 * Registers the request for the subsystem status.
	 */
	@Override
	protected void makeModelDirect() {

		SJmoGetDirect direct = new SJmoGetDirect();
		direct.setGetKind(new SJmoGetSubsystemStatusMgr());
		// Queued in directList so the subsystem status is available to getBasicDataList when
		// makeDataObject runs.
		directList.add(new SJctrGetDirectWrapper(direct,false));
	}
	
	/**
	 * Sets visibility, label and icon from the lock status.
	 */
	@Override
	protected void makeDataObject() {
	
		boolean authority = getAuthority();
		setVisible(authority);
		// Without authority the button is hidden and label and icon are left as they were.
		if (!authority) return;
		// Default label, replaced below when the status is 1 or 9.
		setLabel(labelResourceUnknown );
	
		int statusLock = RESOURCELOCK_ST_UNKNOWN;
		// icon ids: 12294 unknown, 16395 locked, 16396 unlocked
		int idIcon = 12294;
		List<?> datalist = getBasicDataList(SJmoGetSubsystemStatusMgr.class);
		// With no status data statusLock stays 0, so the unknown icon and label remain and the
		// status is logged below.
		if (datalist.size() == 0) {
			getLogUty().putlog("getBasicDataList", "SJmoSubsystemStatusMgr is null");
		}
		else {
			SJmoSubsystemStatusMgr mgr = (SJmoSubsystemStatusMgr)datalist.get(0);
			statusLock = mgr.getDkcLockStatus();
		}
		
		// Status 1 always shows unlocked; status 9 shows locked or unlocked from checkRSGLock; any
		// other value keeps the unknown icon, so status 5 logs "Unknown status:5".
		if (statusLock == 1) {
			idIcon = 16396;
			setLabel(labelResourceUnlock);
		}
		if (statusLock == 9) {
			boolean rsgLock = checkRSGLock();
			if( rsgLock == true) {
				idIcon = 16395;
				setLabel(labelResourceLock);
			}
			else {
				idIcon = 16396;
				setLabel(labelResourceUnlock);
			}
		}
				
		if (idIcon == 12294 ) {
			getLogUty().putlog("getDkcLockStatus", "Unknown status:" + statusLock);
		}
	
		SJctrSelectableDataObject data = getManageData();
		data.setData(KEY_ICON ,idIcon);

		
		}
	
	/**
	 * Requires authority 32, the license when not on the local host, and a maintenance role other
	 * than 1 or 2; unlike the dialog's check it does not test authority 42, all resource groups or
	 * the lock status.
	 */
	private boolean getAuthority() {
		boolean ret = false;
		SJctrDataController dc = this.getDataController();
		SJctrUserController uc = dc.getOwner();
		SJctrAuthorizeContainer ac = uc.getAuthorizeContainer();
		SJcRoleResourceContainer rr = ac.getRoleResourceContainer();
		SJctrLicenseContainer lc = ac.getLisenceContainer();
		SJctrSystemParamContainer spc = ac.getSystemParamContainer();		

        ret = rr.checkAuthority(32);

		boolean host = spc.isLocalHost();
		if ( host == false) {
			ret = ret && lc.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		
		SJctrMainteRoleUtility roleUtil = new SJctrMainteRoleUtility();
		roleUtil.setContainer(ac);
		int role = roleUtil.isMainteRole();
		// A maintenance role of 1 or 2 forces false whatever the earlier checks gave.
		if (role == 1 ||
			role == 2){
			ret = false;
		}

		return ret;
		
	}
	
	
	
	/**
	 * Returns true (locked) when status or lock data is missing or unreadable.
	 */
	private boolean checkRSGLock(){
		SJctrDataController dc = getDataController();
		SJctrUserController uc = dc.getOwner();
		
		List rsgDetailList = dc.getModelData(SJmoGetRSGgetAllRsgs.class);
		// Null model data is the one missing-data case that returns false, shown as unlocked.
		if (rsgDetailList == null) return false;

		SJmoRSGgetAllRsgs rsgData = (SJmoRSGgetAllRsgs)rsgDetailList.get(0);
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc,rsgData);
		// The user's own resource groups, matched below against the locked resource ids.
		List<SJmoRSGgetRsg> rsgList = rsgUtil.extractRsg();
		List<?> datalist = getBasicDataList(SJmoGetSubsystemStatusMgr.class);
		if (datalist.size() == 0) {
			getLogUty().putlog("checkRSGLock", "SJmoSubsystemStatusMgr is null");
			return true;
		}
		SJmoSubsystemStatusMgr mgr = (SJmoSubsystemStatusMgr)datalist.get(0);
		BASEgetDkcLockList svpLockInfo = null;
		BASEgetDkcLockList systemLockInfo = null;
		BASEgetDkcLockList[] dkcLockList = null;
		SanResponse responseData = mgr.getAllDkcLockList();
		if (responseData != null){
			try {
				SanObject errorInfo = responseData.getObj("ErrorInfo");
				int errorCode = errorInfo.getInt("ErrorCode");
				// Lock infos are read only when ErrorCode is 0; a nonzero code or a
				// SanDataException leaves dkcLockList null, which returns true below.
				if(errorCode == 0) {
					SJctrOperationLockStatus operationLockStatus = new SJctrOperationLockStatus(responseData);
					svpLockInfo = operationLockStatus.getSVPLockInfo();
					systemLockInfo = operationLockStatus.getSystemLockInfo();
					dkcLockList = operationLockStatus.getResourceLockInfo();		
				}
				else {
					int[] msgId = errorInfo.getIntArray("MessageId");
			    	getLogUty().putlog("checkRSGLock", "SanResponse ErrorCode:" + errorCode + " MessageId:" + msgId[0] + "," + msgId[1]);
				}
			}
			catch (SanDataException sanEx) {
		    	getLogUty().putlog("checkRSGLock", "SanDataException msg=" + sanEx.getMessage());
			}
		}
		
		if (dkcLockList == null) {
			getLogUty().putlog("checkRSGLock", "BASEgetDkcLockList[] is null");
			return true;
		}

		// A system lock alone means locked; an SVP lock means locked only when no resource locks
		// are listed; otherwise the user's group ids are matched against the locked ids, so groups
		// 2 and 5 with a lock on 5 give true and a lock only on 3 gives false.
		if (systemLockInfo != null) {
			return true;
		}
		else if (svpLockInfo != null && dkcLockList.length == 0) {
				return true;
		}
		else {
			// locked if any resource group of the user is locked
			for(SJmoRSGgetRsg rsg : rsgList) {
				int id = rsg.getRsgInfo().getRsgId();
				for (BASEgetDkcLockList dkcLock : dkcLockList) {
					if (id == dkcLock.getIResourceId()) {
						return true;
					}
				}
			}
		}

		// No system lock and none of the user's groups locked.
		return false;
		
	}
}
