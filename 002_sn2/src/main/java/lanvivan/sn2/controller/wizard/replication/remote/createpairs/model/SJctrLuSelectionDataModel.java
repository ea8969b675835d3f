/*
 * Builds three child models for choosing a primary LU: a radio group of three protocol entries, a
 * port ID pulldown, and a host group name pulldown, each under a fixed key. Each model gets a
 * listener that, only when an item becomes selected, fires one SJctrCreatePairsDC.CREATE_PAIRS_MSG
 * value on this data model. Each control has its own message, so listeners of this model learn
 * which control changed. The two pulldowns are created with no items.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.model;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreatePairsDC;

/**
 * <p>
 * タイトル：プライマリLU選択DataModel
 * </p>
 * <p>
 * クラス説明：<br>
 * {@link lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreatePairsDC 画面DataController}
 * で使用するデータモデルを提供します。
 * </p>
 */
public class SJctrLuSelectionDataModel
    extends SJctrSimpleDataModel {

    /**
     * Create the simple data model SJctrLuSelectionDataModel.
     */
    public SJctrLuSelectionDataModel() {
        // initDataModel is private, so a subclass defining its own initDataModel does not replace
        // it; this one still runs whenever a subclass calls this constructor.
        initDataModel();
    }

    /**
     * SJctrLuSelectionDataModel を作成します.
     */
    private void initDataModel() {
        //プロトコルのラジオボタングループ
        SJctrRadioButtonGroupDataModel selectionObjectRadioModel = new SJctrRadioButtonGroupDataModel();
        // The order of these add calls sets the order of the radio entries.
        selectionObjectRadioModel.add("COM_FIBRE");
        selectionObjectRadioModel.add("COM_ISCSI");
        selectionObjectRadioModel.add("COM_HNAS_PLATFORM_USER");
        selectionObjectRadioModel.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {// Note 選択時のみ
                    // The qualified this fires on the enclosing data model rather than on the
                    // anonymous listener.
                    SJctrLuSelectionDataModel.this.fireMessageEvent(SJctrCreatePairsDC.CREATE_PAIRS_MSG.SELECT_SELECTION_OBJECT);
                }
            }
        });
        // The key COM_SELECTION_OBJECT_RADIO is how other code retrieves this radio group.
        addDataModel("COM_SELECTION_OBJECT_RADIO", selectionObjectRadioModel);

        /*** [COM_PORT_ID] ***/
        // コンボボックスのプルダウン
        SJctrComboBoxDataModel portIdModel = new SJctrComboBoxDataModel();
        // Only selections fire SELECT_LU_SELECTION_PORT_ID; no items are added to this pulldown
        // here.
        portIdModel.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {// Note 選択時のみ
                    SJctrLuSelectionDataModel.this.fireMessageEvent(SJctrCreatePairsDC.CREATE_PAIRS_MSG.SELECT_LU_SELECTION_PORT_ID);
                }
            }
        });
        addDataModel("COM_PORT_ID", portIdModel);

        /*** [COM_HG_NAME] ***/
        // コンボボックスのプルダウン
        SJctrComboBoxDataModel HgNameModel = new SJctrComboBoxDataModel();
        // The same select-only pattern applies here, with SELECT_LU_SELECTION_HOST_GROUP_NAME.
        HgNameModel.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {// Note 選択時のみ
                    SJctrLuSelectionDataModel.this.fireMessageEvent(SJctrCreatePairsDC.CREATE_PAIRS_MSG.SELECT_LU_SELECTION_HOST_GROUP_NAME);
                }
            }
        });
        addDataModel("COM_HG_NAME", HgNameModel);
    }
}
