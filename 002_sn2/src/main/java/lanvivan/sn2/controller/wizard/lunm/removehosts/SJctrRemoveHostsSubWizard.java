/*
 * Turns the hosts chosen in the remove-hosts wizard into DeleteWWN command parameters for the
 * confirmation step. constructConfirmData reads the first SJctrRemoveHostsData cached in the
 * wizard window DC's proxy and walks its ports, host groups and WWNs. It builds one DelWWN for
 * each host group that has WWNs and hands the list to a new SJctrRemoveHostsAC. That AC is
 * registered with the confirm DC's related display data. The remaining overrides supply the single
 * input DC class, the guidance title and a null role array.
 */
package lanvivan.sn2.controller.wizard.lunm.removehosts;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.dataimpl.DelWWN;
import lanvivan.serverux.dataimpl.RJiWWN;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * SJctrRemoveHostsSubWizard<br>
 * <p>
 * DeleteWWNコマンドのパラメータ作成を行うクラス<br>
 * </p>
 * 
 */
public class SJctrRemoveHostsSubWizard extends SJctrSubWizard {
    /**
     * サブメニュー名（メニュー階層）
     */
    public static final String TITLE = "REMOVE_HOST";

    /**
     * 確認画面のDCクラス
     */
    private static final Class<?> CONFIRM_DC = SJctrRemoveHostsConfirmDC.class;

    /**
     * Returns null for every parameter; the parameter is not inspected.
     */
    @Override
    public SJctrError checkInitParam(Object param) {
        return null;
    }

    /**
     * 確認データ作成
     * 
     * @param wizard
     *            ウィンドウDC
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        // The owner user controller resolves both the confirm DC's related display data and the
        // wizard window DC whose proxy holds the cached selection.
        SJctrUserController uc = wizard.getOwner();
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        SJctrRemoveHostsAC ac = new SJctrRemoveHostsAC();
        // 選択画面の設定情報を取得
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

        // Only the first cached SJctrRemoveHostsData is read. When the cache is null or empty, the
        // method returns before addConfirmData, so no confirm data is added.
        List confirmDataList = dc.getProxy().getCache(SJctrRemoveHostsData.class);
        if (confirmDataList == null || confirmDataList.size() == 0) {
            // 確認画面にデータないけど不正
            return;
        }
        SJctrRemoveHostsData confirmData = (SJctrRemoveHostsData) confirmDataList.get(0);
        List<SJmoPortHostGroupInfo> portHgInfoList = confirmData.getPortHgInfoList();
        // The initial capacity allows PORT_WWN_MAX entries per port, so 2 ports reserve 2 ×
        // PORT_WWN_MAX slots. trimToSize later drops the slots that were not used.
        ArrayList<DelWWN> delWWNList = new ArrayList<DelWWN>(portHgInfoList.size() * SJctrPortUtility.PORT_WWN_MAX);
        for (SJmoPortHostGroupInfo portHgInfo : portHgInfoList) {
            ArrayList<SJmoHostGroupInfo> hostGroupInfoList = portHgInfo.getAlPortHostGroup();
            // A port with no host groups adds nothing.
            if (hostGroupInfoList.size() == 0) {
                continue;
            }
            for (SJmoHostGroupInfo hostGroupInfo : hostGroupInfoList) {
                ArrayList<SJmoWwn> wwnList = hostGroupInfo.getAlHostGroupWwn();
                // Host groups without WWNs are skipped, so every DelWWN built below carries at
                // least one WWN. For example, a port with host group A (3 WWNs) and host group B
                // (none) yields one DelWWN, for A, holding 3 entries.
                if (wwnList.size() == 0) {
                    continue;
                }
                DelWWN delWWN = new DelWWN();
                // サービスライバリをNew。
                delWWN.setSPort(portHgInfo.getSPort());
                delWWN.setSHostgroupID(hostGroupInfo.getSHostGroup());

                // The array follows the order of the host group's WWN list, with one RJiWWN per
                // WWN carrying only its byte value.
                Robj_interface_RJiWWN[] rjiWwnList = new Robj_interface_RJiWWN[wwnList.size()];
                for (int i = 0; i < wwnList.size(); i++) {
                    rjiWwnList[i] = new RJiWWN();
                    rjiWwnList[i].setByWWN(wwnList.get(i).getByWWN());
                }
                delWWN.setObjWWN(rjiWwnList);

                delWWNList.add(delWWN);
            }
        }

        delWWNList.trimToSize();
        // wizard.addConfirmData registers the AC together with the related display data of
        // SJctrRemoveHostsConfirmDC.
        ac.setApplyList(delWWNList);
        wizard.addConfirmData(ac, related);

    }

    // *****************************************************************
    // 以下、サブクラスで実装しなくてはいけないメソッド
    // *****************************************************************

    /**
     * metaを持つDC(入力画面)のクラス配列を返す。
     * 
     * @return metaを持つDC（入力画面）のクラス配列
     */
    @Override
    public Class<?>[] getClassList() {
        // SJctrRemoveHostsDC is the only input DC of this sub-wizard.
        Class<?>[] clsList = new Class<?>[] { SJctrRemoveHostsDC.class };
        return clsList;
    }

    /**
     * 画面DCを動かす際に必要なroll配列を返す
     * 
     * @return roll配列(ROLLID)
     */
    @Override
    public short[] getRequireRoll() {
        // Returns null rather than an array of role IDs.
        return null;
    }

    /**
     * wizard画面の上部に表示する<br>
     * 
     * @return 上部文字列
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // The guidance uses the COMMON group and the REMOVE_HOST key, the same string as TITLE.
        return new SJctrGuidance("COMMON", "REMOVE_HOST");
    }

}
