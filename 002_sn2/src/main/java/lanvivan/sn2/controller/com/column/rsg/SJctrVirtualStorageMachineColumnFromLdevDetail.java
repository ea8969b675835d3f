/*
 * Column that keeps its parent's virtual storage model and serial number display and only replaces
 * the header with the V_STORAGE_SYSTEM guidance text, set after the parent's initGuidance so it
 * wins.
 */
package lanvivan.sn2.controller.com.column.rsg;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;

public class SJctrVirtualStorageMachineColumnFromLdevDetail extends SJctrVssModelSNoLdevColumnFromVirtualDKC {

	public SJctrVirtualStorageMachineColumnFromLdevDetail(String key){
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		//列名のデフォルトを設定
		setLabel( util.getGuidance("V_STORAGE_SYSTEM") );
	}
}
