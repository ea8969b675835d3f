/*
 * Picks how split pairs are gathered from the kind of row selected in the top table, and hands the
 * work to a matching helper listener. getLocalReplicationPairVolInfo records that helper's wizard
 * class in wizardClazz, and getSubWizardClass returns it later. This depends on the base
 * selectChanged calling the pair lookup before it asks for the wizard class, which it does.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;

/**
 * 選択行の種類に応じて、分割ペアのボリューム情報と実行ウィザードのクラスを決定する<br>
 */
public class SJctrItemSelectListenerSplitPairs extends SJctrItemSelectListenerSplitPairsBase<SJctrSplitPairsSubWizard> {
//--------------------------------------------------------
// field
//--------------------------------------------------------
    /** 実行Wizardのクラス */
    private Class wizardClazz = null;

//--------------------------------------------------------
// method
//--------------------------------------------------------
    @Override
    protected List<SJmoLocalReplicationPairVolInfo> getLocalReplicationPairVolInfo(SJctrDataController dc) {

        SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
        List<?> selectedPairInfoList = pairsTopTable.getSelectedRowData();

        // A null selection is passed on as null. An empty selection becomes an empty list, which
        // the base selectChanged turns into its no-selection error.
        if (selectedPairInfoList == null) {
            return null;
        } else if (selectedPairInfoList.isEmpty()) {
            return new ArrayList<SJmoLocalReplicationPairVolInfo>();
        }

        // Only the first selected row decides which helper handles the whole selection.
        Object selected = selectedPairInfoList.get(0);

        if (selected instanceof SJmoLocalReplicationPairVolInfo) {
            // Each branch creates new helper instances, one for the wizard class and one for the
            // pair list. For snapshot sets, only the helper's pair lookup is used here, not its
            // own selectChanged with the volume tree.
            this.wizardClazz = new SJctrItemSelectListenerSplitPairsForLocalReplicationPairVolInfo().getSubWizardClass();
            return new SJctrItemSelectListenerSplitPairsForLocalReplicationPairVolInfo().
                    getLocalReplicationPairVolInfo(dc);
        } else if (selected instanceof SJmoTiPvolInfo) {
            this.wizardClazz = new SJctrItemSelectListenerSplitPairsForTiPvolInfo().getSubWizardClass();
            return new SJctrItemSelectListenerSplitPairsForTiPvolInfo().getLocalReplicationPairVolInfo(dc);
        } else if (selected instanceof SJmoSnapshotSetInfo) {
            this.wizardClazz = new SJctrItemSelectListenerSplitPairsForSnapshotSetInfo().getSubWizardClass();
            return new SJctrItemSelectListenerSplitPairsForSnapshotSetInfo().getLocalReplicationPairVolInfo(dc);
        }
        // An unrecognised row type returns null and leaves wizardClazz as it was from any earlier
        // call.
        return null;
    }

    @Override
    protected Class<SJctrSplitPairsSubWizard> getSubWizardClass() {
        return this.wizardClazz;
    }
}
