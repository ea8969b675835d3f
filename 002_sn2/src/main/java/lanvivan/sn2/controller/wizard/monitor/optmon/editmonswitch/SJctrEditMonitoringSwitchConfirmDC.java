/*
 * Backs the confirmation page of the monitoring-switch wizard. The constructor registers a table
 * model and a warning-flag model. checkStartData verifies that the edit page left one
 * SJctrEditMonitoringSwitchConfirmData in the cache, and checkConstructData fills the two table
 * rows and the warning flag from that entry. getConfirmData then hands the cached list on under
 * the class name. checkConstructData reads the first cache entry without checks, so it relies on
 * checkStartData having passed first.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmonswitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorConfirmTableInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorConfirmTableModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorWarningMsgFlagData;

public class SJctrEditMonitoringSwitchConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 17827935;

	/**
	 * Keys under which the table and warning models are registered and then looked up again in
	 * checkConstructData.
	 */
	private static final String KEY_TABLE_MON_OBJECT = "COM_TABLE_MON_OBJECT";
	private static final String KEY_EDT_MON_SWITCH_WARN = "COM_EDT_MON_SWITCH_WARN";

	public SJctrEditMonitoringSwitchConfirmDC() throws SJcException {
		super(DISP_ID);
		// 自DataControllerの各種データモデルを初期化する。
		initDataModel();
	}

	/**
	 * 【呼出元】<br>
	 * DataController作成時
	 */
	private void initDataModel(){
		// データ領域作成
		SJctrOptionMonitorConfirmTableModel confirmTable = new SJctrOptionMonitorConfirmTableModel();
		// Paging is off because the table only ever holds the two rows built in
		// checkConstructData.
		confirmTable.setPaging(false);
		this.addDataObjectModel(KEY_TABLE_MON_OBJECT, confirmTable);

		this.addDataObjectModel(KEY_EDT_MON_SWITCH_WARN, new SJctrOptionMonitorWarningMsgFlagData());
	}

	/**
	 * 【解説】<br>
	 * 各DataControllerのStart処理のデータチェック<br>
	 * <br>
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;

		SJctrEditMonitoringSwitchConfirmData confirmData;

		// A null list, an empty list and a null first element all raise the same error; only the
		// first element is examined, and any further entries are ignored.
		List<?> confirmDataList = getCache(SJctrEditMonitoringSwitchConfirmData.class);
		if(confirmDataList == null){
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(51, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		if(confirmDataList.size() == 0){
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(51, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		confirmData = (SJctrEditMonitoringSwitchConfirmData)confirmDataList.get(0);

		if(null == confirmData){
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(51, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	/**
	 * 【解説】<br>
	 * オブジェクトの構築、または再構築を行う。
	 */
	@Override
	public boolean checkConstructData() {
		SJctrEditMonitoringSwitchConfirmData confirmData =
				(SJctrEditMonitoringSwitchConfirmData)getProxy().getCache(SJctrEditMonitoringSwitchConfirmData.class).get(0);

		// Rows are added in display order: the switch state first, then the interval.
		List<SJctrOptionMonitorConfirmTableInfo> confirmInfo = new ArrayList<SJctrOptionMonitorConfirmTableInfo>();

		// 監視開始・停止設定
		confirmInfo.add(createMonSwitchRowData(confirmData));
		// 間隔
		confirmInfo.add(createIntervalRowData(confirmData));

		SJctrOptionMonitorConfirmTableModel confirmTable = (SJctrOptionMonitorConfirmTableModel)this.getDataObjectModel(KEY_TABLE_MON_OBJECT);
		confirmTable.setBasicDataList(confirmInfo);

		SJctrOptionMonitorWarningMsgFlagData warningMsg = (SJctrOptionMonitorWarningMsgFlagData)this.getDataObjectModel(KEY_EDT_MON_SWITCH_WARN);
		// The flag is 1 when the edit page decided a warning should be shown, and 0 otherwise.
		warningMsg.setWarningFlag(confirmData.getViewWarningMsg());

		return true;
	}

	private SJctrOptionMonitorConfirmTableInfo createMonSwitchRowData(SJctrEditMonitoringSwitchConfirmData confirmData) {
		// 監視開始・停止設定
		String item = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
				getComUtility(),
				SJctrOptionMonitorGuidance.MON_SWITCH);

		// 監視開始・停止設定の表示文字列
		String value = "";
		// The value shows the enabled or the disabled label, depending on the chosen switch.
		if(confirmData.isMonSwitch()){
			//enable
			value = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
					getComUtility(),
					SJctrOptionMonitorGuidance.ENABLED);
		}else{
			//disable
			value = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
					getComUtility(),
					SJctrOptionMonitorGuidance.DISABLED);
		}

		return new SJctrOptionMonitorConfirmTableInfo(item, value);
	}

	private SJctrOptionMonitorConfirmTableInfo createIntervalRowData(SJctrEditMonitoringSwitchConfirmData confirmData) {
		//間隔
		String item = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
				getComUtility(),
				SJctrOptionMonitorGuidance.GENERATING_INTERVAL);

		// 間隔の表示文字列
		String value = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
				getComUtility(),
				SJctrOptionMonitorGuidance.BAR);
		// When monitoring is disabled the interval cell keeps the bar text. When it is enabled,
		// the stored seconds are shown as whole minutes, e.g. 300 becomes "5" followed by the
		// minute label.
		if(confirmData.isMonSwitch()){
			value = Integer.toString(confirmData.getInterval() / 60);
			value = value + " " +
					SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
							getComUtility(),
							SJctrOptionMonitorGuidance.MIN);
		}

		return new SJctrOptionMonitorConfirmTableInfo(item, value);
	}

	/**
	 * 【解説】<br>
	 * 各種結果データの取得メソッド
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		// The list is passed on as cached, without the checks of checkStartData, keyed by the
		// fully qualified class name.
		List<?> confirmDataList = getCache(SJctrEditMonitoringSwitchConfirmData.class);
		retMap.put(SJctrEditMonitoringSwitchConfirmData.class.getName(), confirmDataList);
		return retMap;
	}
}
