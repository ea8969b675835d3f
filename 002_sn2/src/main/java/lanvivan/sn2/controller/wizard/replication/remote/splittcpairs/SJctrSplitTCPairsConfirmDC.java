/*
 * Drives the confirm and completion screens of the TC split wizard around one "COM_TABLE" model.
 * The constructor registers a confirm table with paging off, and checkStartData requires the cache
 * to hold a non-null SJctrSplitTCPairsConfirmData at index 0. makeDataObjectModel copies that
 * object's need-data map into the proxy cache before the superclass builds the models.
 * checkConstructData and getConfirmWithStatus both give the table the copy-type setting, P-Write,
 * hidden columns and the pair list. After the API returns, getConfirmWithStatus maps per-pair
 * errors to rows and replaces the table under the same key with an error table built from it.
 */
package lanvivan.sn2.controller.wizard.replication.remote.splittcpairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * 分割TCペア ウィザード 確認画面データコントローラー.
 * <p>
 * 分割TCペア ウィザードの確認画面＆完了画面を管轄下に置くコントローラー。</br> MVCモデルのＶビューやＭ モデルを管轄する。
 * </p>
 *
 */
public class SJctrSplitTCPairsConfirmDC extends SJctrConfirmDataController {

    /** ディスプレイID */
    private static final int DISP_ID = 17830959;

    /** 確認画面キー */
    private static final String KEY_TABLE = "COM_TABLE";

    /**
     * コンストラクタ.
     *
     * @throws SJcException
     * 汎用例外
     */
    public SJctrSplitTCPairsConfirmDC() throws SJcException {
        super(DISP_ID);
        // The table must be registered here because checkConstructData and getConfirmWithStatus
        // both fetch it by KEY_TABLE.
        initDataModel();
    }

    @Override
    public boolean checkStartData() {
        // ret never changes: the method either returns true or throws error 107005 for a null
        // list, an empty list or a null first element.
        boolean ret = true;
        SJctrSplitTCPairsConfirmData confirmData = null;

        List<?> confirmDataList = getCache(SJctrSplitTCPairsConfirmData.class);
        if (null == confirmDataList) {
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }

        if (0 == confirmDataList.size()) {
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }

        // Only index 0 is examined, here and in every other method below; any further elements in
        // the cached list are ignored.
        confirmData = (SJctrSplitTCPairsConfirmData) confirmDataList.get(0);
        if (null == confirmData) {
            logUty.putlog("checkStartData", "Confirmation data is null.");
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    /**
     * <p>
     * ＤａｔａＭｏｄｅｌｓのインスタンスを生成する。</br>
     * 一つのテーブル：<br>
     * - 基本テーブル <br>
     * その他のデータはデータモデル用のキャッシュにＰｕｔして<br>
     * 来る。<br>
     * </p>
     *
     */

    private void initDataModel() {
        SJctrSplitTCPairsConfirmTableModel confirmTable
        = new SJctrSplitTCPairsConfirmTableModel();
        confirmTable.setPaging(false);
        addDataObjectModel(KEY_TABLE, confirmTable);
    }

    /**
     * Map&lt;String,List&lt;?&gt;&gt; needDataMap = confirmData.getNeedDataMap();<br>
     * getProxy().getCacheMap().putAll(needDataMap);<br>
     * テーブルの表示に必要な全てのデータを選択されたデータからキャッシュに保存する。<br>
     *
     * <br>
     *
     *
     * {@inheritDoc}
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {

        // Assumes the cached list is non-null and has a non-null first element, as checkStartData
        // verifies; otherwise this line throws.
        List<?> confirmDataList = getCache(SJctrSplitTCPairsConfirmData.class);
        SJctrSplitTCPairsConfirmData confirmData = (SJctrSplitTCPairsConfirmData) confirmDataList
                .get(0);
        // The map is copied into the proxy cache before super.makeDataObjectModel, so the
        // auxiliary data, keyed by class name, is already cached when the models are built.
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

        super.makeDataObjectModel(keyList);
    }

    /**
     * {@inheritDoc}
     *
     *
     * <p>
     * １．確認画面データオブジェクトの取得。<br>
     * ２．テーブルの基本データの設定。基本データはベースの基本クラスでセットされているので、<br>
     * setBasicDataListだけで済む。<br>
     * 　　これでＭ　のセット設定は完了。<br>
     * </p>
     */
    @Override
    public boolean checkConstructData() {
        // The table is cast to the general type first; the specific setters below run only when
        // the stored model is a SJctrSplitTCPairsConfirmTableModel, and otherwise the method just
        // returns true.
        SJctrTableDataModel confirmTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);

        // Mデータの設定
        if (confirmTable instanceof SJctrSplitTCPairsConfirmTableModel) {
            SJctrSplitTCPairsConfirmData confirmData = (SJctrSplitTCPairsConfirmData) getProxy()
                    .getCache(SJctrSplitTCPairsConfirmData.class).get(0);
            int copytype = confirmData.getCopyType();
            // Copy type 1 sets S-Write and copy type 0 sets SSB transfer; P-Write is set for every
            // copy type.
            if (copytype == 1) {
                ((SJctrSplitTCPairsConfirmTableModel) confirmTable)
                        .setSVolWrite(confirmData.getSvolWrite());
            } else if (copytype == 0) {
                ((SJctrSplitTCPairsConfirmTableModel) confirmTable)
                        .setSSBTransfer(confirmData.getSSBTransfer());
            }
            ((SJctrSplitTCPairsConfirmTableModel) confirmTable)
                    .setPVolWrite(confirmData.getPvolWrite());
            // The model picks which column keys to hide for this copy type, and the utility
            // applies them to the table.
            Set<String> inVisibleKeySet 
            = ((SJctrSplitTCPairsConfirmTableModel) confirmTable).getinvisibleKeySet(copytype);
            SJctrRemoteReplicationUtility.setColumnVisible(confirmTable, inVisibleKeySet);
            ((SJctrSplitTCPairsConfirmTableModel) confirmTable).setBasicDataList(confirmData
                    .getPairsInfo());

        }

        return true;
    }

    // 次画面のデータの取得
    /**
     * {@inheritDoc}
     *
     * <p>
     * キャッシュの確認データのリストを、SJctrSplitTCPairsConfirmDataのクラス名をキーとして<br>
     * マップに設定して返す。<br>
     *</p>
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();
        List<?> confirmDataList = getCache(SJctrSplitTCPairsConfirmData.class);
        // The cached list is keyed by the confirm data class's fully qualified name, the same
        // naming used for the need-data entries below.
        retMap.put(SJctrSplitTCPairsConfirmData.class.getName(), confirmDataList);

        return retMap;
    }

    @Override
    public void getConfirmWithStatus(List<Object> result) throws SJcException {
        // Rebuilds the confirm table from the cached confirm data instead of relying on its
        // current state, setting the pair list, the flags and five need-data lists looked up by
        // class name.
        SJctrSplitTCPairsConfirmData confirmData = (SJctrSplitTCPairsConfirmData) getProxy()
                .getCache(SJctrSplitTCPairsConfirmData.class).get(0);
        SJctrSplitTCPairsConfirmTableModel confirmTable = (SJctrSplitTCPairsConfirmTableModel) getDataObjectModel(KEY_TABLE);
        confirmTable.setBasicDataList(confirmData.getPairsInfo());
        int copytype = confirmData.getCopyType();
        confirmTable.setPVolWrite(confirmData.getPvolWrite());
        if (copytype == 1) {
            confirmTable.setSVolWrite(confirmData.getSvolWrite());
        } else if (copytype == 0) {
            confirmTable.setSSBTransfer(confirmData.getSSBTransfer());
        } else {
            logUty.putlog("getConfirmWithStatus", "copytype is invalid.");
        }
        // Each lookup uses the class's getName() as the key; a missing entry passes null to
        // setBasicData.
        confirmTable.setBasicData(SJmoGetTrueCopyPairVolInfoMgr.class,
                (List) confirmData.getNeedDataMap().get(SJmoGetTrueCopyPairVolInfoMgr.class.getName()));
        confirmTable.setBasicData(SJmoGetLdevDetail.class,
                (List) confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
        confirmTable.setBasicData(SJmoGetLdevNicknameInfo.class,
                (List) confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
        confirmTable.setBasicData(SJmoGetClprInfo.class,
                (List) confirmData.getNeedDataMap().get(SJmoGetClprInfo.class.getName()));
        confirmTable.setBasicData(SJmoGetLdevLuseInfo.class,
                (List) confirmData.getNeedDataMap().get(SJmoGetLdevLuseInfo.class.getName()));

        // 不要列をご覧にさせない。1.コピータイプに依存するカラム(svolnum,ssbmode)
        // 2.カラムの値が不要カラム(svolwrite)
        Set<String> inVisibleKeySet = confirmTable.getinvisibleKeySet(copytype);
        SJctrRemoteReplicationUtility.setColumnVisible(confirmTable, inVisibleKeySet);

        confirmTable.makeDataModel(); // カラムのセットが終わりましたので、メソッドを呼んで使えるカラム
        // をまとめます。

        List<List<SJctrRcOperationError>> tempList = 
        		(List<List<SJctrRcOperationError>>) result.get(0);
        // result.get(0) is cast to a list of error lists, and only the first inner list is read.
        List<SJctrRcOperationError> errorList = tempList.get(0);
        List<SJctrErrorColumnData> errColumnList 
        = new ArrayList<SJctrErrorColumnData>(errorList.size());
        List<?> rowDataList = confirmData.getPairsInfo();
        for (SJctrRcOperationError error : errorList) {
            int index = error.getIndex();
            // Errors whose index falls outside the pair list are dropped; with 3 pairs, index 1
            // maps to the second pair while index 3 or -1 is skipped.
            if (0 <= index && rowDataList.size() > index) {
                SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo) rowDataList.get(index);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pairInfo, error);
                errColumnList.add(errColumn);
            }
        }
        SJctrSplitTCPairsConfirmErrorTableModel errTable = new SJctrSplitTCPairsConfirmErrorTableModel();
        if (copytype == 1) {
            errTable.setSVolWrite(confirmData.getSvolWrite());
        } else if (copytype == 0) {
            errTable.setSSBTransfer(confirmData.getSSBTransfer());
        } else {
            logUty.putlog("getConfirmWithStatus", "copytype is invalid.");
        }
        errTable.setPVolWrite(confirmData.getPvolWrite());
        // The error table replaces the confirm table under KEY_TABLE, while initialize still
        // receives the confirm table captured before the swap as its source.
        addDataObjectModel(KEY_TABLE, errTable);
        errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
    }
}
