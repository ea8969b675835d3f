/*
 * Variant of the selection type data for the 3DC Multi Target pair wizard. After the superclass
 * constructor registers its radio group and combo box, this constructor registers, under the same
 * keys, a new radio group with the same two choices whose listener fires the SJctrCreateHaPairsDC
 * message, and a new COM_INTERVAL_VALUE combo box. makeDataModel, getSelectionTypeRadio and
 * isRelative are inherited and look the radio group up by its key.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.model;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairsDC;

/**
 * 3DC Multi Target ペア作成画面のモデルクラスです
 */
public class SJctrSelectionTypeHaDataModel
    extends     SJctrSelectionTypeDataModel {
    
    public SJctrSelectionTypeHaDataModel() {
        // Runs after the superclass's private initDataModel, so both sets of models are created in
        // that order.
        initDataModel();
    }

    private void initDataModel() {
        //ここにモデルオブジェクトを生成する析ます。
        //モデルオブジェクトをガシガシ追加してください
        SJctrRadioButtonGroupDataModel selectionTypeRadioModel = new SJctrRadioButtonGroupDataModel();
        selectionTypeRadioModel.add( ( "COM_INTERVAL" ) );
        selectionTypeRadioModel.add( ( "COM_RELATIVE_PVOL" ) );
        // Fires only when a button becomes selected, not when one is deselected.
        selectionTypeRadioModel.addItemSelectListener( new SJctrItemSelectListener(){
            public void selectChanged( SJctrItemSelectEvent<?> event ){
                if( event.isSelect() ){
                    fireMessageEvent( SJctrCreateHaPairsDC.CREATE_PAIRS_MSG.SELECT_SVOL_SELECTION_SEL_TYPE );
                }
            }
        });
        addDataModel( "COM_SELECTION_TYPE_RADIO", selectionTypeRadioModel );

        addDataModel( "COM_INTERVAL_VALUE", new SJctrComboBoxDataModel() );
    }
}
