/*
 * Data controller behind the confirmation screen for adding resources. The constructor registers
 * six unpaged table models under string keys. checkStartData makes sure the cache holds a non-null
 * first SJctrAddResourcesConfirmData. makeDataObjectModel then moves that object's saved detail
 * lists into the proxy cache before the parent builds its models. checkConstructData fills each
 * table from the first resource group and the cached detail lists, and getConfirmData passes the
 * cached confirmation list on. The later methods read element 0 without checking it again, so they
 * depend on checkStartData having passed.
 */
package lanvivan.sn2.controller.wizard.account.rsg.addresources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.comparator.SJctrRsgHGNameComparator;
import lanvivan.sn2.controller.com.comparator.SJctrRsgITAliasComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgsTableModel;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

public class SJctrAddResourcesConfirmDC extends SJctrConfirmDataController {

    /** ダイアログID */
    private static final int DISP_ID = 16781631;

    /** キー：選択済みリソースグループテーブル */
    private static final String KEY_TABLE_SELECTED_RSG = "COM_TABLE_SELECTED_RSG";

    /** キー：選択済み追加対象PG */
    private static final String KEY_TABLE_SEL_PGS = "COM_TABLE_SEL_PGS";

    /** キー：選択済み追加LDEV */
    private static final String KEY_TABLE_SEL_LDEVS = "COM_TABLE_SEL_LDEVS";

    /** キー：選択済み追加PORT */
    private static final String KEY_TABLE_SEL_PTS = "COM_TABLE_SEL_PTS";

    /** キー：選択済み追加ホストグループ */
    private static final String KEY_TABLE_SEL_HGS = "COM_TABLE_SEL_HGS";

    /** キー：選択済み追加ISCSIターゲット */
    private static final String KEY_TABLE_SEL_ISCSIS = "COM_TABLE_SEL_ISCSIS";

    /**
     * コンストラクタ<br/>
     * <br/>
     *
     * @throws SJcException 呼び出し先例外
     */
    public SJctrAddResourcesConfirmDC()
            throws SJcException {
        // initDataModel runs inside the constructor so that every key later read by
        // getDataObjectModel is already registered before any check method casts it.
        super(SJctrAddResourcesConfirmDC.DISP_ID);
        initDataModel();
    }

    /**
     * データモデル初期化処理を行います。<br/>
     * <br/>
     */
    protected void initDataModel() {
        // 選択済みリソースグループテーブル
        SJctrRsgsTableModel selectedRsgTable = new SJctrRsgsTableModel();
        // Every table here has paging turned off. checkConstructData looks up each key and casts
        // it to the same model class used here, so a change to a key or a model type has to be
        // made in both places.
        selectedRsgTable.setPaging(false);
        addDataObjectModel(KEY_TABLE_SELECTED_RSG, selectedRsgTable);

        // 選択済み追加対象PG
        SJctrRsgPgsTableModel addPgsRscTable = new SJctrRsgPgsTableModel();
        addPgsRscTable.setPaging(false);
        addDataObjectModel(KEY_TABLE_SEL_PGS, addPgsRscTable);

        // 選択済み追加LDEV
        SJctrRsgLdevsTableModel addLdevsRscTable = new SJctrRsgLdevsTableModel();
        addLdevsRscTable.setPaging(false);
        addDataObjectModel(KEY_TABLE_SEL_LDEVS, addLdevsRscTable);

        // 選択済み追加PORT
        SJctrRsgPortsTableModel addPortsRscTable = new SJctrRsgPortsTableModel();
        addPortsRscTable.setPaging(false);
        addDataObjectModel(KEY_TABLE_SEL_PTS, addPortsRscTable);

        // 選択済み追加ホストグループ
        SJctrRsgHostGroupsTableModel addHgsRscTable = new SJctrRsgHostGroupsTableModel();
        addHgsRscTable.setPaging(false);
        addDataObjectModel(KEY_TABLE_SEL_HGS, addHgsRscTable);

        // 選択済み追加ISCSIターゲット
        SJctrRsgIscsiTargetsTableModel addIscsisRscTable = new SJctrRsgIscsiTargetsTableModel();
        addIscsisRscTable.setPaging(false);
        addDataObjectModel(KEY_TABLE_SEL_ISCSIS, addIscsisRscTable);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean checkStartData() {

        // 戻り値
        boolean ret = true;

        // 確認データ
        SJctrAddResourcesConfirmData confirmData = null;

        // 確認データ取得
        List<?> confirmDataList =
                this.getCache(SJctrAddResourcesConfirmData.class);

        // There are three failure cases: a null list, an empty list, and a null first element.
        // Each one logs its own message and throws the same error 207/22/107005, so only the log
        // text tells them apart.
        if (confirmDataList == null) {
            // 確認データリストにnullが入っている場合

            // ログ出力
            logUty.putlog("checkStartData",
                            "Confirmation data list is null.");

            // エラーを生成
            SJctrError err = new SJctrError(207,
                    22,
                    107005);

            // 例外の生成
            SJcException exp = err.createException();

            throw exp;
        }

        // 1件のみ持つ
        if (confirmDataList.size() == 0) {
            // 確認データリストに要素数0が入っている場合

            // ログ出力
            logUty.putlog("checkStartData",
                            "Size of confirmation data list is zero.");

            // エラーを生成
            SJctrError err = new SJctrError(207,
                    22,
                    107005);

            // 例外の生成
            SJcException exp = err.createException();

            throw exp;
        }

        // 確認データ取得
        confirmData = (SJctrAddResourcesConfirmData) confirmDataList.get(0);
        // Only element 0 is cast and checked, and later entries are ignored here and in every
        // later method. An element of another class would fail the cast with ClassCastException
        // before this null check runs.
        if (null == confirmData) {
            // 確認データがnullの場合

            // ログ出力
            logUty.putlog("checkStartData",
                            "Confirmation data is null.");

            // エラーを生成
            SJctrError err = new SJctrError(207,
                    22,
                    107005);

            // 例外の生成
            SJcException exp = err.createException();

            throw exp;
        }

        // ret is never changed after it is set, so this method either returns true or throws.
        return ret;
    }

    /**
     * {@inheritDoc}
     *
     * @see lanvivan.sn2.controller.com.SJctrDataController
     * #makeDataObjectModel(java.util.Collection)
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList)
            throws SJcException {

        // 確認データの取得
        List<?> confirmDataList =
                this.getCache(SJctrAddResourcesConfirmData.class);

        // 確認データをcheckStartDataで妥当性チェック済みの為ここでは取得のみ
        SJctrAddResourcesConfirmData confirmData =
                (SJctrAddResourcesConfirmData) confirmDataList.get(0);

        // 確認データの必要データを適用DCのキャッシュへセット
        this.getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

        // キャッシュをチェックし４世代へ利用されていないかを判定し、
        // 利用されていれば空のリストを追加し４世代の作業を済み扱いにする
        SJctrRsgUtility.setOldTaskNothingData(this);

        // The parent runs last so that its model build sees the detail lists restored from the
        // confirmation data and the entries added by setOldTaskNothingData. putAll replaces any
        // cache entry that has the same key.
        super.makeDataObjectModel(keyList);
    }

    /**
     * {@inheritDoc}<br/>
     * <ul>
     *     <li>確認データから各選択済みテーブルの情報を作成する</li>
     * </ul>
     */
    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public boolean checkConstructData() {

        // Every table is filled inside this try. An SJcException from any utility call is turned
        // into logical error 107002 and thrown, so this method never returns false.
        try {

            // 確認データ
            SJctrAddResourcesConfirmData confirmData =
                    (SJctrAddResourcesConfirmData) this.getProxy().getCache(
                            SJctrAddResourcesConfirmData.class).get(0);

            // =========================
            // 選択済みテーブル
            // =========================
            // 確認データの選択済みテーブル
            SJctrRsgsTableModel confirmTable =
                    (SJctrRsgsTableModel) this.getDataObjectModel(KEY_TABLE_SELECTED_RSG);

            // 変換せずセット
            confirmTable.setBasicDataList(confirmData.getAddResourcesInfo());

            // =========================
            // 選択済み追加対象PGテーブル
            // =========================
            // リソースグループ情報
            SJmoRSGgetRsg rsgInfo = confirmData.getAddResourcesInfo().get(0).getRsgInfo();

            // リソースグループにあるPG索引情報
            List<SJmoPgIndex> pgIndexList = rsgInfo.getVdevs();

            // PG詳細・VDEV詳細・PDEV情報リストを取得
            List<SJmoPgDetail> pgDetailList =
                    (ArrayList) SJctrRsgUtility.getSJmoPgDetail(this);
            // Each utility result is cast to a raw ArrayList and then assigned to a typed List,
            // which is why unchecked and rawtypes warnings are suppressed. A result that is not an
            // ArrayList fails here with ClassCastException. rsgInfo comes from element 0 of
            // getAddResourcesInfo, so the PG, LDEV, port and host-group tables only reflect the
            // first resource group's index lists, and that list needs at least one entry.
            List<SJmoVdevDetail> vdevDetailList =
                    (ArrayList) SJctrRsgUtility.getSJmoVdevDetail(this);
            List<SJmoPdevDetail> pdevDetailList =
                    (ArrayList) SJctrRsgUtility.getSJmoPdevDetail(this);

            List<SJmoPgScatteredInfo> pgStList =
                    (ArrayList) SJctrRsgUtility.getSJmoPgScatteredInfo(this);

            // ＰＧ暗号化情報リスト
            List<SJmoPgEncryptionInfo> pgEncList =
                    (ArrayList) SJctrRsgUtility.getSJmoPgEncryptionInfo(this);

            // LDEV情報
            List<SJmoLdevDetail> ldevDetailList =
                    (ArrayList) SJctrRsgUtility.getSJmoLdevDetail(this);
            List<SJmoLdevStatusInfo> ldevStatusList =
                    (ArrayList) SJctrRsgUtility.getSJmoLdevStatusInfo(this);
            // These PG, VDEV, PDEV, encryption, LDEV-status and LUSE lists are only used to build
            // PG rows. The LDEV table below uses only ldevDetailList together with the LDEV index
            // list.
            List<SJmoLdevLuseInfo> luseList =
                    (ArrayList) SJctrRsgUtility.getSJmoLdevLuseInfo(this);

            // テーブル情報のリストを作成
            List<SJctrRsgPgInfo> pgTableList =
                    SJctrRsgUtility.createRsgPgInfoList(pgIndexList, pgDetailList,
                            vdevDetailList, pdevDetailList,
                            pgStList, pgEncList,
                            ldevDetailList, ldevStatusList,
                            luseList);

            // データモデル
            SJctrRsgPgsTableModel addPgsRscTable =
                    (SJctrRsgPgsTableModel) this.getDataObjectModel(KEY_TABLE_SEL_PGS);

            // PG容量表示単位を設定
            SJctrRsgUtility.makePgCapacityUnit(addPgsRscTable, pgTableList);

            // 情報格納
            addPgsRscTable.setBasicDataList(pgTableList);

            // =========================
            // 選択済み追加対象LDEVテーブル
            // =========================
            // リソースグループにあるLDEV索引情報
            List<SJmoLdevIndex> ldevIndexList = rsgInfo.getLdevs();

            // テーブル情報のリストを作成
            List<SJctrRsgLdevInfo> ldevTableList =
                    SJctrRsgUtility.createRsgLdevInfoList(ldevIndexList, ldevDetailList);

            // データモデル
            SJctrRsgLdevsTableModel addLdevsRscTable =
                    (SJctrRsgLdevsTableModel) this.getDataObjectModel(KEY_TABLE_SEL_LDEVS);

            // LDEV容量単位
            SJctrRsgUtility.makeLdevCapacityUnit(addLdevsRscTable, ldevTableList);

            // 情報格納
            addLdevsRscTable.setBasicDataList(ldevTableList);

            // =========================
            // 選択済み追加対象PORTテーブル
            // =========================
            // リソースグループにあるPORT索引情報
            List<SJmoPortIndex> portIndexList = rsgInfo.getPorts();

            // PORT詳細情報を取得
            List<SJmoPortDetail> portDetailList =
                    (ArrayList) SJctrRsgUtility.getSJmoPortDetail(this);

            // テーブル情報のリストを作成
            List<SJctrRsgPortInfo> portTableList =
                    SJctrRsgUtility.createRsgPortInfoList(portIndexList, portDetailList);

            // 情報格納
            SJctrRsgPortsTableModel addPortsRscTable =
                    (SJctrRsgPortsTableModel) this.getDataObjectModel(KEY_TABLE_SEL_PTS);
            // Port rows are stored in the order createRsgPortInfoList returns them. No sort and no
            // capacity-unit step is applied to them, unlike the PG and LDEV tables.
            addPortsRscTable.setBasicDataList(portTableList);

            // =========================
            // 選択済み追加対象ホストグループテーブル
            // =========================
            // リソースグループにあるホストグループ索引情報
            List<SJmoHostGroupIndex> hgIndexList = rsgInfo.getHostGrps();

            // ホストグループ情報を取得
            List<SJmoPortHostGroupInfo> hgInfoList =
                    (ArrayList) SJctrRsgUtility.getSJmoPortHostGroupInfo(this);

            // テーブル情報のリストを作成
            List<SJctrRsgHostGroupInfo> hgTableList =
                    SJctrRsgUtility.createRsgHgInfoList(hgIndexList, portDetailList, hgInfoList);

            // HG名称でソート
            Collections.sort(hgTableList, new SJctrRsgHGNameComparator());

            // 情報格納
            SJctrRsgHostGroupsTableModel addHgsRscTable =
                    (SJctrRsgHostGroupsTableModel) this.getDataObjectModel(KEY_TABLE_SEL_HGS);
            // Host-group rows are sorted by host-group name before storing. The PG, LDEV and port
            // tables are not sorted here.
            addHgsRscTable.setBasicDataList(hgTableList);

            // =========================
            // 選択済み追加対象ISCSIターゲットテーブル
            // =========================
            // ISCSIターゲット情報を取得
            List<SJmoPortIscsiTargetInfo> iscsiInfoList =
                    SJctrRsgUtility.getSJmoPortIscsiTargetInfo(this);

            // テーブル情報のリストを作成
            List<SJctrRsgIscsiTargetInfo> iscsiTableList =
                    SJctrRsgUtility.createRsgIscsiInfoList(hgIndexList, portDetailList, iscsiInfoList);

            // ISCSIターゲットエイリアスでソート
            Collections.sort(iscsiTableList, new SJctrRsgITAliasComparator());

            // 情報格納
            SJctrRsgIscsiTargetsTableModel addIscsisRscTable =
                    (SJctrRsgIscsiTargetsTableModel) this.getDataObjectModel(KEY_TABLE_SEL_ISCSIS);
            // iSCSI rows are built from the same hgIndexList and portDetailList as the host-group
            // and port sections, so those lookups must stay above this one. The result is then
            // sorted by target alias. Unlike the other lists, this utility result is used without
            // a raw ArrayList cast.
            addIscsisRscTable.setBasicDataList(iscsiTableList);

        } catch (SJcException e) {

            // 論理処理エラーに変換をして標準エラー処理へ運ぶ
            throw SJctrRsgUtility.convRsgLogicalErr(e,
                    107002);
        }

        // 正常終了
        return true;
    }

    /**
     * {@inheritDoc}
     *
     * @see lanvivan.sn2.controller.com.SJctrDataController#
     * getConfirmData()
     */
    @Override
    public Map<String, List<?>> getConfirmData() {

        // 確認用データ情報作成
        Map<String, List<?>> retMap =
                new HashMap<String, List<?>>();

        // 確認用の情報をキャッシュから取得
        List<?> confirmDataList = this.getCache(
                SJctrAddResourcesConfirmData.class);
        // The key is the full class name of SJctrAddResourcesConfirmData. The value is the cached
        // list exactly as getCache returns it.
        retMap.put(
                SJctrAddResourcesConfirmData.class.getName(),
                confirmDataList);

        return retMap;
    }

}
