/*
 * Computes one status for each subsystem row. getNeedModelData finds every path group of the
 * subsystem and every external volume in each group. It gathers each volume's status info, then
 * lets SJctrVolumeStatus.getPrincipalStatus reduce that list to a single int. The value is
 * returned as a one-element Integer list, which the inherited toDispString turns into display text
 * through the extension utility.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdStatusInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdStatusInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdStatusInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;

/**
 * サブシステムのカラムからステータスを取得
 * <p>
 *
 */
public class SJctrSubsystemStatusColumnFromExdSubsystemInfo extends SJctrStatusColumn {
    /**
     * インタフェースオブジェクトクラスの名、キーを初期設定を行います。
     * <p>
     * インタフェースオブジェクトクラスの名、キーを初期設定を行います。
     * 
     * @param key
     *            キーです。
     */
    public SJctrSubsystemStatusColumnFromExdSubsystemInfo(String key) {
        super(key);
    }

    /**
     * getNeedModelDataで取得するのに必要なModelのリストを返します。
     * <p>
     * 実現するときは、このメソッド内に必要なModelリストを初期化しリターンを返します。
     * <p>
     * 注意:この処理は、getNeedModelData前にコールされ、ModelとModelに対応したデータが
     * 取得されます。 <BR>
     * ModelDataListに各種のデータが取得されます。
     * 
     * @return 必要とするModelのリストを返します。
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // All four managers are read in getNeedModelData: subsystem, path group, volume and
        // status.
        list.add(SJmoGetExdSubsystemInfoMgr.class);
        list.add(SJmoGetExdPathGroupInfoMgr.class);
        list.add(SJmoGetExdVolumeInfoMgr.class);
        list.add(SJmoGetExdStatusInfoMgr.class);
        return list;
    }

    /**
     * getIndexListIndexで取得したデータから必要なデータを取得。
     * <p>
     * 必要なモデルデータをモデルマネージャから取得。
     * 
     * @return List 取得に必要なModelのリストを返します。
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();

        // The -1 default is always replaced by the principal status computed below.
        int principalStatus = -1;

        // インデックスからサブシステム情報
        SJmoExdSubsystemInfo subSystemInfo = (SJmoExdSubsystemInfo) index;
        // The subsystem's own ID is the key for selecting its path groups.
        int subsystemId = subSystemInfo.getRmiExdSubsystemInfo().getId();

        // サブシステムIDからパスグループ群
        SJmoExdPathGroupInfoMgr pathGrpMgr = (SJmoExdPathGroupInfoMgr) modelData
                .get(SJmoGetExdPathGroupInfoMgr.class).get(0);
        // Only path groups that belong to this subsystem are visited.
        ArrayList<SJmoExdPathGroupInfo> pathGrpList = pathGrpMgr
                .getAlPathGroupInfoOfSubsystemId(subsystemId);

        // 優先ステータスの取得
        SJctrVolumeStatus volumeStatus = new SJctrVolumeStatus();

        // ステータス情報群
        List<SJmoExdStatusInfo> statusList = new ArrayList<SJmoExdStatusInfo>(SJctrExtUtility.SUBSYSTEM_MAPVOL_MAX);

        // パスグループ群から各ボリュームのステータスを収集
        for (SJmoExdPathGroupInfo pathGroup : pathGrpList) {
            // パスグループIDを取得
            int pathGrpId = pathGroup.getRmiExdPathGroupInfo().getPathGroupID();

            // ステータスマネージャ
            SJmoExdStatusInfoMgr statusMgr = (SJmoExdStatusInfoMgr) modelData
                    .get(SJmoGetExdStatusInfoMgr.class).get(0);

            // パスグループIDからボリューム群を取得
            SJmoExdVolumeInfoMgr exdVolMgr = (SJmoExdVolumeInfoMgr) modelData
                    .get(SJmoGetExdVolumeInfoMgr.class).get(0);

            // The volumes are fetched per path group through the group's ID.
            SJmoExdVolumeInfoOnPathGroup exdVolOnPathGrp = exdVolMgr.getExdVolumeInfoOnPathGroup(pathGrpId);
            ArrayList<SJmoExdVolumeInfo> exdVolList = exdVolOnPathGrp.getAlExdVolumeInfo();

            for (SJmoExdVolumeInfo exdVol : exdVolList) {
                // The external volume ID is the key into the status manager.
                int exdVolId = exdVol.getRmiExdVolumeInfo().getExternalVolumeID();

                // ボリュームIDからステータス情報を取得
                SJmoExdStatusInfo statusInfo = statusMgr.getExdStatusInfo(exdVolId);

                // One entry is added per volume per path group, so a volume listed under two
                // groups contributes twice.
                statusList.add(statusInfo);
            }
        }

        // 優先ステータスの取得
        principalStatus = volumeStatus.getPrincipalStatus(statusList);

        // The value is boxed because the inherited toDispString casts element 0 to Integer.
        list.add(Integer.valueOf(principalStatus));
        return list;
    }
}
