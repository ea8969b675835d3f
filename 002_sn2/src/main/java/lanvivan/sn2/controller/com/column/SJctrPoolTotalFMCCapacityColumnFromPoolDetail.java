package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrPoolTotalFMCCapacityColumnFromPoolDetail extends SJctrCapacityColumn {


	/**
	 * Constructor<br>
	 * @param key : Column id set to the Field name of the data model 
	 */ 
	public SJctrPoolTotalFMCCapacityColumnFromPoolDetail(String key) {
		super(key);
		setPartsId("TOTAL");
	}

	/**
	 * Return the model object type requested to display the character string for column display.<br>
	 * @return Class object indicating the model type requested to display 
	 */ 
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetPoolDetail.class);
		return alList;
	}

	/**
	 * Return the character string for column display.<br>
	 * @param dataList : Model object information for display 
	 * @return string character string for display 
	 */ 
	@Override
	public String toDispString(List<?> dataList) {
		
		String strRtn = "?";
		
		// In case the data does not exist in the list for display, it is a non-matching. 
		if ( ( dataList != null ) && ( dataList.isEmpty() == false ) ) {
			
			Object objPoolDTL = dataList.get(0);
			// A null first element or a wrong type leaves "?", and the element is written to the
			// log.
			if (objPoolDTL != null && objPoolDTL instanceof SJmoPoolDetail) {
				
				SJmoPoolDetail poolDTL = (SJmoPoolDetail) objPoolDTL;
				
				String strClmUnit = getUnitSelect();
				
				// Decide the display content 
				SJctrComUtility comUtl = getTable().getComUtility();
				SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
				strRtn = poolUtl.toPoolFMCTotalCapacityDisplay(poolDTL, strClmUnit, comUtl);
			} else {
				SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "objPoolDTL = " + objPoolDTL);
			}

		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "dataList = " + dataList);
		}
		return strRtn;
		
	}

	/**
	 * Return the type for sort instruction.
	 * @return Type for sorting instruction 
	 */
	@Override
	public int getSortType() {
		return 1;
	}

	/**
	 * This method returns the data filter type.<br>
	 * @return Data filter type available in the column
	 */
	@Override
	public int getFilterType() {
		return 4;
	}
	
	/**
	 * Return the block equivalent value.<br>
	 * @param dat : Map including the data displayed in the cell
	 * @return: Value of block unit or the negative value to express the errors
	 */ 
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// Negative page counts are error codes and pass through unchanged; only non-negative
		// counts are converted.
		long ret = getPageNumber(dat);
		if (ret >= 0) {
			SJmoPoolDetail poolDetail = (SJmoPoolDetail) getPrimaryKeyObject(dat);
			SJctrComUtility comUtl = getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			SJctrCapacityUtility capaUtil = comUtl.getCapacityUtility();

			int iEmulation = poolDetail.getEmulationType();
			iEmulation = poolUtl.changeEmulationType(iEmulation);

			long lPoolPageSize = poolDetail.getPageSize();
			// FMC logical pages times page size gives KB before conversion to blocks with the
			// mapped emulation type.
			long lPoolCapa = ret * lPoolPageSize;
			ret = capaUtil.valueOf(lPoolCapa , SJctrCapacityUtility.UNIT.KB, iEmulation);
		}
		return ret;
	}
	
	/**
	 * Return the number of the pages.<br>
	 * @param dat : Map object that includes the model data being displayed at the column 
	 * @return Value of the page unit, or the negative value to express the errors 
	 */
	@Override
	protected long getPageNumber(Map<String, Object> dat) {
		
		SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
		if (poolDetail == null) {
			return -2L;
		}
		
		// The zero check uses FMC actual pages, while the value returned is FMC logical pages, so
		// no actual pages means a hyphen even when logical pages exist.
		if (0L == poolDetail.getLPoolFmcActualPages()) {
			return SJctrPoolUtility.HAIFUN_NUM;
		}
		
		int iEmulation = poolDetail.getEmulationType();
		String strClmUnit = getUnitSelect();
		SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);
		// Emulation type 0 with the CYL unit is shown as a hyphen.
		if (iEmulation == 0 && clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
			//CV is not available for CYL  display. 
			return SJctrPoolUtility.HAIFUN_NUM;
		}
		
		return poolDetail.getLPoolFmcLogicalPages();
	}

	/**
	 * Return the Cyl equivalent value.<br>
	 * @param dat : Map including the data displayed in the cell 
	 * @return The value of Cyl Unit or the negative value to express the errors 
	 */ 
	@Override
	protected long getCylinderNumber(Map<String, Object> dat) {
		// Only a non-negative block count is converted to cylinders; error codes are returned
		// unchanged.
		long ret = getNumber(dat);
		if (0 <= ret) {
			//else ret is err code
			SJctrComUtility comUtl = getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			SJctrCapacityUtility capaUtil = comUtl.getCapacityUtility();

			SJmoPoolDetail poolDetail = (SJmoPoolDetail) getPrimaryKeyObject(dat);
			int iEmulation = poolDetail.getEmulationType();
			iEmulation = poolUtl.changeEmulationType(iEmulation);
			ret = capaUtil.toCylValue(ret, iEmulation);
		}
		return ret;
	}
}
