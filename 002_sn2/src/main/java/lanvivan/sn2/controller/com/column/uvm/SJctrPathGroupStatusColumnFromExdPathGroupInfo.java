/*
 * Status column for a path group row that folds the statuses of all external volumes in the group
 * into one principal status. getNeedModelData takes the group ID and asks the volume info manager
 * for the volumes on that group. It then looks up each volume's status info by external volume ID
 * in the status manager and passes the collected list to SJctrVolumeStatus.getPrincipalStatus. No
 * toDispString is defined here, and the returned list holds that single Integer.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdStatusInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdStatusInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdStatusInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;

public class SJctrPathGroupStatusColumnFromExdPathGroupInfo extends SJctrStatusColumn {

    public SJctrPathGroupStatusColumnFromExdPathGroupInfo(String key) {
        super(key);
        setPartsId("STATUS");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdPathGroupInfoMgr.class);
        list.add(SJmoGetExdVolumeInfoMgr.class);
        list.add(SJmoGetExdStatusInfoMgr.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        ArrayList<Object> list = new ArrayList<Object>();

        // The -1 start value is always replaced by getPrincipalStatus before it is added.
        int principalStatus = -1;

        // パスグループ情報からパスグループIDを取得.
        SJmoExdPathGroupInfo pathGroup = (SJmoExdPathGroupInfo) index;
        // The path group ID is the only value taken from the row and is the key for finding its
        // volumes.
        int pathGrpId = pathGroup.getRmiExdPathGroupInfo().getPathGroupID();

        // マネージャ
        SJmoExdStatusInfoMgr statusMgr = (SJmoExdStatusInfoMgr) modelData.get(SJmoGetExdStatusInfoMgr.class).get(0);
        // Both managers are read as element 0 of their model data lists, so each list must be
        // present and non-empty.
        SJmoExdVolumeInfoMgr exdVolMgr = (SJmoExdVolumeInfoMgr) modelData.get(SJmoGetExdVolumeInfoMgr.class).get(0);
        // The result is dereferenced right away, so the group ID must be known to the volume
        // manager.
        SJmoExdVolumeInfoOnPathGroup exdVolOnPathGrp = exdVolMgr.getExdVolumeInfoOnPathGroup(pathGrpId);

        // For an empty volume list, getPrincipalStatus receives an empty status list.
        ArrayList<SJmoExdVolumeInfo> exdVolList = exdVolOnPathGrp.getAlExdVolumeInfo();

        // One entry is added per volume, in volume order, and a null returned by getExdStatusInfo
        // is added as is.
        List<SJmoExdStatusInfo> statusList = new ArrayList<SJmoExdStatusInfo>(exdVolList.size());

        // A new SJctrVolumeStatus is created on every call, so no result carries over between
        // rows.
        SJctrVolumeStatus volumeStatus = new SJctrVolumeStatus();

        // The external volume ID is what links each volume to its status entry in the status
        // manager.
        for (SJmoExdVolumeInfo exdVol : exdVolList) {
            int exdVolId = exdVol.getRmiExdVolumeInfo().getExternalVolumeID();
            SJmoExdStatusInfo statusInfo = statusMgr.getExdStatusInfo(exdVolId);
            statusList.add(statusInfo);
        }

        // One status is chosen from the whole list, and the list itself is not returned.
        principalStatus = volumeStatus.getPrincipalStatus(statusList);
        list.add(principalStatus);

        return list;
    }
}
