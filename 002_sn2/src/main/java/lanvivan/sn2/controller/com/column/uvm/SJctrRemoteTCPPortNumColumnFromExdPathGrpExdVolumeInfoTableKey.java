/*
 * Supplies the Remote TCP Port Number column for a path list built from an external-device volume,
 * with each row keyed by a path-group/volume table key. Both the data collection and the per-row
 * physical path lookup unwrap the key to its physical path. The port number itself is resolved and
 * cached by the physical-path column. It adds the path group and volume manager kinds to what the
 * table fetches.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 *＜ＥＸＤボリューム＞から<パス一覧>を作成する時のRemote TCP Port Numberカラム
 *
 */
public class SJctrRemoteTCPPortNumColumnFromExdPathGrpExdVolumeInfoTableKey extends SJctrRemoteTCPPortNumColumnFromExdPhysicalPathInfo {

    /**
     * Only passes the column key on; the parent's state starts empty and is filled during data
     * collection.
     */
    public SJctrRemoteTCPPortNumColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
        super(key);

    }

    /**
     * Extends the parent's list with the path group and volume manager kinds, so that list must be
     * mutable.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
        list.add(SJmoGetExdPathGroupInfoMgr.class);
        list.add(SJmoGetExdVolumeInfoMgr.class);
        return list;
    }

    /**
     * A non-volume-key index throws ClassCastException. The wrapped physical path is what the
     * parent caches against, so it is the one passed on.
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        SJctrExdPathGrpExdVolumeInfoTableKey tableKey = (SJctrExdPathGrpExdVolumeInfoTableKey) index;
        SJmoExdPhysicalPathInfo physicalPathInfo = tableKey.getExdPhysicalPathInfo();
        return super.getNeedModelData(physicalPathInfo, basicData);
    }

    /**
     * getNumber uses the returned path as a map key. It must match the object given to
     * getNeedModelData in this class's unwrapping, or the row shows no cached path.
     */
    @Override
    protected SJmoExdPhysicalPathInfo getPhysicalPathInfo(Map<String, Object> dat) {
        SJctrExdPathGrpExdVolumeInfoTableKey tableKey = (SJctrExdPathGrpExdVolumeInfoTableKey) getPrimaryKeyObject(dat);
        SJmoExdPhysicalPathInfo physicalPathInfo = tableKey.getExdPhysicalPathInfo();
        return physicalPathInfo;
    }
}
