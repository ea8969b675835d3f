/*
 * Lists the storage ports that can be chosen for a performance graph and turns the chosen rows
 * into graph selection entries. getBasicDataList fetches port details, resource groups and port
 * attributes in one batch. It keeps only the ports that match the object kind from getDispObj1,
 * narrows them to the resource group when one is returned, sorts them by port index and caches the
 * list under SJmoGetPortDetail.class. initTable makes the port ID the single, primary column, so
 * each row holds one SJmoPortDetail. getDispMonitorObjects reads those rows back in selection
 * order.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrPortIDColumnFromMonitorPortDetail;
import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * 描画対象とするPortを選択するテーブルのTableModel.
 *
 */
public class SJctrAvailablePortTableModel extends SJctrAvailableObjectsTableModel {

    /** ポートIDカラムのキー. */
    private static final String KEY_COL_PORT_NAME = "COM_COL_PORT_NAME";
    
    /** テーブルの基礎データのリスト. */
    private List<SJmoPortDetail> basicDataList = Collections.emptyList();

    /**
     * {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    public List<?> getDispMonitorObjects() {
        // Rows come back in selection order; the cast below holds because initTable declares
        // SJmoPortDetail as the primary class of every row.
        List<?> ports = getSelectedRowDataOrder();
        List<SJctrSelectedObjectInfo> ret = new ArrayList<SJctrSelectedObjectInfo>();
        for( SJmoPortDetail port : (List<SJmoPortDetail>)ports ) {
            String obj = getObjectString();
            String mon = getMonitorDataString();
            // The port's display name becomes the object ID shown for this entry, paired with the
            // current object string, monitor string and combo settings.
            SJctrSelectedObjectInfo selInfo = 
                new SJctrSelectedObjectInfo(obj, mon, port.getStrPortDisplayName(), port, getComboInfos());
            ret.add(selInfo);
        }
        return ret;
    }
    
    /**
     * {@inheritDoc}
     * @param listData {@inheritDoc}
     * @param rowObject {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    public int compareTableObject(Object listData, Object rowObject) {
        int ret = 0;
        // Both arguments are assumed to be port rows; the ordering is SJmoPortDetail's own
        // compareTo, not the port-index comparator used when sorting in getBasicDataList.
        SJmoPortDetail obj1 = (SJmoPortDetail)listData;
        SJmoPortDetail obj2 = (SJmoPortDetail)rowObject;
        ret = obj1.compareTo(obj2);
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initTable() {
        // The port ID column is both the only column and the primary column, so rows are
        // identified by port.
        addColumn( new SJctrPortIDColumnFromMonitorPortDetail(KEY_COL_PORT_NAME) );
        setPrimaryColumn(KEY_COL_PORT_NAME);
        setPrimaryClass( SJmoPortDetail.class );
    }

    /**
     * {@inheritDoc}
     * @param cls {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        getLogUty().putlog("getBasicDataList", "Strat");
        Map<Class<?>, List<?>> datamap = getBasicDataMap();
        // The cache is looked up under SJmoGetPortDetail.class, the same key setTableCacheData
        // uses below, so the server is only queried when nothing is cached under that key.
        List<?> data = datamap.get(SJmoGetPortDetail.class);
        if( data == null ) {
            Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
            SJctrDataController dc = getDataController();

            // ポート分データをRMI取得
            SJmoGetKind_IF kind = new SJmoGetPortDetail();
            // All three requests are built the same way: no range, an empty filter list and cache
            // mode off, and all are sent in one set.
            SJmoGetRange_IF range = null;
            List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);
            wrapper.setCacheMode(false);
            set.add(wrapper);
            
            // RSGIDのデータをRMI取得
            SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
            SJmoGetRange_IF rsgRange = null;
            List<SJmoSearchTerm_IF> rsgFilterList = Collections.emptyList();
            SJmoGetDirect rsgDirect = new SJmoGetDirect(rsgKind, rsgRange, rsgFilterList);
            SJctrGetDirectWrapper rsgWrapper = new SJctrGetDirectWrapper(rsgDirect);
            rsgWrapper.setCacheMode(false);
            set.add(rsgWrapper);
            
            // PortAttribute分データをRMI取得
            SJmoGetKind_IF attrKind = new SJmoGetPortAttributeInfo();
            SJmoGetRange_IF attrRange = null;
            List<SJmoSearchTerm_IF> attrFilterList = Collections.emptyList();
            SJmoGetDirect attrDirect = new SJmoGetDirect(attrKind, attrRange, attrFilterList);
            SJctrGetDirectWrapper attrWrapper = new SJctrGetDirectWrapper(attrDirect);
            attrWrapper.setCacheMode(false);
            set.add(attrWrapper);
            
            // One getDataInf call answers the whole set; each result is then taken out of the
            // returned map by its own wrapper.
            Map<SJctrGetDirectWrapper, List<?>> map = dc.getProxy().getDataInf(set);
            data = getRMIData(map, wrapper);
            List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)getRMIData(map, rsgWrapper);
            List<SJmoPortAttributeInfo> portAttrList = (List<SJmoPortAttributeInfo>) getRMIData(map, attrWrapper);
            
            // getDispObj1()の種類に従ってポートのリストを格納
            List<SJmoPortDetail> ports = new ArrayList<SJmoPortDetail>();
            // Every port is tested against the single kind that getDispObj1 returns; if that kind
            // matches none of the five keys below, no port is added and the table ends up empty.
            for( Object portObj : data ){
                SJmoPortDetail port = (SJmoPortDetail)portObj;
                if( getDispObj1().equals(SJctrMonitorPerformanceUtility.KEY_FIBRE_PORT) ) {
                    if( SJctrOptionMonitorUtility.isMonitorSupportPortType(port) ) {
                        ports.add(port);
                    }
                    continue;
                }
                if( getDispObj1().equals(SJctrMonitorPerformanceUtility.KEY_ISCSI_PORT) ) {
                    if( SJctrOptionMonitorUtility.isISCSIPort(port) ) {
                        ports.add(port);
                    }
                    continue;
                }
                if( getDispObj1().equals(SJctrMonitorPerformanceUtility.KEY_MF_FIBRE_PORT) ) {
                    // Multi-fabric detection needs the port attribute list fetched in the same
                    // batch, unlike the other kinds, which are judged from the port alone.
                    if( isMFPort(port, portAttrList) ) {
                        ports.add(port);
                    }
                    continue;
                }
                if( getDispObj1().equals(SJctrMonitorPerformanceUtility.HNAS_USER_PORT) ) {
                    if( SJctrPortUtility.isHnasUserPort(port) ) {
                        ports.add(port);
                    }
                    continue;
                }
                if( getDispObj1().equals(SJctrMonitorPerformanceUtility.HNAS_SYSTEM_PORT) ) {
                    if( SJctrPortUtility.isHnasSystemPort(port) ) {
                        ports.add(port);
                    }
                    continue;
                }
            }

            // RSGのポートのみ取り出し
            if( allRsgsList.size() > 0 ) {
                // Only the first resource group entry is used; when the server returns none, the
                // ports are not narrowed at all.
                SJctrResourceGroupUtility rsgUtil = 
                    new SJctrResourceGroupUtility(getDataController().getOwner(), allRsgsList.get(0));
                List<? extends SJmoPortIndex> rsgPorts = rsgUtil.extractPort(ports);
                // The cast assumes extractPort returns the same port objects it was given.
                ports = (List<SJmoPortDetail>)rsgPorts;
            }

            Comparator<SJmoPortDetail> comp = new Comparator<SJmoPortDetail>() {
                @Override
                public int compare(SJmoPortDetail o1, SJmoPortDetail o2) {
                    int ret = 0;
                    // A new port-index comparator is made for each comparison, so ports come out
                    // in port-index order.
                    SJctrPortIndexComparator portComp = new SJctrPortIndexComparator();
                    ret = portComp.compare(o1, o2);
                    return ret;
                }
            };
            Collections.sort(ports, comp);
            data = ports;
            // The filtered, sorted list is cached, so later calls reuse it until the cache entry
            // is gone.
            setTableCacheData(SJmoGetPortDetail.class, data);
        }
        // Both the cached and the freshly built paths end here, so basicDataList always holds the
        // list that was returned last.
        basicDataList = (List<SJmoPortDetail>)data;
        getLogUty().putlog("getBasicDataList", "End");
        return basicDataList;
    }
    
    /**
     * ポートがMultiFabricかチェックする.
     * @param portDetail 対象のポートインフォ
     * @param portAttrList PortAttributeのリスト
     * @return 対象ポートがMultiFabricポートの場合、Trueを返す
     */
    public boolean isMFPort(SJmoPortDetail portDetail, List portAttrList){
        boolean ret = false; 
        // The attribute list is copied before sorting, so the caller's list keeps its order; a
        // null list would throw here.
        portAttrList = new ArrayList(portAttrList);
        byte kind = portDetail.getByPortKindNo();
        // Only ports whose kind number is 3 are looked up at all; any other port is not
        // multi-fabric.
        if( kind == 3 ){
            Collections.sort(portAttrList);
            // The binary search needs the list sorted by its natural order and relies on attribute
            // entries comparing against a port detail; a negative index means no attribute entry
            // exists for this port, and the result stays false.
            int index = Collections.binarySearch(portAttrList, portDetail);
            if( index >= 0 ){
                SJmoPortAttributeInfo portAttr = (SJmoPortAttributeInfo)portAttrList.get(index);
                byte portKind = portAttr.getByPortKind();
                // A port counts as multi-fabric only when its matching attribute entry has port
                // kind 7.
                if( portKind == 7 ){
                    ret = true;
                }
            }
        }
        return ret;
    }
}
