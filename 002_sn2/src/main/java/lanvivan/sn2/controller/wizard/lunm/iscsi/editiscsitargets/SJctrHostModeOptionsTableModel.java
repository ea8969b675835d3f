/*
 * Builds the host mode option table, one row per SJctrHostModeOptionTableKey, with number, name
 * and setting columns keyed by the number. The constructor also attaches a button group data
 * model. Its Enable and Disable buttons each carry a select listener from SJctrIscsiUtility, bound
 * to the matching SEL_ENABLE or SEL_DISABLE message of SJctrEditIscsiTargetsDC.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrHostModeOptionNameColumnFromHostModeOptionTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostModeOptionNumberColumnFromHostModeOptionTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostModeOptionSetFromHostModeOptionTableKey;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrHostModeOptionTableKey;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrTableModelBase;

/**
 * ホストモードオプション設定テーブルモデルクラス
 *
 */
public class SJctrHostModeOptionsTableModel extends SJctrTableModelBase<SJctrHostModeOptionTableKey> {
    /** データモデルのキー文字列（ボタン配置用） */
    private static final String KEY_BUTTON_GROUP= "COM_BUTTON_GROUP";

    private static final String KEY_ENABLE   = "COM_ENABLE";      //"Enable"
    private static final String KEY_DISABLE  = "COM_DISABLE";     //"Disable"

    /**
     * コンストラクタ
     */
    public SJctrHostModeOptionsTableModel() {

        // データモデル追加
        initDataModel();

    }

    /**
     * テーブルの初期化
     * <p>本処理の中でセルエディタ、レンダラ、データモデルで利用するデータの設定も合わせて行う。
     */
    protected void initTable() {
        this.addColumn(new SJctrHostModeOptionNumberColumnFromHostModeOptionTableKey("COM_COL_HMONO"));
        this.addColumn(new SJctrHostModeOptionNameColumnFromHostModeOptionTableKey("COM_COL_HMONAME"));
        this.addColumn(new SJctrHostModeOptionSetFromHostModeOptionTableKey("COM_COL_HMOSTATE"));

        // Must match the number column key passed in the first addColumn call.
        this.setPrimaryColumn("COM_COL_HMONO");
        this.setPrimaryClass(SJctrHostModeOptionTableKey.class);
    }

    /**
     * データモデルの追加
     */
    private void initDataModel() {
        // The two button models are gathered in one simple data model, which is then registered on
        // the table under KEY_BUTTON_GROUP. They are therefore reached through that key rather
        // than individually.
        SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();

        buttonGroup.addDataModel(KEY_ENABLE,  SJctrIscsiUtility.addItemSelectEventListener(new SJctrButtonDataModel(), SJctrEditIscsiTargetsDC.EDIT_ISCSI_TARGET_MSG.SEL_ENABLE));
        buttonGroup.addDataModel(KEY_DISABLE, SJctrIscsiUtility.addItemSelectEventListener(new SJctrButtonDataModel(), SJctrEditIscsiTargetsDC.EDIT_ISCSI_TARGET_MSG.SEL_DISABLE));

        this.addDataModel(KEY_BUTTON_GROUP, buttonGroup);
    }
}
