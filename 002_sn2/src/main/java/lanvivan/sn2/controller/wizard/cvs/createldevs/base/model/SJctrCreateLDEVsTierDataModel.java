/*
 * Radio group with Enable and Disable buttons for tiering. refData rebuilds both buttons as
 * disabled with Disable selected. It enables both and selects Enable only when the first pool
 * index matches a pool whose isPbTSM is true. isTier reports whether Enable is the current
 * selection.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

public class SJctrCreateLDEVsTierDataModel extends SJctrRadioButtonGroupDataModel	implements SJctrCreateLDEVsDef {
	
	public void refData( List PoolDetail, List PoolIndexList ) {

		// The rebuild happens between setEnableListener(false) and setEnableListener(true), so
		// these programmatic changes are made while listening is off.
		super.setEnableListener(false);

		add( "COM_TIER_ENA_BTN", getComUtility().getGuidance("ENABLE"));
		add( "COM_TIER_DIS_BTN", getComUtility().getGuidance("DISABLE"));

		setEnable("COM_TIER_ENA_BTN" , false);
		setEnable("COM_TIER_DIS_BTN" , false);
		setSelect("COM_TIER_DIS_BTN");

		if (PoolIndexList != null && PoolIndexList.size() > 0 ) {
			
			SJmoPoolIndex poolIndex = ( SJmoPoolIndex ) PoolIndexList.get(0);

			int index;
			
			// PoolDetail must be sorted for binarySearch and hold SJctrPoolDetail objects for the
			// cast. A miss keeps the disabled, Disable-selected state.
			index = Collections.binarySearch(PoolDetail, poolIndex);
			
			if( index  >= 0 ) {
				SJctrPoolDetail poolDetail = ( SJctrPoolDetail )PoolDetail.get(index);

				if (poolDetail.isPbTSM()) {
					setEnable("COM_TIER_ENA_BTN" , true);
					setEnable("COM_TIER_DIS_BTN" , true);
					setSelect("COM_TIER_ENA_BTN");
				}
			}
		}

		super.setEnableListener(true);
	}

	/**
	 * This relies on a selection existing. refData always selects a button, so calling it first
	 * avoids a null from getSelect.
	 */
	public boolean isTier() {
		boolean rtn = false;
		if (getSelect().equals("COM_TIER_ENA_BTN")) rtn = true;
		return rtn;
	}
	
	
}
