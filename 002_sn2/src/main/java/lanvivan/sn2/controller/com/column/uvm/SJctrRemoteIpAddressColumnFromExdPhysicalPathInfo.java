/*
 * Shows the remote IP address of the iSCSI target path behind each external-device physical path
 * in a table, and sorts rows by that address. The table first calls getNeedModelData once per row:
 * it finds the row's port detail and, for an iSCSI port, the matching target path, which it caches
 * by physical path id in itPathMap. The row comparator later reads that cache through
 * getitPathInfo, so data collection must run before sorting; the map is only created there. A row
 * with no port detail yields a one-null list and one on a non-iSCSI port an empty list, which is
 * shown as "-".
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetPathInfoIpAddressComparator;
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
 * 物理パス情報からRemote IP Addressを表示するカラム
 *
 */
public class SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo extends SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo {

    /** iSCSIパス情報マップ */
    protected Map<Integer, SJmoIscsiTargetPathInfo> itPathMap = null;

    /** Rowコンパレータ */
    private Comparator<HashMap<String,Object>> rowComparator = null;
    /** iSCSIパス情報のIPアドレスコンパレータ */
    private SJctrIscsiTargetPathInfoIpAddressComparator ipaddtrssComp = new SJctrIscsiTargetPathInfoIpAddressComparator();

    public SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        String partsId = getPartsId();
        if (partsId != null) {
            setLabel(util.getGuidance(partsId));
        }
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
        list.add(SJmoGetPortDetail.class);
        list.add(SJmoGetExdPhysicalPathInfoMgr.class);
        list.add(SJmoGetExdTargetPortInfoMgr.class);
        list.add(SJmoGetPortIscsiTargetPathInfo.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        // The map is created once, on the first call, sized from the row count at that moment.
        // Later calls reuse it, so entries from earlier rows are kept.
        if (itPathMap == null) {
            // 対象表のＲｏｗ数を初期容量とするMap
            int dataNum = getTable().getRowCount();
            itPathMap = new HashMap<Integer, SJmoIscsiTargetPathInfo>(dataNum);
        }

        // The index must be a physical path; subclasses unwrap their own table keys before calling
        // this.
        SJmoExdPhysicalPathInfo physicalPath = (SJmoExdPhysicalPathInfo) index;
        // 物理パス情報からポート明細情報を取得する
        List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>) basicData.get(SJmoGetPortDetail.class);
        SJmoPortDetail portDtl = SJctrExtUtility.getPortDtlFromPhysicalPathInfo(physicalPath, portDtlList);

        List<Object> list = new ArrayList<Object>();
        // No matching port gives a list holding one null element. The list is not empty, so
        // toDispString passes it to the parent rather than showing "-".
        if (portDtl == null) {
            list.add(null);
        }else if(SJctrPortUtility.isIscsiPort(portDtl)) {
            // Only an iSCSI port gets a target path; any other port type leaves the list empty.
            List<SJmoPortIscsiTargetPathInfo> portItPathlList = (List<SJmoPortIscsiTargetPathInfo>) basicData.get(SJmoGetPortIscsiTargetPathInfo.class);

            // iSCSIパス情報の取得にTargetPortInfoManagerを使う
            List<?> targetPtMgrList = basicData.get(SJmoGetExdTargetPortInfoMgr.class);
            // Only the first target port manager in the fetched list is used, so that list must
            // have at least one element.
            SJmoExdTargetPortInfoMgr targetPtMgr = (SJmoExdTargetPortInfoMgr) targetPtMgrList.get(0);
            SJmoIscsiTargetPathInfo itPathInfo = SJctrExtUtility.getiSCSITargetPathInfo(physicalPath, portItPathlList, targetPtMgr);
            // キーは物理パス情報のＩＤ
            if (itPathInfo != null) {
                // Keyed by the physical path's id, so two path objects with the same id share one
                // entry and the later one wins.
                int physicalPathId = physicalPath.getRmiExdPhysicalPathInfo().getId();
                itPathMap.put(Integer.valueOf(physicalPathId), itPathInfo);
            }
            // A null path is still added, giving a one-null list like the no-port case.
            list.add(itPathInfo);
        }

        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // An empty list comes only from a non-iSCSI port. For example, an FC port row gives [] and
        // shows "-".
        if (dataList.isEmpty()) {
            return "-";
        }
        return super.toDispString(dataList);
    }

    @Override
    public Comparator<HashMap<String,Object>> createComparator() {
        // Built once and reused for every sort.
        if (rowComparator == null) {
            rowComparator = new Comparator<HashMap<String,Object>>() {

                @Override
                public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
                    int ret = 0;

                    SJmoIscsiTargetPathInfo itPath1 = getitPathInfo(o1);
                    SJmoIscsiTargetPathInfo itPath2 = getitPathInfo(o2);
                    // When both rows have a cached path, they are ordered by IP address. If either
                    // one is missing, for example a non-iSCSI row against an iSCSI row, both fall
                    // back to comparing their display strings.
                    if (itPath1 != null && itPath2 != null) {
                        ret = ipaddtrssComp.compare(itPath1, itPath2);
                    } else {
                        ret = getString(o1).compareTo(getString(o2));
                    }

                    return ret;

                }
            };
        }
        return rowComparator;
    }

    /**
     * 一覧表の一行からiSCSIパス情報の取得
     *
     * @param dat
     * @return
     */
    protected SJmoIscsiTargetPathInfo getitPathInfo(HashMap<String, Object> dat) {
        // Assumes the row's primary key object is a physical path; subclasses with table keys
        // override this.
        SJmoExdPhysicalPathInfo physicalPathInfo = (SJmoExdPhysicalPathInfo) getPrimaryKeyObject(dat);
        return getitPathInfo(physicalPathInfo);
    }

    /**
     * 物理パス情報からiSCSIパス情報の取得
     *
     * @param physicalPathInfo
     * @return
     */
    protected SJmoIscsiTargetPathInfo getitPathInfo(SJmoExdPhysicalPathInfo physicalPathInfo) {
        // Returns null for a path that had no iSCSI target path or was never passed to
        // getNeedModelData. The map must already exist.
        int physicalPathId = physicalPathInfo.getRmiExdPhysicalPathInfo().getId();
        return itPathMap.get(Integer.valueOf(physicalPathId));
    }

}
