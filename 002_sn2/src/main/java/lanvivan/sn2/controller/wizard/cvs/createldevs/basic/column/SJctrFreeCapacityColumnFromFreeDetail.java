package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrCapacityUtility.UNIT;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;

/**
 * GUI for spare disk capacity : create new CVS
 */
public class SJctrFreeCapacityColumnFromFreeDetail extends SJctrCapacityColumn {
	/**
	 * Constructor
	 * @param name GUI Name
	 */
	public SJctrFreeCapacityColumnFromFreeDetail(String name) {
		super(name);
	}

	/**
	 * get Needed Model Data
	 * @return Needed Model Data
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * translate to NavigatorData.
	 * @param objList data object List
	 * @return NavigatorData String
	 */
	@Override
	public String toDispString(List<?> objList){
		// With no unit chosen the default is GB when any open volume is present, otherwise CYL.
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
		SJctrFreeDetail FreeDetail = (SJctrFreeDetail)objList.get(0);
		SJctrCapacityUtility util = getTable().getComUtility().getCapacityUtility();
		// The remaining total LBA of the free area is converted using the parity group's base
		// emulation type.
		StringBuilder buf = new StringBuilder(util.toString(FreeDetail.getRemainingTotalLBA(), unit,FreeDetail.getPGDetail().getBaseEmulationType()));
		buf.append(" ");
		buf.append(util.getUnitString(unit));
		return buf.toString();
	}

	/**
	 * Get CylinderNumber
	 * @param dat column value map
	 * @return Frees total CylinderNumber
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected long getCylinderNumber(Map<String, Object> dat){
		// The same base emulation type as the display is used, so the filter and sort values agree
		// with the shown number.
		SJctrFreeDetail FreeDetail = (SJctrFreeDetail)getPrimaryKeyObject(dat);
		int emuType = FreeDetail.getPGDetail().getBaseEmulationType();
		long block = getNumber(dat);
		SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();
		long cylinder = capaUtil.toCylValue(block, emuType);
		return cylinder;
	}


	/**
	 * Convert primary key object.
	 * @param dat column value map.
	 * @return primary key value.
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		SJctrFreeDetail FreeDetail = (SJctrFreeDetail)getPrimaryKeyObject(dat);
		return FreeDetail.getRemainingTotalLBA();
	}
	
	/**
	 * judge it has Mainframe Volume.
	 * @param basicData target.
	 * @return true : has / false : has not.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean hasMainframeVolume(Map<Class<?>,List<?>> basicData){
		// The list is read from the SJmoGetPgDetail entry and cast to SJctrFreeDetail; a missing
		// entry makes the loop throw.
		List<SJctrFreeDetail> list = (List<SJctrFreeDetail>)basicData.get(SJmoGetPgDetail.class);
		SJctrComCVSUtility uty = getTable().getComUtility().getCVSUtility();
		for(SJctrFreeDetail freeDetail : list){
			String strEmu = uty.getEmulationTypeName(freeDetail.getPGDetail().getBaseEmulationType());
			// The field is ORed, so once true it stays true across calls, and the loop stops at
			// the first mainframe emulation found.
			hasMainframeVolume |= uty.isMainframe(strEmu);
			if(hasMainframeVolume){
				break;
			}
		}
		return hasMainframeVolume;
	}
	
	/**
	 * judge it has Open Volume.
	 * @param basicData target.
	 * @return true : has / false : has not.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean hasOpenVolume(Map<Class<?>,List<?>> basicData){
		List<SJctrFreeDetail> list = (List<SJctrFreeDetail>)basicData.get(SJmoGetPgDetail.class);
		SJctrComCVSUtility uty = getTable().getComUtility().getCVSUtility();
		for(SJctrFreeDetail freeDetail : list){
			String strEmu = uty.getEmulationTypeName(freeDetail.getPGDetail().getBaseEmulationType());
			// The result accumulates in the field and also drives the GB-or-CYL default in
			// toDispString; the loop stops at the first open emulation.
			hasOpenVolume |= uty.isOpen(strEmu);
			if(hasOpenVolume){
				break;
			}
		}
		return hasOpenVolume;
	}

}
