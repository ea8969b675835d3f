/*
 * Controls the data of the View Login WWN Status dialog. Construction registers the table model
 * and the footer model. getModelDirect asks for three kinds: port details, port WWN information,
 * and the login-WWN status fetched through RMI. checkConstructData checks that cached results
 * exist and that every port in the login-status output has a port WWN entry, throwing SJcException
 * otherwise. getCurrentLoginWwnStatusList unwraps the RMI result from the cache, and the table
 * model also calls it to build its rows.
 */
package lanvivan.sn2.controller.wizard.lunm.loginwwnstatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.LUNMgetAllLoginWWNStatus_IN;
import lanvivan.serverux.dataimpl.LUNMgetAllLoginWWNStatus_OUT;
import lanvivan.serverux.dataimpl.LUNMgetLoginWWNStatus;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortWwnInfo;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * View Login WWN Statusダイアログのデータコントローラです。<br>
 * ポート詳細情報、ポートWWN情報、RMIからのログインWWN情報を取得します。<br>
 * 一覧テーブルとフッタのデータモデルをこのクラスで保持します。
 */
public class SJctrViewLoginWwnStatusDC extends SJctrDialogDataController {

    /** ダイアログＩＤ。 */
    private static final int DISP_ID    = 34664516;

    /** フッタデータモデルID。 */
    private static final String KEY_FOOTER = "COM_FOOTER";
    /** テーブルデータモデルID。 */
    private static final String KEY_TABLE = "COM_TABLE";

    /**
     * This is the error code for missing or unusable cached data.
     */
    public static int LOGINWWNST_ERR_CACHE_INVALID_LEVEL4 = 107002;
    /**
     * This is the error code used when a port in the login-status output has no port WWN entry.
     */
    public static int LOGINWWNST_ERR_PORT_NOT_EXIST_LEVEL4 = 106533;
    /**
     * コンストラクタ
     * @throws SJcException
     *
     */
    public SJctrViewLoginWwnStatusDC() throws SJcException {
        super(DISP_ID);
        // The models are registered during construction, so they exist before any check or data
        // fetch.
        initDataModel();
    }

    /**
     * テーブルとフッタのデータモデルのインスタンスを、<br>
     * addDataObjectModel()で登録します。<br>
     */
    private void initDataModel() {
        // ●テーブルモデル
        SJctrLoginWwnTableModel tableModel = new SJctrLoginWwnTableModel();
        this.addDataObjectModel(KEY_TABLE, tableModel);
        // ●フッタ
        this.addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
    }


    /**
     * キャッシュにこのダイアログ用の必要情報が入っているかチェック。<br>
     * 情報が不足している場合は例外を投げる。
     * @return データコントローラ構築用データキャッシュが利用可能ならtrue。
     */
    @Override
    public boolean checkConstructData() {

        // Each path that sets result to false throws right after, so a normal return yields true.
        boolean result = true;

        // The port-detail list is only checked for being non-empty; its contents are not read
        // here.
        List moPortDetailList = getCache(SJmoGetPortDetail.class);

        // ポート詳細情報要素数が1以上。
        if (moPortDetailList == null || moPortDetailList.size() == 0) {
            result = false;

            SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData",
                    "SJmoPortDetail not found in the Cache.");

            SJctrError err = new SJctrError(10,
                           22,
                           LOGINWWNST_ERR_CACHE_INVALID_LEVEL4);
            SJcException exp = err.createException();
            throw exp;
        } else {
            List moPortWwnInfoList = getCache(SJmoGetPortWwnInfo.class);
            // ポートＷＷＮ情報要素数が1以上。
            if (moPortWwnInfoList == null ||  moPortWwnInfoList.size() == 0) {
                result = false;

                SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData",
                        "SJmoPortWwnInfo not found in the Cache.");

                SJctrError err = new SJctrError(10,
                               22,
                               LOGINWWNST_ERR_CACHE_INVALID_LEVEL4);
                SJcException exp = err.createException();
                throw exp;

            } else {

                // allLoginWwnListが取れていれば、Login WWNStatusDialogを表示できる。
                List<LUNMgetLoginWWNStatus> allLoginWwnList = getCurrentLoginWwnStatusList();
                // A null list here means the RMI output object was missing.
                if (allLoginWwnList == null) {
                    SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData",
                                    "Getting Current Login WWN info failed.");

                    SJctrError err = new SJctrError(10,
                                   22,
                                   LOGINWWNST_ERR_CACHE_INVALID_LEVEL4);
                    SJcException exp = err.createException();
                    throw exp;
                }

                // ポートWWN情報に存在しないポートがあれば、エラーとする。
                Iterator<LUNMgetLoginWWNStatus> iteLoginWwn = allLoginWwnList.iterator();
                while(iteLoginWwn.hasNext()) {
                    LUNMgetLoginWWNStatus portLoginWwn = iteLoginWwn.next();

                    // The search key carries only the port, so the search relies on port-index
                    // comparison against the port WWN entries.
                    SJmoPortIndex portIndex = new SJmoPortIndex();
                    portIndex.setSPort(portLoginWwn.getSPort());
                    // Collections.binarySearch needs the list sorted under the same comparison; a
                    // negative result means no entry compared equal. For example, a login entry
                    // for a port absent from the list gives -(insertion point)-1, which is below
                    // 0, so the error is thrown.
                    int searchIdx = Collections.binarySearch(moPortWwnInfoList, portIndex);
                    // 対応するポートWWN情報のエントリーは存在しなかった。
                    if (searchIdx < 0) {
                        result = false;
                        // 「ポートが存在しない」のエラーを出す。
                        SJctrError err = new SJctrError(10,
                                       22,
                                       LOGINWWNST_ERR_PORT_NOT_EXIST_LEVEL4);
                        SJcException exp = err.createException();
                        throw exp;
                    }
                }
            }

        }
        return result;
    }

    /**
     * キャッシュのRMI取得結果から、現在のログインWWNステータスのリストを取得します。<br>
     * @return List<LUNMgetLoginWWNStatus> 現在のログインWWNステータスのリスト。取得できなければnull。
     */
    public List<LUNMgetLoginWWNStatus> getCurrentLoginWwnStatusList() {

        // This initial list is replaced at the end; the method returns either null or the
        // array-backed list.
        List<LUNMgetLoginWWNStatus> retList = new ArrayList<LUNMgetLoginWWNStatus>();

        SJmoThroughRmiData rmiObj = null;
        LUNMgetAllLoginWWNStatus_OUT output = null;

            // Element 0 of the cache entry under SJctrGetCurrentLoginWwnStatus.class is taken as
            // the RMI result wrapper, matching the third request added in getModelDirect.
            rmiObj
            = (SJmoThroughRmiData) getCache(SJctrGetCurrentLoginWwnStatus.class).get(0);

            output = (LUNMgetAllLoginWWNStatus_OUT) rmiObj.getObjRmi();


            // A null return tells both callers that the status could not be fetched, and each of
            // them then throws the cache-invalid error.
            if (output == null) {
                SJctrLogUty.warn(getClass().getSimpleName(), "getCurrentLoginWWNStatusList",
                          "Getting LUNMgetHostReserved_OUT from RMI failed.");
                return null;
            }

        LUNMgetLoginWWNStatus[] arrLoginWwnStatus
         = (LUNMgetLoginWWNStatus[]) output.getDataObject();

        // Arrays.asList gives a fixed-size view of the output array. add and remove throw
        // UnsupportedOperationException, and element writes go through to the array.
        retList = Arrays.asList(arrLoginWwnStatus);
        return retList;
    }

    /**
     * このダイアログで取得するデータの取得指定を設定します。<br>
     * ポート詳細情報、ポートWWN情報、RMIによるログインWWNステータスを取得対象とします。<br>
     * @return 設定されたSJctrGetDirectWrapperオブジェクトのSetを返します。
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // The three requests are added to the set returned by the superclass, so any requests it
        // already holds are kept.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        // ポート詳細情報
        SJmoGetKind_IF kind = new SJmoGetPortDetail();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        // Each request is built with a null range and an empty filter list.
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

        set.add(new SJctrGetDirectWrapper(direct));

        // ポートWWN情報
        SJmoGetKind_IF kind1 = new SJmoGetPortWwnInfo();
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);

        set.add(new SJctrGetDirectWrapper(direct1));

        // RMIアクセスクラス
        LUNMgetAllLoginWWNStatus_IN input = new LUNMgetAllLoginWWNStatus_IN();
        // The class of this kind is the cache key that getCurrentLoginWwnStatusList later reads
        // the RMI result from.
        SJmoGetKind_IF kind2 = new SJctrGetCurrentLoginWwnStatus(input);
        SJmoGetRange_IF range2 = null;
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);

        set.add(new SJctrGetDirectWrapper(direct2));

        return set;
    }
}
