/*
 * Builds the list of WWNs a user can pick for monitoring, and turns the picked rows into
 * selected-object entries. getBasicDataList first looks in getBasicDataMap for a list stored under
 * SJctrMonitorPortWWNInfo. On a miss it fetches three datasets in one batched request: port WWN
 * info, port details and resource groups. It keeps only the WWNs whose port is available for
 * monitoring and, when resource groups exist, whose group passes the check. It then merges
 * duplicates by displayed WWN, sorts the list and stores it with setTableCacheData.
 * getDispMonitorObjects wraps each selected row in an SJctrSelectedObjectInfo whose label joins
 * the WWN and its nickname.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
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
import lanvivan.sn2.controller.com.column.monitor.SJctrWWNNameColumnFromMonitorPortWWN;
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
 * 選択可能WWNテーブルモデル
 *
 */
@SuppressWarnings("serial")
public class SJctrAvailableWWNTableModel extends SJctrAvailableObjectsTableModel {

   	// ----------------------------------------------------------------
    /** テーブルのカラムキー（ＨＢＡ WWN） */
    private static final String KEY_COL_HBA_WWN = "COM_COL_HBA_WWN";

    /** テーブルのカラムキー（ＷＷＮ名） */
    private static final String KEY_COL_WWN_NAME = "COM_COL_WWN_NAME";
    
 	// ----------------------------------------------------------------
    /** 選択可能なWWN一覧 */
    private List<SJctrMonitorPortWWNInfo> basicDataList = null;
    
 	// ----------------------------------------------------------------
	/**
	 * コンストラクタ
	 */
    public SJctrAvailableWWNTableModel() {
        super();
        // Starts as an immutable empty list rather than null; each getBasicDataList call replaces
        // it, whether the data came from the cache or from a fetch.
        basicDataList = Collections.emptyList();
    }

 	// ----------------------------------------------------------------
    /**
     * 選択済みテーブルＣＯＭ情報リスト（SJctrSelectedObjectInfo）を取得する。
     * 
     * @return 選択済みテーブルＣＯＭ情報リスト（List<SJctrSelectedObjectInfo>）
     */
    @Override
    public List<?> getDispMonitorObjects() {
        // Rows come back in selection order, and the cast below relies on the primary class set in
        // initTable, so every row is an SJctrMonitorPortWWNInfo.
        List<?> wwns = getSelectedRowDataOrder();
        List<SJctrSelectedObjectInfo> ret = new ArrayList<SJctrSelectedObjectInfo>();

        // 設定
        SJctrPortUtility portUtil = getComUtility().getPortUtility();
        String slash = SJctrOptionMonitorGuidance.
            getMonitorGuidanceStr(getComUtility(), SJctrOptionMonitorGuidance.SLASH);
        for(SJctrMonitorPortWWNInfo wwn : (List<SJctrMonitorPortWWNInfo>)wwns) {
            String obj = this.getObjectString();
            String mon = this.getMonitorDataString();
            // The label is the display WWN, a space, the localized slash guidance string, a space,
            // then the WWN nickname.
            String objID = portUtil.toWWNDisplay(wwn.getWwn())+" "+ slash +" "+wwn.getWwn().getStrWWNNickName();
            SJctrSelectedObjectInfo selInfo = new SJctrSelectedObjectInfo(
                obj, mon, objID, wwn, getComboInfos());
            ret.add(selInfo);
        }

        // 終了
        return ret;
    }

 	// ----------------------------------------------------------------
    /**
     * テーブル固有の定形処理実行
     */
    @Override
    protected void initTable() {
        addColumn(new SJctrHBAWWNColumnFromMonitorPortWWN(KEY_COL_HBA_WWN));
        addColumn(new SJctrWWNNameColumnFromMonitorPortWWN(KEY_COL_WWN_NAME));
        // The HBA WWN column is the row key, and the primary class must match the casts in
        // compareTableObject and getDispMonitorObjects.
        setPrimaryColumn(KEY_COL_HBA_WWN);
        setPrimaryClass(SJctrMonitorPortWWNInfo.class);
    }
    
 	// ----------------------------------------------------------------
    /**
     * オーバーライド
     */
    @Override
    public int compareTableObject(Object data1, Object data2) {
        int ret = 0;

        SJctrMonitorPortWWNInfo obj1 = (SJctrMonitorPortWWNInfo)data1;
        SJctrMonitorPortWWNInfo obj2 = (SJctrMonitorPortWWNInfo)data2;

        // Ordering is delegated to the natural order of SJctrMonitorPortWWNInfo; any other
        // argument type throws ClassCastException at the casts above.
        ret = obj1.compareTo(obj2);

        return ret;
    }
    
	// ----------------------------------------------------------------
    /**
     * オーバーライド
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        getLogUty().putlog("getBasicDataList","Strat");
        Map<Class<?>, List<?>> datamap = getBasicDataMap();
        
        // キャッシュが有るかチェック
        List<?> datas = datamap.get(SJctrMonitorPortWWNInfo.class);
        // Only a cache miss triggers the remote fetch; on a hit the stored list is reused
        // unchanged.
        if (datas == null) {
            // RMIデータ取得、ここから
            Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
            
            SJctrDataController dc = getDataController();
    
            //1.管理端末に表示されるWWN一覧を取得する
            SJmoGetKind_IF kind = new SJmoGetPPCALLPortWWNInfo();
            SJmoGetRange_IF range = null;
            List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);
            wrapper.setCacheMode(false);
            set.add(wrapper);

            //2.物理ポート、ｉＳＣＳＩポート等の情報を取得する
            kind = new SJmoGetPortDetail();
            range = null;
            filterList = Collections.emptyList();
            direct = new SJmoGetDirect(kind, range, filterList);
            SJctrGetDirectWrapper wrapper2 = new SJctrGetDirectWrapper(direct);
            wrapper2.setCacheMode(false);
            set.add(wrapper2);
    
            // ＲＳＧを取得
            kind =  new SJmoGetRSGgetAllRsgs();
            range = null;
            filterList = Collections.emptyList();
            direct = new SJmoGetDirect(kind, range, filterList);
            SJctrGetDirectWrapper wrapper3 = new SJctrGetDirectWrapper(direct);
            wrapper3.setCacheMode(false);
            set.add(wrapper3);

            // All three requests go to the proxy in one call, and getRMIData then pulls each
            // result list out of the map by its own wrapper.
            Map<SJctrGetDirectWrapper, List<?>> map = dc.getProxy().getDataInf(set);
            
            List<SJmoPPCALLPortWWNInfo> ppcwwns =  (List<SJmoPPCALLPortWWNInfo>)getRMIData(map, wrapper);
            List<SJmoPortDetail> ports =  (List<SJmoPortDetail>)getRMIData(map, wrapper2);
            List<SJmoRSGgetAllRsgs> allRsgsList =  (List<SJmoRSGgetAllRsgs>)getRMIData(map, wrapper3);
            SJctrResourceGroupUtility rsgUtil = null;
            // Only the first resource-group entry is used; if none came back, rsgUtil stays null
            // and the permission check below is skipped, so every available port passes.
            if(allRsgsList.size()>0)  rsgUtil = new SJctrResourceGroupUtility(getDataController().getOwner(),allRsgsList.get(0));

            List<SJctrMonitorPortWWNInfo> pwinfos = null;
            {
                // 選択可能なＷＷＮリスト作成
                HashMap<String,SJctrMonitorPortWWNInfo> pwinfomap = new HashMap<String,SJctrMonitorPortWWNInfo>();
                for(SJmoPPCALLPortWWNInfo ppcwwn : ppcwwns) {
                    // Matches this entry's port against the fetched port details; a null result
                    // drops every WWN listed under that port.
                    SJmoPortDetail port =  SJctrOptionMonitorUtility.getAvailableMonPort(ppcwwn.getSPort(),ports);
                    
                    if(port==null)continue;//nullのポートはスキップする
                    
                    // ＲＳＧが定義されている場合、チェック
                    if(rsgUtil!=null){
                        // The port's resource-group ID is checked against the permissions held by
                        // the data controller's owner; a failed check skips the whole port.
                        int rsgId = rsgUtil.getRsgId(port);
                        boolean rsgFlg = rsgUtil.chkResourceGroup(rsgId);
                        if(!rsgFlg)continue;    // 権限なし
                    }
                    
                    List<SJmoWwn> wwns = ppcwwn.getWwns();
                    for(SJmoWwn wwn : wwns) {
                        SJctrMonitorPortWWNInfo pwinfo = new SJctrMonitorPortWWNInfo(wwn,null);
                        // Keys on the display WWN, so a WWN reported under several ports appears
                        // once, and the entry put last replaces any earlier one.
                        pwinfomap.put(SJctrComUtility.toWWNDisplay(wwn), pwinfo);
                    }
                }
                // HashMap iteration order is unspecified, which is why the list is sorted
                // explicitly before use.
                pwinfos = new ArrayList<SJctrMonitorPortWWNInfo>(pwinfomap.values());
                Comparator<SJctrMonitorPortWWNInfo> comp = new Comparator<SJctrMonitorPortWWNInfo>(){
                    public int compare(SJctrMonitorPortWWNInfo o1, SJctrMonitorPortWWNInfo o2) {
                        int ret = 0;
                        //WWN表示
                        String name1 = SJctrComUtility.toWWNDisplay(o1.getWwn());
                        String name2 = SJctrComUtility.toWWNDisplay(o2.getWwn());
                        // Sorts by display WWN text and falls back to the nickname only when the
                        // WWN strings compare equal; doCompare is inherited from the parent model.
                        ret = doCompare(name1,name2);
                        //ＷＷＮ名
                        if(ret==0) {
                            name1 = o1.getWwn().getStrWWNNickName();
                            name2 = o2.getWwn().getStrWWNNickName();
                            ret = doCompare(name1,name2);
                        }
                        return ret;
                    }
                };
                Collections.sort(pwinfos,comp);
            }
            datas = pwinfos;
            // Storing the sorted list means later calls take the cache path at the null check
            // above and skip the remote fetch.
            setTableCacheData(SJctrMonitorPortWWNInfo.class, datas);
        }

        // Unchecked cast: a cached list is assumed to hold SJctrMonitorPortWWNInfo rows, just like
        // a freshly built one.
        basicDataList = (List<SJctrMonitorPortWWNInfo>)datas;
        getLogUty().putlog("getBasicDataList","End");
        return basicDataList;
    }
}
