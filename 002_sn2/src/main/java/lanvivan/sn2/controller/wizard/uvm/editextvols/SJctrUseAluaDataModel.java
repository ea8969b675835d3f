/*
 * Models the ALUA setting as a checkbox plus an enable/disable radio group, held in fields and
 * registered under KEY_CHECKBOX and KEY_ALUAINF_RDO. The constructor builds both parts and then
 * attaches listeners, so that any change to either part sets the radio group's change-check flag
 * to the checkbox state. initALUAMode presets the radio from the targets' current ALUA values.
 * isSelectEnable, isSelectDisable and isSelectCheckBox report the user's final choice.
 */
package lanvivan.sn2.controller.wizard.uvm.editextvols;

import java.util.Set;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * ALUA設定用のデータモデル
 */
public class SJctrUseAluaDataModel extends SJctrSimpleDataModel {
    /** チェックボックスの KEY */
    public static final String KEY_CHECKBOX = "COM_CHECKBOX";
/** ALUA設定ラジオボタングループの KEY */
    public static final String KEY_ALUAINF_RDO = "COM_ALUAINF_RDO";
    /** イネーブルになるラジオボタンの KEY */
    public static final String KEY_ENABLE = "COM_ENABLE";
    /** ディセーブルになるラジオボタンの KEY */
    public static final String KEY_DISABLE = "COM_DISABLE";
    
    /**
     * 関連付けチェックボックスデータモデル
     */
    private SJctrCheckBoxDataModel checkBox;
    
    /**
     * ALUA設定ラジオボタングループ
     */
    private SJctrRadioButtonGroupDataModel radio;

    /**
     * コンストラクタ
     */
    public SJctrUseAluaDataModel(){
        // 初期化
        checkBox = null;
        radio = null;
        // initDataModel has to run before initListener, because the listeners are added to the
        // checkBox and radio fields, which are still null until this call.
        initDataModel();
        
        // ALUAチェックボックスとラジオボタンの関連付けを行う
        initListener();
    }

    /**
     * データモデルを初期化する
     */
    protected void initDataModel(){
        //チェックボックスの初期化
        checkBox = new SJctrCheckBoxDataModel();
        addDataModel(KEY_CHECKBOX, checkBox);
        
        radio = new SJctrRadioButtonGroupDataModel();
        // The group contains only KEY_ENABLE and KEY_DISABLE, so isSelectEnable and
        // isSelectDisable together cover every possible selection.
        radio.add(KEY_ENABLE);
        radio.add(KEY_DISABLE);
        addDataModel(KEY_ALUAINF_RDO, radio);
    }

    /**
     * ターゲットに含まれるALUA設定からラジオボタンの初期選択を行う
     * 値が複数の場合は何も選択しない。
     * @param mixALUAMode ターゲットに含まれるALUAのset
     */
    public void initALUAMode(Set<Boolean> mixALUAMode){
        
            // The radio is preset only when all targets agree. An empty set or a mixed set such as
            // {true, false} leaves the current selection unchanged, and a null set throws on
            // size().
            if(mixALUAMode.size() == 1){
                Boolean[] aluaModeArray = mixALUAMode.toArray(new Boolean[0]);
                // The single element is taken from an array copy; for example, {true} selects
                // KEY_ENABLE and {false} selects KEY_DISABLE.
                boolean aluaset = aluaModeArray[0].booleanValue();
                // イネーブルかの設定
                if(aluaset){
                    radio.setSelect(KEY_ENABLE);
                }else {
                    // ディセーブルの設定
                    radio.setSelect(KEY_DISABLE);
                }
            }
    }
 
    /**
     *  登録ボタン制御用のリスナを登録する
     */
    private void initListener(){
        
        checkBox.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                boolean chk = checkBox.isSelect();
                // When the checkbox is toggled, the radio's change-check flag is set to match the
                // checkbox, so it becomes false whenever the box is cleared, regardless of which
                // radio is selected.
                radio.setChangeCheck(chk);
            }
        });
        radio.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                boolean chk = checkBox.isSelect();
                // When the radio selection changes, the flag is recomputed from the checkbox
                // alone, so picking a radio while the box is unchecked still leaves the flag
                // false.
                radio.setChangeCheck(chk);
            }
        });
    }
    
    /**
     * イネーブルのラジオボタンが選択されているかを返す
     * @return 選択されていればtrue
     */
    public boolean isSelectEnable() {
        boolean ret = false;
        String select = radio.getSelect();
        // When nothing is selected, getSelect returns null, which is reported here as false
        // instead of causing a NullPointerException in equals.
        if(select != null){
            ret = select.equals(KEY_ENABLE);
        }
        return ret;
    }

    /**
     * ディセーブルのラジオボタンが選択されているかを返す
     * @return 選択されていればtrue
     */
    public boolean isSelectDisable() {
        boolean ret = false;
        String select = radio.getSelect();
        if(select != null){
            ret = select.equals(KEY_DISABLE);
        }
        return ret;
    }
    
    /**
     * チェックボックスの値が選択されているかを比較確認する
     * @return 選択されていればtrue
     */
    public boolean isSelectCheckBox(){
        SJctrCheckBoxDataModel checkBox
            = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
        // This reads the model registered under KEY_CHECKBOX, which is the instance the
        // constructor stored in the checkBox field.
        return checkBox.isSelect();
    }
}
