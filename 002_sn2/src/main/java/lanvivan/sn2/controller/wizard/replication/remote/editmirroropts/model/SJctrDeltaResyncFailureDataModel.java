/*
 * Holds the setting for what happens when a delta resync fails, as a checkbox model and a combo
 * box model, each stored under its own key. Changing either one calls
 * SJctrReplicationUtility.setFinishChangeCheck with true for the event source's data controller.
 * setDeltaResyncFailure stores a preset that makeDataObject uses to pick the combo's first
 * selection, so it has to be called before makeDataObject. getDeltaResyncFailure reads the current
 * combo selection, not the stored field.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editmirroropts.model;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrDeltaResyncFailureDataModel extends SJctrSimpleDataModel{
	public static final String	KEY_DELTA_RESYNC_FAILURE_INF		= "COM_DELTA_RESYNC_FAILURE_INF";	// 差分再同期失敗時動作ラベル
	public static final String	KEY_DELTA_RESYNC_FAILURE_COMBOBOX	= "COM_DELTA_RESYNC_FAILURE_COMBOBOX";	// 差分再同期失敗時動作コンボボックス
	public static final String	KEY_CHECKBOX						= "COM_CHECKBOX";

	/**
	 * Preset consulted only by makeDataObject; -1 means no preset, and the field does not follow
	 * later user changes.
	 */
	private int					deltaResyncFailure					= -1;

	public SJctrDeltaResyncFailureDataModel(){
		initDataModel();
		// initListener fetches the sub-models by key, so they have to be added first.
		initListener();
	}

	/***
	 * データモデルを初期化<br>
	 * @param	なし。
	 * @return	なし。
	 */
	private void initDataModel(){
		SJctrCheckBoxDataModel deltaCheckBox = new SJctrCheckBoxDataModel();
		addDataModel(KEY_CHECKBOX, deltaCheckBox);

		SJctrComboBoxDataModel deltaComboBox = new SJctrComboBoxDataModel();
		addDataModel(KEY_DELTA_RESYNC_FAILURE_COMBOBOX, deltaComboBox);
	}

	/***
	 * リスナーを定義....
	 * @param	なし。
	 * @return	なし。
	 */
	private void initListener(){

		SJctrCheckBoxDataModel deltaCheckBox = getDeltaResyncFailureCheckBox();
		SJctrComboBoxDataModel deltaComboBox = getDeltaResyncFailureComboBox();

		// Selecting or clearing the checkbox marks the controller as changed; the combo listener
		// below does the same.
		deltaCheckBox.addItemSelectListener(new SJctrItemSelectListener(){
			public void selectChanged(SJctrItemSelectEvent<?> event){
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});

		deltaComboBox.addItemSelectListener(new SJctrItemSelectListener(){
			public void selectChanged(SJctrItemSelectEvent<?> event){
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
	}

	public void makeDataObject(){
		// 差分再同期失敗時動作チェックボックス ... 編集する。
		setSelectCheckBox(false);

		// コンボボックスにアイテムを挿入する。
		SJctrComboBoxDataModel deltaComboBox = getDeltaResyncFailureComboBox();
		// The blank item comes first so that an unrecognised preset can still be shown as a
		// selection.
		deltaComboBox.addItem("");
		deltaComboBox.addItem(String.valueOf(1),
				getComUtility().getGuidance("ENTIRE_COPY"));
		deltaComboBox.addItem(String.valueOf(0),
				getComUtility().getGuidance("NO_COPY"));

		// Example: a preset of 0 removes the blank item and selects the "NO_COPY" entry "0"; a
		// preset of -1 or 2 leaves the blank item selected.
		if(deltaResyncFailure == 1
				|| deltaResyncFailure == 0){
			deltaComboBox.removeItem("");// 有効な値の場合は空欄を削除する。
			deltaComboBox.setSelection(String.valueOf(deltaResyncFailure));
		}else{
			deltaComboBox.setSelection("");
		}
	}

	public void setSelectCheckBox(boolean flg){
		SJctrCheckBoxDataModel deltaCheckBox = getDeltaResyncFailureCheckBox();
		deltaCheckBox.setSelect(flg);
	}

	public boolean isSelectCheckBox(){
		SJctrCheckBoxDataModel deltaCheckBox = getDeltaResyncFailureCheckBox();
		return deltaCheckBox.isSelect();
	}

	/**
	 * Takes effect only at the next makeDataObject call.
	 */
	public void setDeltaResyncFailure(int deltaResyncFailure){
		this.deltaResyncFailure = deltaResyncFailure;
	}

	public void setEnable(boolean flg){
		SJctrCheckBoxDataModel deltaCheckBox = getDeltaResyncFailureCheckBox();
		SJctrComboBoxDataModel deltaComboBox = getDeltaResyncFailureComboBox();

		deltaCheckBox.setEnable(flg);
		deltaComboBox.setEnable(flg);
	}

	public int getDeltaResyncFailure(){
		SJctrComboBoxDataModel deltaComboBox = getDeltaResyncFailureComboBox();
		// The blank entry gives -1.
		if("".equals(deltaComboBox.getSelection())){
			return -1;
		}
		// Non-blank items were added as String.valueOf(1) and String.valueOf(0), so the result
		// here is 1 or 0.
		return Integer.parseInt(deltaComboBox.getSelection());
	}

	/***
	 * 差分再同期失敗時動作のチェックボックスクラスを取得する。
	 * @param	なし。
	 * @return	差分再同期失敗時動作チェックボックスクラス。
	 */
	private SJctrCheckBoxDataModel getDeltaResyncFailureCheckBox(){
		return (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
	}

	/***
	 * 差分再同期失敗時動作コンボボックスクラスクラスを取得する。
	 * @param	なし。
	 * @return	差分再同期失敗時動作コンボボックスクラス。
	 */
	private SJctrComboBoxDataModel getDeltaResyncFailureComboBox(){
		return (SJctrComboBoxDataModel)getDataModel(KEY_DELTA_RESYNC_FAILURE_COMBOBOX);
	}

}
