/*
 * Column showing the detail status of one logical path row, where the row key bundles a logical
 * path, its external volume and a physical path. getNeedModelData reduces the row to a single
 * integer. For an unconfigured volume that has a LUN, the value is 64. Otherwise the physical
 * path's status list is fetched from the path status manager and the entry with the row's LUN is
 * used. toDispString passes that integer to the ext utility for text.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDLogicalPathStatus;
import lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathStatusInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathStatusInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathStatusInfoMgr;

/**
 * パス詳細状態カラム.
 * 
 */
public class SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey extends SJctrColumn {

    public SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
        super(key);
        // The parts ID STATUS is the same one the path group status column sets.
        setPartsId("STATUS");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExDVirtualPgInfo.class);
        list.add(SJmoGetExdPhysicalPathInfoMgr.class);
        list.add(SJmoGetExdPathGroupInfoMgr.class);
        list.add(SJmoGetExdPathStatusInfoMgr.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        ArrayList<Object> list = new ArrayList<Object>();

        // Stays -1 when no branch below sets a value: an unconfigured volume with LUN -1, no
        // status info for the physical path, or no list entry with a matching LUN.
        int status = -1;

        SJctrExdPathGrpExdVolumeInfoTableKey tableKey = (SJctrExdPathGrpExdVolumeInfoTableKey) index;

        // The logical path must be an EXDLogicalPath_Fiber, since the LUN is read through that
        // type and the cast throws otherwise.
        EXDLogicalPath_Fiber logicalPath = (EXDLogicalPath_Fiber) (tableKey.getLogicalPathInfo());
        int lun = logicalPath.getLun();

        SJmoExdVolumeInfo exdVolInfo = tableKey.getExdVolumeInfo();

        // An unconfigured volume takes the first branch, which never reads the physical path or
        // the status manager.
        if (!exdVolInfo.getRmiExdVolumeInfo().isConfigured()) {
            // 仮想ボリューム
            if (lun != -1) {
                // パスが張られている
                status = 64;
            }

        } else {
            // 実ボリューム.
            // 物理パスインスタンス
            SJmoExdPhysicalPathInfo physicalPath = tableKey.getExdPhysicalPathInfo();
            // This ID is the lookup key into the path status manager.
            int physicalPathId = physicalPath.getRmiExdPhysicalPathInfo().getId();

            // パス状態情報マネージャ
            SJmoExdPathStatusInfoMgr exdPathStatusMgr = (SJmoExdPathStatusInfoMgr) modelData.get(
                    SJmoGetExdPathStatusInfoMgr.class).get(0);

            // 物理パスIDからパス状態リスト取得.
            SJmoExdPathStatusInfo exdStatusInfo = exdPathStatusMgr.getExdPathStatusInfo(physicalPathId);

            // 取得パス状態リストの中から検索する
            if (exdStatusInfo != null) {

                EXDLogicalPathStatus[] logicalPathStatusList =
                        exdStatusInfo.getRmiExdPathStatusInfo().getPathStatusList();

                EXDLogicalPathStatus logicalPathStatus = null;
                // Linear scan in which the first entry whose LUN equals the row's LUN wins, so any
                // later entry with the same LUN is ignored.
                for (int path = 0; path < logicalPathStatusList.length; path++) {
                    if (lun == logicalPathStatusList[path].getLun()) {
                        logicalPathStatus = logicalPathStatusList[path];
                        break;
                    }
                }

                if (logicalPathStatus != null) {
                    status = logicalPathStatus.getStatus();
                }
            }
        }
        // The list always holds exactly one Integer, which toDispString reads back as element 0.
        list.add(status);
        return list;
    }

    /**
     * テーブルセルの表示文字列 取得.
     * 
     * @param dataList 表示データ（モデル)リスト
     * @return 表示用文字列
     */
    @Override
    public String toDispString(List<?> dataList) {
        Integer status = (Integer) dataList.get(0);

        SJctrExtUtility util = getTable().getComUtility().getExtUtility();
        // The raw integer, -1 and 64 included, goes to the ext utility unchanged.
        String strStatus = util.getDetailStatusDisplay(status);

        return strStatus;
    }

    @Override
    public int getFilterType() {
        // Filter type 3 is the same value the port type and path mode columns return.
        return 3;
    }
}
