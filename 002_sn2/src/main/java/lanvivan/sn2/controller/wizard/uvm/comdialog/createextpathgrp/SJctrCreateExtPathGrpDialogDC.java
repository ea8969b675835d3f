/*
 * Drives a dialog that creates or edits one external path group: the user moves physical paths
 * from an available table into a selected table, orders them by priority and picks a storage
 * system. checkStartData pulls any group being edited from the "COM_CREATED_PATHPROUP" cache, and
 * makeDataModel loads it into the tables. The discover button opens a second dialog; its EXIT
 * message runs an RMI discovery, registers the results with the managers and rebuilds the
 * available table. The priorityInfo list holds the selected paths in priority order and is changed
 * by add, remove, raise and lower. checkEndData validates the input, turns that list into the new
 * group's path array and caches the result under "COM_NEW_PATHPROUPDATA".
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDDiscoveryTargetPort;
import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.serverux.dataimpl.EXDSubsystem;
import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryTargetPort_IN;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryTargetPort_OUT;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrExdDiscoveryTargetPortPhysicalPathComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrGetExdDiscoveryTargetPort;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmDialogDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPathGroupManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrSubsytemManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.controller.wizard.uvm.comdialog.discovernewstoragesystem.SJctrDiscoverNewStorageSystemDialogDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;


public class SJctrCreateExtPathGrpDialogDC extends SJctrUvmDialogDataController{
	/**
	 * Display id handed to the superclass constructor.
	 */
	private static final int DISP_ID=0x0200A010;
	/**
	 * Keys under which initDataModel registers the dialog's data object models;
	 * KEY_DISCOVERY_PORTLIST is instead the key read from the map that the discovery dialog sends
	 * back.
	 */
	public static final String KEY_EXTPATHGPID="COM_EXTPATHGPID";
	public static final String KEY_EXTSTORAGE="COM_EXTSTORAGE";
	public static final String KEY_TABLE_AVAILABLE="COM_TABLE_AVAILABLE";
	public static final String KEY_TABLE_SELECTED="COM_TABLE_SELECTED";
	public static final String KEY_DISCOVERY_PORTLIST="COM_DISCOVERY_PORTLIST";
	private static final String KEY_DISCOVER_BTN="COM_DISCOVER_BTN";
	private static final String KEY_ADD="COM_ADD";
	private static final String KEY_REMOVE="COM_REMOVE";
	public static final String PATHGRP_AUTO="AUTO";
	/**
	 * Notify states handled by listeners in initListener, which reorder the selected paths.
	 */
	public static enum CREATE_EXTPATHGRP_MSG implements SJctrNotifyState{
		RAISE_PRIORITY,
		LOWER_PRIORITY,
	}
	/**
	 * Non-null only when checkStartData found a carried group; this switches makeDataModel into
	 * edit mode and makes checkEndData remove and replace that group.
	 */
	private SJctrCreatePathGrpData  createPathGrpData=null;
	/**
	 * Selected paths in priority order, index 0 first; it is written slot by slot into the group's
	 * path array. It stays null until makeDataModel creates it.
	 */
	private List<SJmoExdPhysicalPathInfo> priorityInfo=null;
	/**
	 * Built lazily on first use from the cached resource group data; it drops paths whose
	 * initiator port extractPort does not return.
	 */
	private SJctrResourceGroupUtility  rsgUtil=null;
	/**
	 * Empty until checkConstructData replaces it with the cached port details.
	 */
	private List<SJmoPortDetail> portDltList=Collections.emptyList();
	/**
	 * Shared ordering for sorting selected rows; every binarySearch that uses it needs its list
	 * sorted with this same comparator first.
	 */
	static SJctrExdDiscoveryTargetPortPhysicalPathComparator DIS_PHYSICALPATH_COMP=new SJctrExdDiscoveryTargetPortPhysicalPathComparator();
	/**
	 * Message codes passed to SJctrError; each failure path builds its exception from one of
	 * these.
	 */
	final static int	MSG_ERR_DATA		= 107001;
	final static int	MSG_UNMATCE_CONFIG	= 106086;
	final static int	MSG_NO_SELECTION	= 105235;
	final static int	MSG_INVALID_SUBSYSTEMID= 107004;
	final static int	MSG_FAILD_CREATE_PATHGROUP=105240;
	final static int	MSG_TOO_MANY_SELECT_PATH=105239;
	final static int	MSG_PORT_KIND_MIX_WAR=209009;

	/**
	 * Order matters: models, listeners and managers must all be registered before makeDataModel
	 * calls getManager and getDataObjectModel.
	 */
	public SJctrCreateExtPathGrpDialogDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
		initManager();
	}

	/**
	 * Registers the two path tables, the storage system combo, the group id text box, three
	 * buttons and the footer, each under its key, and wires every button to its action.
	 */
	private void initDataModel() {
		addDataObjectModel(
				KEY_TABLE_AVAILABLE,
				new SJctrAvailableExtPathTableModel());
		addDataObjectModel(
				KEY_TABLE_SELECTED,
				new SJctrSelectedExtPathTableModel());
		addDataObjectModel(
				KEY_EXTSTORAGE,
				new SJctrExtStorageSystemDataModel());
		SJctrTextBoxDataModel pathGrpIdTxt=new SJctrTextBoxDataModel();
		// The group id box accepts values from 0 to SJctrExtUtility.PATHGROUPID_MAX inclusive.
		pathGrpIdTxt.setMin(Integer.toString(0));
		pathGrpIdTxt.setMax(Integer.toString(SJctrExtUtility.PATHGROUPID_MAX));
		addDataObjectModel(	KEY_EXTPATHGPID,pathGrpIdTxt);
		SJctrButtonDataModel button=new SJctrButtonDataModel();
		addDataObjectModel(	KEY_DISCOVER_BTN,button);
		// Discover opens the discovery dialog; its result comes back later through the EXIT
		// listener.
		button.addItemSelectListener(new SJctrItemSelectListener() {

			public void selectChanged(SJctrItemSelectEvent<?> e) {
				discoverNewStorageSystem();
			}
		});
		SJctrButtonDataModel button1=new SJctrButtonDataModel();
		addDataObjectModel(	KEY_ADD,button1);
		button1.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				addAction();
			}
		});

		SJctrButtonDataModel button2=new SJctrButtonDataModel();
		addDataObjectModel(	KEY_REMOVE,button2);
		button2.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				removeAction();
			}
		});
		// OK/Cancel footer.
		addDataObjectModel(
				"COM_FOOTER",
				new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	/**
	 * Hands both tables the same three managers, each wrapped in a one-element list keyed by the
	 * manager's class; makeDataModel calls this before the superclass builds its models.
	 */
	public void setCtrManager(){
		SJctrSubsytemManager subsystemMgr=getManager(SJctrSubsytemManager.class);
		SJctrPhysicalPathManager physicalPathMgr=getManager(SJctrPhysicalPathManager.class);
		SJctrTargetPortManager targetPortMgr=getManager(SJctrTargetPortManager.class);

		SJctrTableDataModel avaliableTable
				=(SJctrTableDataModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
		SJctrTableDataModel selectedTable
						=(SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);

		List<SJctrSubsytemManager> subsystemList= new ArrayList<SJctrSubsytemManager>();
		subsystemList.add(subsystemMgr);
		avaliableTable.setBasicData(SJctrSubsytemManager.class, subsystemList);
		selectedTable.setBasicData(SJctrSubsytemManager.class, subsystemList);

		List<SJctrPhysicalPathManager> physicalPathList= new ArrayList<SJctrPhysicalPathManager>();
		physicalPathList.add(physicalPathMgr);
		avaliableTable.setBasicData(SJctrPhysicalPathManager.class, physicalPathList);
		selectedTable.setBasicData(SJctrPhysicalPathManager.class, physicalPathList);

		List<SJctrTargetPortManager> targetPortList= new ArrayList<SJctrTargetPortManager>();
		targetPortList.add(targetPortMgr);
		avaliableTable.setBasicData(SJctrTargetPortManager.class, targetPortList);
		selectedTable.setBasicData(SJctrTargetPortManager.class, targetPortList);

	}

	/**
	 * In edit mode the first group in the carried data fills the id box, the selected table,
	 * priorityInfo and the combo. In create mode only the id box is set, to 0. priorityInfo is
	 * recreated on every call, so earlier reordering is lost.
	 */
	@Override
	public void makeDataModel(){
		setCtrManager();
		super.makeDataModel();
		getComUtility();
		SJctrTextBoxDataModel pathGrptxt=(SJctrTextBoxDataModel)getDataObjectModel(KEY_EXTPATHGPID);
		priorityInfo=new ArrayList<SJmoExdPhysicalPathInfo>(8);
		if(createPathGrpData!=null){
			SJmoExdPathGroupInfo pathGrp=createPathGrpData.getPathGroupInfo().get(0);
			SJctrPhysicalPathManager physicalPathMgr=getManager(SJctrPhysicalPathManager.class);
			int pathGrpId=pathGrp.getRmiExdPathGroupInfo().getPathGroupID();
			pathGrptxt.setValue(Integer.toString(pathGrpId));
			SJctrAvailableExtPathTableModel	 availableTable
					=(SJctrAvailableExtPathTableModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
			SJctrSelectedExtPathTableModel selectedTable
					=(SJctrSelectedExtPathTableModel)getDataObjectModel(KEY_TABLE_SELECTED);

			// The array is read up to the first -1; for example {5, 9, -1, ...} gives path 5 at
			// priority 0 and path 9 at priority 1.
			int pathIdList[]=pathGrp.getRmiExdPathGroupInfo().referAllPhysicalPathList();
			List<SJmoExdPhysicalPathInfo> selectList=new ArrayList<SJmoExdPhysicalPathInfo>(8);
			for(int index=0;index<pathIdList.length;index++){
				int pathId=pathIdList[index];
				if(pathId==-1){
					break;
				}
				SJmoExdPhysicalPathInfo physicalPathInfo=physicalPathMgr.getPhysicalPathInfo(pathId);
				selectList.add(physicalPathInfo);
				priorityInfo.add(physicalPathInfo);
			}
			// The loaded paths leave the available table and fill the selected table, and
			// priorityInfo gets them in the same order.
			availableTable.removeRowData(selectList);
			selectedTable.setBasicDataList(selectList);
			SJctrExtStorageSystemDataModel storage=(SJctrExtStorageSystemDataModel)getDataObjectModel(KEY_EXTSTORAGE);
			int subsystemId=pathGrp.getRmiExdPathGroupInfo().referSubsystemID();
			// The combo is selected by the subsystem id written as a string.
			storage.setSelection(Integer.toString(subsystemId));

		}else{
			pathGrptxt.setValue(Integer.toString(0));
		}

	}

	/**
	 * A missing cache entry means create mode. An empty list is an error. Otherwise only the first
	 * element is used as the group to edit.
	 */
	@Override
	public boolean checkStartData() {
		List<?> carryList =getCache("COM_CREATED_PATHPROUP");
		if(carryList==null){
			return true;
		}
		if(carryList.size()==0){
			SJctrError err=new SJctrError(6, 22,MSG_ERR_DATA);
			SJcException exp=err.createException();
			throw exp;
		}
		createPathGrpData=(SJctrCreatePathGrpData)carryList.get(0);
		return true;
	}

	@Override
	public boolean checkConstructData() {
		// Port details come from the request added in getModelDirect; without them the dialog
		// refuses to open.
		this.portDltList=(List<SJmoPortDetail>)getCache(SJmoGetPortDetail.class);
		if(portDltList==null){
			SJctrError err=new SJctrError(6, 22,MSG_UNMATCE_CONFIG);
			SJcException exp=err.createException();
			throw exp;
		}
		return true;
	}
	/**
	 * Checks run in order: at least one selected row, then a valid subsystem. The path mode is
	 * then taken from that subsystem's profile before any group is built.
	 */
	@Override
	public boolean checkEndData() {
		SJctrTableDataModel selectedTable
			=(SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);
		List<Object> rowData=selectedTable.getAllRowData();
		SJctrExtStorageSystemDataModel subsystemCombo
			=(SJctrExtStorageSystemDataModel)getDataObjectModel(KEY_EXTSTORAGE);
		if(rowData.size()==0){
			SJctrError err=new SJctrError(6, 22,MSG_NO_SELECTION);
			SJcException exp=err.createException();
			throw exp;
		}
		int subsystemId=subsystemCombo.getSelectId();
		if(subsystemId==SJctrExtStorageSystemDataModel.INVALID_VALUE){
				SJctrError err=new SJctrError(6, 22,MSG_INVALID_SUBSYSTEMID);
				SJcException exp=err.createException();
				throw exp;
		}
		SJctrSubsytemManager subsysMgr=getManager(SJctrSubsytemManager.class);
		SJmoExdSubsystemInfo subsystemInfo=subsysMgr.getSubsystemInfo(subsystemId);
		int profileId=subsystemInfo.getRmiExdSubsystemInfo().referProfileId();
		SJmoExdProfileInfo profileInfo=subsysMgr.getProfileInfo(profileId);
		byte pathMode=profileInfo.getRmiExdProfileInfo().getPathMode();
		SJctrPathGroupManager pathGrpMgr=getManager(SJctrPathGroupManager.class);
		SJmoExdPathGroupInfo delPathGrpInfo=null;
		// The edited group is removed before a new id is requested. Both failure branches below
		// re-create it from the same object, so the manager ends in the state it started in.
		if(createPathGrpData!=null){
			delPathGrpInfo=createPathGrpData.getPathGroupInfo().get(0);
			pathGrpMgr.removePathGroupInfo(delPathGrpInfo);
		}
		SJctrTextBoxDataModel pathGrpTxt=(SJctrTextBoxDataModel)getDataObjectModel(KEY_EXTPATHGPID);
		String strPathGrpId=pathGrpTxt.getValue();
		// Integer.valueOf throws NumberFormatException if the box holds non-numeric text. A result
		// of -1 from getNewPathGroupId means no id could be assigned.
		int pathGrpId=pathGrpMgr.getNewPathGroupId(Integer.valueOf(strPathGrpId).intValue());
		if(pathGrpId==-1){
			if(delPathGrpInfo!=null){
				pathGrpMgr.createPathGroupInfo(delPathGrpInfo);
			}
			SJctrError err=new SJctrError(6, 22,MSG_FAILD_CREATE_PATHGROUP);
			SJcException exp=err.createException();
			throw exp;

		}else{
			SJmoExdPathGroupInfo pathGrpInfo
					=pathGrpMgr.createPathGroupInfo(subsystemId,pathGrpId);
			if(pathGrpInfo==null){
				if(delPathGrpInfo!=null){
					pathGrpMgr.createPathGroupInfo(delPathGrpInfo);
				}
				SJctrError err=new SJctrError(6, 22,MSG_FAILD_CREATE_PATHGROUP);
				SJcException exp=err.createException();
				throw exp;
			}
			EXDPathGroup pathGrp=pathGrpInfo.getRmiExdPathGroupInfo();
			int pathList[]=pathGrp.referAllPhysicalPathList();
			// Each slot of the array returned by referAllPhysicalPathList is written. Slots past
			// the end of priorityInfo get -1, the same end marker makeDataModel reads. With 3
			// selected paths and 8 slots, slots 0 to 2 hold their ids and slots 3 to 7 hold -1.
			for(int priority=0;priority<pathList.length;priority++){
				if(priority>=priorityInfo.size()){
					pathList[priority]=-1;
				}else{
					SJmoExdPhysicalPathInfo physicalPathInfo=priorityInfo.get(priority);
					int physicalPathId=physicalPathInfo.getRmiExdPhysicalPathInfo().getId();
					pathList[priority]=physicalPathId;
				}
			}
			pathGrp.setPathMode(pathMode);
			SJctrCreatePathGrpData newPathGrpData=new SJctrCreatePathGrpData();
			List<SJmoExdPathGroupInfo> newPathGrpInfoList=new ArrayList<SJmoExdPathGroupInfo>(1);
			newPathGrpInfoList.add(pathGrpInfo);
			newPathGrpData.setPathGroupInfo(newPathGrpInfoList);
			List<SJctrCreatePathGrpData> pathGrpList=new ArrayList<SJctrCreatePathGrpData>(1);
			pathGrpList.add(newPathGrpData);
			// The new group is cached as a one-element list for whoever reads the dialog's result.
			putCache("COM_NEW_PATHPROUPDATA", pathGrpList);
		}
		return true;
	}

	@Override
	public void restoreControlData() {
	}
	/**
	 * Opens the discovery dialog with an empty carry map and adds it to the displays this dialog
	 * updates.
	 */
	private void discoverNewStorageSystem(){
		Map<String ,List<?>> map=new  HashMap<String, List<?>>();
		SJctrRelatedDispDataObject relatedObj=createDialog(SJctrDiscoverNewStorageSystemDialogDC.class, map);
		addUpdateDisp(relatedObj);
	}
	private void initListener() {
			// Only a Map notify object is acted on; any other notify object on EXIT is ignored.
			addMessageEventListener(DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
			@SuppressWarnings("unchecked")
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				Object notifyObj=event.getNofifyObject();
				if(notifyObj instanceof Map){
					Map<String, List<?>> map=(Map<String, List<?>>)notifyObj;
					exitDiscoverAction(map);
				}
			}
		});
		addMessageEventListener(CREATE_EXTPATHGRP_MSG.RAISE_PRIORITY, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				risePriorityAction();
			}
		});
		addMessageEventListener(CREATE_EXTPATHGRP_MSG.LOWER_PRIORITY, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				lowerPriorityAction();
			}
		});
	}
	/**
	 * Moves each selected path up one slot. Walking from the lowest priority upward, each
	 * unselected path is inserted where the previous unselected one sat, then its old copy, found
	 * by indexOf, is removed. For [A,B,C,D] with C selected, B lands below C, giving [A,C,B,D]. A
	 * selected path already at index 0 stays there.
	 */
	private void risePriorityAction() {
		SJctrTableDataModel selectedTable
						=(SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);
		ArrayList<SJmoExdPhysicalPathInfo> newPriorityInfo=new ArrayList<SJmoExdPhysicalPathInfo>(16);
		for(SJmoExdPhysicalPathInfo priority:priorityInfo){
			newPriorityInfo.add(priority);
		}
		List<Object> selectRowList=selectedTable.getSelectedRowData();
		Collections.sort(selectRowList,DIS_PHYSICALPATH_COMP);
		int lowPriority=priorityInfo.size()-1;
		int newPriority=lowPriority+1;
		for(int priority=lowPriority;priority>=0;priority--){
			SJmoExdPhysicalPathInfo pathInfo=priorityInfo.get(priority);
			// A negative result means the path is not selected; this depends on selectRowList
			// being sorted with the same comparator just above.
			int index=Collections.binarySearch(selectRowList, pathInfo, DIS_PHYSICALPATH_COMP);
			if(index<0){
				newPriorityInfo.add(newPriority, pathInfo);
				int topIndex=newPriorityInfo.indexOf(pathInfo);
				if(priority==0){
					newPriority=0;
				}else{
					newPriority=priority;
				}
				newPriorityInfo.remove(topIndex);
			}
		}
		newPriorityInfo.trimToSize();
		setpriorityInfo(newPriorityInfo);
		selectedTable.doRefresh("COM_COL_PRIORITY");
	}
	/**
	 * Mirror of risePriorityAction: walking from the highest priority down, each unselected path
	 * is inserted at the running slot and its later copy, found by lastIndexOf, is removed. For
	 * [A,B,C,D] with B selected the result is [A,C,B,D]. A selected last path stays last.
	 */
	private void lowerPriorityAction() {
		SJctrTableDataModel selectedTable
		=(SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);
		ArrayList<SJmoExdPhysicalPathInfo> newPriorityInfo=new ArrayList<SJmoExdPhysicalPathInfo>(16);
		for(SJmoExdPhysicalPathInfo priority:priorityInfo){
			newPriorityInfo.add(priority);
		}
		int newPriority=0;
		List<Object> selectRowList=selectedTable.getSelectedRowData();
		Collections.sort(selectRowList,DIS_PHYSICALPATH_COMP);
		for(int priority=0;priority<priorityInfo.size();priority++){
			SJmoExdPhysicalPathInfo pathInfo=priorityInfo.get(priority);
			int index=Collections.binarySearch(selectRowList, pathInfo, DIS_PHYSICALPATH_COMP);
			if(index<0){
				newPriorityInfo.add(newPriority, pathInfo);
				int lastIndex=newPriorityInfo.lastIndexOf(pathInfo);
				newPriorityInfo.remove(lastIndex);
				if(priority==priorityInfo.size()-1){
					newPriority=priority;
				}else{
					newPriority=priority+1;
				}
			}
		}
		newPriorityInfo.trimToSize();
		setpriorityInfo(newPriorityInfo);
		selectedTable.doRefresh("COM_COL_PRIORITY");
	}
	/**
	 * Needs a non-empty port list from the discovery dialog, or it throws. Discovery results are
	 * registered with the managers before the subsystem check, so they stay registered even when
	 * the table is not rebuilt.
	 */
	private void exitDiscoverAction(Map<String, List<?>> carryMap) {
		List<SJmoPortIndex> getList=(List<SJmoPortIndex>)carryMap.get(KEY_DISCOVERY_PORTLIST);
		if(getList==null || getList.size()==0){
			SJctrError err=new SJctrError(6, 22,MSG_ERR_DATA);
			SJcException exp=err.createException();
			throw exp;
		}
		List<SJmoPortIndex> portList=getExecutList(getList);
		if(portList.size()==0){
			return;
		}
		List<EXDDiscoveryTargetPort> discoveryInfo=getDiscoveryTargetPort(portList);
		createModelData(discoveryInfo);
		SJctrExtStorageSystemDataModel comboBox=(SJctrExtStorageSystemDataModel)getDataObjectModel(KEY_EXTSTORAGE);
		int subsystemId=comboBox.getSelectId();
		// With no valid subsystem selected, this logs and returns, leaving the available table
		// unchanged.
		if(subsystemId==SJctrExtStorageSystemDataModel.INVALID_VALUE){
			logUty.putlog("SubsystemId", "subsystemId is Invalid subsystemId = "+subsystemId) ;
			return;
		}
		List<SJmoExdPhysicalPathInfo> pathList
			=new ArrayList<SJmoExdPhysicalPathInfo>(256);
		SJctrTargetPortManager targetPortMgr=getManager(SJctrTargetPortManager.class);
		List<SJmoExdTargetPortInfo> targetPortList=getAllTargetPortListOfSubsystemId(subsystemId);
		SJctrAvailableExtPathTableModel availableTable
						=(SJctrAvailableExtPathTableModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
		SJctrSelectedExtPathTableModel  selectedTable
						=(SJctrSelectedExtPathTableModel)getDataObjectModel(KEY_TABLE_SELECTED);
			// Sorted by the elements' natural ordering, which the binarySearch below also uses;
			// the two orderings must agree for the already-selected check to work.
			List selectedList=selectedTable.getAllRowData();
			Collections.sort(selectedList);
			if(rsgUtil==null){
				// Uses the first entry of the resource group cache filled through getModelDirect.
				SJmoRSGgetAllRsgs allRsgInfo=(SJmoRSGgetAllRsgs)this.getCache(SJmoGetRSGgetAllRsgs.class).get(0);
				rsgUtil=new SJctrResourceGroupUtility(getOwner(),allRsgInfo);
			}
			for(SJmoExdTargetPortInfo targetPort:targetPortList){
				int targetPortId=targetPort.getRmiExdTargetPortInfo().getId();
				List<SJmoExdPhysicalPathInfo> physicalPathlist
						=getAllPhysicalPathListOfTargetPortId(targetPortId);
				for(SJmoExdPhysicalPathInfo physicalPath:physicalPathlist){
					int portId=physicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId();
					// The initiator port id is narrowed to short and wrapped in a one-element
					// list. An empty extractPort result skips the path.
					SJmoPortIndex portIndex=new SJmoPortIndex();
					portIndex.setSPort((short)portId);
					List<SJmoPortIndex> portindexList=new ArrayList<SJmoPortIndex>();
					portindexList.add(portIndex);
					if(rsgUtil.extractPort(portindexList).size()==0){
						continue;
					}
					if(Collections.binarySearch(selectedList, physicalPath)>=0){
						continue;
					}
					pathList.add(physicalPath);
				}
			}
			// Replaces the whole available table with the paths that passed both filters.
			availableTable.setBasicDataList(pathList);
	}

	/**
	 * Registers each discovery entry in a chain: the subsystem goes in first, and its id is added
	 * to the combo and written into the target port. The registered target port's id is then
	 * written into the physical path. A null from any manager throws. Entries registered before
	 * the failing one stay registered.
	 */
	private void createModelData(List<EXDDiscoveryTargetPort> discoverList) {
		SJctrExtStorageSystemDataModel subsysCmbo=(SJctrExtStorageSystemDataModel)getDataObjectModel(KEY_EXTSTORAGE);
		SJctrSubsytemManager subsystemMgr=this.getManager(SJctrSubsytemManager.class);
		SJctrPhysicalPathManager physicalPathMgr=this.getManager(SJctrPhysicalPathManager.class);
		SJctrTargetPortManager targetPortMgr=this.getManager(SJctrTargetPortManager.class);
		for(EXDDiscoveryTargetPort discoveryData:discoverList){
			EXDSubsystem subsystemInfo=discoveryData.getSubsystem();
			SJmoExdSubsystemInfo moSubsystem=subsystemMgr.createDiscoveryProductInfo(subsystemInfo);
			if(moSubsystem==null){
				SJctrError err=new SJctrError(6, 22,MSG_UNMATCE_CONFIG );
				SJcException exp=err.createException();
				throw exp;
			}
			subsysCmbo.upDateComboBoxItem(moSubsystem.getRmiExdSubsystemInfo().getId());
			// This cast throws ClassCastException if discovery returns a target port of another
			// kind.
			EXDTargetPort_Fiber targetPortInfo=(EXDTargetPort_Fiber)discoveryData.getTargetPort();
			targetPortInfo.setSubsystemId(moSubsystem.getRmiExdSubsystemInfo().getId());
			SJmoExdTargetPortInfo moTargePort=targetPortMgr.createDiscoveryTargetPortInfo(targetPortInfo);
			if(moTargePort==null){
				SJctrError err=new SJctrError(6, 22,MSG_UNMATCE_CONFIG );
				SJcException exp=err.createException();
				throw exp;
			}
			EXDPhysicalPath physicalPathInfo=discoveryData.getPhysicalPath();
			physicalPathInfo.setTargetPortId(moTargePort.getRmiExdTargetPortInfo().getId());
			SJmoExdPhysicalPathInfo moPhysicalPath=physicalPathMgr.createDiscoveryPhysicalPathInfo(physicalPathInfo);
			if(moPhysicalPath==null){
				SJctrError err=new SJctrError(6, 22,MSG_UNMATCE_CONFIG );
				SJcException exp=err.createException();
				throw exp;
			}
		}
	}



	/**
	 * Returns a new list with the same ports in the same order.
	 */
	private List<SJmoPortIndex> getExecutList(List<SJmoPortIndex> portList){
		List<SJmoPortIndex> retList=new ArrayList<SJmoPortIndex>(portList.size());
		for(SJmoPortIndex port:portList){
			retList.add(port);
		}
		return retList;
	}
	/**
	 * Rebuilds the available table for the given subsystem. Every physical path of its mapped and
	 * unmapped target ports is offered unless extractPort drops its initiator port or it is
	 * already in the selected table.
	 */
	public void updateTable(int subsystemId) {
		SJctrAvailableExtPathTableModel  avaliableTable
			=(SJctrAvailableExtPathTableModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
		SJctrSelectedExtPathTableModel  selectedTable
			=(SJctrSelectedExtPathTableModel)getDataObjectModel(KEY_TABLE_SELECTED);
		List<Object> selectedList=selectedTable.getAllRowData();

		// Sorted with the shared comparator so the binarySearch below can find already-selected
		// paths.
		Collections.sort(selectedList, DIS_PHYSICALPATH_COMP);
		List<SJmoExdTargetPortInfo> targetPortList=getAllTargetPortListOfSubsystemId(subsystemId);
		List<SJmoExdPhysicalPathInfo> addList=new ArrayList<SJmoExdPhysicalPathInfo>(256);
				if(rsgUtil==null){
					SJmoRSGgetAllRsgs allRsgInfo=(SJmoRSGgetAllRsgs)this.getCache(SJmoGetRSGgetAllRsgs.class).get(0);
					rsgUtil=new SJctrResourceGroupUtility(getOwner(),allRsgInfo);
				}
				for(SJmoExdTargetPortInfo targetPort:targetPortList){
					List<SJmoExdPhysicalPathInfo> physicalPathlist
							=getAllPhysicalPathListOfTargetPortId(targetPort.getRmiExdTargetPortInfo().getId());
					for(SJmoExdPhysicalPathInfo physicalPath:physicalPathlist){
						int portId=physicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId();
						SJmoPortIndex portIndex=new SJmoPortIndex();
						portIndex.setSPort((short)portId);
						List<SJmoPortIndex> portindexList=new ArrayList<SJmoPortIndex>();
						portindexList.add(portIndex);
						if(rsgUtil.extractPort(portindexList).size()==0){
							continue;
						}
						int index=Collections.binarySearch(selectedList,physicalPath,DIS_PHYSICALPATH_COMP);
						if(index>=0){
							continue;
						}
						addList.add(physicalPath);
					}
				}
				avaliableTable.setBasicDataList(addList);
	}

	/**
	 * Registers the four managers this dialog fetches later with getManager.
	 */
	private void initManager() {
		addManager(SJctrSubsytemManager.class);
		addManager(SJctrPhysicalPathManager.class);
		addManager(SJctrTargetPortManager.class);
		addManager(SJctrPathGroupManager.class);
	}
	/**
	 * Limits the selected table to eight rows. With 6 rows selected and 3 more chosen, 9 is over
	 * the limit, so it throws before anything moves.
	 */
	private void addAction(){
		SJctrTableDataModel avaliableTable
				=(SJctrTableDataModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
		SJctrTableDataModel selectedTable
						=(SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);
		int availableSelectRowCount=avaliableTable.getSelectedRowCount();
		int selectedRowCount=selectedTable.getRowCount();
		if(availableSelectRowCount+selectedRowCount>8){
			SJctrError err=new SJctrError(6, 22,MSG_TOO_MANY_SELECT_PATH);
			SJcException exp=err.createException();
			throw exp;
		}
		List list=avaliableTable.removeSelectedRowData();
		// New paths are appended to priorityInfo, taking the lowest priorities, while the rows are
		// inserted at index 0 of the table and then re-sorted by the priority column.
		this.priorityInfo.addAll(list);
		selectedTable.addRowData(list,0);
		selectedTable.setRowSelectionList(list);
		avaliableTable.setSortColumn(null, false);
		selectedTable.setSortColumn("COM_COL_PRIORITY", false);
		selectedTable.doRefresh("COM_COL_PRIORITY");
	}

	/**
	 * Removed rows go back to the top of the available table. Dropping them from priorityInfo
	 * moves every later path up one priority.
	 */
	private void removeAction(){
		SJctrTableDataModel avaliableTable
				=(SJctrTableDataModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
		SJctrTableDataModel selectedTable
						=(SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);
		List list=selectedTable.removeSelectedRowData();
		this.priorityInfo.removeAll(list);
		avaliableTable.addRowDataTop(list);
		selectedTable.doRefresh("COM_COL_PRIORITY");
	}

	/**
	 * Passes each port's initiator id to the request input in list order, sends one RMI request
	 * and takes its first result. It then collects each port's discovered entries in port order;
	 * ports with a null array are skipped.
	 */
	private List<EXDDiscoveryTargetPort> getDiscoveryTargetPort(List<SJmoPortIndex> portList){
		List<EXDDiscoveryTargetPort> discoveryInfo=new ArrayList<EXDDiscoveryTargetPort>(256);
		EXDgetDiscoveryTargetPort_IN input= new EXDgetDiscoveryTargetPort_IN();
		for(SJmoPortIndex port:portList){
			input.setInitiatorPort(port.getSPort());
		}
		SJmoGetKind_IF kind=new SJctrGetExdDiscoveryTargetPort(input);
		SJmoGetRange_IF range=null;
		ArrayList<SJmoSearchTerm_IF> filterList=null;
		SJmoGetDirect direct=new SJmoGetDirect(kind, range,filterList);
			SJctrGetDirectWrapper wrapper=new SJctrGetDirectWrapper(direct,false);
			SJmoThroughRmiData rmiObj=(SJmoThroughRmiData)getModelData(wrapper).get(0);
			EXDgetDiscoveryTargetPort_OUT output=(EXDgetDiscoveryTargetPort_OUT)rmiObj.getObjRmi();
		for(SJmoPortIndex port:portList){
			EXDDiscoveryTargetPort[] discoveryList=output.getDiscoveryTargetPort(port.getSPort());
			if(discoveryList==null){
				continue;
			}
			for(int index=0;index<discoveryList.length;index++){
				discoveryInfo.add(discoveryList[index]);
			}
		}
		return discoveryInfo;
	}


	/**
	 * Package-private so other classes in this package can read the current priority order.
	 */
	List<?> getpriorityInfo() {
		return priorityInfo;
	}

	private void setpriorityInfo(List<SJmoExdPhysicalPathInfo> priorityInfo) {
		this.priorityInfo = priorityInfo;
	}
	/**
	 * Mapped target ports come first, then unmapped ones.
	 */
	private List<SJmoExdTargetPortInfo> getAllTargetPortListOfSubsystemId(int subsystemId){
		SJctrTargetPortManager targetPortMgr=getManager(SJctrTargetPortManager.class);
		List<SJmoExdTargetPortInfo> ret=null;
		List<SJmoExdTargetPortInfo> mapList=targetPortMgr.getTargetPortListOfSubsystemId(subsystemId);
		List<SJmoExdTargetPortInfo> unMapList=targetPortMgr.getUnmapTargetPortListOfSubsystemId(subsystemId);
		if( mapList.isEmpty()){
			mapList= new ArrayList<SJmoExdTargetPortInfo>(0);
		}
		ret=new ArrayList<SJmoExdTargetPortInfo>(mapList.size()+unMapList.size());
		ret.addAll(mapList);
		ret.addAll(unMapList);
		return ret;
	}
	/**
	 * Mapped physical paths of the target port come first, then unmapped ones.
	 */
	private List<SJmoExdPhysicalPathInfo> getAllPhysicalPathListOfTargetPortId(int wwnId){
		SJctrPhysicalPathManager physicalPathMgr=getManager(SJctrPhysicalPathManager.class);
		List<SJmoExdPhysicalPathInfo> ret=null;
		List<SJmoExdPhysicalPathInfo> mapList=physicalPathMgr.getPhysicalPathListOfTargetPortId(wwnId);
		List<SJmoExdPhysicalPathInfo> unMapList=physicalPathMgr.getUnmapPhysicalPathListOfTargetPortId(wwnId);
		if(mapList.isEmpty()){
			mapList= new ArrayList<SJmoExdPhysicalPathInfo>(0);
		}
		ret=new ArrayList<SJmoExdPhysicalPathInfo>(mapList.size()+unMapList.size());
		ret.addAll(mapList);
		ret.addAll(unMapList);
		return ret;
	}

    
	/**
	 * Adds two requests to the superclass set: all resource groups, read when rsgUtil is built,
	 * and port details, required by checkConstructData.
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
        Set<SJctrGetDirectWrapper> set =  super.getModelDirect();

    SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
	SJmoGetRange_IF range=null;
	ArrayList<SJmoSearchTerm_IF> filterList=new ArrayList<SJmoSearchTerm_IF> ();

	SJmoGetDirect direct=new SJmoGetDirect(kind, range, filterList);
	set.add( new SJctrGetDirectWrapper(direct));

	kind = new SJmoGetPortDetail();
	range =   null;
	filterList=  new ArrayList<SJmoSearchTerm_IF> ();

	direct=new SJmoGetDirect(kind, range, filterList);
	set.add( new SJctrGetDirectWrapper(direct));
        return set;
   }
}
