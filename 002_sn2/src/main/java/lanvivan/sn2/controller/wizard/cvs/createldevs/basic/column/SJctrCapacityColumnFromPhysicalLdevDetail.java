package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrCapacityUtility.UNIT;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;

/**
 * GUI for Volume's capacity.
 */
public class SJctrCapacityColumnFromPhysicalLdevDetail extends SJctrCapacityColumnFromLdevDetail {

	/**
	 * constructor.
	 * @param name GUI name.
	 */
	public SJctrCapacityColumnFromPhysicalLdevDetail(String name) {
		super(name);
	}

	/**
	 * Get Needed Model Object
	 * @param index TableValue
	 * @param CacheData all Data
	 * @return Value against to key
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List<?> getNeedModelData(Object index,Map<Class<?>,List<?>> CacheData) {
		// The row object itself is passed on as the only model data, so toDispString and the key
		// lookups receive the SJctrPhysicalLdevDetail directly.
		List list = new ArrayList();
		list.add(index);
		return list;
	}

	/**
	 * translate to NavigatorData.
	 * @param objList data object List
	 * @return NavigatorData String
	 */
	@Override
	public String toDispString(List<?> objList){
		SJctrPhysicalLdevDetail phDetail = (SJctrPhysicalLdevDetail)objList.get(0);

		// With no unit chosen the default depends on hasOpenVolume: GB if any open volume is
		// present, otherwise CYL. A non-empty selection must name a UNIT constant.
		String sel = getUnitSelect();
		UNIT unit ;
		if(sel.length() == 0){
			if(hasOpenVolume){
				unit = UNIT.GB;
			}else{
				unit = UNIT.CYL;
			}
		}else{
			unit = UNIT.valueOf(sel);
		}
		SJctrCapacityUtility util = getTable().getComUtility().getCapacityUtility();
		// The emulation type is passed along so that cylinder output can be converted for that
		// type.
		StringBuilder buf = new StringBuilder(util.toString(phDetail.getLLDEVLBASize(), unit,phDetail.getIEmulationType()));
		buf.append(" ");
		buf.append(util.getUnitString(unit));
		return buf.toString();
	}

	/**
	 * Convert primary key object.
	 * @param dat column value map.
	 * @return primary key value.
	 */
	@Override
	protected long getNumber(Map<String, Object> dat){
		SJctrPhysicalLdevDetail phDetail = (SJctrPhysicalLdevDetail)getPrimaryKeyObject(dat);
		return phDetail.getLLDEVLBASize();
	}

	/**
	 * Get CylinderNumber.
	 * @param dat column value map.
	 * @return cylinder number
	 */
	@Override
	protected long getCylinderNumber(Map<String, Object> dat){
		// Cylinders are derived from the block count returned by getNumber, converted by the
		// emulation type of the same row.
		SJctrPhysicalLdevDetail ldDetail = (SJctrPhysicalLdevDetail)getPrimaryKeyObject(dat);
		int emuType = ldDetail.getIEmulationType();
		long block = getNumber(dat);
		SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();
		long cylinder = capaUtil.toCylValue(block, emuType);
		return cylinder;
	}
}
