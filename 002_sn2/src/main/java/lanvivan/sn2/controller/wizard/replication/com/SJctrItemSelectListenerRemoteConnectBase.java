/*
 * Base listener for Remote Connection actions whose selectChanged does nothing. It gives
 * subclasses a helper that reads the selected rows of the Remote Connections (To) top-window table
 * registered as COM_TABLE. The helper throws an SJcException with error 210/22/107001 when that
 * table is absent or nothing is selected. Callers therefore get either a non-empty list or an
 * exception.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.connections.to.SJctrRemoteConnectionsToTopTableModel;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * Remote Connectionのアクションリスナークラス。<br>
 */
public class SJctrItemSelectListenerRemoteConnectBase implements SJctrItemSelectListener{

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
    }
    
    /**
     * Remote Connections(TO)のTopWindowのテーブル情報から選択された行を返す。
     * @param event
     * @return List<SJmoRemoteReplicationRCUInfo>
     */
    protected List<SJmoRemoteReplicationRCUInfo> getSelectedRowRCUInfoFromToTopTable(SJctrItemSelectEvent<?> event){
        SJctrDataObjectModel<?> dataModel = event.getSource();
        
        SJctrDataController dc = dataModel.getDataController();
        SJctrUserController uc = dc.getOwner();

        // The cast assumes COM_TABLE holds this table type. Another model type throws
        // ClassCastException here, while an absent one yields null and is handled below.
        SJctrRemoteConnectionsToTopTableModel connToTopTable =
                (SJctrRemoteConnectionsToTopTableModel) dc.getDataObjectModel("COM_TABLE");

        if(connToTopTable == null){
            // 対象のテーブルが無ければエラー
            uc.getLogUty().putlog("getSelectedRowRCUInfoFromToTopTable", "SJctrRemoteConnectionsToTopTableModel is null.");
            SJctrError err = new SJctrError(210, 22,
                    107001);
            SJcException ctrErr = err.createException();
            throw ctrErr;
        }
        
        List<?> selectedConnList = connToTopTable.getSelectedRowData();
        
        // Null and empty selections are treated alike and raise the same error as a missing table.
        if(selectedConnList == null || selectedConnList.size() == 0){
            // 選択されているデータが無ければエラー
            uc.getLogUty().putlog("getSelectedRowRCUInfoFromToTopTable", "Selected Connection To Table Data is invalid.");
            SJctrError err = new SJctrError(210, 22,
                    107001);
            SJcException ctrErr = err.createException();
            throw ctrErr;
        }
        
        // Unchecked cast: element types are not verified here, so a row of another type would fail
        // only when a caller reads it as SJmoRemoteReplicationRCUInfo.
        return (List<SJmoRemoteReplicationRCUInfo>) selectedConnList;
    }
}
