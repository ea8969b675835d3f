package lanvivan.sn2.controller.com.column.replication.com;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LUN ID column for the LU path displayed for the row's LDEV, shown in hex or decimal depending on
 * the user session.
 */
public abstract class SJctrLunIdColumnFromLdevIndex extends SJctrColumn {

	public SJctrLunIdColumnFromLdevIndex(String key) {
		super(key);
	}

	//Implemented in Subclass and implemented in Subclass because we use the object who can select the index object of volume from the master data obtained from the storage device whose primary key is primary from primary key (LDEVIndex, PortIndex ...)
	protected abstract SJmoLdevIndex getTargetLdevIndex(Object primaryKey);
	
	/**
	 * Filled only in getNeedModelData. getNumber reads it as it stands, so sorting before any data
	 * load passes a null map.
	 */
	private Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;
	
	private boolean bDecDisplay = false;
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		
		super.initGuidance(util);
		
		//Acquire Title String
		setLabel(util.getGuidance("LUN_ID"));
		
		// The decimal setting is read once here. Both the input format and the display depend on
		// it.
		SJctrUserController uc = (SJctrUserController)getTable().getDataController().getOwner();
		//Display in Decimal notation?
		bDecDisplay = SJctrRemoteReplicationUtility.isLunDec(uc.getUserSession());
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Needs no device data kinds. The path map arrives under SJctrGetLDEVLUPathInfo instead.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	
	/**
	 * Acquisition of the necessary master data
	 * @param modelData Whole acquired master data
	 * @return Necessary Master Data
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		
		List<SJmoPortLunDetail> retList = new ArrayList<>();
		
		if(null == ldevLUPathInfoMap) {
			// The path map is expected as the first element of the list stored under
			// SJctrGetLDEVLUPathInfo. It is cached after the first call.
			ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>)modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
		}
		
		SJmoLdevIndex volIndex = getTargetLdevIndex(index);
	
		SJmoPortLunDetail portLunDtl = 
				SJctrRemoteReplicationUtility.getDisplayLunDetailInfo(volIndex, ldevLUPathInfoMap);
		if(portLunDtl != null) {
			retList.add(portLunDtl);
		}
		
		return retList;
	}
	
	//////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method that shows which data sort is effective
	 * @return Numerical sort
	 */
	@Override
	public int getSortType() {
		return 1;
	}

	/**
	 * Method to show if data filters are valid
	 * @return No filter
	 */
	@Override
	public int getFilterType() {
		return 0;
	}
	
	/**
	 * Setting method of valid string data input format
	 * @return Input at or below the threshold
	 */
	@Override
	public String getInputFormat() {
		
		// Four hex digits match the width used by toHexString in toDispString.
		String format = "^([0-9A-Fa-f]{1,4})$"; // Hex notation
		
		// Decimal notation?
		if(bDecDisplay) {
			format = "^\\d{1,19}$"; // Long value
		}
		
		return format;
	}

	//////////
	
	/**
	 * Conversion method of target data of column to numerical value
	 * @param dat rowValue MAP of table this column is located
	 * @return Target value of this column of this row
	 */
	@Override
	public long getNumber(Map<String, Object> dat) {
		
		// -1 marks a row with no displayed LU path.
		long number = -1;
		
		SJmoLdevIndex volIndex = getTargetLdevIndex(getPrimaryKeyObject(dat));
		
		SJmoPortLunDetail portLunDtl = 
				SJctrRemoteReplicationUtility.getDisplayLunDetailInfo(volIndex, ldevLUPathInfoMap);
		if(portLunDtl != null) {
			number = portLunDtl.getSLUN();
		}
		
		return number;
	}
	
	/**
	 * Method to convert data obtained from Wizard into Column
	 * @param dataList Necessary master data
	 * @return Obtained character string
	 */
	@Override
	public String toDispString(List<?> dataList) {
		
		// "-" means no path was found. "?" is used only when the list holds a null entry.
		String ret = "-"; // Magic string
		
		// Acquired
		if(! dataList.isEmpty()) {
			
			SJmoPortLunDetail portLunDtl = (SJmoPortLunDetail)dataList.get(0);
			if(portLunDtl != null) {
	
				// Decimal notation?
				if(bDecDisplay) {
					ret = String.valueOf(portLunDtl.getSLUN());
				} else {
					ret = SJctrComUtility.toHexString(portLunDtl.getSLUN(), 4, true);
				}
				
			} else {
				ret = "?"; // Magic string
			}
		}
		
		return ret;
	}
}
