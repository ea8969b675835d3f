/*
 * Supplies the Remote IP Address column for a path list built from an external-device volume,
 * where each row key is a path-group/volume table key holding a physical path. Each override
 * unwraps that key to its physical path and defers to the physical-path column, which resolves the
 * port and caches the iSCSI path. It adds the path group and volume manager kinds to the data the
 * table must fetch.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * ＜ＥＸＤボリューム＞から<パス一覧>を作成する時のRemote IP Addressカラム
 *
 */
public class SJctrRemoteIpAddressColumnFromExdPathGrpExdVolumeInfoTableKey extends SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo {

    public SJctrRemoteIpAddressColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
        super(key);
    }

    /**
     * Appends the path group and volume manager kinds to the parent's list, which therefore must
     * be mutable. The parent's port and path kinds stay in place.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
        list.add(SJmoGetExdPathGroupInfoMgr.class);
        list.add(SJmoGetExdVolumeInfoMgr.class);
        return list;
    }

    /**
     * The index must be the volume table key, or the cast throws. The parent's getNeedModelData
     * casts its index to a physical path, so the wrapped path is passed instead of the key.
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        SJctrExdPathGrpExdVolumeInfoTableKey tableKey = (SJctrExdPathGrpExdVolumeInfoTableKey) index;
        SJmoExdPhysicalPathInfo physicalPathInfo = tableKey.getExdPhysicalPathInfo();
        return super.getNeedModelData(physicalPathInfo, basicData);
    }

    /**
     * Overrides the row lookup because this table's primary key object is the volume table key;
     * its physical path is then looked up in the cache filled during data collection.
     */
    @Override
    protected SJmoIscsiTargetPathInfo getitPathInfo(HashMap<String, Object> dat) {
        SJctrExdPathGrpExdVolumeInfoTableKey tableKey = (SJctrExdPathGrpExdVolumeInfoTableKey) getPrimaryKeyObject(dat);
        SJmoExdPhysicalPathInfo physicalPathInfo = tableKey.getExdPhysicalPathInfo();
        return getitPathInfo(physicalPathInfo);
    }
}
