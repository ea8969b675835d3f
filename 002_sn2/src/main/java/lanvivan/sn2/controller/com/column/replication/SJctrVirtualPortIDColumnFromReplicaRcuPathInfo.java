/*
 * Shows a virtual port ID for an RCU path row and sorts by it. getNeedModelData finds the path's
 * port detail. toDispString turns it into "?", "0" or "-" and records the text with its number in
 * stVPortIDMap. getNumber reads that map back, so a row sorts correctly only after it has been
 * displayed.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

public class SJctrVirtualPortIDColumnFromReplicaRcuPathInfo extends SJctrColumn {

	// ポートIDマップ
	protected Map<String , Integer> stVPortIDMap = null;
	public SJctrVirtualPortIDColumnFromReplicaRcuPathInfo(String key)
	{
		super(key);
	}
	
	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance(util);
		setLabel(util.getGuidance("VIRTUAL_PORT_ID"));
	}
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		
		if (stVPortIDMap == null) {
			stVPortIDMap = new HashMap<String , Integer>();
		}
		
		List<SJmoPortDetail> retList = new ArrayList<SJmoPortDetail>();

		SJmoRemoteReplicationRCUPathInfo rcuPathInfo = (SJmoRemoteReplicationRCUPathInfo)index;
		
		List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);
		int indexTarget = Collections.binarySearch(portDtlList, rcuPathInfo);
		SJmoPortDetail portDtl = null;
		if (indexTarget >= 0) {
			portDtl = portDtlList.get(indexTarget);
		}
		// A null is added when no port matches, so the list always holds one element, which
		// toDispString reads at index 0.
		retList.add(portDtl);

		return retList;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		
		String ret = "?";
		int iVPortID = -1;
		SJmoPortDetail portDtl = (SJmoPortDetail)dataList.get(0);
		if (portDtl != null) {
			
			// Example: mode 1 shows "0" and stores 0; any other mode shows "-" and keeps -1, the
			// same number as "?".
			if (portDtl.getIVPortMode() == 1) {
				ret = "0";
				iVPortID = 0;
			} else {
				ret = "-";
			}
		}
		stVPortIDMap.put(ret, iVPortID);
		return ret;
	}

	
	@Override
	public int getSortType()
	{
		return 1;
	}

	@Override
	protected long  getNumber(Map<String , Object> dat)
	{
		int iVPortID = -1;
		String strNum = getString(dat);
		// Text that never passed through toDispString falls back to -1.
		if (stVPortIDMap.containsKey(strNum) == true) {
			iVPortID = stVPortIDMap.get(strNum);
		}
		return iVPortID;
	}

}
