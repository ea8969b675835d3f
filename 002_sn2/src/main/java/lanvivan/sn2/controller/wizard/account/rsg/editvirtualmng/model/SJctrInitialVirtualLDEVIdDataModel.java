/*
 * Holds the child models of the initial virtual LDEV ID step: an LDKC text box and combo boxes for
 * CU, DEV and the add interval. Each is stored under its key from the constants class. The
 * constructor registers the children first and attaches listeners second, because initListener
 * fetches the children back through the getters by key. Every combo listener only marks the
 * finish-change check as true on the event source's data controller; none of them fires a message
 * event.
 */
package lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng.model;

import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng.SJctrEditVirtualManageSetConst;

/**
 * 仮想VOLの管理環境の設定ウィザードの初期仮想LDEVIDの設定画面のModelの親データ。<br>
 * 
 */
public class SJctrInitialVirtualLDEVIdDataModel extends SJctrSimpleDataModel {

    /** コンストラクタ */
    public SJctrInitialVirtualLDEVIdDataModel() {
        // The call order below matters. Listeners are added to the models that the getters look up
        // by key, and those keys exist only after initDataModel has run.
        super();
        // DataModelの初期化メソッド
        initDataModel();
        // Listenerの初期化メソッド
        initListener();
    }

    /** DataModelの初期化メソッド */
    private void initDataModel() {
        // LDKCテキストボックス
        SJctrTextBoxDataModel ldkcText = new SJctrTextBoxDataModel();
        // The LDKC text box gets no listener in initListener, so editing it does not set the
        // finish-change flag from this model.
        addDataModel(SJctrEditVirtualManageSetConst.KEY_LDKC_TEXT, ldkcText);

        // CUコンボボックス
        SJctrComboBoxDataModel cuSelect = new SJctrComboBoxDataModel();
        addDataModel(SJctrEditVirtualManageSetConst.KEY_CU_SELECTION, cuSelect);

        // DEVコンボボックス
        SJctrComboBoxDataModel devSelect = new SJctrComboBoxDataModel();
        addDataModel(SJctrEditVirtualManageSetConst.KEY_DEV_SELECTION, devSelect);

        // 加算間隔
        SJctrComboBoxDataModel intervalSelect = new SJctrComboBoxDataModel();
        addDataModel(SJctrEditVirtualManageSetConst.KEY_INTERVAL_SELECTION, intervalSelect);
    }

    /** Listenerの初期化メソッド */
    private void initListener() {

        // CUプルダウンのリスナー
        SJctrComboBoxDataModel cuSelectModel = getCuSelectDataModel();
        // No isSelect check is made, so any selection change on CU, whether a select or a
        // deselect, sets the flag.
        cuSelectModel.addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // The flag goes to the data controller that the event's source model returns, not
                // to a field held by this class.
                SJctrRsgUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });

        // DEVプルダウンのリスナー
        SJctrComboBoxDataModel devSelectModel = getDevSelectDataModel();
        devSelectModel.addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrRsgUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });

        // 加算間隔プルダウンのリスナー
        SJctrComboBoxDataModel intervalSelectModel = getIntervalSelectDataModel();
        intervalSelectModel.addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrRsgUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });

    }

    /**
     * LDKCのテキストボックスのModelを返します。<br>
     * 
     * @return LDKCのテキストボックスのModel
     */
    public SJctrTextBoxDataModel getLdkcTextDataModel() {
        // The cast depends on KEY_LDKC_TEXT holding a text box model. Registering another model
        // type under that key would make this getter throw ClassCastException.
        SJctrTextBoxDataModel ldkcTextModel
            = (SJctrTextBoxDataModel)getDataModel(SJctrEditVirtualManageSetConst.KEY_LDKC_TEXT);
        return ldkcTextModel;
    }

    /**
     * CUのコンボボックスのModelを返します。<br>
     * 
     * @return CUのコンボボックスのModel
     */
    public SJctrComboBoxDataModel getCuSelectDataModel() {
        SJctrComboBoxDataModel cuSelectModel
            = (SJctrComboBoxDataModel)getDataModel(SJctrEditVirtualManageSetConst.KEY_CU_SELECTION);
        return cuSelectModel;
    }

    /**
     * DEVのコンボボックスのModelを返します。<br>
     * 
     * @return DEVのコンボボックスのModel
     */
    public SJctrComboBoxDataModel getDevSelectDataModel() {
        SJctrComboBoxDataModel devSelectModel
            = (SJctrComboBoxDataModel)getDataModel(SJctrEditVirtualManageSetConst.KEY_DEV_SELECTION);
        return devSelectModel;
    }

    /**
     * 仮想LDEVの加算間隔を設定するプルダウンのModelを返します。<br>
     * 
     * @return 仮想LDEVの加算間隔を設定するプルダウンのModel
     */
    public SJctrComboBoxDataModel getIntervalSelectDataModel() {
        // This getter follows the same rule as the others: the model stored under
        // KEY_INTERVAL_SELECTION must be a combo box model.
        SJctrComboBoxDataModel intervalSelectModel
            = (SJctrComboBoxDataModel)getDataModel(SJctrEditVirtualManageSetConst.KEY_INTERVAL_SELECTION);
        return intervalSelectModel;
    }

}
