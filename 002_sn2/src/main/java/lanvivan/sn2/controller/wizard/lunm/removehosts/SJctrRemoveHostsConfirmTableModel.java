/*
 * Table model for the host-removal confirm screen, with one row per port, host group and WWN
 * combination found in the cached SJctrRemoveHostsData. getBasicDataList flattens the nested port,
 * host-group and WWN lists into table keys and sorts them. initTable defines four columns that
 * read from those keys. setModelData gives the superclass an empty map instead of the models it
 * receives. It then registers the cached port detail and host-group lists as basic data. The
 * filter is an empty list and the range is null, so no search condition is built.
 */
package lanvivan.sn2.controller.wizard.lunm.removehosts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrAssignedHGNameColumnFromPortHGWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

public class SJctrRemoveHostsConfirmTableModel extends SJctrTableDataModel {

    /**
     * ポート名キー
     */
    public static final String KEY_PTNAME =
        "COM_COL_PTNAME";
    /**
     * ホスト名キー
     */
    public static final String KEY_HTNAME =
        "COM_COL_HTNAME";
    /**
     * ホストwwnキー
     */
    public static final String KEY_HTWWN =
        "COM_COL_HTWWN";

    /**
     * 割り当て済みホストグループキー
     */
    public static final String KEY_HGNAME =
        "COM_COL_HGNAME";

    /**
     * コンストラクタ
     */
    public SJctrRemoveHostsConfirmTableModel() {
        super( false );
    }

    /**
     * テーブルのデータとなる詳細情報リストを取得する。
     *
     * @param cls クラス
     * @return 詳細情報リスト
     */
    @Override
    public List<?> getBasicDataList( Class<?> cls ) {
        // キャッシュの取得
        List<?> confirmDataList =
            getDataController().getProxy().getCache( SJctrRemoveHostsData.class );
        // A missing cache yields an empty row list rather than an exception.
        if( confirmDataList == null || confirmDataList.size() == 0 ) {
            return new ArrayList< SJctrPortHostGroupWwnTableKey>();
        }
        SJctrRemoveHostsData removeHostsData = (SJctrRemoveHostsData)confirmDataList.get(0);

        List< SJmoPortHostGroupInfo> portHgInfoList = removeHostsData.getPortHgInfoList();
        if( portHgInfoList == null || portHgInfoList.size() == 0 ) {
            return new ArrayList< SJctrPortHostGroupWwnTableKey>();
        }
        List<SJctrPortHostGroupWwnTableKey> retList =
            new ArrayList< SJctrPortHostGroupWwnTableKey >();

        // Flattens the three levels. For example, one port with two host groups holding 1 and 3
        // WWNs gives 4 keys. A host group with no WWNs adds no row, but a null inner list would
        // throw.
        for( SJmoPortHostGroupInfo portHgInfo : portHgInfoList ) {
            ArrayList<SJmoHostGroupInfo> hgInfoList = portHgInfo.getAlPortHostGroup();
            for( SJmoHostGroupInfo hgInfo : hgInfoList ) {
                ArrayList<SJmoWwn> wwnList = hgInfo.getAlHostGroupWwn();
                for( SJmoWwn wwn : wwnList ) {
                    SJctrPortHostGroupWwnTableKey tableKey = new SJctrPortHostGroupWwnTableKey( portHgInfo,
                                                                                                hgInfo,
                                                                                                wwn );
                    retList.add( tableKey );
                }
            }
        }

        // Sorts by the natural order of SJctrPortHostGroupWwnTableKey, which must therefore
        // implement Comparable.
        Collections.sort( retList );

        return retList;
    }

    /**
     * フィルター条件を作成して取得する。
     *
     * @param kindClass クラス
     * @return フィルター条件
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kindClass ) {

        // An empty list means no search terms are applied for any kind class.
        List<SJmoSearchTerm_IF> retList =
            new ArrayList< SJmoSearchTerm_IF >();

        return retList;
    }

    /**
     * Rangeを作成して取得する。
     *
     * @param kindClass クラス
     * @return Range
     */
    @Override
    protected SJmoGetRange_IF createModelRange(
            Class<? extends SJmoGetKind_IF> kindClass ) {
        // No range is given for any kind class.
        SJmoGetRange_IF ret = null;

        return ret;
    }

    /**
     * テーブルを初期化する。
     */
    @Override
    protected void initTable() {

        // Columns appear in the order added: port name, host WWN, host name, assigned host group
        // name.
        addColumn( new SJctrPortNameColumnFromPortHostGroupTableKey( KEY_PTNAME ) );
        addColumn( new SJctrHostWwnColumnFromPortHostGroupWwnTableKey( KEY_HTWWN ) );
        addColumn( new SJctrHostNameColumnFromPortHostGroupWwnTableKey( KEY_HTNAME ) );
        addColumn( new SJctrAssignedHGNameColumnFromPortHGWwnTableKey( KEY_HGNAME ) );
    }


    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?> > models) {

        // The superclass gets an empty map, so the models argument is not passed on, and the data
        // come only from the cached lists set below.
        Map<SJctrGetDirectWrapper, List<?> > map = new HashMap< SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);

        // キャッシュの取得
        List<?> confirmDataList =
            getDataController().getProxy().getCache( SJctrRemoveHostsData.class );
        if( confirmDataList == null || confirmDataList.size() == 0 ) {
            // デバッグログ
            getLogUty().putlog("setModelData", "confirmData not found");
            return;
        }

        SJctrRemoveHostsData confirmData = (SJctrRemoveHostsData)confirmDataList.get(0);
        setBasicData( SJmoGetPortDetail.class, confirmData.getPortDetailList());
        setBasicData( SJmoGetPortHostGroupInfo.class, confirmData.getPortHgInfoList());
    }
}
