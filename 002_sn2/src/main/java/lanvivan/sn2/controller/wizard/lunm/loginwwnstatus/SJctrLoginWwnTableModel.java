/*
 * Builds the data behind the Login WWN Status table. The model declares five columns and makes
 * port name the primary one. getBasicDataList reads the login-status list from
 * SJctrViewLoginWwnStatusDC and throws if it is missing. It stores the raw list under the
 * SJctrGetCurrentLoginWwnStatus class key for the Status column, then turns each (port, login WWN)
 * pair into a sorted SJctrPortWwnTableKey row. No search terms or range are set for any model
 * kind.
 */
package lanvivan.sn2.controller.wizard.lunm.loginwwnstatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lanvivan.serverux.dataimpl.LUNMgetLoginWWNStatus;
import lanvivan.serverux.dataimpl.RJiLoginWWN;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrAssignedHGNameColumnFromPortWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWWNColumnFromPortWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortWwnTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * Login WWN Statusダイアログで使用するテーブルコンポーネントのデータモデルです。<br>
 * 以下の初期化を行う：<br>
 *    「カラムの識別文字列」<br>
 *    「プライマリカラムの識別文字列」<br>
 */
public class SJctrLoginWwnTableModel extends SJctrTableDataModel {


    /**ポート名カラムの識別文字列。 */
    public static final String KEY_COL_PTNAME  = "COM_COL_PTNAME";
    /**ホストWWNカラムの識別文字列。 */
    public static final String KEY_COL_HTWWN   = "COM_COL_HTWWN";
    /**ホスト名カラムの識別文字列。 */
    public static final String KEY_COL_HTNAME  = "COM_COL_HTNAME";
    /**ホストグループ名カラムの識別文字列。 */
    public static final String KEY_COL_HGNAME  = "COM_COL_HGNAME";
    /**WWNステータスカラムの識別文字列。 */
    public static final String KEY_COL_WWNST = "COM_COL_WWNST";

    /**
     * This is the error code raised when the login-status list cannot be obtained. It has the same
     * value as the matching constant in SJctrViewLoginWwnStatusDC.
     */
    public static int LOGINWWNST_ERR_CACHE_INVALID_LEVEL4 = 107002;


    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // An empty filter list means that no search term is added for any model kind.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class< ? extends SJmoGetKind_IF> kindClass) {
        // No range is given for any model kind.
        return null;
    }


    /**
     * テーブルがベースにするデータリストを生成して取得するメソッドです。<br>
     * ログインWWNごとにポートWWNテーブルキーを生成し、ソートして返す。<br>
     * @return ポートWWNテーブルキー群が入ったArrayListオブジェクト。
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        // Login WWN Status テーブルのレコード数の上限でリストのサイズを最初に定義。

        List<SJctrPortWwnTableKey> retList
        = new ArrayList<SJctrPortWwnTableKey>(SJctrPortUtility.PORT_MAX * SJctrPortUtility.PORT_WWN_MAX);
        // The cast needs this model's data controller to be SJctrViewLoginWwnStatusDC, which
        // registers this model in its initDataModel.
        SJctrViewLoginWwnStatusDC dc = (SJctrViewLoginWwnStatusDC) this.getDataController();

        // A null result means the RMI output was missing from the cache.
        List<LUNMgetLoginWWNStatus> allLoginWwnList = dc.getCurrentLoginWwnStatusList();

        // allLoginWwnListが取れていれば、Login WWNStatusDialogを表示できる。
        if (allLoginWwnList == null) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData",
                    "Getting Current Login WWN info failed.");

            // This raises the same error triple that the data controller uses for an unusable
            // cache.
            SJctrError err = new SJctrError(10, 22, LOGINWWNST_ERR_CACHE_INVALID_LEVEL4);
            SJcException exp = err.createException();
            throw exp;
        }

        // SJctrLoginWwnStatusColumnFromPortWwnTableKey reads its model data under this same class
        // key, so the raw list is registered here.
        setBasicData(SJctrGetCurrentLoginWwnStatus.class, allLoginWwnList);
        // ポートごとのログインWWNからテーブルキーを作成する。
        Iterator<LUNMgetLoginWWNStatus> iteLoginWwn = allLoginWwnList.iterator();
        // A port entry whose WWN array is empty adds no row.
        while(iteLoginWwn.hasNext()) {
            LUNMgetLoginWWNStatus portLoginWwn = (LUNMgetLoginWWNStatus) iteLoginWwn.next();

            // One SJmoPortWwnInfo is built per port entry. It carries the port and every login WWN
            // of that port, and all row keys for that port share it.
            SJmoPortWwnInfo moPortWwnInfo = new SJmoPortWwnInfo();
            moPortWwnInfo.setSPort(portLoginWwn.getSPort());
            ArrayList alPortWwn = new ArrayList();
            RJiLoginWWN[] arrayLoginWwn = (RJiLoginWWN[]) portLoginWwn.getObjWWN();
            for(RJiLoginWWN loginWwn : arrayLoginWwn) {
                SJmoWwn wwnInf = new SJmoWwn();
                wwnInf.setByWWN(loginWwn.getByWWN());
                alPortWwn.add(wwnInf);
            }
            moPortWwnInfo.setAlPortWwn(alPortWwn);

            // Each row gets its own SJmoWwn. For example, a port with 3 login WWNs yields 3 keys
            // that share one SJmoPortWwnInfo holding 3 SJmoWwn objects.
            for (RJiLoginWWN loginWwn : arrayLoginWwn) {
                SJmoWwn wwnInf = new SJmoWwn();
                wwnInf.setByWWN(loginWwn.getByWWN());
                SJctrPortWwnTableKey tblKey = new SJctrPortWwnTableKey(moPortWwnInfo, wwnInf );
                retList.add(tblKey);
            }

        }
        // The sort uses the natural ordering of SJctrPortWwnTableKey. The initial capacity of
        // PORT_MAX * PORT_WWN_MAX only presizes the ArrayList, and the list still grows past it.
        Collections.sort(retList);

        return retList;
    }

    @Override
    protected void initTable() {
        // The column order added here is the column order of the table. Every column reads its
        // cell data from the same SJctrPortWwnTableKey rows.
        this.addColumn(new SJctrPortNameColumnFromPortWwnTableKey(KEY_COL_PTNAME));
        this.addColumn(new SJctrHostWWNColumnFromPortWwnTableKey(KEY_COL_HTWWN));
        this.addColumn(new SJctrHostNameColumnFromPortWwnTableKey(KEY_COL_HTNAME));
        this.addColumn(new SJctrAssignedHGNameColumnFromPortWwnTableKey(KEY_COL_HGNAME));
        this.addColumn(new SJctrLoginWwnStatusColumnFromPortWwnTableKey(KEY_COL_WWNST));

        this.setPrimaryColumn(KEY_COL_PTNAME);

    }

}
