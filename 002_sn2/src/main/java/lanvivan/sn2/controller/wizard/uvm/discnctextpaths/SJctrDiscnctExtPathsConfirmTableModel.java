/*
 * Table model for the Disconnect External Paths confirm dialog. Its rows are the
 * SJmoExdPhysicalPathInfo entries of the cached SJctrMainteExtPathsConfirmData, shown in port,
 * external WWN and subsystem name columns. Its basic data is filled from that same confirm data,
 * either through setModelData or directly through setModelDataFromConfirmData. getBasicDataList
 * then uses the target port managers loaded this way to order the rows by port WWN.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalWWNColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrExdPhysicalPathPortWWNComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * Disconnect External Pathsウィザード。
 * 確認ダイアログ。
 * 
 *
 */
public class SJctrDiscnctExtPathsConfirmTableModel extends SJctrTableDataModel
{
    protected final static String KEY_PTNAME         = "COM_COL_PTNAME";
    private   final static String KEY_HEADPTWWN      = "COM_COL_HEADPTWWN";
    protected final static String KEY_SUBSYSTEMNAME  = "COM_COL_VMS";

    /**
     * コンストラクタ
     */
    public SJctrDiscnctExtPathsConfirmTableModel()
    {
        super(false);
    }


    @Override
    public List<?> getBasicDataList(Class<?> cls)
    {
        // Starts as an empty list, so a missing cache, an empty cache or a null path list all
        // yield no rows; the cls argument is not used.
        List<?> retList = new ArrayList();

        List<?> confirmDataList =
                getDataController().getProxy().getCache(SJctrMainteExtPathsConfirmData.class);

        if( confirmDataList == null ||  confirmDataList.size() == 0 ){
        }else{
            SJctrMainteExtPathsConfirmData confirmData = (SJctrMainteExtPathsConfirmData)confirmDataList.get(0);

            @SuppressWarnings("unchecked")
            List<SJmoExdPhysicalPathInfo> tableKeyList = confirmData.getExdPhysicalPathInfo();

            if(tableKeyList != null){
                // Copies the path list, so the sort below reorders only the copy and not the list
                // held by the confirm data.
                retList = new ArrayList<SJmoExdPhysicalPathInfo>(tableKeyList);

                // The target port managers come from the basic data that
                // setModelDataFromConfirmData stores under SJmoGetExdTargetPortInfoMgr.class. Only
                // the first manager is given to the comparator.
                List<?> targetPortMgrList =
                    (List<?>)getBasicDataMap().get(SJmoGetExdTargetPortInfoMgr.class);

                // ターゲットポート情報があれば、ポートWWN順にソートする
                if( targetPortMgrList != null  &&  !targetPortMgrList.isEmpty() ) {
                    SJmoExdTargetPortInfoMgr targetPortMgr =
                            (SJmoExdTargetPortInfoMgr)targetPortMgrList.get( 0 );
                    
                    SJctrExdPhysicalPathPortWWNComparator pathCmp = 
                        new SJctrExdPhysicalPathPortWWNComparator(targetPortMgr);
                    
                    // If no target port managers are loaded, the rows keep the order they have in
                    // the confirm data.
                    Collections.sort(retList, pathCmp);
                }
            }
        }

        return(retList);
    }

    /**
     * 確認データから、DataModel自身を作成する.
     */
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models)
    {
        // The models argument is ignored. An empty map is passed to the superclass, and the basic
        // data then comes from the cached confirm data instead.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper,List<?>>();

        super.setModelData(map);
        
        List<?> confirmDataList =
            getDataController().getProxy().getCache(SJctrMainteExtPathsConfirmData.class);

        if( confirmDataList == null ||  confirmDataList.size() == 0 ){

            // With no confirm data, the basic data is left unset and only a log entry is written.
            getLogUty().putlog("setModelData", "confirmData not found");
        } else {
            SJctrMainteExtPathsConfirmData confirmData = 
                (SJctrMainteExtPathsConfirmData)confirmDataList.get(0);
            setModelDataFromConfirmData(confirmData);
        }
    }

    /**
     * ConfirmDataでBasicDataListに相当するDataModleをセット
     * @param confirmData ConfirmData
     */
    protected void setModelDataFromConfirmData(SJctrMainteExtPathsConfirmData confirmData){
        // Four basic data entries are set, each keyed by its model kind class. The physical path
        // list itself is not stored here; getBasicDataList reads it from the cache.
        setBasicData(SJmoGetExdTargetPortInfoMgr.class, 
            confirmData.getExdTargetPortInfoMgr());
        
        setBasicData(SJmoGetPortDetail.class, 
            confirmData.getPortDetail());
        
        setBasicData(SJmoGetExdSubsystemInfoMgr.class, 
            confirmData.getExdSubsystemInfoMgr());
        
        setBasicData(SJmoGetExdProfileInfoMgr.class, 
            confirmData.getExdProfileInfoMgr());
    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass)
    {
       // null is returned for every kind class, so no search filter is built.
       List<SJmoSearchTerm_IF> retList = null;

       return(retList);
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass)
    {
       // Likewise, no range is given for any kind class.
       SJmoGetRange_IF ret = null;

       return(ret);
    }

    /**
     * Tableの初期化
     */
    @Override
    protected void initTable() {
        addColumn(new SJctrPortIDColumnFromExdPhysicalPathInfo(KEY_PTNAME));
        addColumn(new SJctrExternalWWNColumnFromExdPhysicalPathInfo(KEY_HEADPTWWN));
        addColumn(new SJctrSubSystemNameColumnFromExdPhysicalPathInfo(KEY_SUBSYSTEMNAME));

        /*
         * テーブルのプライマリクラスをセットし、プライマリキーをセットします。
         */
        setPrimaryColumn(KEY_PTNAME);
        // Rows are SJmoExdPhysicalPathInfo objects with the port column as primary, which matches
        // the list that getBasicDataList returns.
        setPrimaryClass(SJmoExdPhysicalPathInfo.class);
    }

}
