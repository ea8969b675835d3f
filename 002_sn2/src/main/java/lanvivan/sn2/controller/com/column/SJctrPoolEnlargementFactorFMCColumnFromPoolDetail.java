/*
 * Builds a column that shows a pool's FMC enlargement factor along with an icon, and a long key
 * for sorting it. getNeedModelKind requests six model kinds. getNeedModelData reads the pool
 * volume, LDEV, parity group, VDEV and scattered-info lists from the map, asks the pool utility
 * for an icon id, and stores it in iconId, which getIconId and setIconId expose through
 * SJctrColumnGetIconIdIF. The text and the sort key, however, come only from the pool detail and
 * the table's unit menu through toPoolFMCEnlargementFactor. So the icon depends on related volume
 * data, but the value does not.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

public class SJctrPoolEnlargementFactorFMCColumnFromPoolDetail extends SJctrColumn implements SJctrGetColumnIconCellObject.SJctrColumnGetIconIdIF {

	/**
	 * Icon id used until getNeedModelData first runs. It is a single field, not per row, so it
	 * holds the id computed for the pool passed most recently.
	 */
	private int iconId = 12295;
	
	public SJctrPoolEnlargementFactorFMCColumnFromPoolDetail(String key) {
		super(key);
		setPartsId("ENLARGE_FACT");
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The order of kinds is not used by this class, since getNeedModelData looks each list up
		// by its key class.
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetPoolDetail.class);
		alList.add(SJmoGetLdevDetail.class);
		alList.add(SJmoGetPoolVolDetail.class);
		
		alList.add(SJmoGetPgDetail.class);
		alList.add(SJmoGetVdevDetail.class);
		
		alList.add(SJmoGetPgScatteredInfo.class);

		return alList;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		// index is cast directly to a pool detail. A kind missing from the map yields a null list,
		// which is passed to the utility unchanged.
		SJmoPoolDetail poolDtl		=		(SJmoPoolDetail) index;
		List<SJmoPoolVolDetail>		poolVolDtlList			= (List<SJmoPoolVolDetail>)	basicData.get(SJmoGetPoolVolDetail.class);
		List<SJmoLdevDetail>		ldevDtlList				= (List<SJmoLdevDetail>)	basicData.get(SJmoGetLdevDetail.class);
		List<SJmoPgDetail>			pgDtlList				= (List<SJmoPgDetail>)		basicData.get(SJmoGetPgDetail.class);
		List<SJmoVdevDetail>		vdevDtlLst				= (List<SJmoVdevDetail>)	basicData.get(SJmoGetVdevDetail.class);
		List<SJmoPgScatteredInfo>	scPgInfoList			= (List<SJmoPgScatteredInfo>)	basicData.get(SJmoGetPgScatteredInfo.class);

		SJctrPoolUtility poolUtil	=		getTable().getComUtility().getPoolUtility();
		int iconId = poolUtil.getPoolCapExpantionRateIconId(poolDtl, poolVolDtlList, ldevDtlList, pgDtlList, vdevDtlLst, scPgInfoList);
		// The icon is stored as a side effect of collecting data, so calling this for another pool
		// replaces the icon id held by the column.
		setIconId(iconId);
		// The base class supplies the returned data, whatever icon was computed.
		return super.getNeedModelData(index, basicData);
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		
		// A null or empty list and a non-pool-detail first element both leave "?" and log the
		// offending value.
		String strRtn = "?";
		if ((dataList == null) || dataList.isEmpty()) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList = " + dataList);
		} else {
			Object obj = dataList.get(0);
			if ((obj != null) && (obj instanceof SJmoPoolDetail)) {
				SJmoPoolDetail poolDtl = (SJmoPoolDetail) obj;
				SJctrComUtility comUtl = getTable().getComUtility();
				SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
				
				String strClmUnit = getTable().getUnitMenu();
				// The unit comes from the table's unit menu at call time, so switching units
				// changes the text.
				strRtn = poolUtl.toPoolFMCEnlargementFactor(poolDtl, comUtl, strClmUnit);
			} else {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "obj = " + obj);
			}
		}
		return strRtn;
	}
	
	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {

		long lCrntEnlargeFact = 0;

		// The cast is unchecked, so a key of another type throws ClassCastException.
		SJmoPoolDetail poolDtl = (SJmoPoolDetail) getPrimaryKeyObject(dat);
		SJctrComUtility comUtl = getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
		String strClmUnit = getTable().getUnitMenu();
		String strCrntPoolCapa = poolUtl.toPoolFMCEnlargementFactor(poolDtl, comUtl, strClmUnit);

		// Same mapping as the display text: "?" gives -2, HAIFUN_STR gives HAIFUN_NUM, whole
		// numbers parse, and anything else gives -2. For example "3" sorts as 3, while "1.2" sorts
		// as -2.
		if(strCrntPoolCapa.equals("?")){
			lCrntEnlargeFact = -2L;
		}else if(strCrntPoolCapa.equals(SJctrPoolUtility.HAIFUN_STR)){
			lCrntEnlargeFact = SJctrPoolUtility.HAIFUN_NUM;
		}else{
			try{
			lCrntEnlargeFact = Long.parseLong(strCrntPoolCapa);
			}catch (NumberFormatException e) {
				lCrntEnlargeFact = -2L;
			}
		}
		return lCrntEnlargeFact;
	}
	
	@Override
	public void setIconId(int iconId) {
		// Overwrites the shared icon id, and getNeedModelData calls it for every pool it
		// processes.
		this.iconId = iconId;
	}

	@Override
	public int getIconId() {
		return this.iconId;
	}
}
