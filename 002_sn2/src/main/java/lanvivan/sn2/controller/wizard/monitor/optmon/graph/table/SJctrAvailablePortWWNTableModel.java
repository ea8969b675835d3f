/*
 * Lists host WWNs seen on storage ports, one row per port and WWN pair, for choosing what a
 * performance graph draws. getBasicDataList fetches per-port WWN info, port details and resource
 * groups in a single batch. It resolves each WWN entry's port and drops ports that can't be
 * resolved or fall outside the resource group. It then expands the rest into
 * SJctrMonitorPortWWNInfo rows, sorts them and caches them under that class. initTable adds port
 * ID, WWN and nickname columns with the WWN column as primary. getDispMonitorObjects turns the
 * selected rows into selection entries whose ID combines all three values.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.column.monitor.SJctrHBAWWNColumnFromMonitorPortWWN;
import lanvivan.sn2.controller.com.column.monitor.SJctrPortIDColumnFromMonitorPortWWN;
import lanvivan.sn2.controller.com.column.monitor.SJctrWWNNameColumnFromMonitorPortWWN;
import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPPCALLPortWWNInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.monitor.SJmoPPCALLPortWWNInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * 描画対象とするPort WWNを選択するテーブルのTableModel.
 *
 */
public class SJctrAvailablePortWWNTableModel extends SJctrAvailableObjectsTableModel {

    /** ポートIDカラムのキー. */
    private static final String KEY_COL_PORT_NAME = "COM_COL_PORT_NAME";

    /** HBA WWNカラムのキー. */
    private static final String KEY_COL_HBA_WWN = "COM_COL_HBA_WWN";

    /** WWNニックネームカラムのキー. */
    private static final String KEY_COL_WWN_NAME = "COM_COL_WWN_NAME";

    /** テーブルの基礎データのリスト. */
    private List<SJctrMonitorPortWWNInfo> basicDataList = null;

    /**
     * コンストラクタ.
     */
    public SJctrAvailablePortWWNTableModel() {
        // The list starts empty rather than null until getBasicDataList fills it.
        basicDataList = Collections.emptyList();
    }

    /**
     * {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    public List<?> getDispMonitorObjects() {
        // The cast below holds because initTable declares SJctrMonitorPortWWNInfo as the primary
        // class of every row.
        List<?> wwns = getSelectedRowDataOrder();
        List<SJctrSelectedObjectInfo> ret = new ArrayList<SJctrSelectedObjectInfo>();
        SJctrPortUtility portUtil = getComUtility().getPortUtility();
        // The separator text comes from the guidance strings rather than a literal, and is fetched
        // once for all rows.
        String slash = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(), SJctrOptionMonitorGuidance.SLASH);
        for( SJctrMonitorPortWWNInfo wwn : (List<SJctrMonitorPortWWNInfo>)wwns ) {
            String obj = getObjectString();
            String mon = getMonitorDataString();
            // The ID joins the port display name, the separator, the WWN in display form, the
            // separator again and the nickname, each separated by single spaces, so the same WWN
            // on two ports still yields two distinct IDs.
            String objID = wwn.getPortDetail().getStrPortDisplayName() + " " +
                            slash + " " +
                            portUtil.toWWNDisplay(wwn.getWwn()) + " " +
                            slash + " " +
                            wwn.getWwn().getStrWWNNickName();
            SJctrSelectedObjectInfo selInfo = new SJctrSelectedObjectInfo(obj, mon, objID, wwn, getComboInfos());
            ret.add(selInfo);
        }
        return ret;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void initTable() {
        addColumn( new SJctrPortIDColumnFromMonitorPortWWN(KEY_COL_PORT_NAME) );
        addColumn( new SJctrHBAWWNColumnFromMonitorPortWWN(KEY_COL_HBA_WWN));
        addColumn( new SJctrWWNNameColumnFromMonitorPortWWN(KEY_COL_WWN_NAME) );
        // The HBA WWN column, not the port ID, is the primary column for these rows.
        setPrimaryColumn(KEY_COL_HBA_WWN);
        setPrimaryClass( SJctrMonitorPortWWNInfo.class );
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
        // Both arguments are assumed to be WWN rows and are ordered by SJctrMonitorPortWWNInfo's
        // own compareTo.
        SJctrMonitorPortWWNInfo obj1 = (SJctrMonitorPortWWNInfo)listData;
        SJctrMonitorPortWWNInfo obj2 = (SJctrMonitorPortWWNInfo)rowObject;
        ret = obj1.compareTo(obj2);
        return ret;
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
        // The cache is looked up under SJctrMonitorPortWWNInfo.class, the same key
        // setTableCacheData uses below, so the server is only queried when nothing is cached under
        // that key.
        List<?> datas = datamap.get(SJctrMonitorPortWWNInfo.class);
        if( datas == null ) {
            Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
            SJctrDataController dc = getDataController();

            // WWNのデータをRMI取得
            SJmoGetKind_IF ppcKind = new SJmoGetPPCALLPortWWNInfo();
            // All three requests carry no range, an empty filter list and cache mode off, and all
            // go out together in one set.
            SJmoGetRange_IF ppcRange = null;
            List<SJmoSearchTerm_IF> ppcFilterList = Collections.emptyList();
            SJmoGetDirect ppcDirect = new SJmoGetDirect(ppcKind, ppcRange, ppcFilterList);
            SJctrGetDirectWrapper ppcWrapper = new SJctrGetDirectWrapper(ppcDirect);
            ppcWrapper.setCacheMode(false);
            set.add(ppcWrapper);
            
            // ポート分データをRMI取得
            SJmoGetKind_IF portKind = new SJmoGetPortDetail();
            SJmoGetRange_IF portRange = null;
            List<SJmoSearchTerm_IF> portFilterList = Collections.emptyList();
            SJmoGetDirect portDirect = new SJmoGetDirect(portKind, portRange, portFilterList);
            SJctrGetDirectWrapper portWrapper = new SJctrGetDirectWrapper(portDirect);
            portWrapper.setCacheMode(false);
            set.add(portWrapper);
            
            // RSGIDのデータをRMI取得
            SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
            SJmoGetRange_IF rsgRange = null;
            List<SJmoSearchTerm_IF> rsgFilterList = Collections.emptyList();
            SJmoGetDirect rsgDirect = new SJmoGetDirect(rsgKind, rsgRange, rsgFilterList);
            SJctrGetDirectWrapper rsgWrapper = new SJctrGetDirectWrapper(rsgDirect);
            rsgWrapper.setCacheMode(false);
            set.add(rsgWrapper);
            
            // One getDataInf call answers all three requests; each result is then taken out of the
            // returned map by its own wrapper.
            Map<SJctrGetDirectWrapper, List<?>> map = dc.getProxy().getDataInf(set);
            List<SJmoPPCALLPortWWNInfo> ppcwwns = (List<SJmoPPCALLPortWWNInfo>)getRMIData(map, ppcWrapper);
            List<SJmoPortDetail> ports = (List<SJmoPortDetail>)getRMIData(map, portWrapper);
            List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)getRMIData(map, rsgWrapper);
            SJctrResourceGroupUtility rsgUtil = null;
            // When the server returns no resource group entry, rsgUtil stays null and no WWN is
            // filtered by resource group; otherwise only the first entry is used.
            if(allRsgsList.size() > 0){
                rsgUtil = new SJctrResourceGroupUtility(getDataController().getOwner(), allRsgsList.get(0));
            }

            // SJctrMonitorPortWWNInfo型に変換
            List<SJctrMonitorPortWWNInfo> pwinfos = new ArrayList<SJctrMonitorPortWWNInfo>();
            for( SJmoPPCALLPortWWNInfo ppcwwn : ppcwwns ) {
                // The entry's port is matched against the fetched port details; when
                // getAvailableMonPort returns null, the entry and all of its WWNs are skipped.
                SJmoPortDetail port = SJctrOptionMonitorUtility.getAvailableMonPort(ppcwwn.getSPort(), ports);
                if(port != null){
                    // RSGでフィルタ
                    if(rsgUtil != null){
                        // The port's resource group ID is checked, and a port that fails the check
                        // drops every WWN listed under it.
                        int rsgId = rsgUtil.getRsgId(port);
                        boolean rsgFlg = rsgUtil.chkResourceGroup(rsgId);
                        if(!rsgFlg){
                            continue;
                        }
                    }
                    
                    List<SJmoWwn> wwns = ppcwwn.getWwns();
                    // Each WWN becomes its own row paired with the resolved port, so one port with
                    // three WWNs adds three rows.
                    for( SJmoWwn wwn : wwns ) {
                        SJctrMonitorPortWWNInfo pwinfo = new SJctrMonitorPortWWNInfo(wwn, port);
                        pwinfos.add(pwinfo);
                    }
                }
            }
            // Rows are ordered by WWN display string, then by port index when the WWNs tie, then
            // by nickname when the port also ties; for example, one WWN seen on two ports gives
            // two adjacent rows in port-index order.
            Comparator<SJctrMonitorPortWWNInfo> comp = new Comparator<SJctrMonitorPortWWNInfo>() {
                @Override
                public int compare(SJctrMonitorPortWWNInfo o1, SJctrMonitorPortWWNInfo o2) {
                    int ret = 0;
                    String name1 = SJctrComUtility.toWWNDisplay(o1.getWwn());
                    String name2 = SJctrComUtility.toWWNDisplay(o2.getWwn());
                    // doCompare is the inherited string comparison, so WWN and nickname ordering
                    // follows whatever that method defines.
                    ret = doCompare(name1, name2);
                    if( ret == 0 ) {
                        SJctrPortIndexComparator portComp = new SJctrPortIndexComparator();
                        ret = portComp.compare(o1.getPortDetail(), o2.getPortDetail());
                        if( ret == 0 ) {
                            // ニックネームで比較
                            name1 = o1.getWwn().getStrWWNNickName();
                            name2 = o2.getWwn().getStrWWNNickName();
                            ret = doCompare(name1, name2);
                        }
                    }
                    return ret;
                }
            };
            Collections.sort(pwinfos, comp);
            datas = pwinfos;
            // The expanded, sorted rows are cached, so later calls skip the server until the cache
            // entry is gone.
            setTableCacheData(SJctrMonitorPortWWNInfo.class, datas);
        }
        // Both the cached and the freshly built paths end here, so basicDataList always holds the
        // list that was returned last.
        basicDataList = (List<SJctrMonitorPortWWNInfo>)datas;
        getLogUty().putlog("getBasicDataList", "End");
        return basicDataList;
    }
}
