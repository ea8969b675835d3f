/*
 * Controls the dialog that lists license entries that failed a check. The constructor registers a
 * message model, a result table model and a close footer, then adds a listener for the wizard
 * close message. checkStartData loads the failed entries from the cache. makeDataModel then picks
 * the message's error code and fills the table with the same entries. On close, every related
 * controller is sent CLOSE_DIALOG before the dialog itself closes.
 */
package lanvivan.sn2.controller.wizard.license.licensecheckresult;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.license.com.SJctr1PPInfo;

public class SJctrLicenseCheckResultDialogDC extends SJctrDialogDataController{
	public static final int DISP_ID = 34664535;

	// ****************************************
	// カスタムイベント
	// ****************************************
	public enum CHECKRESULT_MSG implements SJctrNotifyState {CLOSE_DIALOG}

	// ****************************************
	// 各要素KEY
	// ****************************************
	public static final String KEY_LICENSE_CHECK_ERROR ="LICENSE_CHECK_ERROR";
	public static final String KEY_MESSAGE = "COM_MESSAGE";
	public static final String KEY_TABLE = "COM_TABLE";

	// ****************************************
	// クラスフィールド
	// ****************************************
	private List<SJctr1PPInfo> errorPPList = null;
	/**
	 * Both models are kept in fields so that makeDataModel can fill them after they are registered
	 * under their keys.
	 */
	private SJctrLicenseCheckMessageModel msgModel = null;
	private SJctrLicenseCheckResultTableModel tableModel = null;

	// ****************************************
	// コンストラクタ
	// ****************************************
	public SJctrLicenseCheckResultDialogDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	// ****************************************
	// オーバーライドメソッド
	// ****************************************
	private void initDataModel() {
		msgModel = new SJctrLicenseCheckMessageModel();
		addDataObjectModel(KEY_MESSAGE, msgModel);

		tableModel = new SJctrLicenseCheckResultTableModel();
		addDataObjectModel(KEY_TABLE, tableModel);

		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkStartData() {
		// The unchecked cast does not check the element type, so a wrong element type only fails
		// later, when makeDataModel reads the error codes.
		errorPPList = (List<SJctr1PPInfo>)getCache(KEY_LICENSE_CHECK_ERROR);
		if(errorPPList==null || errorPPList.isEmpty()){
			int error = 207001;
			new SJctrError(4,22,error);
		}
		return true;
	}

	// ****************************************
	// 内部メソッド
	// ****************************************
	private void initListener(){
		// Related controllers are notified first and doClose runs last, so they receive
		// CLOSE_DIALOG while the dialog is still open. A null related list skips straight to
		// closing.
		addMessageEventListener(SJctrWizardDataController.WIZ_MSG.CLOSE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent messageevent, SJctrDataObjectModel<?> fromclass) {
				List<SJctrDataController> relatedList = getRelatedDataController();
				if(relatedList!=null){
					for(SJctrDataController dc : relatedList){
						dc.fireMessageEvent(CHECKRESULT_MSG.CLOSE_DIALOG, null);
					}
				}
				doClose();
			}
		});
	}

	// ****************************************
	// 抽象クラスメソッド
	// ****************************************
	@Override
	public void makeDataModel() {
		int function = 201;
		int module = 22;
		int error = 106039;
		int hicError = 0;
		// errorPPList must already have been set by checkStartData, or this line throws
		// NullPointerException. The set collects the distinct error codes, and hicError keeps the
		// last code seen, which is the shared code whenever the set has one member.
		Set<Integer> errSet = new HashSet<>(errorPPList.size());
		for(SJctr1PPInfo errorPP : errorPPList){
			hicError = errorPP.getErrCode();
			errSet.add(hicError);
		}
		// all entries share one error code: show that code instead of the generic one
		if(errSet.size()==1){
			// Example: codes 10, 10, 10 give a set of size 1, so the message becomes 4, 5, 10.
			// Codes 10 and 20, or an empty list, leave the defaults 201, 22, 106039.
			function = 4;
			module = 5;
			error = hicError;
		}
		msgModel.SetErrorCode(function, module, error);
		// The table receives the full list, including duplicates, and the base makeDataModel runs
		// only after both models are filled.
		tableModel.setTableKeyData(errorPPList);

		super.makeDataModel();
	}
}
