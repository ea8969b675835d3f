/*
 * Variant of the remote storage system data for the 3DC Multi Target pair wizard. Its constructor
 * runs after the superclass has registered all three combo boxes. It then registers, under the
 * same keys, a new COM_MODEL_SERIAL box whose listener fires the SJctrCreateHaPairsDC message, and
 * a new COM_PATH_GRP_ID box; COM_CU_SSID is left as the superclass set it.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.model;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairsDC;

/**
 * 3DC Multi Targetペア作成画面のモデルクラスです
 */
public class SJctrRemoteStorageSystemHaDataModel
    extends SJctrRemoteStorageSystemDataModel {

    public SJctrRemoteStorageSystemHaDataModel( ) {
        // Calls this class's private initDataModel; the superclass's private one has already run
        // through the implicit super() call.
        initDataModel();
    }

    private void initDataModel() {
        //ここにモデルオブジェクトを生成する析ます。
        //モデルオブジェクトをガシガシ追加してください
        SJctrComboBoxDataModel modelSnModel = new SJctrComboBoxDataModel();
        modelSnModel.addItemSelectListener( new SJctrItemSelectListener(){
            public void selectChanged( SJctrItemSelectEvent<?> event ){
                if( event.isSelect() ){
                    fireMessageEvent( SJctrCreateHaPairsDC.CREATE_PAIRS_MSG.SELECT_REMOTE_SYSTEM_MODEL_SN );
                }
            }
        });
        addDataModel( "COM_MODEL_SERIAL", modelSnModel );
        addDataModel( "COM_PATH_GRP_ID", new SJctrComboBoxDataModel() );
    }
    
}
