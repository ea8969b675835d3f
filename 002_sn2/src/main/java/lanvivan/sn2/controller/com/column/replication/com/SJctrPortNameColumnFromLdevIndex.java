package lanvivan.sn2.controller.com.column.replication.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Port name column for the port of the LU path displayed for the row's LDEV.
 */
public abstract class SJctrPortNameColumnFromLdevIndex extends SJctrPortNameColumnFromPortDetail {

	public SJctrPortNameColumnFromLdevIndex(String key) {
		super(key);
	}
	protected abstract SJmoLdevIndex getTargetLdevIndex(Object primaryKey);
	
	/**
	 * Set lazily either in getNeedModelData or in getObject, whichever runs first, and then
	 * reused.
	 */
	protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;
	
	/**
	 * Acquisition of the necessary master data
	 * Whether this method is necessary is to make the controller know the method to extract the necessary master data for each column 
	 * @param index		Primary key
	 * @param modelData	Whole acquired master data
	 * @return Necessary master data
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		
		List<SJmoPortDetail> retList = new ArrayList<>();
		
		if(null == ldevLUPathInfoMap) {
			// The path map is expected as the first element of the list stored under
			// SJctrGetLDEVLUPathInfo.
			ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>)modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
		}
		
		SJmoLdevIndex volIndex = getTargetLdevIndex(index);
		
		SJmoPortLunDetail portLunDtl = 
				SJctrRemoteReplicationUtility.getDisplayLunDetailInfo(volIndex, ldevLUPathInfoMap);
		if(portLunDtl != null) {
		
			// Acquire Port Details
			List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class);
			// The LUN detail is used as the search key, so the port detail list must be sorted in
			// the order its elements compare against it.
			int portIndex = Collections.binarySearch(portDtlList, portLunDtl);
			if (portIndex >= 0) {
				SJmoPortDetail portDtl = portDtlList.get(portIndex);
				retList.add(portDtl);
			}
		}
	
		return retList;
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}
	
	/**
	 * Method to convert data obtained from Wizard into Column
	 * @param dataList Necessary master data
	 * @return Obtained character string
	 */
	@Override
	public String toDispString(List<?> dataList) {
		
		String ret = "-"; // Magic string
		
		// acquired
		if(! dataList.isEmpty()) {
			
			SJmoPortDetail PortDtl = (SJmoPortDetail)dataList.get(0);
			if(PortDtl != null) {
	
				ret = PortDtl.getStrPortDisplayName();
				
			} else {
				// Failure
				ret = "?"; // Magic string
			}
		}
		
		return ret;
	}
	
	@Override
	protected Object getObject(Map<String, Object> dat) {
		
		if(null == ldevLUPathInfoMap) {
			// Unlike getNeedModelData, this reads the map straight from the row value map without
			// taking element 0.
			ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>)dat.get(SJctrGetLDEVLUPathInfo.class);
		}
		
		SJmoLdevIndex volIndex = getTargetLdevIndex(getPrimaryKeyObject(dat));
		// The LUN detail itself serves as the port index.
		SJmoPortIndex ret = SJctrRemoteReplicationUtility.getDisplayLunDetailInfo(volIndex, ldevLUPathInfoMap);
		
		if(null == ret) {
			// An empty port index replaces null, so callers of getObject never receive null.
			ret = new SJmoPortIndex();
		}
		return ret;
	}
}
