/*
 * Presents the inherited virtual LDEV ID column for Thin Image primary volume rows, changing only
 * its label to the LDEV_ID guidance text once the parent has initialized its guidance.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;

/**
 * Thin Image PVol情報の仮想LDEV IDカラム.
 * 
 */
public class SJctrPVolVssLdevIdColumnFromTiPvolInfo extends SJctrVssLdevIdColumnFromVirtualLdev {
	
	/**
	 * コンストラクタ.
	 * @param componentID コンポーネントID
	 */
	public SJctrPVolVssLdevIdColumnFromTiPvolInfo(String componentID) {
		super(componentID);
	}

	@Override
	public void initGuidance(SJctrComUtility ctrComUtility) {
		super.initGuidance(ctrComUtility);
		setLabel(ctrComUtility.getGuidance("LDEV_ID"));
	}
 
	

}
