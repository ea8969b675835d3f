/*
 * Holds the inflow-control setting as a composite model with two parts: a checkbox stored under
 * KEY_CHECKBOX and an enable/disable radio group stored under KEY_INFCTLRDO. The constructor
 * builds both parts, and every accessor then looks its part up again by key rather than keeping a
 * field. Callers preset the radio with selectButtonEnable or selectButtonDisable and later read
 * the choice through isSelectButtonEnable, getSelection and isSelectCheckBox. The radio accessors
 * work only after initDataModel has registered the group, which the constructor does.
 */
package lanvivan.sn2.controller.wizard.uvm.editextvols;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * 流入制御設定用のデータモデル
 */
public class SJctrInflowCtrlDataModel extends SJctrSimpleDataModel {
    
    /** チェックボックスの KEY */
    public static final String KEY_CHECKBOX = "COM_CHECKBOX";
    /** ラジオボタングループの KEY */
    public static final String KEY_INFCTLRDO = "COM_INFCTLRDO";
    /** イネーブルになるラジオボタンの KEY */
    public static final String KEY_ENABLE = "COM_ENABLE";
    /** ディセーブルになるラジオボタンの KEY */
    public static final String KEY_DISABLE = "COM_DISABLE";
    
    /**
     * コンストラクタ
     */
    public SJctrInflowCtrlDataModel(){
        // The sub-models must be registered here, because every later accessor casts the result of
        // getDataModel and would fail if the key had not been added yet.
        initDataModel();
    }

    /**
     * データモデルを初期化する
     */
    protected void initDataModel(){
        addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
        // The radio group is given exactly two choices, KEY_ENABLE and KEY_DISABLE, so
        // getSelection can only report one of these keys or whatever the group reports when
        // neither is selected.
        SJctrRadioButtonGroupDataModel button = new  SJctrRadioButtonGroupDataModel();
        button.add(KEY_ENABLE);
        button.add(KEY_DISABLE);
        addDataModel(KEY_INFCTLRDO, button);
    }

    /**
     *  登録ボタン制御用のリスナ
     */
    private void initListener(){
        SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
        final SJctrRadioButtonGroupDataModel button = (SJctrRadioButtonGroupDataModel)getDataModel(KEY_INFCTLRDO);
        
        checkBox.addItemSelectListener(new SJctrItemSelectListener(){
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                    // チェックボックスにチェックが入っている場合にラジオボタンが
                    // 選択されている場合に登録ボタンを押せるようにする。
                    if (checkBox.isSelect()) {
                        button.setChangeCheck(true);
                    } else {
                        // チェックボックスにチェックが入っていない場合は登録ボタンを押させない。
                        button.setChangeCheck(false);
                    }
                }
        });
        button.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // チェックボックスにチェックが入っている場合にラジオボタンが
                // 選択されている場合に登録ボタンを押せるようにする。
                if (checkBox.isSelect()) {
                    button.setChangeCheck(true);
                } else {
                    // チェックボックスにチェックが入っていない場合は登録ボタンを押させない。
                    button.setChangeCheck(false);
                }
            }
        });

    }

    /**
     * 初期設定
     * ラジオボタンにイネーブルを設定
     */
    public void selectButtonEnable(){
        SJctrRadioButtonGroupDataModel button = (SJctrRadioButtonGroupDataModel)getDataModel(KEY_INFCTLRDO);
        // Selecting by key replaces any earlier choice in the group, so whichever of the two
        // preset methods is called last decides the initial state.
        button.setSelect(KEY_ENABLE);
    }
    
    /**
     * 初期設定
     * ラジオボタンにディセーブルを設定
     */
    public void selectButtonDisable(){
        SJctrRadioButtonGroupDataModel button = (SJctrRadioButtonGroupDataModel)getDataModel(KEY_INFCTLRDO);
        button.setSelect(KEY_DISABLE);
    }

    /**
     * ラジオボタンにイネーブルが選ばれているか
     * @return 選ばれていればtrue、他はfalse
     */
    public boolean isSelectButtonEnable(){
        SJctrRadioButtonGroupDataModel button = (SJctrRadioButtonGroupDataModel)getDataModel(KEY_INFCTLRDO);
        // This returns false both when DISABLE is selected and when nothing has been selected yet,
        // so false alone does not mean the user chose disable.
        return button.isSelect(KEY_ENABLE);
    }
    
    /**
     * 現在選択されているものを返す
     * つまり選択されているラジオボタンを返す。
     * ※結局ENABLEかDISABLEを返すわけだが。
     * @return 選択状態の KEY
     */
    public String getSelection() {
        SJctrRadioButtonGroupDataModel button = (SJctrRadioButtonGroupDataModel)getDataModel(KEY_INFCTLRDO);
        return button.getSelect();
    }
    
    /**
     * チェックボックスが選択されているかを確認する
     * @return 選択されていたらtrue,選択されていなかったら
     * falseを返す。
     */
    public boolean isSelectCheckBox(){
        SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
        // The checkbox state is read separately from the radio group, so a caller must check both
        // values to know whether the setting is meant to be applied.
        return checkBox.isSelect();
    }
}
