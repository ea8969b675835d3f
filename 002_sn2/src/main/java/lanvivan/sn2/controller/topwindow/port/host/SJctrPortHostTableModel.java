/*
 * Builds the rows of a port host table that lists both Fibre Channel host WWNs and iSCSI initiator
 * names, one row per port, host group or target, and host. getBasicDataList walks the port host
 * group data and the port iSCSI target data. It keeps only host groups and targets that fall
 * inside the user's resource groups, as judged by SJctrPortUtility with a
 * SJctrResourceGroupUtility built from the RSG data. It wraps each host in a
 * SJctrPortHostGroupWwnTableKey and returns the list sorted. initTable defines the columns that
 * read those keys. setModelData also stores port attribute results as basic data so columns can
 * look them up.
 */
package lanvivan.sn2.controller.topwindow.port.host;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrHGNameNoAliasColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortHostGroupLinkAction;
import lanvivan.sn2.controller.com.column.SJctrPortKindNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumIscsiTargetColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * ポートホストを表示する テーブルモデルクラス
 * 
 * <pre><tt>
 * SJctrPortHostTableModel
 * ポートホストを表示するためのテーブルモデルクラス。
 * ポートホストとポートISCSIのホスト情報を表示
 * </tt></pre>
 */
public class SJctrPortHostTableModel extends SJctrTableDataModel {

    // ------------------------------------------
    // 定数の定義
    // ------------------------------------------
    
    /** カラムポート名 */
    public final static String KEW_COL_PT_NAME = "COM_COL_PTNAME";

    
    /** カラムホスト名 */
    public final static String KEY_COL_HT_NAME = "COM_COL_HTNAME";        

    /** カラムホストwwn */
    public final static String KEY_COL_HT_WWN   = "COM_COL_HBA_ISCSI_NAME";

    /** カラムホストグループ名 */
    public final static String KEY_COL_HGNAME   = "COM_COL_HGNAME";
    
     /** カラムポート種別 */
    public final static String KEY_COL_PT_TYPE = "COM_COL_PTTYPE";

     /** カラムiSCSIイニシエーター数 */
    public final static String KEY_COL_ISCSI_NUM = "COM_COL_ISCSI_NUM";
    
    //--------------------------------------------------
    // プライベートメンバインナークラスの定義
    //--------------------------------------------------
    
    /**
     * プライマリキークラスを定義する。
     */
    private final class BasicTableKey {

    }
    /**
     * Marker class passed to setPrimaryClass; a request for this class, or a supertype of it,
     * makes getBasicDataList build the merged WWN and iSCSI rows instead of returning stored data.
     */
    private final Class<BasicTableKey> PRIMARY_CLASS = BasicTableKey.class;

    //--------------------------------------------------
    // コンストラクタ
    //--------------------------------------------------

    /**
     * SJctrPortHostTableModelのデフォルトコンストラクタ。
     * 
     * <br>機能：SJctrPortHostTableModelのデフォルトコンストラクタ
     */
    public SJctrPortHostTableModel() {
	    // Registers the marker so the base model asks for rows through getBasicDataList with this
	    // class.
	    setPrimaryClass(PRIMARY_CLASS);
    }
    
    //--------------------------------------------------
    // protected メソッド
    //--------------------------------------------------

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
	    Class<? extends SJmoGetKind_IF> kindClass) {
        // No search terms are applied, so every kind class is fetched unfiltered.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList ;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(
	    Class<? extends SJmoGetKind_IF> kindClass) {
	    // Returns no range for any kind class, so no range limit is set on the fetch.
	    return null;
    }
    
    /**
     * 基本モデルリストを取得するメソッド。
     * 
     * <br>機能：基本モデルリストを取得するメソッド。
     * 
     * @param cls　プライマリキークラスのとき表示用のList<SJctrPortHostGroupWwnTableKey>を返す
     * @return 表示用のList<SJctrPortHostGroupWwnTableKey>
     */
    @SuppressWarnings("unchecked")
    @Override    
    public List<?> getBasicDataList(Class<?> cls) {
        List<?> ret = Collections.emptyList();
        
        
        // isAssignableFrom is true for BasicTableKey itself and for any supertype such as
        // Object.class; every other class, including the kind classes used below, is passed
        // through to the base model unchanged.
        if (cls.isAssignableFrom(PRIMARY_CLASS)) {
            SJctrDataController dc = getDataController();
            SJctrUserController uc = dc.getOwner();
            // Without resource group data no host group can be checked against the user's groups,
            // so the table is returned empty rather than unfiltered.
            List rsgDetailList = dc.getModelData(SJmoGetRSGgetAllRsgs.class);
            if(rsgDetailList == null){
                ret = new ArrayList<SJctrPortHostGroupWwnTableKey>(0);
                return ret;
            }
            // Only the first element of the resource group result is used to build the utility
            // that the membership checks below rely on.
            SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, (SJmoRSGgetAllRsgs)rsgDetailList.get(0));
            // One index object is reused for every check; its port and group fields are
            // overwritten before each isRsgHostGroupIndex call.
            SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
            
            //ホストとポートWWNを表示
            List<SJmoPortHostGroupInfo> ptHgInfoList = (List<SJmoPortHostGroupInfo>)super.getBasicDataList(SJmoGetPortHostGroupInfo.class);
            
            // The product of the two limits only sets the initial capacity; the list can still
            // grow past it and is trimmed after sorting.
            ret = new ArrayList<SJctrPortHostGroupWwnTableKey>(SJctrPortUtility.PORT_MAX*SJctrPortUtility.PORT_WWN_MAX);
            for (SJmoPortHostGroupInfo ptHgInfo : ptHgInfoList) {
                ArrayList<SJmoHostGroupInfo> hgList = ptHgInfo.getAlPortHostGroup();
                
                for (SJmoHostGroupInfo hgInfo : hgList) {
                   
                    hgIndex.setSPort(hgInfo.getSPort());
                    hgIndex.setSHostGroup(hgInfo.getSHostGroup());
                    // Host groups outside the user's resource groups are skipped whole, so none of
                    // their WWNs reach the table.
                    boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex,rsgUtil);
                    if(!rsgFlg){
                        continue;
                    }
                    ArrayList<SJmoWwn> wwnList = hgInfo.getAlHostGroupWwn();
                    
                    // One row per WWN, with no duplicate check: a host group with no WWNs adds no
                    // row, and a WWN registered in two host groups gives two rows.
                    for (SJmoWwn wwnInfo : wwnList) {
                        SJctrPortHostGroupWwnTableKey data = new SJctrPortHostGroupWwnTableKey(ptHgInfo, hgInfo, wwnInfo);
                        ((ArrayList<SJctrPortHostGroupWwnTableKey>)ret).add(data);
                    }
                }
            }
            // iSCSI targets are handled like host groups, with the target number put in the host
            // group slot of the index for the resource group check.
            List<SJmoPortIscsiTargetInfo> ptItInfoList = (List<SJmoPortIscsiTargetInfo>)super.getBasicDataList(SJmoGetPortIscsiTargetInfo.class);
            
            for (SJmoPortIscsiTargetInfo ptItInfo : ptItInfoList) {
                ArrayList<SJmoIscsiTargetInfo> ITList = ptItInfo.getAlPortIscsiTarget();
                // The name set is created anew for each port entry, so duplicates are dropped only
                // within one port; the same initiator under targets on two ports still gives two
                // rows.
                Set<String> iScsiNameSet = new HashSet<String>(SJctrPortUtility.PORT_WWN_MAX);
                for (SJmoIscsiTargetInfo itInfo : ITList) {
                  hgIndex.setSPort(itInfo.getSPort());
                  hgIndex.setSHostGroup(itInfo.getSIscsiTarget());
                  boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex,rsgUtil);
                  if(!rsgFlg){
                      continue;
                  }
                  ArrayList<SJmoIscsiName> IscsiNameList = itInfo.getAlIscsiName();
                  for (SJmoIscsiName iscsiNameInfo : IscsiNameList) {
                      String strIscsiName = iscsiNameInfo.getStrIscsiName();
                      // Set.add returns false for a name already seen, so only the first target
                      // listing that initiator on this port gets a row. For example, an initiator
                      // under targets 0 and 3 on one port appears once, with target 0's data.
                      if (iScsiNameSet.add(strIscsiName)) {
                          SJctrPortHostGroupWwnTableKey data = new SJctrPortHostGroupWwnTableKey(ptItInfo, itInfo, iscsiNameInfo);
                          ((ArrayList<SJctrPortHostGroupWwnTableKey>)ret).add(data);
                      }
                  }
                }
            }
          // WWN rows and iSCSI rows are merged into one order by the natural ordering of
          // SJctrPortHostGroupWwnTableKey, then spare capacity is released.
          Collections.sort((ArrayList<SJctrPortHostGroupWwnTableKey>)ret);
          ((ArrayList<SJctrPortHostGroupWwnTableKey>)ret).trimToSize();
        } else {
            ret = super.getBasicDataList (cls);
        }
        
       
        
        return ret;
    }
    
   @Override
   protected void initTable() {
        // Columns are added in display order: port name, port type, HBA WWN or iSCSI name, host
        // name, host group name, and iSCSI initiator count. The port name cell gets a link action.
        SJctrPortNameColumnFromPortHostGroupTableKey portId = new SJctrPortNameColumnFromPortHostGroupTableKey(KEW_COL_PT_NAME);
        SJctrPortHostGroupLinkAction linkAction = new SJctrPortHostGroupLinkAction ();
        portId.setItemInfo(2);
        portId.setLinkAction(linkAction);
        addColumn(portId);
        addColumn(new SJctrPortKindNameColumnFromPortHostGroupTableKey(KEY_COL_PT_TYPE));

        // One column serves both WWNs and iSCSI names, and it renders its cells through a
        // SJctrHostWwnColumnCellObject.
        SJctrHostWwnColumnFromPortHostGroupWwnTableKey hbaWwn = new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(KEY_COL_HT_WWN);
        hbaWwn.setPartsId("HBA_WWN_ISCSI_NAME");
        SJctrHostWwnColumnCellObject cellObj = new  SJctrHostWwnColumnCellObject();
        hbaWwn.setCellObj(cellObj);
        hbaWwn.setItemInfo(1);
        
        addColumn(hbaWwn);
        addColumn(new  SJctrHostNameColumnFromPortHostGroupWwnTableKey(KEY_COL_HT_NAME));
        addColumn(new SJctrHGNameNoAliasColumnFromPortHostGroupTableKey(KEY_COL_HGNAME));
        addColumn(new SJctrNumIscsiTargetColumnFromPortHostGroupWwnTableKey(KEY_COL_ISCSI_NUM));
        
        // The WWN or iSCSI name column is made the primary column, matching the one-row-per-host
        // layout that getBasicDataList builds.
        setPrimaryColumn(KEY_COL_HT_WWN);
        
   }

    /**
     * モデルデータをセットする。
     * 
     * <pre><tt>
     *  モデルデータがSJmoGetPortAttributeInfoのときは
     *  基本データとしても登録する。
     * </tt></pre>
     * 
     * @param models モデルデータ
     * <ul>
     * <li> SJctrGetDirectWrapper検索クラス</li>
     * <li> List<?> 検索結果のデータリスト</li>
     * </ul>
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // The base class stores all results first; afterwards the port attribute results are also
        // registered as basic data.
        super.setModelData(models);
        Set<SJctrGetDirectWrapper> key = models.keySet();
        for (SJctrGetDirectWrapper wrapper : key) {
            Class cls = wrapper.getKindClass();
            if (cls.equals(SJmoGetPortAttributeInfo.class)) {
                List<?> dataList = models.get(wrapper);
                // A null result is replaced by an empty list, so basic data for the port attribute
                // kind is always set to a non-null list.
                if (dataList == null) dataList = new ArrayList<Object>(0);
                setBasicData(cls, dataList);
            }
        }
    }
}
