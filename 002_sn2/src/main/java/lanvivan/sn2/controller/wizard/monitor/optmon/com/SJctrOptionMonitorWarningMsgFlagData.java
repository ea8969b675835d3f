/*
 * Holds the performance-monitor warning-message flag under one key in the model's managed data,
 * starting at "do not show". Setting the flag marks the model dirty, and reading it falls back to
 * "do not show" when the stored value is not an Integer.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * 性能モニタ画面の警告メッセージ表示フラグ(0:表示しない、1:表示する)を画面に渡すデータモデルです。
 */
public class SJctrOptionMonitorWarningMsgFlagData extends SJctrSimpleDataModel {

	/** 警告メッセージ表示フラグのキー */
	public static final String KEY_WARNING_FLG = "COM_WARNING_FLG";

	/** 表示しない */
	public static final int WARNING_OFF = 0;

	/** 表示する */
	public static final int WARNING_ON = 1;

	/**
	 * コンストラクタ(表示しない)
	 */
	public SJctrOptionMonitorWarningMsgFlagData() {
		super();
		// Seeds the key so a read before any set returns WARNING_OFF.
		getManageData().setData(KEY_WARNING_FLG, Integer.valueOf(WARNING_OFF));
	}

	/**
	 * 警告メッセージ表示フラグを設定します。
	 *
	 * @param warningFlag 0:表示しない、1:表示する
	 */
	public void setWarningFlag(int warningFlag) {
		// Any int is stored as given; values other than 0 and 1 are not rejected.
		SJctrDataObject dataObj = getManageData();
		dataObj.setData(KEY_WARNING_FLG, Integer.valueOf(warningFlag));
		// Marking the model dirty lets the changed flag be sent to the screen.
		setDirty();
	}

	/**
	 * @return 警告メッセージ表示フラグ
	 */
	public int getWarningFlag() {
		Object flag = getManageData().getData(KEY_WARNING_FLG);
		// A missing or non-Integer value reads as WARNING_OFF instead of failing.
		return (flag instanceof Integer) ? ((Integer) flag).intValue() : WARNING_OFF;
	}
}
