/*
 * Turns the confirm screen's journal group info into one storage edit request for EXCTG groups.
 * setApplyData must run first, because it supplies the list that getSetList walks. For each entry,
 * getSetList builds an HURedit1ECTGrp with operation 2 holding exactly one journal group element
 * copied from that entry's EXCTG journal group. The groups are then returned in a single
 * HUReditECTGrps inside a one-element list.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removejournals;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.HURedit1ECTGrp;
import lanvivan.serverux.dataimpl.HURedit1JNLGinECTG;
import lanvivan.serverux.dataimpl.HUReditECTGrps;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationExctgBaseAC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

/**
 * リモートジャーナルボリューム削除ウィザードのウィザード完了時に実行される AC モデルです。
 */
public class SJctrRemoveJournalsAC extends SJctrOperationExctgBaseAC {

    /**
     * シリアルバージョンIDです。
     */
    private static final long serialVersionUID = 7007305986291522088L;

    /** 削除するリモートジャーナルボリュームの情報 */
    protected List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> applyInfo = 
            new ArrayList<SJctrUniversalReplicatorEXCTGJnlGrpInfo> ();

    /**
     * 削除実行対象のジャーナルボリューム情報のリストを設定します。
     * 
     * @param confirmData 確認画面のデータ
     */
    public void setApplyData(SJctrRemoveJournalsConfirmData confirmData) {
        // The list reference itself is kept, not a copy, so later changes to the confirm data's
        // list are seen here.
        applyInfo = confirmData.getJnlgInfo();
    }

    /** {@inheritDoc} */
    @Override
    public ArrayList<?> getSetList() {

        ArrayList<?> applyList = null;

        // send to storage
        HUReditECTGrps editECTGrps = new HUReditECTGrps();
        // One request object carries all entries; flag is set to 0 before any entry is added.
        editECTGrps.flag = 0;
        editECTGrps.ectgInfo = new ArrayList<HURedit1ECTGrp> ();

        // Example: two entries produce ectgInfo with two groups, each with one jnlgInfo element;
        // an empty list still returns one request with an empty ectgInfo.
        for (SJctrUniversalReplicatorEXCTGJnlGrpInfo jnlGrpInfo : applyInfo) {
            SJmoUniversalReplicatorEXCTGJnlGrp exctgJnlGrp = jnlGrpInfo.getExctgJnl();

            HURedit1ECTGrp edit1ECTGrp = new HURedit1ECTGrp();
            edit1ECTGrp.operation = 2; // delete
            // The EXCTG id comes from the info wrapper, while the other fields come from its
            // journal group.
            edit1ECTGrp.ectg = jnlGrpInfo.getExctgid();
            // ldkcNo takes the same LDKC value that is also written into the inner journal group
            // element.
            edit1ECTGrp.ldkcNo = exctgJnlGrp.getLdkc();

            HURedit1JNLGinECTG edit1JNLGinECTG = new HURedit1JNLGinECTG();
            edit1JNLGinECTG.sn          = exctgJnlGrp.getSN();
            edit1JNLGinECTG.ldkc        = exctgJnlGrp.getLdkc();
            edit1JNLGinECTG.modelID     = exctgJnlGrp.getModelId();
            edit1JNLGinECTG.jnlg        = exctgJnlGrp.getJnlGrpId();
            edit1JNLGinECTG.mirrorID    = exctgJnlGrp.getMirrorId();
            edit1JNLGinECTG.rcmdDev     = exctgJnlGrp.getRcmdDev();

            // Each group carries exactly one journal group, so the list is sized for one.
            edit1ECTGrp.jnlgInfo = new ArrayList<HURedit1JNLGinECTG> (1);
            edit1ECTGrp.jnlgInfo.add(edit1JNLGinECTG);

            editECTGrps.ectgInfo.add(edit1ECTGrp);
        }

        // The result always holds exactly one request, whatever the number of entries.
        ArrayList<HUReditECTGrps> applyData = 
                new ArrayList<HUReditECTGrps> (1);
        applyData.add(editECTGrps);
        applyList = applyData;

        return applyList;
    }

}
