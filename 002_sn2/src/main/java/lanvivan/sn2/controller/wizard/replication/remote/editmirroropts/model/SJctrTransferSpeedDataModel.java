/*
 * Backs a transfer speed option made of a check box and a combo box, both registered as child
 * models of the parent SJctrSimpleDataModel. A caller can preset a speed with setTransferSpeed
 * before makeDataObject runs. makeDataObject fills the combo with a blank entry and the speeds
 * 256, 100, 10 and 3, and preselects the preset when it is one of them. Afterwards
 * getTransferSpeed reads the combo's current selection back as an int. Changing either control
 * sets the finish-change check to true on the event source's data controller, and setEnable
 * switches both controls together.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editmirroropts.model;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * 転送速度のデータモデル
 */
public class SJctrTransferSpeedDataModel extends SJctrSimpleDataModel {

	public static final String KEY_TRANSFER_SPEED_INF	   	= "COM_TRANSFER_SPEED_INF";	  		 // 転送速度情報データモデル
	public static final String KEY_TRANSFER_SPEED_COMBOBOX 	= "COM_TRANSFER_SPEED_COMBOBOX"; 	 // 転送速度コンボボックス
	public static final String KEY_CHECKBOX				   	= "COM_CHECKBOX";				  	 // チェックボックス


    /**
     * -1 means no preset speed. The value is read only in makeDataObject, so setting it after that
     * call does not change the combo.
     */
    private int transferSpeed = -1;

    /**
     * initListener looks up the children by key, so initDataModel must register them before it
     * runs.
     */
    public SJctrTransferSpeedDataModel() {
    	initDataModel();
    	initListener();
    }

    private void initDataModel() {
    	SJctrCheckBoxDataModel transferCheckBox = new SJctrCheckBoxDataModel();
    	addDataModel(KEY_CHECKBOX, transferCheckBox);

    	SJctrComboBoxDataModel transferComboBox = new SJctrComboBoxDataModel();
    	addDataModel(KEY_TRANSFER_SPEED_COMBOBOX, transferComboBox);
    }

    private void initListener() {
        SJctrCheckBoxDataModel transferCheckBox = getTransferSpeedCheckBox();
    	SJctrComboBoxDataModel transferComboBox = getTransferSpeedComboBox();

    	// Both listeners do the same work: a change to the check box or the combo sets the
    	// finish-change check to true on the firing model's data controller.
    	transferCheckBox.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
    	});

    	transferComboBox.addItemSelectListener(new SJctrItemSelectListener() {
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

		SJctrComboBoxDataModel transferComboBox = getTransferSpeedComboBox();

		// Each speed item's value is the decimal string of the speed, which getTransferSpeed later
		// parses. The guidance text fetched by key is passed as the second argument.
		transferComboBox.addItem("");
		transferComboBox.addItem( String.valueOf(256), getComUtility().getGuidance("TRANSFER_SP_256") );
		transferComboBox.addItem( String.valueOf(100), getComUtility().getGuidance("TRANSFER_SP_100") );
		transferComboBox.addItem( String.valueOf(10), getComUtility().getGuidance("TRANSFER_SP_10") );
		transferComboBox.addItem( String.valueOf(3), getComUtility().getGuidance("TRANSFER_SP_3") );

		// 選択肢にない転送速度の場合は空欄を選択する
		if ( (-1 == this.transferSpeed) ||
			 (   256 != this.transferSpeed &&
			 	 100 != this.transferSpeed &&
			 	  10 != this.transferSpeed &&
			 	   3 != this.transferSpeed) )
		{
			// This branch runs when transferSpeed is -1 or any value other than 256, 100, 10 and
			// 3, such as 50. The blank item stays and is selected, so getTransferSpeed returns -1
			// until another item is chosen.
			transferComboBox.setSelection("");
		} else {
			// For a preset such as 100, the blank entry is removed first, which leaves only the
			// four speeds, and then "100" is selected.
			transferComboBox.removeItem("");
			transferComboBox.setSelection( String.valueOf(this.transferSpeed) );
		}
	}

	/**
     * チェックボックスを選択する
     *
     * @param flg
     *      選択する場合は "true"、選択しない場合は "false"
     */
    public void setSelectCheckBox(boolean flg) {
		SJctrCheckBoxDataModel transferCheckBox = getTransferSpeedCheckBox();
		transferCheckBox.setSelect(flg);
    }

    /**
	 * @return 選択されている場合は "true"、そうでない場合は "false"
	 */
	public boolean isSelectCheckBox() {
		SJctrCheckBoxDataModel transferCheckBox = getTransferSpeedCheckBox();
		return transferCheckBox.isSelect();
	}

	/**
     * 初期選択する転送速度を設定する。
     * @param transferSpeed 転送速度
     */
    public void setTransferSpeed(int transferSpeed) {
    	// This only stores the value; it takes effect the next time makeDataObject runs.
    	this.transferSpeed = transferSpeed;
    }

    /**
     * コンボボックスから選択されている転送速度を取得する
     * @return 転送速度
     */
    public int getTransferSpeed() {
    	SJctrComboBoxDataModel transferComboBox = getTransferSpeedComboBox();
    	// This returns the value of the current combo selection, not the field set by
    	// setTransferSpeed, so it reflects the user's latest choice. The blank entry gives -1.
    	if ( "".equals( transferComboBox.getSelection() ) ) {
    		return -1;
    	}
    	// Every non-blank item value was built with String.valueOf, so for example a selection of
    	// "256" parses to 256.
    	return Integer.parseInt( transferComboBox.getSelection() );
    }

    /**
     * チェックボックス、プルダウンの使用可能／不可能を設定する。<br>
     * @param flg 使用可能の場合は true、使用不可能の場合は false
     */
    public void setEnable(boolean flg) {
    	SJctrCheckBoxDataModel transferCheckBox = getTransferSpeedCheckBox();
    	SJctrComboBoxDataModel transferComboBox = getTransferSpeedComboBox();

    	transferCheckBox.setEnable(flg);
    	transferComboBox.setEnable(flg);
    }

    /**
     * チェックボックスのデータモデルを取得する
     */
    private SJctrCheckBoxDataModel getTransferSpeedCheckBox() {
    	return (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
    }

    /**
     * 転送速度コンボボックスのデータモデルを取得する
     */
    public SJctrComboBoxDataModel getTransferSpeedComboBox() {
    	// Unlike the private check box getter, this one is public, so callers can reach the combo
    	// model directly.
    	return (SJctrComboBoxDataModel) getDataModel(KEY_TRANSFER_SPEED_COMBOBOX);
    }

}
