package lanvivan.sn2.controller.topwindow.base;

import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.environmental.SJctrEnvUtility;

/**
 * Alert Polling Modelです。<BR>
 */
public class SJctrAlertPollingModel extends SJctrSimpleDataModel {
	public SJctrAlertPollingModel() {
		super();
	}
	
	/**
	 * サブクラス専用のデータオブジェクトを作成・取得します。
	 * @param input モデル作成の基となるデータオブジェクトが設定されます。<BR>
	 * @return 新しく作成したデータオブジェクトを返します。<BR>
	 */
	public Object getDataObject(SJctrDataObject input) {	
		// Default of 60 is returned only when there is no owner; otherwise the user property value
		// replaces it.
		int retTime = 60;
		
		// check owner not null
		SJctrUserController uc = getDataController().getOwner();
		
		//get polling time properties.
		if( uc != null ) {		
			// The property key is spelled "SN_ALERTS_POLING" and must match the stored user
			// property name as written.
			retTime = SJctrEnvUtility.getUserPropertyToInt(uc, "SN_ALERTS_POLING");
		}
					
	    return retTime;
	}
}
