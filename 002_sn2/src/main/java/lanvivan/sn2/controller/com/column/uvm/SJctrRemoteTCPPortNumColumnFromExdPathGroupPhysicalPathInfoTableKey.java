/*
 * Supplies the Remote TCP Port Number column for a table keyed by a path-group table key that
 * wraps a physical path. Its overrides unwrap that key, both for data collection and for the row
 * lookup used by getNumber. They then rely on the physical-path column, which caches iSCSI paths
 * keyed by the physical path object. It also adds the path group manager to the model kinds
 * fetched.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * <PATH>から<物理パス一覧>を作成する時のRemote TCP Port Numberカラム
 *
 */
public class SJctrRemoteTCPPortNumColumnFromExdPathGroupPhysicalPathInfoTableKey extends SJctrRemoteTCPPortNumColumnFromExdPhysicalPathInfo{

    public SJctrRemoteTCPPortNumColumnFromExdPathGroupPhysicalPathInfoTableKey(String key) {
        super(key);
    }

    /**
     * Adds the path group manager kind to the parent's list in place, so the parent must return a
     * list that accepts additions.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
        list.add(SJmoGetExdPathGroupInfoMgr.class);
        return list;
    }

    /**
     * The parent casts its index to a physical path and uses it as the map key, so the wrapped
     * path is passed, not the table key.
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        SJctrExdPathGroupPhysicalPathInfoTableKey tableKey = (SJctrExdPathGroupPhysicalPathInfoTableKey) index;
        SJmoExdPhysicalPathInfo physicalPathInfo = tableKey.getPhysicalPathInfo();
        return super.getNeedModelData(physicalPathInfo, basicData);
    }

    /**
     * Must return the same physical path object, or an equal one, that getNeedModelData cached.
     * Otherwise the parent's getNumber finds no entry and returns -1.
     */
    @Override
    protected SJmoExdPhysicalPathInfo getPhysicalPathInfo(Map<String, Object> dat) {
        SJctrExdPathGroupPhysicalPathInfoTableKey tableKey = (SJctrExdPathGroupPhysicalPathInfoTableKey) getPrimaryKeyObject(dat);
        SJmoExdPhysicalPathInfo physicalPathInfo = tableKey.getPhysicalPathInfo();
        return physicalPathInfo;
    }

}
