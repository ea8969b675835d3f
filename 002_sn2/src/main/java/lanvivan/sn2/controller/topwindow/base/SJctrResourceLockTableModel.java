/*
 * Builds the rows of the resource-lock table, one SJctrResourceLockTableKey per resource group
 * selected by SJctrResourceGroupUtility, sorted by group name. getBasicDataList reads all resource
 * groups and then fetches the operation lock status through an RMI request. It stores both in the
 * SJctrResourceLockDC, where the summary model later reads them, then pairs each group with its
 * lock entry and virtual storage. initTable declares the six columns that render those keys. The
 * filter and range hooks supply no search terms and no range.
 */
package lanvivan.sn2.controller.topwindow.base;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import lanvivan.serverux.dataimpl.BASEgetDkcLockList;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

public class SJctrResourceLockTableModel extends SJctrTableDataModel {
	public static final String KEY_COL_RSGNAME			= "COM_COL_RSGNAME";
	public static final String KEY_COL_STATUS			= "COM_COL_STATUS";
	public static final String KEY_COL_LOCK_USER		= "COM_COL_LOCK_USER";
	public static final String KEY_COL_SYSTEM			= "COM_COL_SYSTEM";
	public static final String KEY_COL_LOCK_STR_TIME	= "COM_COL_LOCK_STR_TIME";
	public static final String KEY_COL_VSS				= "COM_COL_VSS_MDL_SN";

	private static final int	MSG_FUNCTION_BASE					= 1;
	private static final int	MSG_MODULE_CONTROLLER				= 22;
	/**
	 * Reported for every failure to read lock status, whether from a nonzero ErrorCode or a
	 * SanDataException.
	 */
	private static final int	MSG_GET_RESOURCE_LOCK_INFO_ERR		= 107021;

	/**
	 * Orders rows by group name with String.compareTo, which is case-sensitive, so "Zeta" sorts
	 * before "alpha".
	 */
	private static Comparator<SJctrResourceLockTableKey> comparator = new Comparator<SJctrResourceLockTableKey>(){
		public int compare(SJctrResourceLockTableKey o1 , SJctrResourceLockTableKey o2) {
			String s1 = o1.getRsgName();
			String s2 = o2.getRsgName();
			s1.compareTo(s2);
					
			return o1.getRsgName().compareTo(o2.getRsgName());
		}
	};

	public Object getDataObject(SJctrDataObject inputObject) {
		return super.getDataObject(inputObject);
	}

	protected List<SJmoSearchTerm_IF>  createModelFilter(
		Class<? extends SJmoGetKind_IF> kindClass) {
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	protected SJmoGetRange_IF  createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	public List<?> getBasicDataList(Class<?> cls) {
		List<?>			ret				=		super.getBasicDataList(cls);
		SJctrDataController		dc			=		getDataController();
		SJctrUserController		uc			=		dc.getOwner();

		// Without group data, the method returns an empty list and sends no lock-status request.
		List rsgDetailList = (List)dc.getModelData(SJmoGetRSGgetAllRsgs.class);
		if( rsgDetailList == null) {
			ret				=			new ArrayList(0);
			return ret;
		}

		SJmoGetAgent agent = dc.getOwner().getModelAgent();
		// The lock status is read fresh on each call through a direct request, and only the first
		// response in the returned list is used.
		SanRequest request = agent.newRequest("SANreadOperationLockStatus");
		SJmoGetKind_IF kind = new SJmoGetThroughRmiData(request);
		SJmoGetDirect direct = new SJmoGetDirect(kind
												,null
												,null
													); 
		SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct
    			,false
    			);
		SanResponse responseData;
		responseData=(SanResponse)((List)dc.getModelData(
			wrapper)).get(0) ;
		SJctrOperationLockStatus operationLockStatus = null;
		try {
			SanObject errorInfo=responseData.getObj("ErrorInfo");
			int errorCode = errorInfo.getInt("ErrorCode");
			// A nonzero ErrorCode is logged with the first two message ids and turned into an
			// SJcException; the MessageId array needs at least two entries for the log line.
			if (errorCode != 0){
				int[] msgId = errorInfo.getIntArray("MessageId");
				getLogUty().putlog("getBasicDataList", "SanResponse ErrorCode:" + errorCode + " MessageId:"+msgId[0]+","+msgId[1]);
				SJctrError err = new SJctrError(MSG_FUNCTION_BASE,
												MSG_MODULE_CONTROLLER,
												MSG_GET_RESOURCE_LOCK_INFO_ERR);
				SJcException exp = err.createException();
				throw exp;
			}
			operationLockStatus = new SJctrOperationLockStatus(responseData);
		} catch (SanDataException sanEx){
			getLogUty().putlog("getBasicDataList", "SanDataException msg=" + sanEx.getMessage());
			SJctrError err = new SJctrError(MSG_FUNCTION_BASE,
											MSG_MODULE_CONTROLLER,
											MSG_GET_RESOURCE_LOCK_INFO_ERR);
			SJcException exp = err.createException();
			throw exp;
		}

		List<SJmoHUVMVirtualDkc> vDkcDetailList = (List<SJmoHUVMVirtualDkc>)dc.getModelData(SJmoGetHUVMVirtualDkc.class);		

		// Only the first element of the group data is used; storing it and the lock status in the
		// controller lets SJctrResourceLockSummaryModel build its counts from the same snapshot.
		SJmoRSGgetAllRsgs rsgData = (SJmoRSGgetAllRsgs)rsgDetailList.get(0);
		((SJctrResourceLockDC)dc).setRsgData(rsgData);
		((SJctrResourceLockDC)dc).setOperationLockStatus(operationLockStatus);

		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc,rsgData);
		List<SJmoRSGgetRsg> rsgList = rsgUtil.extractRsg();

		ret = new ArrayList(rsgList.size());

		// The SVP and system lock entries are shared by every row, while each group gets its own
		// entry from the resource-lock array.
		BASEgetDkcLockList svpLock		= operationLockStatus.getSVPLockInfo();
		BASEgetDkcLockList systemLock	= operationLockStatus.getSystemLockInfo();
		BASEgetDkcLockList[] dkcLockList= operationLockStatus.getResourceLockInfo();

		Iterator<SJmoRSGgetRsg> iteLSD  = rsgList.iterator();
		while(iteLSD.hasNext()){
			SJmoRSGgetRsg rsg = iteLSD.next();
			int id = rsg.getRsgInfo().getRsgId();
			BASEgetDkcLockList lock = null ;

			// The first entry whose resource id equals the group id wins; when none matches, lock
			// stays null and the status column shows the group as unlocked.
			for( BASEgetDkcLockList dkcLock : dkcLockList ) {
				if( id == dkcLock.getIResourceId()) {
					lock = dkcLock;
					break;
				}
			}
			
			// Find the virtual storage that belongs to this resource group's vbox
			SJmoHUVMVirtualDkc vDkcInfo = null;
			SJmoRSGInfo rsgInfo = rsg.getRsgInfo();
			SJmoHUVMvboxIndex vIndex = rsgInfo.getVboxIndex();
			// The binary search relies on vDkcDetailList being sorted in the order its elements
			// compare with an SJmoHUVMvboxIndex; a negative result means no match and leaves
			// vDkcInfo null.
			int vBoxIndex = Collections.binarySearch(vDkcDetailList , vIndex);
			if(vBoxIndex >= 0){
				vDkcInfo = vDkcDetailList.get(vBoxIndex);
			}

			SJctrResourceLockTableKey data = new SJctrResourceLockTableKey(rsg,svpLock,systemLock,lock,vDkcInfo);
			((ArrayList)ret).add(data);

		}

		// Sorting happens only after all rows are built, so the row order depends on group names
		// rather than on the order of rsgList.
		if( ret != null && ((ArrayList)ret).size() > 0) {
			Collections.sort((ArrayList)ret, comparator);
		}

		((ArrayList)ret).trimToSize();

		return ret;
	}


	protected void initTable() {
		addColumn(new SJctrResourceGroupNameColumnFromResourceLockTableKey(KEY_COL_RSGNAME));
		addColumn(new SJctrStatusColumnFromResourceLockTableKey(KEY_COL_STATUS));
		addColumn(new SJctrLockUserColumnFromResourceLockTableKey(KEY_COL_LOCK_USER));
		SJctrLockSystemColumnFromResourceLockTableKey systemColumn = new SJctrLockSystemColumnFromResourceLockTableKey(KEY_COL_SYSTEM);
		systemColumn.setSupportColumn(false);
		addColumn(systemColumn);
		addColumn(new SJctrLockStartTimeColumnFromResourceLockTableKey(KEY_COL_LOCK_STR_TIME));
		addColumn(new SJctrVssModelSNoLdevColumnFromResourceLockTableKey(KEY_COL_VSS));
	}

}
