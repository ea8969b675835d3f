/*
 * Shows the LUN of the first LU path of a pair row's volume, in hex or decimal according to the
 * user session setting read in initGuidance. getNeedModelData takes the LU path map from the model
 * data and keeps it in ldevLUPathInfoMap. getNumber later reads that map to give each row a
 * numeric value, so getNeedModelData must have run before getNumber.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrSVolLUNIDColumnFromPairVolInfo extends SJctrColumn {
	
	protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;
	/**
	 * Stays false until initGuidance runs, so until then input and display use hex.
	 */
	private boolean bDecDisplay = false; 
	
	/**
	 * Marker LUN stored in a placeholder path when the volume has none; toDispString shows it as
	 * an empty string.
	 */
	protected final short LUNPATH_NOTHING = -2;
	
	public SJctrSVolLUNIDColumnFromPairVolInfo(String key) {
		super(key);
		this.setPartsId("LUN_ID");
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		SJctrUserController uc = this.getTable().getDataController().getOwner();
		bDecDisplay = SJctrPortUtility.isLunIdDecimal(uc.getUserSession());
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = 
				new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<SJmoPortLunDetail> retList = new ArrayList<SJmoPortLunDetail>();
		SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) index;
		if (pairVolInfo.isVolPos(256)) {
			return retList;
		}
		ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>) modelData.get(SJctrGetLDEVLUPathInfo.class).get(0); 
		List<SJmoPortLunDetail> portLunDtlList = ldevLUPathInfoMap.get(SJctrReplicationUtility
				.getLdevIndexKey(pairVolInfo));
		// A non-null path list is taken to hold at least one entry.
		if (portLunDtlList != null) {
			SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);
			retList.add(portLunDtl);
		}
		else {
			SJmoPortLunDetail portLunDtl = new SJmoPortLunDetail();
			portLunDtl.setSLUN((short)LUNPATH_NOTHING);
			retList.add(portLunDtl);
		}
		return retList;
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
	public String getInputFormat() {
		// Hex input accepts one to four hex digits, and decimal input accepts one to nineteen
		// digits.
		String ret = "^([0-9A-Fa-f]{1,4})$";
		if(bDecDisplay == true) {
			ret = "^\\d{1,19}$";
		}
		return ret;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-";
		if (dataList.isEmpty() == false) {
			SJmoPortLunDetail portLunDtl = (SJmoPortLunDetail) dataList.get(0);
			if(portLunDtl != null)
			{
				// The marker check must come first, otherwise -2 would be formatted as a LUN.
				if(portLunDtl.getSLUN() == LUNPATH_NOTHING) {
					ret = "";
				}
				else {
					if(bDecDisplay == true) {
						ret = SJctrComUtility.toDecString(portLunDtl.getSLUN());
					}
					else {
						ret = SJctrComUtility.toHexString(portLunDtl.getSLUN(), 4, true);
					}
				}
			} 
			else {
				ret = "?";
			}
		}
		return ret;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		int lun = -1;
		SJmoLocalReplicationPairVolInfo primaryKeyObj = (SJmoLocalReplicationPairVolInfo) getPrimaryKeyObject(dat);
		// Rows for which isVolPos(256) is true give -1, rows without a path give LUNPATH_NOTHING
		// (-2), and other rows give their first path's LUN; for example, a path with LUN 5 gives
		// 5.
		if(primaryKeyObj.isVolPos(256)){
			return lun;
		}
		List<SJmoPortLunDetail> portLunDtlList = ldevLUPathInfoMap.get(SJctrReplicationUtility.
				getLdevIndexKey(primaryKeyObj));
		if(portLunDtlList != null && !portLunDtlList.isEmpty()) {
			SJmoPortLunDetail luPathInfo = portLunDtlList.get(0);
			lun = luPathInfo.getSLUN();
		}
		else {
			lun = LUNPATH_NOTHING;
		}
		return lun;
	}
	
}
