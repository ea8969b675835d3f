/*
 * Supplies the local replication pair rows for the LDEV properties pair table. getBasicDataList
 * collects the selected LDEV's pair record, the records of its S-VOLs and the target P-VOL pair
 * list from the properties data, skipping FICON DM volumes and pairs with status 0, then sorts
 * them with SJctrPairLdevIndexComparator. setModelData then gathers LDEV detail entries for each
 * row's P-VOL and own volume, including LUSE members, and stores them as the SJmoGetLdevDetail
 * basic data. No columns are defined here; a subclass supplies them in initTable.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.comparator.SJctrPairLdevIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

public class SJctrLdevPropertiesPairTableModel extends SJctrTableDataModel implements SJctrLdevPropertiesDef{

    public SJctrLdevPropertiesPairTableModel() {
        // Capacity handling is turned on and the row data is cleared when the model is
        // constructed.
        super(true);
        super.setCapacityFlg(true);
        //行の初期化
        clearRowData();
    }

    @Override
    public Object getDataObject(SJctrDataObject inputObject) {

        // With no rows, null is returned instead of delegating to the parent's lookup.
        if(getRowCount() == 0){
            return null;
        }
        else{
            return super.getDataObject(inputObject);
        }
    }

    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // The parent runs first. The rows then come from this.getBasicDataList, which dispatches
        // to a subclass override such as the SI one, so only that subclass's filtered rows
        // contribute LDEV details.
        super.setModelData(models);

        //キャパシティモデルにLdevMap設定
        List ldevData = new ArrayList();

        List PairData = this.getBasicDataList(null);
        for(int i = 0; i < PairData.size(); i++){
            SJmoLocalReplicationPairVolInfo vol = (SJmoLocalReplicationPairVolInfo)PairData.get(i);

            // ペアルデータを作成
            createBasicData(vol.getPVolIndex(), ldevData);
            // The row record itself is passed as an LDEV index, which compiles because
            // SJmoLocalReplicationPairVolInfo is an SJmoLdevIndex. Entries are not de-duplicated,
            // so an LDEV reached from several rows is added once per row.
            createBasicData(vol, ldevData);
        }
        Collections.sort(ldevData);
        this.setBasicData(SJmoGetLdevDetail.class, ldevData);
    }

    /**
     * 指定LDEVとそのLUSE構成LDEVの詳細情報をldevDataに追加する
     * @param ldev
     * @param ldevData
     */
    private void createBasicData(SJmoLdevIndex ldev, List ldevData){
        // Collections.binarySearch needs both proxy caches sorted in SJmoLdevIndex order. A
        // negative result means the LDEV is not there, and nothing is added for it.
        List ldevDetailList = getDataController().getProxy().getCache(SJmoGetLdevDetail.class);
        List luseList = getDataController().getProxy().getCache(SJmoGetLdevLuseInfo.class);
        int ldevIndex = Collections.binarySearch(ldevDetailList, ldev);
        if(ldevIndex >= 0){
            ldevData.add(ldevDetailList.get(ldevIndex));
        }

        // For a LUSE volume, each member LDEV is also looked up in the detail list. One detail
        // entry is added per member found, on top of the entry for ldev itself.
        int luseIndex = Collections.binarySearch(luseList, ldev);
        if(luseIndex >= 0){
            SJmoLdevLuseInfo luseVol = (SJmoLdevLuseInfo)luseList.get(luseIndex);

            for(int i = 0; i < luseVol.getAlLUSELdevIndex().size(); i++){
                SJmoLdevIndex menVol = (SJmoLdevIndex)luseVol.getAlLUSELdevIndex().get(i);
                int menIndex = Collections.binarySearch(ldevDetailList, menVol);
                if(menIndex >= 0){
                    ldevData.add(ldevDetailList.get(menIndex));
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // フィルタ無し(空リストを返す)
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList();

        // The empty filter list here and the null range below mean the model asks for no filtering
        // and no range.
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // Rangeが無ければnullを返す
        return null;
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        SJctrLdevPropertiesData ldevInf = ((SJctrLdevPropertiesDC)getDataController()).getPropertiesData();
        List ldevList = ((SJctrLdevPropertiesDC)getDataController()).getCache(SJmoGetLdevDetail.class);

        List<SJmoLocalReplicationPairVolInfo> tableDataList = new ArrayList<SJmoLocalReplicationPairVolInfo>();


        /*********************************************
         * Local Replicationの場合
         *********************************************/
        /*********************************************
         * ペア情報マネージャの取得
         *********************************************/
        SJmoLocalReplicationPairVolInfoMgr pairRowData = ldevInf.getPairMng();
        // Each guard below returns the empty list: no pair manager, no pair record, pair status 0,
        // or a pair volume that is itself FICON DM.
        if(null == pairRowData){
            logUty.putlog("getBasicDataList", "Information of SJmoLocalReplicationPairVolInfoMgr is null.");

            return tableDataList;
        }

        SJmoLocalReplicationPairVolInfo pairInf = ldevInf.getPairInf();
        if(pairInf == null){
            logUty.putlog("getBasicDataList", "Information of SJmoLocalReplicationPairVolInfoMgr is no Pair.");

            return tableDataList;
        }

        if(pairInf.getSPairStatus() == 0){
            logUty.putlog("getBasicDataList", "Information of SJmoLocalReplicationPairVolInfoMgr is no Pair.(2)");

            return tableDataList;
        }

        //Ldev情報がFicon Dm情報か否かの判く
        if(this.getComUtility().getLdevUtility().isFiconDm(pairInf, ldevList, this.getDataController())){
            logUty.putlog("getBasicDataList", "Ficon DM Volume");
            return tableDataList;
        }

        //PairInfoとLdev情報からFicon Dm情報か否かの判く
        if(pairInf.getPVolIndex() != null){
            // The selected pair record becomes a row only when it has a P-VOL index and that P-VOL
            // is not FICON DM.
            if(!this.getComUtility().getLdevUtility().isFiconDm(pairInf.getPVolIndex(), ldevList, this.getDataController())){
                tableDataList.add(pairInf);
            }
        }


        /*********************************************
         * ペアボリュームの取得
         *********************************************/
        ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>) pairInf.getAlSVolIndex();

        // getAlSVolIndex must return an ArrayList, or the cast above throws ClassCastException.
        // Each S-VOL's record is read from the manager and added when its status is not 0 and the
        // S-VOL is not FICON DM.
        if(sVolList.size() > 0){
            for(int i=0; i < sVolList.size(); i++){
                // SVOLの取り出し
                SJmoLdevIndex wkLdev = (SJmoLdevIndex) sVolList.get(i);

                SJmoLocalReplicationPairVolInfo wkPairInf = pairRowData.getLocalReplicationPairVolInfo(wkLdev);

                if(wkPairInf.getSPairStatus() != 0){
                    //PairInfoとLdev情報からFicon Dm情報か否かの判く
                    if(!this.getComUtility().getLdevUtility().isFiconDm(wkLdev, ldevList, this.getDataController())){
                        tableDataList.add(wkPairInf);
                    }
                }
            }
        }

        /*********************************************
         * 対象PVOLのペア情報の追加
         *********************************************/
        tableDataList.addAll(ldevInf.getTargetPvolPairList());

        // The target P-VOL pair list is appended without any of the checks above. All rows are
        // then sorted together by the pair comparator.
        Collections.sort(tableDataList,new SJctrPairLdevIndexComparator());

        return tableDataList;

    }

    /**
     * Left empty because the base table builds no columns; SJctrLdevPropertiesPairTableModelSI
     * overrides this to add them.
     */
    @Override
    protected void initTable() {
    }

}
