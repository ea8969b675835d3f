/*
 * Data controller that sets up the snapshot set group window. The constructor passes a fixed
 * identifier to the base class and then registers the summary, table and two action menu models
 * under string keys.
 */
package lanvivan.sn2.controller.topwindow.replication.local.ssgrp;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.local.SJctrLocalReplicationSummaryActionMenuModel;
import lanvivan.sn2.controller.topwindow.replication.local.SJctrLocalReplicationSummaryModel;

/**
 * 画面 ThinImage ローカルレプリケーション スナップショットセットグループ SJwnLocalReplicationTopSsGroupWin の生成時に必要となるデータコントローラです。<br>
 * 
 */
public class SJctrLocalReplicationSsGroupDC extends SJctrDataController {
    /**
     * コンストラクタ
     * @throws SJcException
     */
    public SJctrLocalReplicationSsGroupDC() throws SJcException {
        super(12807);
        initDataModel();        
    }

    /**
     * データコントローラが操作するデータモデルを初期化します。
     */
    private void initDataModel() {
        addDataObjectModel("COM_SUMMARY", new SJctrLocalReplicationSummaryModel());
        addDataObjectModel("COM_TABLE", new SJctrLocalReplicationSsGroupTopTableModel());
        // COM_ACTION_MENU2 holds the summary action menu model and COM_ACTION_MENU holds this
        // group's own menu. All four models are created new for each controller instance.
        addDataObjectModel("COM_ACTION_MENU2", new SJctrLocalReplicationSummaryActionMenuModel());
        addDataObjectModel("COM_ACTION_MENU", new SJctrLocalReplicationSsGroupActionMenuModel());
    }
}
