/*
 * Subclass of SJctrLuSelectionDataModel that builds the same three child models under the same
 * keys. Its listeners fire SJctrCreateHaPairsDC.CREATE_PAIRS_MSG values instead of the parent's.
 * The parent constructor runs first and registers its own set; this constructor then adds a second
 * set under identical keys. Which set stays reachable under each key is decided by addDataModel.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.model;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairsDC;

/**
 * <p>
 * タイトル：プライマリLU選択DataModel
 * </p>
 * <p>
 * クラス説明：<br>
 * {@link lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairsDC 画面DataController}
 * で使用するデータモデルを提供します。
 * </p>
 */
public class SJctrLuSelectionHaDataModel
    extends SJctrLuSelectionDataModel {

    /**
     * Create the simple data model SJctrLuSelectionHaDataModel.
     */
    public SJctrLuSelectionHaDataModel() {
        // The parent constructor has already run its own private initDataModel before this call
        // adds the HA versions.
        initDataModel();
    }
    /**
     * SJctrLuSelectionHaDataModel を作成します.
     */
    private void initDataModel() {
        //プロトコルのラジオボタングループ
        SJctrRadioButtonGroupDataModel selectionObjectRadioModel = new SJctrRadioButtonGroupDataModel();
        // The entries match the parent's in order, so indexes mean the same in both classes.
        selectionObjectRadioModel.add("COM_FIBRE");
        selectionObjectRadioModel.add("COM_ISCSI");
        selectionObjectRadioModel.add("COM_HNAS_PLATFORM_USER");
        selectionObjectRadioModel.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {// Note 選択時のみ
                    // The message is fired on the enclosing HA model, taken from
                    // SJctrCreateHaPairsDC's message set.
                    SJctrLuSelectionHaDataModel.this.fireMessageEvent(SJctrCreateHaPairsDC.CREATE_PAIRS_MSG.SELECT_SELECTION_OBJECT);
                }
            }
        });
        // This reuses the parent's key COM_SELECTION_OBJECT_RADIO, so it registers a second model
        // under the same name.
        addDataModel("COM_SELECTION_OBJECT_RADIO", selectionObjectRadioModel);

        /*** [COM_PORT_ID] ***/
        // コンボボックスのプルダウン
        SJctrComboBoxDataModel portIdModel = new SJctrComboBoxDataModel();
        // The port pulldown fires SELECT_LU_SELECTION_PORT_ID only on selection and starts with no
        // items.
        portIdModel.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {// Note 選択時のみ
                    SJctrLuSelectionHaDataModel.this.fireMessageEvent(SJctrCreateHaPairsDC.CREATE_PAIRS_MSG.SELECT_LU_SELECTION_PORT_ID);
                }
            }
        });
        addDataModel("COM_PORT_ID", portIdModel);

        /*** [COM_HG_NAME] ***/
        // コンボボックスのプルダウン
        SJctrComboBoxDataModel HgNameModel = new SJctrComboBoxDataModel();
        // The host group pulldown follows the same pattern, firing
        // SELECT_LU_SELECTION_HOST_GROUP_NAME from the HA message set.
        HgNameModel.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {// Note 選択時のみ
                    SJctrLuSelectionHaDataModel.this.fireMessageEvent(SJctrCreateHaPairsDC.CREATE_PAIRS_MSG.SELECT_LU_SELECTION_HOST_GROUP_NAME);
                }
            }
        });
        addDataModel("COM_HG_NAME", HgNameModel);
    }
}
