/*
 * Drives the edit page of the monitoring-switch wizard. getModelDirect asks for the current
 * monitoring information, and checkConstructData only verifies that it can be fetched.
 * checkEndData reads the radio group and the interval combo, builds one
 * SJctrEditMonitoringSwitchConfirmData and puts it in the cache for the confirmation page. Changes
 * to either control arrive as messages whose listeners set the Finish button's change check, which
 * checkEndData clears again after a successful end.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmonswitch;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetMonMonitoringInfoLDKC;

public class SJctrEditMonitoringSwitchDC extends SJctrWizardDataController {

	private static final int DISP_ID = 17827921;

	private static final String[] DISP_TITLE = SJctrOptionMonitorGuidance.EDIT_MON_SWITCH;

	private static final String KEY_MON_OPTION = "COM_MON_OPTION";

	/**
	 * Message kinds the page sends when the radio selection or the combo selection changes; each
	 * has its own listener, but both have the same effect.
	 */
	public enum EDIT_MON_SW_MSG implements SJctrNotifyState{
		RADIO_CHANGED,
		COMBO_CHANGED;
	}

	public SJctrEditMonitoringSwitchDC() throws SJcException {
		super(DISP_ID);
		// データ領域作成
		initDataModel();
		// リスナ定義
		initListener();
	}

	@Override
	public String getDispName() {
		String dispName = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(), DISP_TITLE);
		return dispName;
	}

	//CommunicationMediator用の定義アクセッサ
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// スーパークラス側のデータを保持
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		//KC
		SJmoGetKind_IF kind = new SJmoGetMonMonitoringInfoLDKC();
		//LDKC範囲指定
		SJmoGetRange_IF range = null;
		//LDKCフィルタリング指定
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		//SJmoGetDirectの生成
		SJmoGetDirect direct = new SJmoGetDirect(kind ,range, filterList);

		//リストに追加
		set.add(new SJctrGetDirectWrapper(direct));

		// The returned set keeps the superclass entries and adds one request for
		// MonMonitoringInfoLDKC with no range and an empty filter list; both check methods read
		// its result through getMonMonitoringInfoLDKC.
		return set;
	}

	private void initDataModel(){
		//画面側のModelとの紐付けを行う。
		this.addDataObjectModel(KEY_MON_OPTION, new SJctrEditMonitoringSwitchDataModel());
		// The footer key is the one that setFinishChangeCheck looks up.
		this.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	private void initListener() {
		// 【解説】ラジオボタングループのプロパティ変化メッセージ受信
		addMessageEventListener(
				EDIT_MON_SW_MSG.RADIO_CHANGED,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						// Finishボタンのチェックフラグをtrueに
						setFinishChangeCheck(true);
					}
				});
		// 【解説】コンボボックスの選択変化メッセージ受信リスナー
		addMessageEventListener(
				EDIT_MON_SW_MSG.COMBO_CHANGED,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						// Finishボタンのチェックフラグをtrueに
						setFinishChangeCheck(true);
					}
				});
	}

	/**
	 * データチェック処理
	 * 【解説】<br>
	 *  CommunicationMediatorから受け取ったLDKCの情報をもとにチェック処理を行う。<br>
	 */
	@Override
	public boolean checkConstructData() {
		// 取得データチェック
		try{
			// チェックロジック
			SJctrOptionMonitorUtility.getMonMonitoringInfoLDKC(this);
			// The fetched value is discarded, so the check passes whenever the fetch throws
			// nothing; any SJcException is rethrown after conversion with code 107002.
			return true;
		}catch(SJcException e){
			throw SJctrOptionMonitorUtility.convMonitorLogicalErr(e, 107002);
		}
	}

	@Override
	public boolean checkEndData() {
		boolean ret = true;

		try{
			// A new object and a new one-element list are built on each call.
			SJctrEditMonitoringSwitchConfirmData confirmData = new SJctrEditMonitoringSwitchConfirmData();

			MonMonitoringInfoLDKC monInfo =
					SJctrOptionMonitorUtility.getMonMonitoringInfoLDKC(this);

			SJctrEditMonitoringSwitchDataModel monSwitch =
					(SJctrEditMonitoringSwitchDataModel)this.getDataObjectModel(KEY_MON_OPTION);

			SJctrRadioButtonGroupDataModel monSwitchRadio =
					(SJctrRadioButtonGroupDataModel)monSwitch.getDataModel("COM_MONITORING_SWITCH");
			SJctrComboBoxDataModel monIntervalCombo =
					(SJctrComboBoxDataModel)monSwitch.getDataModel("COM_INTERVAL");

			if(monSwitchRadio.isSelect("COM_ENABLE")){
				confirmData.setMonSwitch(true);
				String intervalKey = monIntervalCombo.getSelection();
				// A missing selection or the placeholder key means no interval was picked, which
				// is an error only when monitoring is enabled.
				if(null == intervalKey || intervalKey.equals("COM_INTERVAL_MIN_EMPTY")){
					//コンボボックスが未選択の状態
					logUty.putlog("checkEndData", "Empty combobox is selected.");
					SJctrError err = new SJctrError(51, 22, 107003);
					SJcException exp = err.createException();
					throw exp;
				}
				// The interval in minutes is the text after the last underscore, e.g. a key ending
				// in "_5" gives 5, which is stored as 300 seconds.
				int splitIndex = intervalKey.lastIndexOf("_");
				if(-1 == splitIndex){
					logUty.putlog("checkEndData", "The error occurred at the interval time getting.");
					SJctrError err = new SJctrError(51, 22, 107003);
					SJcException exp = err.createException();
					throw exp;
				}
				// A key ending in an underscore, or with a non-numeric suffix, makes parseInt
				// throw, which is turned into the same 107003 error.
				String intervalStr = intervalKey.substring(splitIndex + 1, intervalKey.length());
				try{
					int interval = Integer.parseInt(intervalStr);
					interval = interval * 60;//単位を分から秒に変更
					confirmData.setInterval(interval);
				}catch(NumberFormatException ne){
					logUty.putlog("checkEndData", "The error occurred at the interval time getting. NumberFormatException : " + ne.getMessage());
					SJctrError err = new SJctrError(51, 22, 107003);
					SJcException exp = err.createException();
					throw exp;
				}

				// The warning is shown when the interval differs from the current one, or when it
				// is the same but monitoring is stopped. For example, running at 300 seconds and
				// choosing 5 minutes gives 0, while choosing 10 gives 1.
				if(confirmData.getInterval() != monInfo.getInterval()){
					//監視のインターバル値が変更された場合メッセージ表示
					confirmData.setViewWarningMsg(1);
				}else{
					if(!monInfo.isStatus()){
						//現在の状態が停止であった場合、メッセージ表示
						confirmData.setViewWarningMsg(1);
					}else{
						//現在も開始状態で変更も無いので、メッセージ非表示
						confirmData.setViewWarningMsg(0);
					}
				}
			}else{
				// When disabling, the current interval from the monitoring information is carried
				// over unchanged and no warning is shown.
				confirmData.setMonSwitch(false);
				confirmData.setInterval(monInfo.getInterval());
				confirmData.setViewWarningMsg(0);
			}

			List<SJctrEditMonitoringSwitchConfirmData> confirmDataList = new ArrayList<SJctrEditMonitoringSwitchConfirmData>();
			confirmDataList.add(confirmData);
			// The confirmation page reads this cache entry; after it is stored, the Finish change
			// check is cleared.
			putCache(SJctrEditMonitoringSwitchConfirmData.class, confirmDataList);

			//変更チェック初期化
			setFinishChangeCheck(false);

		}catch(SJcException e){
			// Errors from the fetch and from the checks above all leave through
			// convMonitorLogicalErr with code 107003.
			throw SJctrOptionMonitorUtility.convMonitorLogicalErr(e, 107003);
		}

		return ret;
	}

	/**
	 * Does nothing when the footer model or its Finish button is absent.
	 */
	private void setFinishChangeCheck(boolean changeCheckFlg){
		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		if(null != footer){
			SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
			if(null != finishButton){
				finishButton.setChangeCheck(changeCheckFlg);
			}
		}
	}
}
