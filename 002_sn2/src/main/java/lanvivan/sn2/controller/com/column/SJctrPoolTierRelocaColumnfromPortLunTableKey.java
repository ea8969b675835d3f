package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Pool tab controller<br>
 * [Pool Tier Relocation Availability] SJctrPoolTierRelocaColumnfromPortLunTableKey<br>
 */
public class SJctrPoolTierRelocaColumnfromPortLunTableKey extends SJctrPoolTierRelocaColumnfromLDEVDetail{

	/**
	 * Constructor 
	 * @param key Field name of the data model
	 */
	public SJctrPoolTierRelocaColumnfromPortLunTableKey(String key) {
		super(key);
	}

	/**
	 * Gets the objects that wrap the additional object for a cell identified using the primary key. 
	 * @param index Primary key object object of the row including the target cell 
	 * @param modelData Map retaining the model object updated against the controller 
	 * @return List object that wraps additional data (empty list object is returned if the object does not exist). 
	 */
	@Override
	public List<?> getNeedModelData(Object index , Map<Class<?> ,List<?>> modelData){

		// The row key must be a SJctrPortLunTableKey; any other key type fails this cast with a
		// ClassCastException.
		SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey) index;
		SJmoPortLunDetail portLuDetail = tableKey.getPortLunDetail();
		List ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
		
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setSLdkc( portLuDetail.getSLDKC() );
		ldevIndex.setSCu( portLuDetail.getSCU() );
		ldevIndex.setSLdev( portLuDetail.getSLDEV() );
		
		// The binary search needs the LDEV detail list sorted in the order SJmoLdevIndex compares
		// by (LDKC, CU, LDEV); an unsorted list can miss a present entry.
		int ldevDetailIndex = Collections.binarySearch(ldevDetailList, ldevIndex);

		List<?> retList;
		// A negative result means the LU's LDEV is not in the list, so the cell gets an empty list
		// and is shown as "?".
		if ( 0 <= ldevDetailIndex ){
			SJmoLdevDetail ldevDtl = (SJmoLdevDetail) ldevDetailList.get( ldevDetailIndex );
			// The matched LDEV detail is handed on as the key, so the pool lookup reuses the
			// LDEV-based column logic.
			retList = super.getNeedModelData(ldevDtl, modelData);
		}else{
			retList = new ArrayList();
		}

		return retList;
	}

	/**
	 * Generates character string to display using the model data included in the argument. 
	 * @param dataList List object data to display can be included 
	 * @return For the character string for display, '?' is returned if the target data for display does not exist 
	 */
	@Override
	public String toDispString(List<?> dataList){
		String strRtn = "?";
		
		List pooldetail = (List) getTable().getBasicDataMap().get(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		
		// An empty or null data list keeps "?"; the hyphen is only used once the LDEV was found.
		if (( null != dataList ) && ( 0 != dataList.size() ) ){
			// Pool Tier Relocation Availability 
			
			if ( ( null != pooldetail ) && ( 0 != pooldetail.size() ) ){
				
				Object Obj = dataList.get(0);
				// Any other object type in the list leaves "?" and is not logged.
				if ( Obj instanceof SJmoHDPRelation ){
					SJmoHDPRelation dhpRel = (SJmoHDPRelation) Obj;
					// A pool ID of -1 marks an LDEV with no pool, which is shown as a hyphen
					// rather than a relocation state.
					if (dhpRel.getIPoolId() != -1) {
						SJctrComUtility comUtl = getTable().getComUtility();
						SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
						strRtn = poolUtl.toTierRelocationDisplay(pooldetail, dhpRel, comUtl);
					} else{
						strRtn = SJctrPoolUtility.HAIFUN_STR;
					}
				}
			} else{
				// If the information of Pool Detail cannot be acquired 
				strRtn = SJctrPoolUtility.HAIFUN_STR;
			}
		}
		return strRtn;
	}
}
