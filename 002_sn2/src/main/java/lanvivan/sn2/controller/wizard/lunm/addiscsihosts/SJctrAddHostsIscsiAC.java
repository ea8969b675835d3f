/*
 * Sends one request that registers the selected host iSCSI names on each selected port and iSCSI
 * target, then turns the reply into per-row results. The wizard first passes in the port/target
 * keys and host keys through setWizardSetData and the display rows through setWizardDispData.
 * applyStart builds a request of nested ports, targets and names, runs it through the supplier and
 * hands the response to getMapPortError. That method fills portMap, a port id → target id → name
 * lookup of errors, and setApplyResult walks it in display-row order to build resultData.
 */
package lanvivan.sn2.controller.wizard.lunm.addiscsihosts;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

public class SJctrAddHostsIscsiAC extends SJctrApplyController implements
		SJmoKeyValueDefine_IF {
	/**
	 * The estimate starts at LUNM_BASE_TIME, adds COEFFICIENT for each entry of getSetList and
	 * rounds up.
	 */
	private static final int LUNM_BASE_TIME = 30;
	private static final double COEFFICIENT = 0.003;
	public List<SJctrAddHostsTableKey> addHostsKey;
	
	public List<SJctrPortHostGroupTableKey> portHgKey;
	
	private List<SJctrPortHostGroupWwnTableKey> portItHostKeyList = Collections.emptyList();
	
	private Map<Short, Map<Short, Map<String, SJctrError>>> portMap = null;
	
	protected SJctrError representativeError = null;
	
	List<SJctrError> resultData = null;

	/**
	 * With the empty list that getSetList returns here, 30 + 0 × 0.003 gives 30; a list of 1000
	 * entries would give 30 + 3.0 = 33.
	 */
	@Override
	public int getLeadTime() {
		ArrayList<?> applylist = getSetList();
		
		double leadtime = (double)LUNM_BASE_TIME +
		(double)applylist.size() * COEFFICIENT;
		leadtime = Math.ceil(leadtime);
		
		return (int)leadtime;
	}
	
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<Object> applyList = new ArrayList<Object>(1);
		return applyList;
	}
	
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		if (supplier == null) {
			SJctrLogUty.info(title, "applyStart", "SJdsSupplierAgent is null.");
			throw new NullPointerException();
		}
		
		try {
			SanRequest requestData = supplier.newRequest("LUNMcreateiScsiName");
			SanList reqPortList = requestData.newList("iScsiPorts");
			// If either list was never set, the method logs and returns, so no request is sent, no
			// error is set and resultData stays null.
			if((portHgKey == null) || (addHostsKey == null) ) {
				SJctrLogUty.error("SJctrEditIscsiPortIsnsAC", "applyStart", "Parameter is invalid.");
				return;
			}
			
			// Sorts the caller's list in place. The loop below starts a new port object each time
			// the port id differs from the previous key, so keys for one port must be adjacent.
			// For example, (port 0, target 1), (port 0, target 2), (port 1, target 1) gives two
			// port entries, and the first holds two targets.
			Collections.sort(portHgKey);
			short sPort = -1;
			SanObject portsParam = null;
			SanList iScsiTargets = null;
			for(SJctrPortHostGroupTableKey ptHGTableKey : portHgKey){
				if (portsParam == null || 
						ptHGTableKey.getIscsiTargetInfo().getSPort() != sPort){
					portsParam = reqPortList.addObj();
					sPort = ptHGTableKey.getIscsiTargetInfo().getSPort();
					portsParam.putInt("Id",sPort);
					iScsiTargets = portsParam.newList("iScsiTargets");
				}
				
				SJmoIscsiTargetInfo iscsiTarget = ptHGTableKey.getIscsiTargetInfo();
				SanObject iscsiTargetsParam = iScsiTargets.addObj();
				iscsiTargetsParam.putInt("Id",iscsiTarget.getSIscsiTarget());
				
				SanList iScsiNames = iscsiTargetsParam.newList("RemoteiScsiNames");
				
				
				// Every target gets the full host list, so the request carries targets × hosts
				// name entries.
				for(SJctrAddHostsTableKey addHostsData : addHostsKey) {
					
					SanObject iScsiNamesParam = iScsiNames.addObj();
					iScsiNamesParam.putString("Name",
							addHostsData.getIscsiNameInfo().getStrIscsiName());
					iScsiNamesParam.putString("NickName",
							addHostsData.getIscsiNameInfo().getStrIscsiNickName());
				}
			}
			
			ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
			applyList.add(requestData);
			
			SJctrLogUty.info(title, "applyStart", "Apply Start!! ("
					+ "LUNMcreateiScsiName" + ")");
			Object resultObject = supplier.applyStart(getLockId(), applyList);
			SJctrLogUty.info(title, "applyStart", "Apply End!! ("
					+ "LUNMcreateiScsiName" + ")");
			
			getMapPortError(resultObject);
			
			setApplyResult();
		} catch (SJcException se) {
			SJctrLogUty.error(title, "applyStart", "SJcException occurred. "
					+ se.getMessage());
			SJctrError error = SJctrError.parseError(se);
			setError(error);
			
		} catch(SanDataException sdEx){
			SJctrLogUty.error(title, "applyStart", "The Key-Value interfaced error occurred. "
					+ sdEx.getMessage());
			SJctrError error = SJctrError.parseError(sdEx);
			setError(error);
		} catch (Exception e) {
			SJctrLogUty.info(title, "applyStart", "exception", e);
			SJctrError error = SJctrError.parseError(e);
			setError(error);
		}
	}
	
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}
	
	/**
	 * Throws error code 107001 when the supplier returned anything other than a SanResponse;
	 * otherwise it records the overall error and the error for each name.
	 */
	private void getMapPortError(Object resultObject) throws SanDataException {
		if(false == (resultObject instanceof SanResponse)) {
			SJcException error = SJctrIscsiUtility.makeException( 
					107001 );
			throw error;
		}
		
		SJctrLogUty.info(title, "getMapPort", "get SanResponse.");
		SanResponse responseData = (SanResponse)resultObject;
		// The overall error is taken only if none is held yet and the second element of the
		// response's MessageId array is nonzero.
		if(null == representativeError) {
			SanObject repErrorInfo;
			repErrorInfo = responseData.getObj("ErrorInfo");
			int[] errMsgId;
			errMsgId = repErrorInfo.getIntArray("MessageId");
			if(0 != errMsgId[1]) {
				representativeError = 
					new SJctrIscsiOperationError(errMsgId);
			}
		}
		
		SanList portList = responseData.getList("iScsiPorts");
		
		// The maps are created on first use and then reused, so a port or target seen again is
		// merged into the same inner map.
		if(null == portMap){
			portMap = new HashMap<Short, Map<Short, Map<String, SJctrError>>>(portList.size());
		}

		for(SanObject port : portList){
			short portID = (short)port.getInt("Id");
			SanList iSCSITargetList = port.getList("iScsiTargets");
			
			Map<Short, Map<String, SJctrError>> itMap = portMap.get(portID);
			if(null == itMap){
				itMap = new HashMap<Short, Map<String,SJctrError>>(iSCSITargetList.size());
				portMap.put(portID,itMap);
			}
			
			for(SanObject iSCSITarget : iSCSITargetList){
				short itID = (short)iSCSITarget.getInt("Id");
				SanList iSCSINameList = iSCSITarget.getList("RemoteiScsiNames");
				
				Map<String,SJctrError> itNameErrMap = itMap.get(itID);
				if(null == itNameErrMap){
					itNameErrMap = new HashMap<String, SJctrError>(iSCSINameList.size());
					itMap.put(itID,itNameErrMap);
				}
				
				for(SanObject iSCSIName :iSCSINameList){
					String itName = iSCSIName.getString("Name");
					SanObject errInfo = iSCSIName.getObj("ErrorInfo");
					int[] errMsgId = errInfo.getIntArray("MessageId");
					
					// An error object is stored for every returned name, whatever its message id;
					// the confirm screen later keeps only those whose getError is nonzero.
					SJctrError error = new SJctrIscsiOperationError(errMsgId);
					itNameErrMap.put(itName, error);
				}
			}
		}
	}
	
	public void setWizardSetData(List<SJctrAddHostsTableKey> addHostsInfo,
			List<SJctrPortHostGroupTableKey> portHgInfo) {
		addHostsKey = addHostsInfo;
		portHgKey = portHgInfo;
	}
	
	public void setWizardDispData(List<SJctrPortHostGroupWwnTableKey> portHgHostInfoList){
		portItHostKeyList = portHgHostInfoList;
	}
	
	/**
	 * Sets the overall status to the representative error, or to a code-0 error when there is
	 * none. It then builds resultData with one entry per row of portItHostKeyList, in that order,
	 * so index i matches row i.
	 */
	protected void setApplyResult(){

		super.setApplyResult(null);
		
		if(null != representativeError){
			setError(representativeError);
		}else{
			setError(SJctrIscsiUtility.makeError(0));
		}
		
		if(false == portMap.isEmpty()){
			resultData = new ArrayList<SJctrError>(portItHostKeyList.size());
			
			for(SJctrPortHostGroupWwnTableKey portiTHostInfo : portItHostKeyList){
				SJctrError errorInfo = getErrorInfo(portiTHostInfo);
				
				resultData.add(errorInfo);
			}
		}
	}
	
	/**
	 * Looks up port id, then target id, then name. A missing level yields either null or a
	 * NullPointerException, and both fall back to error 107001, so every display row gets a
	 * non-null result.
	 */
	private SJctrError getErrorInfo(SJctrPortHostGroupWwnTableKey portiTHostInfo) {
		SJctrError ret = null;
		
		try{
			short portId = portiTHostInfo.getPortIscsiTargetInfo().getSPort();
			short itId = portiTHostInfo.getIscsiTargetInfo().getSIscsiTarget();
			String iSCSIName = portiTHostInfo.getIscsiNameInfo().getStrIscsiName();
			
			Map<Short,Map<String,SJctrError>> itMap = portMap.get(portId);
			Map<String, SJctrError> errorMap = itMap.get(itId);
			ret = errorMap.get(iSCSIName);
			if(ret == null){
				ret = SJctrIscsiUtility.makeError(107001);
			}
		}catch(NullPointerException e){
			// no result was returned for this port / target / name
			ret = SJctrIscsiUtility.makeError(107001);
		}
		
		return ret;
	}
	
	@Override
	public boolean hasApplyResult(){
		boolean rtn = false;
		if(resultData != null && resultData.size() > 0){
			rtn = true;
		}
		return rtn;
	}
}
