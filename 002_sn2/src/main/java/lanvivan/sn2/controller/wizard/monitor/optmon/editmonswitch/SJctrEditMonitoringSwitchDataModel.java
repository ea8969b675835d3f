/*
 * Backs the dialog that turns monitoring on or off and sets its interval in minutes, using a radio
 * group and a combo box stored as child models under fixed keys. makeModelDirect queues one
 * unfiltered fetch of the monitoring info. After the fetch, makeDataObject checks the result and
 * selects the radio item from the stored status; when monitoring is enabled it also rebuilds the
 * combo options and selects the stored interval. Changing the radio rebuilds the combo and fires
 * RADIO_CHANGED, and changing the combo fires COMBO_CHANGED. refreshIntervalCombo reads the
 * fetched list, so the fetch must already have put at least one element there.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmonswitch;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetMonMonitoringInfoLDKC;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * 監視機能の有効/無効設定ウィザード用DataModel
 *
 */
public class SJctrEditMonitoringSwitchDataModel extends SJctrSimpleDataModel {

	/** 監視機能設定(内部キー) */
	public static final String KEY_MONITORING_SWITCH = "COM_MONITORING_SWITCH";

	/** 監視機能設定 - 有効(内部キー) */
	public static final String KEY_ENABLE = "COM_ENABLE";

	/** 監視機能設定 - 無効(内部キー) */
	public static final String KEY_DISABLE = "COM_DISABLE";

	/** インターバル(内部キー) */
	public static final String KEY_INTERVAL = "COM_INTERVAL";

	/** インターバル-分(内部キー) */
	public static final String KEY_INTERVAL_MIN = "COM_INTERVAL_MIN";

	/** Splitキー */
	public static final String KEY_INTERVAL_MIN_SPLIT = "_";

	/** インターバル-分(未選択)(内部キー) */
	public static final String KEY_INTERVAL_MIN_EMPTY = "COM_INTERVAL_MIN_EMPTY";

	/**
	 * コンストラクタ
	 */
	public SJctrEditMonitoringSwitchDataModel() {
		// 監視機能設定
		initMonSwitchRadio();

		// インターバル(min)
		initMonIntervalCombo();
	}

	/**
	 * 監視機能設定
	 */
	public void initMonSwitchRadio() {

		// Registered under KEY_MONITORING_SWITCH, the key that makeDataObject and
		// refreshIntervalCombo use to find it again.
		SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel();
		this.addDataModel(KEY_MONITORING_SWITCH, radio);

		// 有効
		radio.add(KEY_ENABLE);

		// 無効
		radio.add(KEY_DISABLE);

		// ItemSelectListenerの登録
		radio.addItemSelectListener(new SJctrItemSelectListener() {

			// On each radio change the combo options are rebuilt before RADIO_CHANGED is fired, so
			// handlers of that message see options that match the new enabled state.
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {

				// Interval(min)の選択値更新
				refreshIntervalCombo();

				// ラジオボタンの変更を通知する。
				fireMessageEvent(SJctrEditMonitoringSwitchDC.EDIT_MON_SW_MSG.RADIO_CHANGED);

			}
		});

	}

	/**
	 * インターバル(min)
	 */
	public void initMonIntervalCombo() {

		SJctrComboBoxDataModel combo = new SJctrComboBoxDataModel();
		this.addDataModel(KEY_INTERVAL, combo);

		// 未選択用空項目の追加
		combo.addItem(KEY_INTERVAL_MIN_EMPTY, "");

		// Until options are built, the combo holds only this empty item, and it is selected.
		combo.setSelection(KEY_INTERVAL_MIN_EMPTY);

		// ItemSelectListenerの登録
		combo.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {

				// Only signals the change; nothing in this model depends on the combo value.
				fireMessageEvent(SJctrEditMonitoringSwitchDC.EDIT_MON_SW_MSG.COMBO_CHANGED);
			}
		});

	}

	/**
	 * RMIからのデータ取得条件を設定します。
	 */
	@Override
	protected void makeModelDirect() {

		// 監視情報
		SJmoGetKind_IF kind = new SJmoGetMonMonitoringInfoLDKC();
		// No range and an empty filter list, so the request names only the kind of data wanted.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		// The fetched result is read back by the key SJmoGetMonMonitoringInfoLDKC.class in
		// makeDataObject and refreshIntervalCombo.
		directList.add(new SJctrGetDirectWrapper(direct));

	}

	/**
	 * 取得したデータをdcで使用するオブジェクトに変換します。
	 */
	@Override
	public void makeDataObject() {

		// 監視情報の取得.
		List<?> rmiData = (List<?>) getBasicDataMap().get(SJmoGetMonMonitoringInfoLDKC.class);

		// リストチェック.
		if (null == rmiData) {
			// A missing list, an empty list and a null first payload all raise the same error
			// code, so loading never completes without monitoring info.
			logUty.putlog("makeDataObject", "Data of monitor options is null.");
			SJctrError err = new SJctrError(51, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == rmiData.size()) {
			logUty.putlog("makeDataObject", "Size of RMIData data list is zero.");
			SJctrError err = new SJctrError(51, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// Only the first element is used; any further elements are ignored.
		MonMonitoringInfoLDKC monInfo = (MonMonitoringInfoLDKC) ((SJmoThroughRmiData) rmiData.get(0)).getObjRmi();

		// MonMonitoringInfoLDKCのnullチェック.
		if (null == monInfo) {
			logUty.putlog("makeDataObject", "Information of monitor options is null.");
			SJctrError err = new SJctrError(51, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// 監視機能の有効/無効設定.
		SJctrRadioButtonGroupDataModel radio = (SJctrRadioButtonGroupDataModel)getDataModel(KEY_MONITORING_SWITCH);
		if (monInfo.isStatus()) {
			radio.setSelect(KEY_ENABLE);
			// Must come after setSelect, because refreshIntervalCombo reads the radio state to
			// decide whether to fill and enable the combo.
			refreshIntervalCombo();
			SJctrComboBoxDataModel combo = (SJctrComboBoxDataModel)this.getDataModel(KEY_INTERVAL);
			// Divided by 60 to give the minute value used in the option keys, with integer
			// division: 300 gives 5 and the key COM_INTERVAL_MIN_5, while 90 gives 1.
			int interval = monInfo.getInterval() / 60;
			combo.setSelection(KEY_INTERVAL_MIN + this.KEY_INTERVAL_MIN_SPLIT + interval);
		} else {
			// The combo is not rebuilt here, so it keeps whatever options and selection it already
			// had.
			radio.setSelect(KEY_DISABLE);
		}

	}

	/**
	 * インターバルコンボボックスの選択肢更新
	 */
	private void refreshIntervalCombo() {

		// 監視情報の取得
		List<?> rmiData = getBasicDataList(SJmoGetMonMonitoringInfoLDKC.class);
		// Assumes the fetched list holds at least one element; makeDataObject checks this when the
		// data loads.
		MonMonitoringInfoLDKC monInfo =
			(MonMonitoringInfoLDKC)((SJmoThroughRmiData)rmiData.get(0)).getObjRmi();

		// インターバル取得
		SJctrComboBoxDataModel combo = (SJctrComboBoxDataModel)getDataModel(KEY_INTERVAL);
		// Each rebuild starts from an empty combo, then re-adds the empty item and selects it, so
		// an earlier choice never survives a radio change.
		combo.removeAllItems();

		// 未選択用空項目の追加
		combo.addItem(KEY_INTERVAL_MIN_EMPTY, "");
		combo.setSelection(KEY_INTERVAL_MIN_EMPTY);

		SJctrRadioButtonGroupDataModel radio = (SJctrRadioButtonGroupDataModel)getDataModel(KEY_MONITORING_SWITCH);
		boolean enableSelected = radio.isSelect(KEY_ENABLE);
		if (enableSelected) {

			// The count of monitored CUs decides how fine the interval steps are.
			int monCUsCount = SJctrOptionMonitorUtility.getMonitoringCUCount(monInfo);

			// Interval(min)の設定項目がきめ細かい(1分きざみ)限界ラインを取得
			int increment = 1;

			// Above the boundary the step is 5, otherwise 1. With step 1 the options are 1 through
			// 15; with step 5 they are 5, 10 and 15, each keyed as COM_INTERVAL_MIN_ plus the
			// number.
			if (SJctrOptionMonitorUtility.getMonitoringCUBoundary() < monCUsCount) {
				increment = 5;
			}

			int interval = 0;
			interval = interval + increment;

			while (interval <= 15) {

				combo.addItem(this.KEY_INTERVAL_MIN + this.KEY_INTERVAL_MIN_SPLIT + interval,
							  String.valueOf(interval));
				interval = interval + increment;
			}
			combo.setEnable(true);

		} else {
			// With monitoring disabled, the combo holds only the empty item and is turned off.
			combo.setEnable(false);
		}
		// Marks the combo as changed in both branches, because its items were replaced either way.
		combo.setDirty();
	}

}
