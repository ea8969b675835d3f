/*
 * Holds the selection type for the create-pairs wizard: a radio group with the choices
 * COM_INTERVAL and COM_RELATIVE_PVOL, and a COM_INTERVAL_VALUE combo box. Choosing a radio button
 * fires a selection-type message. makeDataModel resets the choice to COM_INTERVAL, and isRelative
 * reports whether COM_RELATIVE_PVOL is chosen.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.model;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreatePairsDC;

/**
 * リモートレプリケーションペア作成画面のモデルクラスです
 */
public class SJctrSelectionTypeDataModel
    extends     SJctrSimpleDataModel{
    public SJctrSelectionTypeDataModel() {
        initDataModel();
    }

    private void initDataModel() {
        //ここにモデルオブジェクトを生成する析ます。
        //モデルオブジェクトをガシガシ追加してください
        SJctrRadioButtonGroupDataModel selectionTypeRadioModel = new SJctrRadioButtonGroupDataModel();
        // These strings are also the keys passed to setSelect and isSelect below, so they must
        // stay identical.
        selectionTypeRadioModel.add( ( "COM_INTERVAL" ) );
        selectionTypeRadioModel.add( ( "COM_RELATIVE_PVOL" ) );
        selectionTypeRadioModel.addItemSelectListener( new SJctrItemSelectListener(){
            public void selectChanged( SJctrItemSelectEvent<?> event ){
                if( event.isSelect() ){
                    fireMessageEvent( SJctrCreatePairsDC.CREATE_PAIRS_MSG.SELECT_SVOL_SELECTION_SEL_TYPE );
                }
            }
        });
        addDataModel( "COM_SELECTION_TYPE_RADIO", selectionTypeRadioModel );

        addDataModel( "COM_INTERVAL_VALUE", new SJctrComboBoxDataModel() );
    }

    @Override
    public void makeDataModel() {
        // Overrides without calling super.makeDataModel and only sets the default choice,
        // COM_INTERVAL.
        getSelectionTypeRadio().setSelect( ( "COM_INTERVAL" ) );
    }

    public SJctrRadioButtonGroupDataModel getSelectionTypeRadio()
    {
        SJctrRadioButtonGroupDataModel selectionTypeRadioModel =
            (SJctrRadioButtonGroupDataModel) getDataModel( "COM_SELECTION_TYPE_RADIO" );

        return selectionTypeRadioModel;
    }

    /**
     * True only when COM_RELATIVE_PVOL is the chosen button; with COM_INTERVAL chosen it returns
     * false.
     */
    public boolean isRelative(){
        return getSelectionTypeRadio().isSelect( "COM_RELATIVE_PVOL" );
    }
}
