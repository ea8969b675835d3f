/*
 * LUN ID column for local replication pair rows. getNeedModelData caches the LDEV-to-LU-path map
 * and keeps the P-VOL's first LU path, or a placeholder whose LUN is LUNPATH_NOTHING when there is
 * no path. toDispString and getNumber both read that sentinel. getNumber uses the cached map, so
 * getNeedModelData must have run before getNumber is called.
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
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolLUNIDColumnFromPairVolInfo extends SJctrColumn {

	/**
	 * Map cached by the latest getNeedModelData call; getNumber depends on it being set.
	 */
	protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;
	/**
	 * True when the session shows LUN IDs in decimal. It is set in initGuidance and selects both
	 * the display form and the input pattern.
	 */
	private boolean bDecDisplay = false;
	/**
	 * Sentinel LUN for a P-VOL without an LU path; toDispString shows it as an empty string.
	 */
	protected final short LUNPATH_NOTHING = -2;

	public SJctrPVolLUNIDColumnFromPairVolInfo(String key) {
		super(key);

		setPartsId("LUN_ID");
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);

		SJctrUserController uc = getTable().getDataController().getOwner();
		// Read on each initGuidance call, so the decimal setting stays fixed until initGuidance
		// runs again.
		bDecDisplay = SJctrPortUtility.isLunIdDecimal(uc.getUserSession());
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		// No model kinds are requested here; the LU path map comes from modelData under
		// SJctrGetLDEVLUPathInfo.
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<SJmoPortLunDetail> retList = new ArrayList<SJmoPortLunDetail>();

		SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) index;
		if (pairVolInfo.isVolPos(256)) {	//	このボリューム位置ではLUパス情報を検索しない
			return retList;
		}

		Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap =
			(Map<Integer, List<SJmoPortLunDetail>>)modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
		this.ldevLUPathInfoMap = ldevLUPathInfoMap;

		SJmoLdevIndex pVolIndex = pairVolInfo.getPVolIndex();

		if (pVolIndex != null) {
			List<SJmoPortLunDetail> portLunDtlList =
				ldevLUPathInfoMap.get( SJctrReplicationUtility.getLdevIndexKey(pVolIndex) );
			// A P-VOL with no LU path still adds an entry, a placeholder carrying LUNPATH_NOTHING,
			// so its cell is blank rather than "-".
			if (portLunDtlList != null) {
				SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);
				retList.add(portLunDtl);
			} else {
				SJmoPortLunDetail portLunDtl = new SJmoPortLunDetail();
				portLunDtl.setSLUN(LUNPATH_NOTHING);
				retList.add(portLunDtl);
			}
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
		// Hex input is one to four hex digits, for example 1F or 00a0.
		String ret = "^([0-9A-Fa-f]{1,4})$";

		if (bDecDisplay) {
			// Decimal input is one to nineteen digits.
			ret = "^\\d{1,19}$";
		}

		return ret;
	}

	@Override
	public String toDispString(List<?> dataList) {

		String ret = "-";

		if (!dataList.isEmpty()) {
			SJmoPortLunDetail portLunDtl = (SJmoPortLunDetail) dataList.get(0);

			if (portLunDtl != null) {
				if(portLunDtl.getSLUN()==LUNPATH_NOTHING) {	// LUNﾊﾟｽ設定されていない
					ret = "";
				} else
				if (bDecDisplay) {
					ret = SJctrComUtility.toDecString(portLunDtl.getSLUN());
				} else {
					ret = SJctrComUtility.toHexString(portLunDtl.getSLUN(), 4, true);
				}
			} else {
				ret = "?";
			}
		}

		return ret;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// The sort value is -1 for position 256 or a missing P-VOL index, and LUNPATH_NOTHING (-2)
		// when there is no LU path. Otherwise it is the first path's LUN.
		int lun = -1;
		SJmoLocalReplicationPairVolInfo primaryKeyObj =
			(SJmoLocalReplicationPairVolInfo) getPrimaryKeyObject(dat);
		if (primaryKeyObj.isVolPos(256)) {
			//	このボリューム位置ではLUNを参照せず -1 を返す
			return lun;
		}

		SJmoLdevIndex pVolIndex = primaryKeyObj.getPVolIndex();
		if (pVolIndex != null) {
			// Requires ldevLUPathInfoMap to have been set by an earlier getNeedModelData call.
			List<SJmoPortLunDetail> portLunDtlList =
				ldevLUPathInfoMap.get( SJctrReplicationUtility.getLdevIndexKey(pVolIndex) );
			if ((portLunDtlList != null) && (!portLunDtlList.isEmpty())) 
			{
				SJmoPortLunDetail luPathInfo = portLunDtlList.get(0);
				lun = luPathInfo.getSLUN();
			} else {
				lun = LUNPATH_NOTHING;
			}
		}

		return lun;
	}

}
