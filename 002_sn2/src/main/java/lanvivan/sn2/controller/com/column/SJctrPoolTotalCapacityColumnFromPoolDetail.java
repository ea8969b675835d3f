package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Controller of Pool tab   <br>
 * [Total Capacity] SJctrPoolTotalCapacityColumnFromPoolDetail<br> 
 */
public class SJctrPoolTotalCapacityColumnFromPoolDetail extends SJctrCapacityColumn {

	/**
	 * Constructor<br>
	 * @param key: Column id set to the data model field name
	 */
	public SJctrPoolTotalCapacityColumnFromPoolDetail(String key) {
		super(key);
	}

	/**
	 *Update guidance. 
	 */
	@Override
	public void initGuidance (SJctrComUtility util){
		super.initGuidance(util);
		setLabel( util.getGuidance("TOTAL") );
	}

	/**
	 *Return the model object type required to display the character string for column display.<br>
	 * @return  Class object indicating the model type required to display
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		return alList;
	}

	/**
	 *  Return the character string for column display.
	 * @param dataList: Model object information for display
	 * @return character string for display
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// Every branch below overwrites this value, so the empty string is never returned.
		String strRtn = "";

		// In case the data does not exist in the list for display, it is a non-matching.
		if ((null != dataList) && (0 != dataList.size())){
			Object obj = dataList.get(0);
			if (obj instanceof SJmoPoolDetail){
				SJmoPoolDetail poolDtl = (SJmoPoolDetail) obj;
				// Determine the information to display according to the column display unit 
				String strClmUnit = getUnitSelect();
				// Decide the display content
				SJctrComUtility comUtl = getTable().getComUtility();
				SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
				strRtn = poolUtl.toPoolCapacityDisplay(poolDtl, strClmUnit, comUtl);
			}else{
				SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "dataList is class error");
				strRtn = "?";
			}
		}else{
			// In case the data does not exist 
			SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
			strRtn = "?";
		}
		return strRtn;
	}

	/**
	 * Return data filter type.
	 * @return : data filter type available  in the column
	 */
	@Override
	public int getFilterType() {
		return 4;
	}
	
	/**
	 * Return the data sorting type.<br>
	 * @return: data sorting type 
	 */
	@Override
	public int getSortType() {
		return 1;
	}
	
	/**
	 *Return the block equivalent value.<br>
	 * @param dat : Map object that includes the model data being displayed at the column 
	 */
	@Override
	protected long getNumber( Map<String, Object> dat) {
		long lPoolCapa = 0;
		long lPoolBlkNum = 0;
		
		// A null primary key object throws here; this column has no -2 error path like the other
		// capacity columns.
		SJmoPoolDetail poolDtl = (SJmoPoolDetail) getPrimaryKeyObject( dat);
		int iEmulation = poolDtl.getEmulationType();
		String strClmUnit = getUnitSelect();
		SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf( strClmUnit);

		// Emulation type 0 in CYL unit yields the hyphen code in place of a block count.
		if ( ( iEmulation == 0) && ( clmUnit.equals( SJctrCapacityUtility.UNIT.CYL)) ) {
			//Pool target CV
			//CYL display is not available since CV is included in the capacity. 
			lPoolBlkNum = SJctrPoolUtility.HAIFUN_NUM;
		}else {
			long lPageSize = poolDtl.getPageSize();
			long lPoolPages = poolDtl.getPoolPages();
			// Page size times pool pages gives KB; unlike the other columns, the emulation type is
			// not passed to this conversion.
			lPoolCapa = lPageSize * lPoolPages;
			SJctrCapacityUtility capaUtl = getTable().getComUtility().getCapacityUtility();
			lPoolBlkNum = capaUtl.valueOf( lPoolCapa, SJctrCapacityUtility.UNIT.KB);
		}
		return lPoolBlkNum;
	}

	
	/**
	 *Return Page unit values 
	 * @param dat: Map object that includes the model data being displayed at the column 
	 */
	@Override
	protected long getPageNumber(Map<String, Object> dat) {
		SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
		// Pool pages are returned as they are, with no hyphen check for zero or for CYL unit.
		long retValue = poolDetail.getPoolPages();
		return retValue;
	}



	/**
	 *Return the Cyl equivalent value.
	 * @param dat : Map object that includes the model data being displayed at the column
	 */
	@Override
	protected long getCylinderNumber( Map<String, Object> dat) {
		SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
		int emuType = poolDetail.getEmulationType();
		SJctrComUtility comUtl = getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
		emuType = poolUtl.changeEmulationType(emuType);
		
		// If getNumber returned the hyphen code, it is still passed to toCylValue, because no sign
		// check is made first.
		long block = getNumber( dat);
		SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();
		long cylinder = capaUtil.toCylValue( block, emuType);
		return cylinder;
	}

}
