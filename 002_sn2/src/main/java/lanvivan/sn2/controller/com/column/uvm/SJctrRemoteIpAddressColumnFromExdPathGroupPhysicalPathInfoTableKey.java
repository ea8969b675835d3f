/*
 * Supplies the Remote IP Address column for a table whose rows are keyed by a path-group table key
 * that wraps an external-device physical path. Both when data is collected and when rows are
 * sorted, it unwraps the key to that physical path and hands it to the physical-path column. That
 * column does the port lookup and caches the iSCSI path. It also adds the path group manager to
 * the model kinds the table must fetch.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * <PATH>から<物理パス一覧>を作成する時のRemote IP Addressカラム
 *
 */
public class SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey extends SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo{

    public SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey(String key) {
        super(key);
    }

    /**
     * Takes the parent's list of kinds and appends to it, so that list must accept add. The path
     * group manager kind is needed on top of the port and path kinds that the parent requires.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
        list.add(SJmoGetExdPathGroupInfoMgr.class);
        return list;
    }

    /**
     * The parent casts its index to a physical path, so the table key must be unwrapped first; any
     * other index type fails with ClassCastException here.
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        SJctrExdPathGroupPhysicalPathInfoTableKey tableKey = (SJctrExdPathGroupPhysicalPathInfoTableKey) index;
        SJmoExdPhysicalPathInfo physicalPathInfo = tableKey.getPhysicalPathInfo();
        return super.getNeedModelData(physicalPathInfo, basicData);
    }

    /**
     * Rows carry the table key as their primary key, so the parent's row-based lookup would
     * mis-cast; unwrapping here lets the physical-path overload find the entry cached by
     * getNeedModelData.
     */
    @Override
    protected SJmoIscsiTargetPathInfo getitPathInfo(HashMap<String, Object> dat) {
        SJctrExdPathGroupPhysicalPathInfoTableKey tableKey = (SJctrExdPathGroupPhysicalPathInfoTableKey) getPrimaryKeyObject(dat);
        SJmoExdPhysicalPathInfo physicalPathInfo = tableKey.getPhysicalPathInfo();
        return getitPathInfo(physicalPathInfo);
    }

}
