/*
 * Shows the TCP port number for a remote path row whose index is an RCU path info.
 * getNeedModelData looks through the target path infos in the model data and keeps the one whose
 * port and remote port id match the RCU path. toDispString then formats that entry's TCP port, or
 * a placeholder. getNumber parses a string stored under the column's full path key. The column
 * uses sort type 1 and filter type 0.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

public class SJctrRemoteTCPPortNumColumnFromRemotePathInfo extends
		SJctrColumn {

	public SJctrRemoteTCPPortNumColumnFromRemotePathInfo(String key) {
		super(key);
	}
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("TCP_PORT_NUMBER"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = 
			new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		return list;
	}
	
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		
		List<SJctrRemoteReplicationTargetPathInfo> retList = 
			new ArrayList<SJctrRemoteReplicationTargetPathInfo>();
		
		SJmoRemoteReplicationRCUPathInfo rcuPathInfo = 
			(SJmoRemoteReplicationRCUPathInfo) index;
		
		// Unchecked cast of the list stored under the target path info class key. A missing key
		// gives null, which falls through to the empty result.
		List<SJctrRemoteReplicationTargetPathInfo> remotePathInfList =
			(List<SJctrRemoteReplicationTargetPathInfo>) modelData.get
				(SJctrRemoteReplicationTargetPathInfo.class);
		
		// A missing list and an empty list both return the empty retList, as the else branch does.
		if(remotePathInfList != null && !remotePathInfList.isEmpty()) {
			
			for(SJctrRemoteReplicationTargetPathInfo remotePathInfo : remotePathInfList) {
				
				// Both the port and the remote port id must equal the RCU path's port and RCU port
				// number.
				if (remotePathInfo.getSPort() == rcuPathInfo.getSPort() &&
				remotePathInfo.getRemotePortId() == rcuPathInfo.getIRCUPortNo()) {
					
					retList.add(remotePathInfo);
					
					// Only the first match is kept, so any later duplicates are ignored and the
					// result holds at most one entry.
					break;
				}
			}
			
			return retList;
		}
		
		else {
			return retList;
		}
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		long tcpNum = -1;
		// A non-String value throws ClassCastException. A null value makes parseLong throw
		// NumberFormatException, so it yields -1, as text such as "abc" does; "3260" yields 3260.
		String tcpNumString = (String)dat.get(getMyFullPathKey());
		try {
			tcpNum = Long.parseLong(tcpNumString);
		} catch (NumberFormatException e) {
			// not a number: keep -1
		}
		
		return tcpNum;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// "?" remains when the list is null or empty, when the first element is null, when port
		// type is 1 with TCP port -1, or when the port type is neither 0 nor 1.
		String ret = "?";
		
		if (dataList !=null && dataList.size() > 0) {
			SJctrRemoteReplicationTargetPathInfo pathInfo =
				(SJctrRemoteReplicationTargetPathInfo) dataList.get(0);
			if (pathInfo != null) {
				if (pathInfo.getPortType() == 1) {
					int tcpPortNum = pathInfo.getITcpPortNumber();
					if(tcpPortNum != -1){
						
						ret = String.valueOf(tcpPortNum);
					}
				} else if (pathInfo.getPortType() == 0) {
					// Port type 0 shows "-" without reading the port number.
					ret = "-";
				}  
			}
		} 
		return ret;
	}

}
