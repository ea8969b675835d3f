/*
 * Presents the inherited virtual SSID column for Thin Image primary volume rows, altering only its
 * label, which becomes the SSID guidance text after the parent's guidance setup.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;

/**
 * Thin Image PVol情報の仮想SSIDカラム.
 * 
 */
public class SJctrPVolVssSsidColumnFromTiPvolInfo extends SJctrVssSSIDColumnFromVirtualLdev {
	
	/**
	 * コンストラクタ.
	 * @param componentID コンポーネントID
	 */
	public SJctrPVolVssSsidColumnFromTiPvolInfo(String componentID) {
		super(componentID);
	}

	@Override
	public void initGuidance(SJctrComUtility ctrComUtility) {
		super.initGuidance(ctrComUtility);
		setLabel(ctrComUtility.getGuidance("SSID"));
	}
 
	

}
