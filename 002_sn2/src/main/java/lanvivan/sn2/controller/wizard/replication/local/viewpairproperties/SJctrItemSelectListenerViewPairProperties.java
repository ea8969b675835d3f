/*
 * On a selection event, reads the selected rows of the "COM_TABLE" model and opens a pair
 * properties view for them. A null row list is logged and thrown as an SJcException from
 * SJctrError. The concrete table model chooses the path. A SJctrLocalReplicationPairsTopTableModel
 * gets a MAKE_DIALOG_EX event carrying SJctrViewPairPropertiesDC and the rows under
 * "KEY_SELECTED_SVOL". Any other table model has its data controller and rows handed directly to
 * SJctrViewTIPairPropertiesDC.makeTIPairPropertiesAtTIPVol, with no event fired.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;

/**
 * [参照]ボタンのItemSelectListenerクラスです。<br>
 * 選択されたペアの内容に応じてペア参照のダイアログを生成します。<br>
 */
public class  SJctrItemSelectListenerViewPairProperties extends SJctrItemSelectListenerLReplicaBase{

    @Override
    public void selectChanged( final SJctrItemSelectEvent<?> event){
        // Deselection events fall through and do nothing.
        if(event.isSelect()){
            final SJctrDataController dc = event.getSource().getDataController();
            final SJctrUserController uc = dc.getOwner();
            final SJctrTableDataModel pairsTopTable = (SJctrTableDataModel)dc.getDataObjectModel( "COM_TABLE" );
            final List<?> selectedPairsList = pairsTopTable.getSelectedRowData();
            // The check runs before the table type is tested, so both dialog paths receive a
            // non-null list.
            if( selectedPairsList == null ){
                uc.getLogUty().putlog("selectChanged", "selectedPairsList is null.");

                final SJctrError err = new SJctrError( 209, 22, 107001);
                final SJcException exp = err.createException();
                throw exp;
            }

            // The type of the table model decides which dialog is built, not the contents of the
            // rows.
            if( pairsTopTable instanceof SJctrLocalReplicationPairsTopTableModel ){
                final ArrayList<Object> param = new ArrayList<Object>();
                final Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

                paramMap.put("KEY_SELECTED_SVOL", selectedPairsList);  //SJmoLocalReplicationPair

                // The event parameter is ordered as the dialog controller class first, then the
                // key map.
                param.add( SJctrViewPairPropertiesDC.class );
                param.add( paramMap );
                event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX , param);
            }else{
                //TIペアテーブル
                SJctrViewTIPairPropertiesDC.makeTIPairPropertiesAtTIPVol(dc, (List)selectedPairsList);
            }
        }
    }
}
