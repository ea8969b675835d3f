/*
 * Holds the display name and capacity text of the chosen pool and publishes both into the manage
 * data under COM_POOLNAME and COM_POOLCAP. The constructor seeds both keys with empty strings.
 * refData later finds the pool that matches the first pool index, formats its name and capacity,
 * and writes them back under the same keys.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

public class SJctrCreateLDEVsSelPoolModel extends SJctrSimpleDataModel implements SJctrCreateLDEVsDef ,SJctrCVSMacro {

	private String strPoolName;
	private String strPoolCapacity;
	
	public SJctrCreateLDEVsSelPoolModel() {
		initData();
		initListener();
	}
	
	private void initData() {
		
		strPoolName = "";
		getManageData().setData("COM_POOLNAME", strPoolName);

		strPoolCapacity = "";
		getManageData().setData("COM_POOLCAP", strPoolCapacity);
		
	}
	
	private void initListener() {
	}

	/**
	 * PoolDetail must be non-null whenever PoolIndexList has entries, because it goes straight
	 * into binarySearch.
	 */
	public void refData(List PoolDetail, List PoolIndexList ) {
		
		if (PoolIndexList != null && PoolIndexList.size() > 0 ) {
			
			SJmoPoolIndex poolIndex = ( SJmoPoolIndex ) PoolIndexList.get(0);

			int index;
			
			// binarySearch needs PoolDetail sorted by the order its elements compare against an
			// SJmoPoolIndex. A miss returns a negative index and leaves both strings at their
			// earlier values, which are still republished below.
			index = Collections.binarySearch(PoolDetail, poolIndex);
			
			if( index  >= 0 ) {
				SJmoPoolDetail poolDetail = ( SJmoPoolDetail )PoolDetail.get(index);
				
				strPoolName = SJctrCVSUtility.getPoolName(poolDetail.getPoolId() , poolDetail.getPoolName());

				long lCap =  poolDetail.getPoolCapa() * 1024L * 2L;
				
				SJctrCapacityUtility.UNIT unit = SJctrCapacityUtility.UNIT.CYL;
				
				// The list must hold SJctrPoolDetail instances, or this cast throws
				// ClassCastException.
				SJctrPoolDetail wkPool = (SJctrPoolDetail)poolDetail ;
				
				lCap = wkPool.getPoolLBA();
				
				// An Open pool gets a unit chosen from the size of the LBA count; any other pool
				// keeps CYL.
				if ( wkPool.isOpen ()) {
					
					unit = getComUtility().getCapacityUtility().getUnit(lCap);
					
				}

				SJctrCapacityUtility util = getComUtility().getCapacityUtility();

				// The emulation code from the pool's emulation type name is passed to toString so
				// the number is formatted for that emulation.
				int iEmu =  getComUtility().getCVSUtility().getEmu(wkPool.getEmuTypeName());
				
				// The result is the formatted number, one space, then the unit label from
				// getUnitString.
				StringBuilder buf = new StringBuilder (util.toString(lCap, unit, iEmu));
				
				buf.append(" ");
				
				buf.append(util.getUnitString(unit));

				strPoolCapacity = buf.toString();

			}
		
		} else {
			// A null or empty index list clears both fields before they are republished.
			strPoolName = "";
			strPoolCapacity = "";
		}	
		
		getManageData().setData("COM_POOLNAME", strPoolName);

		getManageData().setData("COM_POOLCAP", strPoolCapacity);

	}
}
