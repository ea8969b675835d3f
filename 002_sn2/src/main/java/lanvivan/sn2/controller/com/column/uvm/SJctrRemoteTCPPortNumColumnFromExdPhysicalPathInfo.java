/*
 * Shows the TCP port number of the iSCSI target path behind each external-device physical path in
 * a table. For each row, getNeedModelData finds the port detail and, for an iSCSI port, the target
 * path, which it caches keyed by the physical path object. getNumber later reads that cache for
 * the row's physical path and yields -1 when nothing is cached. getNeedModelData must run before
 * getNumber can find anything, because the map is created there. Rows on a non-iSCSI port produce
 * an empty list and display "-".
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * 物理パス情報からRemote TCP Port Numberを表示するカラム
 *
 */
public class SJctrRemoteTCPPortNumColumnFromExdPhysicalPathInfo extends SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo {

    /** iSCSIパス情報マップ */
    private Map<SJmoExdPhysicalPathInfo, SJmoIscsiTargetPathInfo> itPathMap = null;

    public SJctrRemoteTCPPortNumColumnFromExdPhysicalPathInfo(String key) {
        super(key);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
        list.add(SJmoGetExdPhysicalPathInfoMgr.class);
        list.add(SJmoGetExdTargetPortInfoMgr.class);
        list.add(SJmoGetPortIscsiTargetPathInfo.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        // Created only on the first call, with the row count at that time as its initial capacity.
        // It then persists across calls.
        if (itPathMap == null) {
            // 対象表のＲｏｗ数を初期容量とするMap
            int dataNum = getTable().getRowCount();
            itPathMap = new HashMap<SJmoExdPhysicalPathInfo, SJmoIscsiTargetPathInfo>(dataNum);
        }

        SJmoExdPhysicalPathInfo physicalPath = (SJmoExdPhysicalPathInfo) index;
        // 物理パス情報からポート明細情報を取得する
        List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>) basicData.get(SJmoGetPortDetail.class);
        // The port is found from the physical path; a null result means no port matched.
        SJmoPortDetail portDtl = SJctrExtUtility.getPortDtlFromPhysicalPathInfo(physicalPath, portDtlList);

        List<Object> list = new ArrayList<Object>();
        // Gives a one-null list instead of an empty one, so the display goes through the parent
        // rather than showing "-".
        if (portDtl == null) {
            list.add(null);
        }else if(SJctrPortUtility.isIscsiPort(portDtl)) {
            List<SJmoPortIscsiTargetPathInfo> portItPathlList = (List<SJmoPortIscsiTargetPathInfo>) basicData.get(SJmoGetPortIscsiTargetPathInfo.class);

            // iSCSIパス情報の取得にTargetPortInfoManagerを使う
            List<?> targetPtMgrList = basicData.get(SJmoGetExdTargetPortInfoMgr.class);
            // Uses only the first manager, so the fetched list must not be empty.
            SJmoExdTargetPortInfoMgr targetPtMgr = (SJmoExdTargetPortInfoMgr) targetPtMgrList.get(0);
            SJmoIscsiTargetPathInfo itPathInfo = SJctrExtUtility.getiSCSITargetPathInfo(physicalPath, portItPathlList, targetPtMgr);
            // Keyed by the physical path object itself, so lookups depend on its equals and
            // hashCode. A null path is not cached, and getNumber then returns -1 for it.
            if (itPathInfo != null) {
                itPathMap.put(physicalPath, itPathInfo);
            }
            list.add(itPathInfo);
        }

        return list;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // -1 is returned when the row has no physical path or no cached iSCSI path. For example, a
        // row whose port detail was not found gives -1.
        long ret = -1;
        SJmoExdPhysicalPathInfo physicalPathInfo = getPhysicalPathInfo(dat);
        if (physicalPathInfo != null) {
            SJmoIscsiTargetPathInfo itPathInfo = itPathMap.get(physicalPathInfo);
            if (itPathInfo != null) {
                ret = itPathInfo.getITcpPortNumber();
            }
        }
        return ret;
    }

    protected SJmoExdPhysicalPathInfo getPhysicalPathInfo(Map<String, Object> dat) {
        // The row's primary key is assumed to be a physical path; subclasses whose rows use table
        // keys override this.
        SJmoExdPhysicalPathInfo  physicalPathInfo = (SJmoExdPhysicalPathInfo) getPrimaryKeyObject(dat);
        return physicalPathInfo;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // An empty list means the port was found but is not iSCSI, so "-" is shown. For example,
        // [] gives "-", while [null] is passed to the parent.
        String ret = "?";
        if (dataList.isEmpty()) {
            ret = "-";
        } else {
            ret = super.toDispString(dataList);
        }
        return ret;
    }
}
