/*
 * Holds the single child model of the virtual management setting step, a combo box for the
 * management choice stored under its constants key. The constructor registers the combo box before
 * attaching its listener through the getter. Any selection change marks the finish-change check as
 * true. A select event also fires SELECT_VIRTUAL_MANAGE_SET so that listeners of this model can
 * update the page.
 */
package lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng.model;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng.SJctrEditVirtualManageSetConst;

/**
 * 仮想VOLの管理の設定ウィザードの仮想運用環境設定画面のModelの親データ。<br>
 * 
 */
public class SJctrVirtualManageSettingDataModel extends SJctrSimpleDataModel {

    /** コンストラクタ */
    public SJctrVirtualManageSettingDataModel() {
        super();
        // DataModelの初期化メソッド
        initDataModel();
        // Listenerの初期化メソッド
        initListener();
    }

    /** DataModelの初期化メソッド */
    private void initDataModel() {
        // 仮想運用環境を定義するプルダウン
        SJctrComboBoxDataModel virtualManageSetSelect = new SJctrComboBoxDataModel();
        addDataModel(SJctrEditVirtualManageSetConst.KEY_VIRTUAL_MANAGE_SET_SELECTION, virtualManageSetSelect);

    }

    /** Listenerの初期化メソッド */
    private void initListener() {

        // 仮想運用環境を定義するプルダウンに対するリスナー
        SJctrComboBoxDataModel comboboxModel = getVirtualManageSetComboBoxDataModel();
        comboboxModel.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // Unlike the other models of this wizard, this one sets the flag through
                // SJctrReplicationUtility rather than SJctrRsgUtility.
                SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
                // The message fires only on a select, so a deselect produced by the same change
                // does not send a second SELECT_VIRTUAL_MANAGE_SET.
                if (event.isSelect()) {
                    fireMessageEvent(SJctrEditVirtualManageSetConst.EDIT_VIRTUAL_MANAGE_SET_MSG.SELECT_VIRTUAL_MANAGE_SET);
                }
            }
        });
    }

    /**
     * 仮想運用環境を定義するプルダウンのModelを返します。<br>
     * 
     * @return 仮想運用環境を定義するプルダウンのModel
     */
    public SJctrComboBoxDataModel getVirtualManageSetComboBoxDataModel() {
        // The cast depends on KEY_VIRTUAL_MANAGE_SET_SELECTION holding the combo box registered in
        // initDataModel.
        SJctrComboBoxDataModel comboboxModel =
            (SJctrComboBoxDataModel)getDataModel(SJctrEditVirtualManageSetConst.KEY_VIRTUAL_MANAGE_SET_SELECTION);
        return comboboxModel;
    }

}
