/*
 * Drives the pair split wizard screen. The constructor registers a table model, a settings data
 * model and a footer model under fixed keys, and getModelDirect requests pair, LDEV, nickname,
 * CLPR, LUSE and port-LUN data. checkStartData requires a non-empty selection in the
 * KEY_SELECTED_REMOTE_VOL cache. checkConstructData then re-validates the selected pairs, stores
 * their copy type and fills the table; makeDataModel hides the columns that copy type cannot use;
 * and checkEndData turns the radio selections into one cached SJctrSplitTCPairsConfirmData. The
 * copy type stored in checkConstructData is read by both later steps, so that call must come
 * first.
 */
package lanvivan.sn2.controller.wizard.replication.remote.splittcpairs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
* ＴＣペア分割画面のデータコントローラ。<br>
*/
public class SJctrSplitTCPairsDC extends SJctrWizardDataController {

    /** 画面ID */
    private static final int DISP_ID = 17830945;

    /** 画面タイトル */
    private static final String DISP_TITLE   = "SPLIT_PAIR";

    /** テーブル用キー */
    private static final String KEY_TABLE = "COM_SPLIT_TC_TABLE";

    /**
    * 分割複数ペアの設定情報格納用。
    */
    private static final String KEY_SPLIT_TC_PAIR_MODEL = "COM_SPLIT_TC_PAIR_MODEL";

    /**
    * コンストラクタ。
    */
    public SJctrSplitTCPairsDC() {

        // The models have to be registered here because every later step fetches them by key and
        // casts them straight away.
        super(DISP_ID);
        this.initDataModel();
    }

    /**
    * タイトル情報取得。<br>
    * @return タイトル名
    */
    public String getDispName() {
        // The title is looked up as guidance text under the SPLIT_PAIR key rather than returned
        // literally.
        String dispName = getComUtility().getGuidance(DISP_TITLE);
        return dispName;
    }

    /**
    * 取得系API情報取得。<br>
    * @return API情報
    */
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        // Starts from the superclass's request set and adds six requests, each built with the
        // shared null range and its own freshly created empty filter list.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        SJmoGetKind_IF kind;
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList;
        SJmoGetDirect direct;
        
        // 分割対象ＴＣペア取得
        kind = new SJmoGetTrueCopyPairVolInfoMgr();
        // A new list per request keeps the six SJmoGetDirect objects from sharing one filter list
        // instance.
        filterList = new ArrayList <SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        // LDEV詳細
        kind = new SJmoGetLdevDetail();
        filterList = new ArrayList <SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        // LDEV名
        kind = new SJmoGetLdevNicknameInfo();
        filterList = new ArrayList <SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        // ＣＬＰＲ
        kind = new SJmoGetClprInfo();
        filterList = new ArrayList <SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        
        // ＬＵＳＥ
        kind = new SJmoGetLdevLuseInfo();
        filterList = new ArrayList <SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        
        // ポートＬＵＮ情報
        kind = new SJmoGetPortLunInfo();
        filterList = new ArrayList <SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        
        return set;
    }

    /**
    * データモデル初期化。<br>
    */
    private void initDataModel() {

        // テーブル初期化
        addDataObjectModel(KEY_TABLE, new SJctrSplitTCPairsTableModel());
        // 選択データ内容初期化
        addDataObjectModel(KEY_SPLIT_TC_PAIR_MODEL, new SJctrSplitTCPairsDataModel());
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /**
    * 開始チェック。
    * 引き継がれた選択データをチェックする。
    * @return 遷移可能ならtrue。
    * @exception SJcException 入力が不正である。
    */
    public boolean checkStartData() {

        // デフォルト処理
        boolean ret = true;

        // 前画面で選択された選択オブジェクトを取得（List<>）
        List<?> viewDataList = getProxy().getCache("KEY_SELECTED_REMOTE_VOL");

        // null check
        if (null == viewDataList) {
            // A missing cache entry and an empty list both raise the same error (210, 22, 107001);
            // ret is never set to false, so the method either returns true or throws.
            logUty.putlog("checkStartData", "Inherited list data is null.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // Empty Check
        if (0 == viewDataList.size()) {
            logUty.putlog("checkStartData", "Size of inherited list data is zero.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    /**
    * 構築前データチェック。
    * テーブルにデータを設定するタイミングで呼ばれる。
    * @return データモデル構築が可能な場合はtrue。
    * @exception SJcException 入力が不正である。
    */
    public boolean checkConstructData() {

        // Every SJcException raised in this block, including the 206008 and 206013 errors thrown
        // here, is rethrown by the catch below after conversion with code 107002.
        try {
            // 全ＴＣペア情報を取得
            SJmoTrueCopyPairVolInfoMgr allTCPairInfo = SJctrRemoteReplicationUtility.getSJmoTrueCopyPairVolInfoMgr(this);

            // 選択されたＴＣペア情報を取得する
            List<SJmoTrueCopyPairVolInfo> viewData =
                (List<SJmoTrueCopyPairVolInfo>) getProxy().getCache("KEY_SELECTED_REMOTE_VOL");

            // メイン画面で選択されたＴＣペアオブジェクトのチェック
            SJctrRemoteReplicationUtility.chkCacheTrueCopyPairsDetailData(this);

            // 選択されたペアが存在するかチェック
            List<SJmoTrueCopyPairVolInfo> pairExist =
                SJctrRemoteReplicationUtility.checkAndGetExistTCPairVolInfo(viewData, allTCPairInfo);

            // コピータイプのチェック。ＴＣ,ＨＴＣ以外はエラー。
            int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForTcPairVol(pairExist);
            // Only results 1 and 0 pass; any other value is logged as a mixed copy type and
            // rejected with 206008.
            if ((copytype != 1) &&
                (copytype != 0)) {
                logUty.putlog("checkConstructData", "mixed copytype.");
                SJctrError err = new SJctrError(210, 22, 206008);
                SJcException exp = err.createException();
                throw exp;
            }

            // ペア状態のチェック
            boolean st = SJctrRemoteReplicationUtility.checkSplitTCPairStatus(pairExist);
            // A false status check is rejected with 206013 before anything is stored, so a failed
            // check leaves the data model's copy type and the table unchanged.
            if (!st) {
                logUty.putlog("checkPairStatus", "Contained invaid Status.");
                SJctrError err = new SJctrError(210, 22, 206013);
                SJcException exp = err.createException();
                throw exp;
            }

            // コピータイプを更新
            SJctrSplitTCPairsDataModel dataModel =
                (SJctrSplitTCPairsDataModel) getDataObjectModel(KEY_SPLIT_TC_PAIR_MODEL);
            // makeDataModel and SJctrSplitTCPairsDataModel.makeDataObject both read this value
            // later; until this line runs it stays -1.
            dataModel.setCopyType(copytype);

            // メイン画面で選択されたＴＣペアからコラムにデータを設定
            SJctrSplitTCPairsTableModel table =
                (SJctrSplitTCPairsTableModel) getDataObjectModel(KEY_TABLE);
            // The table is filled with the pairs returned by the existence check, not with the raw
            // cached selection.
            table.setBasicDataList(pairExist);

            return true;
        } catch (SJcException e) {
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
        }
    }

    /**
    * データモデル構築。
    * 後続のデータモデルを構築する。
    * @exception SJcException データモデルの構築が失敗。
    */
    public void makeDataModel() {

        // 分割複数ペアの設定情報取得
        SJctrSplitTCPairsDataModel dataModel =
            (SJctrSplitTCPairsDataModel) getDataObjectModel(KEY_SPLIT_TC_PAIR_MODEL);

        // コピータイプで設定出来ないカラムを取得
        int copyType = dataModel.getCopyType();
        SJctrSplitTCPairsTableModel tbl =
            (SJctrSplitTCPairsTableModel) getDataObjectModel(KEY_TABLE);
        // getinvisibleKeySet maps the stored copy type to the column keys to hide; they are hidden
        // before super.makeDataModel runs, so the superclass build sees them already hidden.
        Set<String> inVisibleKeySet = tbl.getinvisibleKeySet(copyType);

        // コラムを非表示にする
        SJctrRemoteReplicationUtility.setColumnVisible(tbl, inVisibleKeySet);

        // スーパー処理
        super.makeDataModel();
    }

    /**
    * 完了チェック。<br>
    * 入力内容をチェックし、コンファーム用データを作成する。<br>
    * @return 遷移可能ならtrue。
    * @exception SJcException 入力が不正である。
    */
    public boolean checkEndData() {

        // Any SJcException raised in this block, including 206063 below, reaches the caller after
        // conversion with code 107003.
        try {
            SJctrSplitTCPairsConfirmData confirmData = new SJctrSplitTCPairsConfirmData();

            // メインテーブルからＰａｉｒｓ情報を取り出し、confirmDataに設定
            SJctrRcPairTableDataModelBase table =
                (SJctrRcPairTableDataModelBase) getDataObjectModel(KEY_TABLE);
            List<?> selectedList = table.getAllRowData();
            // The copy type is taken from the first table row only; this depends on
            // checkConstructData having rejected any selection whose copy type check gave
            // something other than 1 or 0.
            SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo) selectedList.get(0);
            int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForTcPairVolInfo(pairInfo);

            // 分割複数ペアの設定情報を取得
            SJctrSplitTCPairsDataModel dataModel =
                (SJctrSplitTCPairsDataModel) getDataObjectModel(KEY_SPLIT_TC_PAIR_MODEL);

            // PVOL WRITE
            SJctrRadioButtonGroupDataModel pvolWrite =
                (SJctrRadioButtonGroupDataModel) dataModel.getDataModel(SJctrSplitTCPairsDataModel.KEY_PVOL_WRITE);

            // コピータイプＴＣ
            if (copytype == 1) {
                // SVOL WRITE is read only for copy type 1, and SSB TRANSFER only for 0, so the
                // confirm data receives just one of those two settings.
                SJctrRadioButtonGroupDataModel svolWrite =
                    (SJctrRadioButtonGroupDataModel) dataModel.getDataModel(SJctrSplitTCPairsDataModel.KEY_SVOL_WRITE);

                // PVOL WRITEが不許可かつSVOL WRITE許可の場合はエラー
                if (svolWrite.getSelect().equals(SJctrSplitTCPairsDataModel.KEY_ENABLE_S)
                        && pvolWrite.getSelect().equals(SJctrSplitTCPairsDataModel.KEY_DISABLE_P)) {
                    // エラーをthrow
                    SJctrError err = new SJctrError(210, 22, 206063);
                    // SVOL WRITE "1" combined with PVOL WRITE "0" is rejected with 206063; for
                    // example SVOL "1" with PVOL "1" passes, while SVOL "1" with PVOL "0" throws.
                    SJcException exp = err.createException();
                    throw exp;
                }

                // SVOL WRITE
                int sWrite = SJctrRemoteReplicationUtility.getSelectedRadioButtonKeyNum(svolWrite);
                // getSelectedRadioButtonKeyNum turns the selected key into the number stored on
                // the confirm data.
                confirmData.setSvolWrite(sWrite);
            }
            // コピータイプＨＴＣ
            else if (copytype == 0) {
                // SSB TRANSFER
                SJctrRadioButtonGroupDataModel ssbTransfer =
                    (SJctrRadioButtonGroupDataModel) dataModel.getDataModel(SJctrSplitTCPairsDataModel.KEY_SSB_TRANSFER);
                // The SSB keys run the other way from the write keys: "0" means allow and "1"
                // means disallow, and the numeric value passed on reflects that.
                int ssb = SJctrRemoteReplicationUtility.getSelectedRadioButtonKeyNum(ssbTransfer);
                confirmData.setSSBTransfer(ssb);

            } else {
                // すでにチェック済みだが一応
                logUty.putlog("checkEndData", "Copy type is invaid.");
            }

            // Every table row becomes part of the confirm data, not only the first row used for
            // the copy type.
            confirmData.setPairsInfo((List) selectedList);

            // PVOL WRITE
            int pWrite = SJctrRemoteReplicationUtility.getSelectedRadioButtonKeyNum(pvolWrite);
            // PVOL WRITE is stored for both copy types.
            confirmData.setPvolWrite(pWrite);

            // LUNパス構成区分
            List<SJmoPortLunInfo> portLunList = SJctrReplicationUtility.getSJmoPortLunInfo(this);
            List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);
            Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap =
                SJctrReplicationUtility.createLDEVLUPathMap(portLunList, ldevDetailList);
            // The map, keyed by Integer with lists of SJmoPortLunDetail, is built from the freshly
            // fetched port-LUN info and LDEV details.
            confirmData.setLUPathMap(ldevLUPathMap);
            
            // コピータイプ追加
            confirmData.setCopyType(copytype);
            
            // 必要なデータ追加
            confirmData.setNeedData(this);

            List<SJctrSplitTCPairsConfirmData> confirmDataList = new ArrayList<SJctrSplitTCPairsConfirmData>();
            confirmDataList.add(confirmData);
            // The confirm data is cached as a one-element list, using
            // SJctrSplitTCPairsConfirmData.class as the key.
            putCache(SJctrSplitTCPairsConfirmData.class, confirmDataList);
            
            // コントローラ状態更新
            SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);

            // デフォルト値trueを返す
            return true;

        } catch (SJcException e) {
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
        }
    }
}
