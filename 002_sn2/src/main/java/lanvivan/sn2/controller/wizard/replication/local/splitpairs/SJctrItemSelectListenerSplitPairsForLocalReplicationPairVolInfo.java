/*
 * Treats the rows currently selected in the top table as the pairs to split, and names the
 * standard split wizard class as the one to open.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * 選択中のローカルレプリケーション・ペアをそのまま分割対象とする<br>
 */
public class SJctrItemSelectListenerSplitPairsForLocalReplicationPairVolInfo extends SJctrItemSelectListenerSplitPairsBase<SJctrSplitPairsSubWizard> {
    @Override
    protected List<SJmoLocalReplicationPairVolInfo> getLocalReplicationPairVolInfo(SJctrDataController dc) {

        //現在TOP画面で選択中のペアを取得。
        SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
        List<?> selectedPairInfoList = pairsTopTable.getSelectedRowData();
        // This is an unchecked cast with no element check, so the table rows are assumed to
        // already be pair volume records.
        return (List<SJmoLocalReplicationPairVolInfo>) selectedPairInfoList;
    }

    @Override
    protected Class<SJctrSplitPairsSubWizard> getSubWizardClass(){
        return SJctrSplitPairsSubWizard.class;
    }

}
