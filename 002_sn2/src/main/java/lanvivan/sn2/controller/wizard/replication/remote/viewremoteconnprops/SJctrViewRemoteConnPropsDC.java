/*
 * Backs a dialog that shows the properties of one remote replication connection the caller has
 * already selected. The constructor registers summary, path-table and footer models under fixed
 * keys. checkStartData requires non-empty selected-connection and attribute lists in the proxy
 * cache. getModelDirect adds unfiltered requests for port detail, subsystem and iSCSI target/path
 * data. checkConstructData reads the first entry of each cached list without its own checks, so it
 * relies on what checkStartData insists on, then fills the table and summary models. Path rows are
 * built with all iSCSI paths first and all Fibre Channel paths after them.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionUtility;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

public class SJctrViewRemoteConnPropsDC extends SJctrDialogDataController 
{
	/**
	 * Display identifier handed to the base controller constructor.
	 */
	private static final int DISP_ID = 34664529;
	/**
	 * These keys both register the models and later look them up by getDataObjectModel, so a key
	 * and its cast in checkConstructData or setSummaryData must stay paired.
	 */
	private static final String KEY_SUMMARY		= "COM_SUMMARY";
	private static final String KEY_TABLE		= "COM_TABLE_REMOTE_PATH";
	public SJctrViewRemoteConnPropsDC() throws SJcException
	{
		super(DISP_ID);
		// The models must be registered here because checkConstructData and setSummaryData fetch
		// them by key and cast them without a null check.
		initDataModel();
	}
	
	/**
	 * Registers the summary, table and footer models; the footer model is configured with
	 * SJctrFooterDataModel.BGO_CLOSE.
	 */
	private void initDataModel()
	{
		//--------------------------------------------------------------
		// Summary area definition
		//--------------------------------------------------------------
		addDataObjectModel(KEY_SUMMARY, new SJctrViewRemoteConnPropsSummaryModel());
		//--------------------------------------------------------------
		// Table area definition
		//--------------------------------------------------------------
		addDataObjectModel(KEY_TABLE, new SJctrViewRemoteConnPropsTableModel());
		//--------------------------------------------------------------
		// Foot area definition
		//--------------------------------------------------------------
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}
	
	/**
	 * Checks the selected connection list first, then the attribute list; each must be non-null
	 * and non-empty. All four failures throw an SJcException built from the same SJctrError codes,
	 * so only the log message tells them apart, and the method returns true whenever it returns.
	 */
	@Override
	public boolean checkStartData() 
	{
		boolean ret = true;
		
		List<?> viewDataList = getProxy().getCache("KEY_REMOTE_SELECTED_CONNECTION");
		if(null == viewDataList){
			logUty.putlog("checkStartData", "Inherited list data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);	
			SJcException exp = err.createException();
			throw exp;
		}
		if(viewDataList.size() == 0){
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			SJctrError err = new SJctrError(210, 22, 107001);	
			SJcException exp = err.createException();
			throw exp;
		}
		viewDataList = getProxy().getCache("KEY_REMOTE_SELECTED_CONNECTION_ATTRIBUTE");
		if(null == viewDataList){
			logUty.putlog("checkStartData", "Inherited list data is null: Attribute");
			SJctrError err = new SJctrError(210, 22, 107001);	
			SJcException exp = err.createException();
			throw exp;
		}
		if(viewDataList.size() == 0){
			logUty.putlog("checkStartData", "Size of inherited list data is zero: Attribute");
			SJctrError err = new SJctrError(210, 22, 107001);	
			SJcException exp = err.createException();
			throw exp;
		}
		return ret;	
	}
	/**
	 * Adds three requests to the set from the base class, each with no range and an empty filter
	 * list, so none of them narrows what is fetched. The port detail kind is the one the summary
	 * model later looks up by SJmoGetPortDetail.class.
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() 
	{
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		
		// Port detail (SJmoGetPortDetail)
		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();	
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Subsystem information (SJmoGetSubsystemInfo)
		SJmoGetKind_IF kind1 = new SJmoGetSubsystemInfo();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();	
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));

		// Port iSCSI Target/Path information (SJmoGetPortIscsiTargetPathInfo)
		SJmoGetKind_IF kind2 = new SJmoGetPortIscsiTargetPathInfo();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();	
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));

		return set;
	}
	/**
	 * Reads the selected connection and attribute lists from the proxy cache, passes them to the
	 * table model, and passes the first connection to the summary model. It has no null or size
	 * checks of its own.
	 */
	@Override
	@SuppressWarnings("unchecked") 
	public boolean checkConstructData() 
	{
		List<SJmoRemoteReplicationRCUPathInfo> selectedList = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();
		List<?> infoList = getProxy().getCache("KEY_REMOTE_SELECTED_CONNECTION");
		// Only the first selected connection is shown, even if the cached list holds more.
		SJmoRemoteReplicationRCUInfo selectedInfo = (SJmoRemoteReplicationRCUInfo)infoList.get(0);
		selectedList = selectedInfo.getPathInfoList();
		List<SJctrRemoteReplicationTargetPathInfo> targetPathInfoList = getRemoteReplicationTargetPathInfoList(selectedInfo);
		SJctrViewRemoteConnPropsTableModel vrcPropsTable = (SJctrViewRemoteConnPropsTableModel)getDataObjectModel(KEY_TABLE);
		vrcPropsTable.setBasicDataList(selectedList);
		// The whole cached list goes to the table, not just the first element; the unchecked cast
		// is why the method suppresses the warning.
		vrcPropsTable.setRemoteReplicationRCUInfo((List<SJmoRemoteReplicationRCUInfo>) infoList);
		vrcPropsTable.setRemotePathInfo(targetPathInfoList);
		infoList = getProxy().getCache("KEY_REMOTE_SELECTED_CONNECTION_ATTRIBUTE");
		// Unboxing the first attribute element throws NullPointerException if it is null, and
		// ClassCastException if it is not an Integer.
		int attribute = (Integer) infoList.get(0);
		vrcPropsTable.setPortAttribute(attribute);
		// The summary is filled last, after the table has been given every list it needs.
		setSummaryData(selectedInfo);
		return true;	
	}
	
	private void setSummaryData(SJmoRemoteReplicationRCUInfo selectedInfo) 
	{
		SJctrViewRemoteConnPropsSummaryModel summary = (SJctrViewRemoteConnPropsSummaryModel)getDataObjectModel(KEY_SUMMARY);
		summary.setRcuInfo(selectedInfo, this);
	}
	/**
	 * Splits the connection's paths by port type through getPortTypeRCUPathInfoMap, then turns
	 * each path into a target path entry. iSCSI paths are matched against a map built from the
	 * iSCSI RCU info, the port iSCSI target/path list and the subsystem's DKC serial string. Fibre
	 * Channel paths get an empty map. For example, a connection with two iSCSI paths and one Fibre
	 * Channel path yields three entries: two with link type 1, then one with link type 0.
	 */
	private List<SJctrRemoteReplicationTargetPathInfo> getRemoteReplicationTargetPathInfoList(SJmoRemoteReplicationRCUInfo selectedRCUInfo)
	{
		List<SJctrRemoteReplicationTargetPathInfo> retList = new ArrayList<SJctrRemoteReplicationTargetPathInfo>();
		
		SJmoSubsystemInfo subsysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
		
		List<SJmoPortIscsiTargetPathInfo> portIscsiPathInfoList = SJctrIscsiUtility.getSJmoPortIscsiTargetPathInfoList(this);
		
		Map<String,List> rcuInfoMap = SJctrRemoteConnectionUtility.getPortTypeRCUPathInfoMap(selectedRCUInfo, this);
		
		// ----------------------------------------------------------------
		// Create target path info list:
		// (iscsiRCUInfo only includes iSCSI port path since
		// the rcu info was generated by getPortTypeRCUPathInfoMap)
		// ----------------------------------------------------------------
		SJmoRemoteReplicationRCUInfo iscsiRCUInfo = (SJmoRemoteReplicationRCUInfo) rcuInfoMap.get(
				"COM_ISCSI_RCU_PATH_INFO_LIST").get(0);
		// Requires the map to hold a non-empty list under the iSCSI key; get(0) on a missing or
		// empty list would throw.
		List<SJmoRemoteReplicationRCUPathInfo> iscsiRCUPathInfoList = iscsiRCUInfo.getPathInfoList();
		
		Map<String,SJctrRemoteReplicationTargetPathInfo> targetPathInfoMap = 
			SJctrRemoteConnectionUtility.createRemoteReplicationTargetPathInfoMap(
					iscsiRCUInfo, portIscsiPathInfoList, subsysInfo.getDKCSNString());
		
		// path link type 1: iSCSI
		for(SJmoRemoteReplicationRCUPathInfo rcuPathInfo : iscsiRCUPathInfoList){
			SJctrRemoteReplicationTargetPathInfo targetPathInfo = 
				SJctrRemoteConnectionUtility.createSJctrRemoteReplicationTargetPathInfo(rcuPathInfo,
							1,
							targetPathInfoMap);
			retList.add(targetPathInfo);
		}
		
		// Fibre Channel paths receive this empty map, so no iSCSI target/path data is looked up
		// for them.
		Map<String,SJctrRemoteReplicationTargetPathInfo> emptyMap = Collections.emptyMap();
		
		// =================================================
		// fibreRCUInfo only includes Fibre Channel port path since
		// the rcu info was generated by getPortTypeRCUPathInfoMap
		// =================================================
		SJmoRemoteReplicationRCUInfo fibreRCUInfo = (SJmoRemoteReplicationRCUInfo) rcuInfoMap.get(
				"COM_FIBRE_RCU_PATH_INFO_LIST").get(0);
		// Requires a non-empty list under the Fibre Channel key, as for the iSCSI lookup.
		List<SJmoRemoteReplicationRCUPathInfo> fibreRCUPathInfoList = fibreRCUInfo.getPathInfoList();
		
		// path link type 0: Fibre Channel
		for(SJmoRemoteReplicationRCUPathInfo rcuPathInfo : fibreRCUPathInfoList){
			SJctrRemoteReplicationTargetPathInfo targetPathInfo = 
				SJctrRemoteConnectionUtility.createSJctrRemoteReplicationTargetPathInfo(rcuPathInfo,
							0,
							emptyMap);
			retList.add(targetPathInfo);
		}
		
		// The table relies on this iSCSI-then-Fibre order, since setRemotePathInfo stores the list
		// as built.
		return retList;
	}
}
