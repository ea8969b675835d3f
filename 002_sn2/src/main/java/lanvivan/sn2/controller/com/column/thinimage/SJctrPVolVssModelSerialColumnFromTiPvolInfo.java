/*
 * Presents the inherited virtual model and serial column for Thin Image primary volume rows; the
 * only change is that, after the parent initializes guidance, the label becomes the MODEL_SN text.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;

/**
 * Thin Image PVol情報の仮想モデル,製番カラム.
 * 
 */
public class SJctrPVolVssModelSerialColumnFromTiPvolInfo extends SJctrVssModelSNoLdevColumnFromVirtualDKC {
	
	/**
	 * コンストラクタ.
	 * @param componentID コンポーネントID
	 */
	public SJctrPVolVssModelSerialColumnFromTiPvolInfo(String componentID) {
		super(componentID);
	}

	@Override
	public void initGuidance(SJctrComUtility ctrComUtility) {
		super.initGuidance(ctrComUtility);
		setLabel(ctrComUtility.getGuidance("MODEL_SN"));
	}
 
	

}
