/*
 * Holds the remote storage system choices for the create-pairs wizard: the COM_MODEL_SERIAL,
 * COM_PATH_GRP_ID and COM_CU_SSID combo boxes, registered under fixed keys and read back through
 * typed getters. Selecting an entry in the COM_MODEL_SERIAL or COM_CU_SSID box fires a
 * create-pairs message; the path group box has no listener.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.model;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreatePairsDC;

/**
 * リモートレプリケーションペア作成画面のモデルクラスです
 */
public class SJctrRemoteStorageSystemDataModel
    extends SJctrSimpleDataModel {

    /**
     * initDataModel is private, so this call runs this class's version even when a subclass is
     * being built.
     */
    public SJctrRemoteStorageSystemDataModel( ) {
        initDataModel();
    }

    private void initDataModel(){
        //ここにモデルオブジェクトを生成する析ます。
        //モデルオブジェクトをガシガシ追加してください

        SJctrComboBoxDataModel modelSnModel = new SJctrComboBoxDataModel();
        modelSnModel.addItemSelectListener( new SJctrItemSelectListener(){
            public void selectChanged( SJctrItemSelectEvent<?> event ){
                if( event.isSelect() ){
                    fireMessageEvent( SJctrCreatePairsDC.CREATE_PAIRS_MSG.SELECT_REMOTE_SYSTEM_MODEL_SN );
                }
            }
        });
        // The getters cast by these same key strings, so a key change must be made in both places.
        addDataModel( "COM_MODEL_SERIAL", modelSnModel );
        addDataModel( "COM_PATH_GRP_ID", new SJctrComboBoxDataModel() );

        SJctrComboBoxDataModel cuSsidModel = new SJctrComboBoxDataModel();
        cuSsidModel.addItemSelectListener( new SJctrItemSelectListener(){
            public void selectChanged( SJctrItemSelectEvent<?> event ){
                if( event.isSelect() ){
                    fireMessageEvent( SJctrCreatePairsDC.CREATE_PAIRS_MSG.SELECT_REMOTE_SYSTEM_CU_SSID );
                }
            }
        });
        addDataModel( "COM_CU_SSID", cuSsidModel );
    }

    public SJctrComboBoxDataModel getModelSnModel()
    {
        return (SJctrComboBoxDataModel) getDataModel( "COM_MODEL_SERIAL" );
    }

    public SJctrComboBoxDataModel getPathGrpModel()
    {
        return (SJctrComboBoxDataModel) getDataModel( "COM_PATH_GRP_ID" );
    }
    
    public SJctrComboBoxDataModel getCuSsidModel()
    {
        return (SJctrComboBoxDataModel) getDataModel( "COM_CU_SSID" );
    }
    
}
