/*
 * Holds a path-watch time transfer option as two child models registered by key in the parent
 * SJctrSimpleDataModel: a check box and a Yes/No radio button group. The constructor registers
 * both children and then attaches a listener to each. Any selection change then calls
 * SJctrReplicationUtility.setFinishChangeCheck with true on the event source's data controller.
 * Callers read and write the radio choice as an int: 0 for KEY_NO, 1 for KEY_YES, and -1 when no
 * valid item is selected. makeDataObject only clears the check box, and setEnable switches both
 * children together.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editmirroropts.model;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * パスウォッチのデータモデル
 */
public class SJctrPathWatchTimeTransferDataModel extends SJctrSimpleDataModel {

	public static final String KEY_PATH_WATCH_TIME_TRANSFER_INF			= "COM_PATH_WATCH_TIME_TRANSFER_INF";			// パスウォッチ情報データモデル
	public static final String KEY_PATH_WATCH_TIME_TRANSFER_RADIOBUTTON = "COM_PATH_WATCH_TIME_TRANSFER_RADIOBUTTON";	// パスウォッチラジオボタン
	public static final String KEY_CHECKBOX								= "COM_CHECKBOX";								// パスウォッチチェックボックス
	/**
	 * These are the radio group's item keys; the group's selection comes back as one of these
	 * strings and is matched with equals.
	 */
	public static final String KEY_YES									= "COM_YES";									// YES
	public static final String KEY_NO									= "COM_NO";										// NO

	/**
	 * initListener fetches the children by key, so initDataModel must run first to register them.
	 */
	public SJctrPathWatchTimeTransferDataModel() {
		initDataModel();
		initListener();
	}

	private void initDataModel() {
		SJctrCheckBoxDataModel pathWatchCheckBox = new SJctrCheckBoxDataModel();
		addDataModel(KEY_CHECKBOX, pathWatchCheckBox);

		SJctrRadioButtonGroupDataModel pathWatchRadioGroup = new SJctrRadioButtonGroupDataModel();
		// The group holds exactly these two items, and getSelect returns one of these key strings
		// for the getters below to map.
		pathWatchRadioGroup.add(KEY_YES);
		pathWatchRadioGroup.add(KEY_NO);

		addDataModel(KEY_PATH_WATCH_TIME_TRANSFER_RADIOBUTTON, pathWatchRadioGroup);
	}

	private void initListener() {
		SJctrCheckBoxDataModel pathWatchCheckBox = getPathWatchTimeTransferCheckBox();
		SJctrRadioButtonGroupDataModel pathWatchRadioGroup = getPathWatchTimeTransferRadioButton();

		// Both listeners do the same thing, so a change to either control sets the finish-change
		// check to true on the data controller of the model that fired the event.
		pathWatchCheckBox.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});

		pathWatchRadioGroup.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});

	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeDataObject()
	 */
	@Override
	public void makeDataObject() {
		// 初期状態のチェックボックスをオフにセット
		setSelectCheckBox(false);
	}

	/**
	 * @return 選択されている場合は true、そうでない場合は false
	 */
	public boolean isSelectCheckBox() {
		SJctrCheckBoxDataModel pathWatchCheckBox = getPathWatchTimeTransferCheckBox();

		return pathWatchCheckBox.isSelect();
	}

	/**
	 * @param flg
	 * 				選択する場合は true、選択しない場合は false
	 */
	public void setSelectCheckBox(boolean flg) {
		SJctrCheckBoxDataModel pathWatchCheckBox = getPathWatchTimeTransferCheckBox();
		pathWatchCheckBox.setSelect(flg);
    }

	/**
	 * 選択したパスウォッチ転送タイプを取得する
	 * @return パスウォッチ転送タイプ
	 *		  value -1   : 不正値
	 *		  value  0   : "いいえ"
	 *		  value  1   : "はい"
	 */
	public int getSelectPathWatchTimeTransferType() {
		// Starting at -1 covers two cases: a null selection returns -1 without logging, while an
		// unknown key returns -1 after a log entry.
		int value = -1;
		SJctrRadioButtonGroupDataModel pathWatchRadioGroup = getPathWatchTimeTransferRadioButton();
		String selectString = pathWatchRadioGroup.getSelect();
		
		if ( selectString != null ) {
			if ( selectString.equals(KEY_NO) ) {
				value = 0; // 「いいえ」
			} else if ( selectString.equals(KEY_YES) ){
				value = 1; // 「はい」
			} else {
				logUty.putlog("getSelectPathWatchTimeTransferType", "Selected value is invalid.");
			}
		}
		return value;
	}

	/**
	 * パスウォッチ転送タイプを選択する
	 * @param pathWatchTimeType
	 *			転送タイプ。	 0 : "いいえ"、 1 : "はい"
	 */
	public void setSelectPathWatchTimeTransferType(int pathWatchTimeType) {
		String key = "";
		SJctrRadioButtonGroupDataModel pathWatchRadioGroup = getPathWatchTimeTransferRadioButton();
		// For example, 1 selects KEY_YES and 0 selects KEY_NO; 2 writes a log entry, and the empty
		// string the key was initialised with is still passed to setSelect.
		if ( 0 == pathWatchTimeType ) {
			key = KEY_NO;
		} else if ( 1 == pathWatchTimeType ) {
			key = KEY_YES;
		} else {
			logUty.putlog("setSelectPathWatchTimeTransferType", "Argument value is invalid.");
		}
		pathWatchRadioGroup.setSelect(key);
	}


	/**
	 * チェックボックス、ラジオボタンの使用可能／不可能を設定する。<br>
	 * @param flg 使用可能の場合は true、使用不可能の場合は false
	 */
	public void setEnable(boolean flg) {
		SJctrCheckBoxDataModel pathWatchCheckBox = getPathWatchTimeTransferCheckBox();
		SJctrRadioButtonGroupDataModel pathWatchRadioGroup = getPathWatchTimeTransferRadioButton();

		pathWatchCheckBox.setEnable(flg);
		// The check box and the radio group always receive the same flag, so they are never
		// enabled independently through this method.
		pathWatchRadioGroup.setEnable(flg);
	}


	/**
	 * Casts the child stored under KEY_CHECKBOX, which relies on initDataModel having registered a
	 * SJctrCheckBoxDataModel there.
	 */
	private SJctrCheckBoxDataModel getPathWatchTimeTransferCheckBox() {
		return (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
	}

	private SJctrRadioButtonGroupDataModel getPathWatchTimeTransferRadioButton() {
		return (SJctrRadioButtonGroupDataModel) getDataModel(KEY_PATH_WATCH_TIME_TRANSFER_RADIOBUTTON);
	}

}
