/*
 * Holds the copy pace setting as a checkbox model and a combo box model, each registered under its
 * own key when the object is built. Any change to either one calls
 * SJctrReplicationUtility.setFinishChangeCheck with true for the event source's data controller.
 * Call setCopyPace before makeDataObject so the preset can choose the combo's first selection.
 * After that, getCopyPace reads the value back from the combo, not from the field.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editmirroropts.model;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrCopyPaceDataModel extends SJctrSimpleDataModel{
	public static final String	KEY_COPY_PACE_INF		= "COM_COPY_PACE_INF";
	public static final String	KEY_COPY_PACE_COMBOBOX	= "COM_COPY_PACE_COMBOBOX";
	public static final String	KEY_CHECKBOX			= "COM_CHECKBOX";

	/**
	 * Preset value, read only by makeDataObject; -1 means no preset. It is not updated when the
	 * user later changes the combo.
	 */
	private int					copyPace				= -1;

	public SJctrCopyPaceDataModel(){
		initDataModel();
		// The sub-models must be registered before the listeners look them up by key, so this
		// order matters.
		initListener();
	}

	/***
	 * データモデルを初期化<br>
	 * @param	なし。
	 * @return	なし。
	 */
	private void initDataModel(){
		SJctrCheckBoxDataModel copyPaceCheckBox = new SJctrCheckBoxDataModel();
		addDataModel(KEY_CHECKBOX, copyPaceCheckBox);

		SJctrComboBoxDataModel copyPaceComboBox = new SJctrComboBoxDataModel();
		addDataModel(KEY_COPY_PACE_COMBOBOX, copyPaceComboBox);
	}

	/***
	 * リスナーを定義....
	 * @param	なし。
	 * @return	なし。
	 */
	private void initListener(){

		SJctrCheckBoxDataModel copyPaceCheckBox = getCopyPaceCheckBox();
		SJctrComboBoxDataModel copyPaceComboBox = getCopyPaceComboBox();

		// Selecting or clearing the checkbox marks the controller as changed; the combo below does
		// the same.
		copyPaceCheckBox.addItemSelectListener(new SJctrItemSelectListener(){
			public void selectChanged(SJctrItemSelectEvent<?> event){
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});

		copyPaceComboBox.addItemSelectListener(new SJctrItemSelectListener(){
			public void selectChanged(SJctrItemSelectEvent<?> event){
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
	}

	public void makeDataObject(){
		// コピーペースチェックボックス ... 編集する。
		setSelectCheckBox(false);

		// コンボボックスにアイテムを挿入する。
		SJctrComboBoxDataModel copyPaceComboBox = getCopyPaceComboBox();
		// The blank item is added first so that a preset outside the three known values still has
		// an entry to select.
		copyPaceComboBox.addItem("");
		copyPaceComboBox.addItem(String.valueOf(1500),
				getComUtility().getGuidance("FASTER_CP"));
		copyPaceComboBox.addItem(String.valueOf(500),
				getComUtility().getGuidance("MEDIUM_CP"));
		copyPaceComboBox.addItem(String.valueOf(150),
				getComUtility().getGuidance("LOWER_CP"));

		// Example: setCopyPace(500) removes the blank item and selects "500", and getCopyPace then
		// returns 500; setCopyPace(700) keeps the blank item selected, so getCopyPace returns -1.
		if(copyPace == 1500 || copyPace == 500
				|| copyPace == 150){
			copyPaceComboBox.removeItem("");// 有効な値の場合は空欄を削除する。
			copyPaceComboBox.setSelection(String.valueOf(copyPace));
		}else{
			copyPaceComboBox.setSelection("");
		}
	}

	public void setSelectCheckBox(boolean flg){
		SJctrCheckBoxDataModel copyPaceCheckBox = getCopyPaceCheckBox();
		copyPaceCheckBox.setSelect(flg);
	}

	public boolean isSelectCheckBox(){
		SJctrCheckBoxDataModel copyPaceCheckBox = getCopyPaceCheckBox();
		return copyPaceCheckBox.isSelect();
	}

	/**
	 * Has no effect on the combo until makeDataObject runs.
	 */
	public void setCopyPace(int copyPace){
		this.copyPace = copyPace;
	}

	public int getCopyPace(){
		SJctrComboBoxDataModel copyPaceComboBox = getCopyPaceComboBox();
		// The blank entry gives -1.
		if("".equals(copyPaceComboBox.getSelection())){
			return -1;
		}
		// Every non-blank item was added as String.valueOf of an int, so parsing it gives back
		// 1500, 500 or 150.
		return Integer.parseInt(copyPaceComboBox.getSelection());
	}

	public void setEnable(boolean flg){
		SJctrCheckBoxDataModel copyPaceCheckBox = getCopyPaceCheckBox();
		SJctrComboBoxDataModel copyPaceComboBox = getCopyPaceComboBox();

		copyPaceCheckBox.setEnable(flg);
		copyPaceComboBox.setEnable(flg);
	}

	/***
	 * コピーペース名のチェックボックスクラスを取得する。
	 * @param	なし。
	 * @return	コピーペースチェックボックスクラス。
	 */
	private SJctrCheckBoxDataModel getCopyPaceCheckBox(){
		return (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
	}

	/***
	 * コピーペースコンボボックスクラスクラスを取得する。
	 * @param	なし。
	 * @return	コピーペースコンボボックスクラス。
	 */
	private SJctrComboBoxDataModel getCopyPaceComboBox(){
		return (SJctrComboBoxDataModel)getDataModel(KEY_COPY_PACE_COMBOBOX);
	}
}
