/*
 * Controls the confirmation screen for a license status update. The constructor registers a
 * confirmation table model. makeDataModel fills that model from the first confirmation data entry
 * the sub-wizard cached under "PPLICENSE_CONFIRMDATA". getConfirmData hands that same cached list
 * back under the same key.
 */
package lanvivan.sn2.controller.wizard.license.licensecheckresult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.license.com.SJctrLicenseConfirmData;
import lanvivan.sn2.controller.wizard.license.com.SJctrLicensesConfirmTableModel;

public class SJctrUpdateLicenseStatusConfirmDC extends SJctrConfirmDataController {

	// ****************************************
	// 基本情報
	// ****************************************
	public static final int DISP_ID = 17871127;

	// ****************************************
	// 各要素KEY
	// ****************************************
	public static final String KEY_TABLE = "COM_TABLE";

	// ****************************************
	// クラスフィールド
	// ****************************************
	private SJctrLicensesConfirmTableModel confirmTableModel = null;

	// ****************************************
	// コンストラクタ
	// ****************************************
	public SJctrUpdateLicenseStatusConfirmDC() throws SJcException {
		
		super(DISP_ID);
		initDataModel();

	}

	private void initDataModel() {
		confirmTableModel = new SJctrLicensesConfirmTableModel();
		addDataObjectModel(KEY_TABLE, confirmTableModel);
	}

	// ****************************************
	// 他クラスへのメソッド
	// ****************************************
	@Override
	public void makeDataModel() {
		// The cached entry must be a non-empty list: a missing entry throws NullPointerException
		// and an empty one throws IndexOutOfBoundsException. Only the first element is used, which
		// matches the single-element list the sub-wizard stores.
		@SuppressWarnings("unchecked")
		List<SJctrLicenseConfirmData> confirmDataList = (List<SJctrLicenseConfirmData>)getCache("PPLICENSE_CONFIRMDATA");
		SJctrLicenseConfirmData confirmData = confirmDataList.get(0);

		confirmTableModel.setBasicDataFromConfirmData(confirmData);

		// The base makeDataModel runs only after the table has its basic data.
		super.makeDataModel();
	}
		
	@Override
	public Map<String,List<?>> getConfirmData(){
		// Builds a new map on each call. Its one entry holds whatever the cache holds under that
		// key, which is null if nothing was cached.
		Map<String,List<?>> retMap = new HashMap<>();
		retMap.put("PPLICENSE_CONFIRMDATA", getCache("PPLICENSE_CONFIRMDATA"));
		return retMap;
	}
}
