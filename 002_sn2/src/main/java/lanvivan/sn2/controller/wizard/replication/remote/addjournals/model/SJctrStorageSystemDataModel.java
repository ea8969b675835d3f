/*
 * Keeps the screen state for one storage-system panel, which a stored StoragePosition value marks
 * as the main or the remote storage. The interactive parts are child models registered under
 * string keys: the add check box, the model combo box and a text box holding its shown text, the
 * serial-number text box, the select and clear buttons, the journals table, and the CU and DEV
 * pull-downs. Titles, labels, flags and the model ID are kept as plain values in the inherited
 * manage-data store. The constructor registers the children first and then attaches change
 * listeners to six of them. The accessors look each child up by its key and cast it, so all of
 * them depend on that registration.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addjournals.model;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrJnlGroupInfoForEXCTG;
import lanvivan.sn2.controller.wizard.replication.remote.addjournals.table.SJctrJournalsTableDataModel;

/**
 * メインストレージまたはリモートストレージのデータモデルクラス<br>
 *
 */
public class SJctrStorageSystemDataModel extends SJctrSimpleDataModel {
    /**
     * メインストレージまたはリモートストレージの位置を示す.<br>
     *
     */
    public enum StoragePosition {
        /** メインストレージ */
        LOCAL_POSITION,
        /** リモートストレージ */
        REMOTE_POSITION
    };

    /** キー：ストレージシステムタイトル */
    private static final String KEY_STORAGE_SYSTEM_TITLE = "COM_STORAGE_SYSTEM_TITLE";

    /** キー：新規・追加フラグ */
    private static final String KEY_NEW_STORAGE_SYS_FLAG = "COM_NEW_STORAGE_SYS_FLAG";

    /** キー：メイン/リモートストレージの位置 */
    private static final String KEY_STORAGE_SYS_POSITION = "COM_STORAGE_SYS_POSITION";

    /** キー：追加チェックボックス */
    private static final String KEY_ADD_CHECKBOX = "COM_ADD_CHECKBOX";

    /** キー：モデルID/プロダクト/容量 */
    private static final String KEY_MODEL_COMBOBOX = "COM_MODEL_COMBOBOX";

    /** キー：モデルコンボボックス値テキストボックス */
    private static final String KEY_MODEL_COMBOBOX_VALU_TEXTBOX = "COM_MODEL_COMBOBOX_VALU_TEXTBOX";

    /** キー：SERIALNUMの最小値と最大値及び使用上限値を表示 */
    private static final String KEY_MODEL_MIN_MAX_LABEL = "COM_MODEL_MIN_MAX_LABEL";

    /** キー：モデル情報（MODEL，プロダクト，容量） */
    private static final String KEY_MODEL_LABEL = "COM_MODEL_LABEL";

    /** キー：モデルID(MODEL) */
    private static final String KEY_MODEL_ID = "COM_MODEL_ID";

    /** キー：シリアルナンバー入力テキストボックス */
    private static final String KEY_SERIAL_NUM_TEXTBOX = "COM_SERIAL_NUM_TEXTBOX";

    /** キー：シリアルナンバー */
    private static final String KEY_SERIAL_NUM_LABEL = "COM_SERIAL_NUM_LABEL";

    /** キー：ジャーナルテーブル */
    private static final String KEY_TABLE_JOURNALS = "COM_TABLE_JOURNALS";

    /** キー：LDKCラベル */
    private static final String KEY_LDKC_LABEL = "COM_LDKC_LABEL";

    /** キー：CUプルダウン */
    private static final String KEY_CU_PULLDOWN = "COM_CU_PULLDOWN";

    /** キー：DEVプルダウン */
    private static final String KEY_DEV_PULLDOWN = "COM_DEV_PULLDOWN";

    /** キー：コマンドデバイスラベル */
    private static final String KEY_COMMAND_DEVICE_LABEL = "COM_COMMAND_DEVICE_LABEL";

    /** キー：選択ボタン */
    private static final String KEY_SELECT_BUTTON = "COM_SELECT_BUTTON";

    /** キー：クリアボタン */
    private static final String KEY_CLEAR_BUTTON = "COM_CLEAR_BUTTON";

    /** 新規・追加フラグ：正 */
    public static final int NEW_STORAGE_SYS_FLAG_TRUE = 1;

    /** 新規・追加フラグ：否 */
    public static final int NEW_STORAGE_SYS_FLAG_FALSE = 0;

    /** LDKC初期値 */
    public static final int LDKC_VALUE_0 = 0;

    /** 先頭の選択を意味するインデックス */
    public static final int SELECT_TOP_INDEX = 0;

    /**
     * コンストラクタ<br>
     */
    public SJctrStorageSystemDataModel() {
        super();

        // Every child model must exist before initListener runs, because initListener fetches them
        // through the key-based getters.
        initDataModel();
        // Listeners are attached once here, so a child model replaced later under the same key
        // would not carry them.
        initListener();
    }

    /**
     * データモデル初期化<br>
     */
    private void initDataModel() {
        // Each addDataModel call pairs a key constant with the concrete type that the matching
        // getter casts to. Registering a different type under a key would make that getter throw
        // ClassCastException.
        SJctrCheckBoxDataModel addCheckBox = new SJctrCheckBoxDataModel();
        addDataModel(KEY_ADD_CHECKBOX, addCheckBox);

        SJctrComboBoxDataModel modelIdComboBox = new SJctrComboBoxDataModel();
        addDataModel(KEY_MODEL_COMBOBOX, modelIdComboBox);

        // The text shown in the model combo box is held in its own text-box model.
        // getModelComboBoxValue reads this text box, not the combo box's selected index.
        SJctrTextBoxDataModel modelComboBoxValueTextBox = new SJctrTextBoxDataModel();
        addDataModel(KEY_MODEL_COMBOBOX_VALU_TEXTBOX, modelComboBoxValueTextBox);

        SJctrTextBoxDataModel serialNumTextBox = new SJctrTextBoxDataModel();
        addDataModel(KEY_SERIAL_NUM_TEXTBOX, serialNumTextBox);

        SJctrButtonDataModel selectButton = new SJctrButtonDataModel();
        addDataModel(KEY_SELECT_BUTTON, selectButton);

        SJctrButtonDataModel clearButton = new SJctrButtonDataModel();
        addDataModel(KEY_CLEAR_BUTTON, clearButton);

        // The journals table is filled only through setJournalsBasicDataList.
        SJctrJournalsTableDataModel jnlTbl = new SJctrJournalsTableDataModel();
        addDataModel(KEY_TABLE_JOURNALS, jnlTbl);

        SJctrComboBoxDataModel cuPullDown = new SJctrComboBoxDataModel();
        addDataModel(KEY_CU_PULLDOWN, cuPullDown);

        SJctrComboBoxDataModel devPullDown = new SJctrComboBoxDataModel();
        addDataModel(KEY_DEV_PULLDOWN, devPullDown);
    }

    /**
     * 変更箇所判定リスナー設定<br>
     */
    private void initListener() {
        // Only six children get listeners. The select button, the model-value text box and the
        // journals table get none, so changes made through them do not call setFinishChangeCheck.
        SJctrCheckBoxDataModel addCheckBox = getAddCheckBoxDataModel();
        SJctrComboBoxDataModel modelIdComboBox = getModelIdComboBoxDataModel();
        SJctrTextBoxDataModel serialNumTextBox = getSerialNumTextBoxDataModel();
        SJctrButtonDataModel clearButton = getClearButtonDataModel();
        SJctrComboBoxDataModel cuPullDown = getCuPullDownDataModel();
        SJctrComboBoxDataModel devPullDown = getDevPullDownDataModel();

        // Toggling the add check box calls setFinishChangeCheck with the event's data controller
        // and true, the same as every listener below.
        addCheckBox.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });

        modelIdComboBox.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });

        // The serial-number box reports through a text-change listener, not a selection listener,
        // so each edit of its text triggers the call.
        serialNumTextBox.addTextChangeListener(new SJctrTextChangeListener() {
            public void textChanged(SJctrTextBoxEvent event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });

        // The clear button is observed through an item-select listener, so pressing it also calls
        // setFinishChangeCheck.
        clearButton.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });

        // CU and DEV selections are watched separately, so changing either pull-down alone
        // triggers the call.
        cuPullDown.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });

        devPullDown.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });
    }

    /**
     * データオブジェクトを作成します。<br>
     */
    @Override
    public void makeDataObject() {
        // LDKCラベル
        String ldkcLabel = SJctrComUtility.toHexString(LDKC_VALUE_0, 2, true);
        setLdkcLabel(ldkcLabel);
    }

    /**
     * 画面項目の有効化、無効化。<br>
     *
     * @param isEnable 有効にする場合は<code>true</code>を指定し、無効にする場合は<code>false</code>を指定。
     */
    public void changeCompoEnable(boolean isEnable) {
        //モデルプルダウン
        SJctrComboBoxDataModel modelIdComboBox = getModelIdComboBoxDataModel();
        // Six controls are switched together. The add check box, the model-value text box and the
        // journals table are left alone, and the check box has its own setAddCheckBoxEnabled.
        modelIdComboBox.setEnable(isEnable);

        //シリアルナンバー
        SJctrTextBoxDataModel serialNumTextBox = getSerialNumTextBoxDataModel();
        serialNumTextBox.setEnable(isEnable);

        //選択
        SJctrButtonDataModel selectButton = getSelectButtonDataModel();
        selectButton.setEnable(isEnable);

        //クリア
        SJctrButtonDataModel clearButton = getClearButtonDataModel();
        clearButton.setEnable(isEnable);

        //CUプルダウン
        SJctrComboBoxDataModel cuPullDown = getCuPullDownDataModel();
        cuPullDown.setEnable(isEnable);

        //DEVプルダウン
        SJctrComboBoxDataModel devPullDown = getDevPullDownDataModel();
        devPullDown.setEnable(isEnable);
    }

    /**
     * 新規・追加フラグを取得する。<br>
     *
     * @return 新規・追加フラグ
     */
    public Integer getNewStorageSysFlag() {
        // Returns the boxed Integer as stored. setNewStorageSysFlag accepts any int, and
        // NEW_STORAGE_SYS_FLAG_TRUE (1) and NEW_STORAGE_SYS_FLAG_FALSE (0) are the values this
        // class defines.
        return (Integer)getManageData().getData(KEY_NEW_STORAGE_SYS_FLAG);
    }

    /**
     * 新規・追加フラグを設定する。<br>
     * @param flag 新規・追加フラグ
     */
    public void setNewStorageSysFlag(int flag) {
        getManageData().setData(KEY_NEW_STORAGE_SYS_FLAG, flag);
    }

    /**
     * このオブジェクトに対応したストレージシステムがメインストレージか、リモートストレージかを取得する。<br>
     * @return メインストレージまたはリモートストレージ
     */
    public StoragePosition getStorageSysps() {
        // The cast assumes only setStorageSysps wrote this key. Any other stored type would throw
        // ClassCastException here.
        return (StoragePosition)getManageData().getData(KEY_STORAGE_SYS_POSITION);
    }

    /**
     * このオブジェクトに対応したストレージシステムがメインストレージか、リモートストレージかを設定する。<br>
     * @param ps メインストレージまたはリモートストレージ
     */
    public void setStorageSysps(StoragePosition ps) {
        getManageData().setData(KEY_STORAGE_SYS_POSITION, ps);
    }

    /**
     * モデルIDを設定する。<br>
     * @param modelId モデルID
     */
    public void setModelId(int modelId) {
        // The model ID is stored as a boxed int. This class has no getter for it, so other code
        // reads it through the manage data under KEY_MODEL_ID.
        getManageData().setData(KEY_MODEL_ID, modelId);
    }

    /**
     * メインストレージまたはリモートストレージタイトルを設定します。<br>
     *
     * @param label タイトルラベル
     */
    public void setTitleLabel(String label) {
        getManageData().setData(KEY_STORAGE_SYSTEM_TITLE, label);
    }

    /**
     * SERIAL NUM最小値と最大値及び使用上限値のラベルを設定します。<br>
     *
     * @param label ラベル
     */
    public void setModelMinMaxLabel(String label) {
        getManageData().setData(KEY_MODEL_MIN_MAX_LABEL, label);
    }

    /**
     * モデルの情報のラベルを設定します。<br>
     *
     * @param label ラベル
     */
    public void setModelLabel(String label) {
        getManageData().setData(KEY_MODEL_LABEL, label);
    }

    /**
     * モデルコンボボックスに表示されている文字を取得する。<br>
     *
     * @return モデルコンボボックスの文字値
     */
    public String getModelComboBoxValue() {
        // This returns the text-box value, so it reflects the last setModelComboBoxValue or
        // text-box edit, not necessarily the combo box's selected item.
        SJctrTextBoxDataModel modelComboBoxValueTextBox = (SJctrTextBoxDataModel)getDataModel(KEY_MODEL_COMBOBOX_VALU_TEXTBOX);
        return modelComboBoxValueTextBox.getValue();
    }

    /**
     * モデルコンボボックスに表示される文字を設定する。<br>
     *
     * @param value 入力値
     */
    public void setModelComboBoxValue(String value) {
        SJctrTextBoxDataModel modelComboBoxValueTextBox = (SJctrTextBoxDataModel)getDataModel(KEY_MODEL_COMBOBOX_VALU_TEXTBOX);
        modelComboBoxValueTextBox.setValue(value);
    }

    /**
     * シリアルナンバー入力テキストボックスデータモデルを取得する。<br>
     *
     * @return シリアルナンバー入力テキストボックスデータモデル
     */
    public SJctrTextBoxDataModel getSerialNumTextBoxDataModel() {
        return (SJctrTextBoxDataModel) getDataModel(KEY_SERIAL_NUM_TEXTBOX);
    }

    /**
     * シリアルナンバーラベルを取得する。<br>
     *
     * @return シリアルナンバーラベル
     */
    public String getSerialNumLabel() {
        // The serial-number label is a separate stored String and is independent of the value in
        // the serial-number text box.
        return (String) getManageData().getData(KEY_SERIAL_NUM_LABEL);
    }

    /**
     * シリアルナンバーラベルを設定する。<br>
     *
     * @param label シリアルナンバーのラベル名称
     */
    public void setSerialNumLabel(String label) {
        getManageData().setData(KEY_SERIAL_NUM_LABEL, label);
    }

    /**
     * リモートストレージのコマンドデバイスラベルを設定する。<br>
     *
     * @param label コマンドデバイスラベル名称
     */
    public void setRemoteCommandDeviceLabel(String label) {
        getManageData().setData(KEY_COMMAND_DEVICE_LABEL, label);
    }

    /**
     * LDKCラベルを設定する。<br>
     *
     * @param ldkc LDKCラベル名称
     */
    public void setLdkcLabel(String ldkc) {
        getManageData().setData(KEY_LDKC_LABEL, ldkc);
    }

    /**
     * CUプルダウンのインデックスを設定する。<br>
     *
     * @param index CUプルダウンのインデックス
     */
    public void setCuPulldownSelectIndex(int index) {
        SJctrComboBoxDataModel cuPullDown = getCuPullDownDataModel();
        // The index is passed straight to the combo box with no range check in this class.
        // SELECT_TOP_INDEX (0) names the first item.
        cuPullDown.setSelectedIndex(index);
    }

    /**
     *  デバイスプルダウンのインデックスを設定する。<br>
     *
     * @param index デバイスプルダウンのインデックス
     */
    public void setDevPulldownSelectIndex(int index) {
        SJctrComboBoxDataModel devPullDown = getDevPullDownDataModel();
        devPullDown.setSelectedIndex(index);
    }

    /**
     * ジャーナルテーブルのジャーナルデータを設定する。<br>
     *
     * @param dataList ジャーナルデータリスト
     */
    public void setJournalsBasicDataList(List<SJctrJnlGroupInfoForEXCTG> dataList) {
        SJctrJournalsTableDataModel journalsTable = getJnlTblDataModel();
        // Existing rows are cleared before the new list is handed over, so rows from an earlier
        // call are dropped rather than kept alongside.
        journalsTable.clearRowData();
        journalsTable.setBasicDataList(dataList);
    }

    /**
     * Serial Numberのテキストボックスに値を設定する。<br>
     *
     * @param value シリアルナンバー
     */
    public void setSerialNumberTextBoxValue(String value) {
        SJctrTextBoxDataModel snDataModel = getSerialNumTextBoxDataModel();
        // This writes the same text-box model that the text-change listener watches, so whether
        // setting the value programmatically also calls setFinishChangeCheck depends on that model
        // firing the event.
        snDataModel.setValue(value);
    }

    /**
     * Serial Numberのテキストボックスから値を取得する。<br>
     *
     * @return Serial Numberのテキストボックス値
     */
    public String getSerialNumberTextBoxValue() {
        SJctrTextBoxDataModel snDataModel = getSerialNumTextBoxDataModel();
        return snDataModel.getValue();
    }

    /**
     * Serial Numberのテキストボックスに最小値を設定する。<br>
     *
     * @param min 最小値
     */
    public void setSerialNumberTextBoxMin(String min) {
        SJctrTextBoxDataModel snDataModel = getSerialNumTextBoxDataModel();
        // Bounds are passed as strings to the text-box model, which keeps them with the value.
        // This class does not compare the value against them.
        snDataModel.setMin(min);
    }

    /**
     * Serial Numberのテキストボックスに最大値を設定する。<br>
     *
     * @param max 最大値
     */
    public void setSerialNumberTextBoxMax(String max) {
        SJctrTextBoxDataModel snDataModel = getSerialNumTextBoxDataModel();
        snDataModel.setMax(max);
    }

    /**
     * 追加チェックボックスが選択されているかを示す値を返す。<br>
     *
     * @return 状態値
     *         チェックされていれば trueを返す。
     *         チェックされていなければfalseを返す。
     */
    public boolean isSelectAddCheckBox() {
        SJctrCheckBoxDataModel addCheckBox = getAddCheckBoxDataModel();
        // Reads the check box's current selection. The add check box has no backing flag in the
        // manage data.
        return addCheckBox.isSelect();
    }

    /**
     * 追加チェックボックスが使用可能かどうかを示す値を返す。<br>
     *
     * @return 使用可能：true、使用不可：false
     */
    public boolean isEnabledAddCheckBox() {
        SJctrCheckBoxDataModel addCheckBox = getAddCheckBoxDataModel();
        return addCheckBox.isEnable();
    }

    /**
     * 追加チェックボックスが可視かどうかを示す値を返す。<br>
     *
     * @return 可視：true、非可視：false
     */
    public boolean isVisibleAddCheckBox() {
        SJctrCheckBoxDataModel addCheckBox = getAddCheckBoxDataModel();
        return addCheckBox.isVisible();
    }

    /**
     * 追加チェックボックスの状態を設定する。<br>
     *
     * @param flg チェック状態：true、未チェック状態：false
     */
    public void setAddCheckBoxSelected(boolean flg) {
        SJctrCheckBoxDataModel addCheckBox = getAddCheckBoxDataModel();
        // Sets the check box's selection state through its data model. That model is the same
        // object the item-select listener is registered on.
        addCheckBox.setSelect(flg);
    }

    /**
     * 追加チェックボックスの可視を設定する。<br>
     *
     * @param flg 可視：true、非可視：false
     */
    public void setAddCheckBoxVisible(boolean flg) {
        SJctrCheckBoxDataModel addCheckBox = getAddCheckBoxDataModel();
        // Visibility and enablement of the add check box are set separately, so a hidden box can
        // still be enabled and the reverse.
        addCheckBox.setVisible(flg);
    }

    /**
     * 追加チェックボックスの有効・無効を設定する。<br>
     *
     * @param flg 有効：true、無効：false
     */
    public void setAddCheckBoxEnabled(boolean flg) {
        SJctrCheckBoxDataModel addCheckBox = getAddCheckBoxDataModel();
        addCheckBox.setEnable(flg);
    }

    /**
     * 選択されているCUプルダウンのインデックスを取得する。<br>
     *
     * @return 選択インデックス
     */
    public int getCuPulldownSelectIndex() {
        SJctrComboBoxDataModel cuPullDown = getCuPullDownDataModel();
        // Returns the combo box's own selected index. This class keeps no copy of it.
        return cuPullDown.getSelectedIndex();
    }

    /**
     * 選択されているDEVプルダウンのインデックスを取得する。<br>
     *
     * @return 選択インデックス
     */
    public int getDevPulldownSelectIndex() {
        SJctrComboBoxDataModel devPullDown = getDevPullDownDataModel();
        return devPullDown.getSelectedIndex();
    }

    /**
     * CUプルダウンのアイテムを全て削除する。<br>
     */
    public void removeCuPulldownAllItems() {
        SJctrComboBoxDataModel cuPullDown = getCuPullDownDataModel();
        // Empties the CU list. Callers that repopulate it must set a selection afterwards with
        // setCuPulldownSelectIndex if one is needed.
        cuPullDown.removeAllItems();
    }

    /**
     * DEVプルダウンのアイテムを全て削除する。<br>
     */
    public void removeDevPulldownAllItems() {
        SJctrComboBoxDataModel devPullDown = getDevPullDownDataModel();
        // Empties the DEV list. This is independent of the CU list, so clearing one leaves the
        // other's items in place.
        devPullDown.removeAllItems();
    }

    /**
     * 追加チェックボックスのデータモデルを取得する。<br>
     *
     * @return 追加チェックボックスのデータモデル
     */
    public SJctrCheckBoxDataModel getAddCheckBoxDataModel() {
        // Every child getter below casts the result of getDataModel for its key to the type
        // registered in initDataModel.
        return (SJctrCheckBoxDataModel) getDataModel(KEY_ADD_CHECKBOX);
    }

    /**
     * モデルIDのコンボボックスのデータモデルを取得する。<br>
     *
     * @return モデルIDのコンボボックスのデータモデル
     */
    public SJctrComboBoxDataModel getModelIdComboBoxDataModel() {
        return (SJctrComboBoxDataModel) getDataModel(KEY_MODEL_COMBOBOX);
    }

    /**
     * モデルIDのコンボボックス値テキストボックスのデータモデルを取得する。<br>
     *
     * @return モデルIDのコンボボックス値テキストボックスのデータモデル
     */
    public SJctrTextBoxDataModel getModelIdComboValueTextBoxDataModel() {
        // Returns the same text-box model that getModelComboBoxValue and setModelComboBoxValue
        // use.
        return (SJctrTextBoxDataModel) getDataModel(KEY_MODEL_COMBOBOX_VALU_TEXTBOX);
    }

    /**
     * 選択ボタンのデータモデルを取得する。<br>
     *
     * @return 選択ボタンのデータモデル
     */
    public SJctrButtonDataModel getSelectButtonDataModel() {
        return (SJctrButtonDataModel) getDataModel(KEY_SELECT_BUTTON);
    }

    /**
     * クリアボタンのデータモデルを取得する。<br>
     *
     * @return クリアボタンのデータモデル
     */
    public SJctrButtonDataModel getClearButtonDataModel() {
        return (SJctrButtonDataModel) getDataModel(KEY_CLEAR_BUTTON);
    }

    /**
     * ジャーナルテーブルのデータモデルを取得する。<br>
     *
     * @return ジャーナルテーブルのデータモデル
     */
    public SJctrJournalsTableDataModel getJnlTblDataModel() {
        // Returns the journals table that setJournalsBasicDataList clears and refills.
        return (SJctrJournalsTableDataModel) getDataModel(KEY_TABLE_JOURNALS);
    }

    /**
     * CUプルダウンのデータモデルを取得する。<br>
     *
     * @return CUプルダウンデータモデル
     */
    public SJctrComboBoxDataModel getCuPullDownDataModel() {
        return (SJctrComboBoxDataModel) getDataModel(KEY_CU_PULLDOWN);
    }

    /**
     * DEVプルダウンのデータモデルを取得する。<br>
     *
     * @return DEVプルダウンのデータモデル
     */
    public SJctrComboBoxDataModel getDevPullDownDataModel() {
        return (SJctrComboBoxDataModel) getDataModel(KEY_DEV_PULLDOWN);
    }

    /**
     * リモートストレージのコマンドデバイスラベルを取得する<br>
     *
     * @return コマンドデバイスラベル
     */
    public String getRemoteCmdDevLabel() {
        // Reads back the String stored by setRemoteCommandDeviceLabel under the same key.
        return (String) getManageData().getData(KEY_COMMAND_DEVICE_LABEL);
    }
}
