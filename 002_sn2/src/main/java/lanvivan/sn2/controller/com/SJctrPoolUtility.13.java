package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrPoolPropertyDialogDC;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolPgKindInfo;
import lanvivan.sn2.model.data.group.SJmoTierInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Poolウィザードで使用するユーティリティクラス
 * 
 * <p> 対象機能   : 汎用レイヤ ウィダードダイアログ </p>
 * 
 */

public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {
    /** Poolボリューム取得データのキーのclass定義 */
    public static final Class KEY_CLASS_POOLVOL_DETAIL = SJmoGetPoolVolDetail.class;

    /** Pool名取得データのキーのclass定義 */
    public static final Class KEY_CLASS_POOLNAME_INFO = SJmoGetPoolNameInfo.class;

    /** Pool VERSION取得データのキーのclass定義 */
    public static final Class KEY_CLASS_POOL_TASK_VERSION = SJctrPoolTaskVersion.class;

    /** Poolプロパティ */
    public static final Class KEY_CLASS_POOLDETAIL = SJctrPoolPropertyDialogDC.class;

    /** 値なしの表示文字列 */
    public static String HAIFUN_STR = "-";

    /**
     * Pool詳細ボタンのアクション処理
     */
    public void cpDetailEvent(SJctrWizardDataController dc) {

        HashMap transDataMap = new HashMap();
        List poolPoolNameInf = new ArrayList();
        List poolDatailRelateData = new ArrayList();

        List dispId = new ArrayList();
        dispId.add(Integer.valueOf(dc.getDisplayId()));

        SJctrTableDataModel cpTable = null;
        cpTable = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
        if (null == cpTable) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "cpDetailEvent", "cpTable null");
            SJctrErrorDialog(107007);
        }

        // 全Pool分のデータ
        List poolNameInfList = new ArrayList(dc.getCache(KEY_CLASS_POOLNAME_INFO));
        List poolRelateDataList = new ArrayList(dc.getCache(KEY_CLASS_POOLVOL_DETAIL));

        // 拡張Poolボリューム用パフォーマンス振り分け
        List<HashMap<String, Short>> extLdevPerformanceList = (List<HashMap<String, Short>>)dc.getCache("KEY_SEL_POOLVOL_EXT_DRIVE");

        List versionList = dc.getCache(KEY_CLASS_POOL_TASK_VERSION.getName());

        // 選択行ののPool基本 情報
        List basicDataList = cpTable.getSelectedRowData();

        if (1 != basicDataList.size()) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "cpDetailEvent", "Select Row = " + basicDataList.size());
            SJctrErrorDialog(106038);
        }

        // Only the first selected row is used. It is stored in the map as the whole selected-row
        // list.
        SJmoPoolDetail basicData = (SJmoPoolDetail)basicDataList.get(0);

        // pool名とpoolボリューム情報をソート
        Collections.sort(poolNameInfList);
        // binarySearch needs these lists sorted by the same ordering it compares with. The lists
        // are copies, so sorting does not reorder the cached lists.
        Collections.sort(poolRelateDataList);

        // poolの基本情報と選択行のPool基本情報とpool名とpoolボリューム情報を検索
        int iIndexPoomName = java.util.Collections.binarySearch(poolNameInfList, basicData);
        // The selected SJmoPoolDetail is the search key against lists of other element types, so
        // their compareTo must accept a pool detail.
        int iIndex = java.util.Collections.binarySearch(poolRelateDataList, basicData);

        if (iIndexPoomName < 0) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "cpDetailEvent", "poolNameInfList SearchError");
            SJctrErrorDialog(107007);
        }
        if (iIndex < 0) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "cpDetailEvent", "poolRelateDataList SearchError");
            SJctrErrorDialog(107007);
        }

        poolPoolNameInf.add(poolNameInfList.get(iIndexPoomName));
        poolDatailRelateData.add(poolRelateDataList.get(iIndex));

        // 選択行のPool基本情報
        transDataMap.put("KEY_DETAIL_POOLDETAIL", basicDataList);

        // 選択行のPool名情報
        transDataMap.put("KEY_DETAIL_POOLNAME_INFO", poolPoolNameInf);

        // 選択行のPool関係情報
        transDataMap.put("KEY_DETAIL_POOLVOL_DETAIL", poolDatailRelateData);

        // 選択行のPoolに該当する拡張ドライブ情報
        if (null != extLdevPerformanceList) {
            transDataMap.put("KEY_SEL_POOLVOL_EXT_DRIVE", extLdevPerformanceList);
        }

        // StorageNavigatorTask情報
        if (null != versionList) {
            transDataMap.put(KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);
        }

        // cnangePropertyVarChkList 変更可否判断情報
        List<Boolean> versionChkList = new ArrayList<Boolean>();
        // The change-permission list always holds a single true here.
        versionChkList.add(Boolean.valueOf(true));
        transDataMap.put("KEY_POOL_PROPERTY_VAR_CHK", versionChkList);

        mapMargData(dc, transDataMap);

        // 選択行のDispId
        transDataMap.put("KEY_DISPID", dispId);

        // Every value put into the map is a List, so the display id is wrapped too.
        SJctrRelatedDispDataObject poolPrpDC = dc.createDialog(KEY_CLASS_POOLDETAIL, transDataMap);

        dc.addUpdateDisp(poolPrpDC);
    }

    /**
     * ドライブ属性からドライブ種別を取得する
     * @param iDriveAttribute，iDriveTypeMask
     * @return iDriveType
     */
    private int getDriveType(int iDriveAttribute, int iDriveTypeMask) {
        int iVolumeTypeBit = iDriveAttribute & iDriveTypeMask;

        int iDriveType = 0;

        // Only a single set bit maps to a code; a combination such as 0x6000 (8192 + 16384) falls
        // to default and gives -2, which callers treat as mixed.
        switch (iVolumeTypeBit) {
            case 8192: 
                iDriveType = 5;
                break;
            case 16384:
                iDriveType = 1;
                break;
            case 32768:
                iDriveType = 0;
                break;
            default:
                iDriveType = -2;
                break;
        }

        return iDriveType;
    }

    /**
     * @param iDriveAttribute，iDriveTypeMask
     * @return iHddRpm
     */
    private int getDriveRpm(int iDriveAttribute, int iDriveTypeMask) {
        int iHddRpmBit = iDriveAttribute & iDriveTypeMask;

        int iHddRpm = 0;

        // Mask 0xe0 covers 32, 64 and 128. No bit gives 0, one bit gives a speed, and any
        // combination gives -2 (mixed).
        switch (iHddRpmBit) {
            case 0:
                iHddRpm = 0;
                break;
            case 32:
                iHddRpm = 7200;
                break;
            case 128:
                iHddRpm = 10000;
                break;
            case 64:
                iHddRpm = 15000;
                break;
            default:
                iHddRpm = -2;
                break;
        }

        return iHddRpm;
    }

    /**
     * Pool Volume のドライブ属性から階層プールのドライブ属性を作成
     * @param iDriveAttribute Pool Volume のドライブ属性
     * @return String ドライブ属性表示文字
     */
    public String toTierDriveTypeRpmDisplay(int iDriveAttribute) {
        String strDisp = "";

        // 一つもしくは異なるVolumeType && DriveTypeを区別するフラグ
        int iVolumeType = -1;
        int iHddRpm = -1;
        int iDriveType = -1;

        // Bits 0xe000 hold the internal drive type and 0xe00 the external one. Only one group may
        // be set: both set gives the mixed display, neither set leaves all three values at -1 for
        // toDriveTypeRpmDisplay.
        int iVolumeTypeBit = iDriveAttribute & 0xe000;
        int iExtVolumeTypeBit = iDriveAttribute & 0xe00;
        int iNormalDrive = getDriveType(iDriveAttribute, 0xe000);
        if ((iVolumeTypeBit != 0) && (iExtVolumeTypeBit == 0)) {
            iVolumeType = 0;
            iDriveType = iNormalDrive;
        } else if ((iExtVolumeTypeBit != 0) && (iVolumeTypeBit == 0)) {
            iVolumeType = 1;
            // For an external volume the raw masked bits are used as the drive type, not a code
            // from getDriveType, and no RPM is read.
            iDriveType = iExtVolumeTypeBit;
        } else if ((iExtVolumeTypeBit != 0) && (iVolumeTypeBit != 0)) {
            iDriveType = -2;
            iHddRpm = -2;
        }
        if (iVolumeType == 0) {
            iHddRpm = getDriveRpm(iDriveAttribute, 0xe0);
        }

        // -2 from either lookup, or from both groups being set, shows the mixed guidance text
        // instead of a type and speed.
        if (-2 == iDriveType || -2 == iHddRpm) {
            strDisp = guidanceHandle.getGuidance("MIXED");
        } else {
            strDisp = toDriveTypeRpmDisplay(iVolumeType, iDriveType, iHddRpm);
        }
        return strDisp;
    }

    /**
     * 階層プールの各LUNのTIER用量表示
     * @param hdpRelation HDP関係情報
     * @param iTierNum Tier Level
     * @param strUnit 単位文字列
     * @param comUtil まとめクラス
     * @return Tier用量
     */
    public String toLUNTierUsedCapacityDisplay(SJmoHDPRelation hdpRelation, int iTierNum, String strUnit, SJctrComUtility comUtil) {
        String strRtn = "?";
        SJctrCapacityUtility.UNIT dpVolCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility capUtil = comUtil.getCapacityUtility();

        if (null != hdpRelation) {

            int iEmulation = hdpRelation.getIEmulationType();
            // Enum valueOf throws if strUnit is not an exact constant name, and throws on null.
            SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strUnit);
            iEmulation = changeEmulationType(iEmulation);

            if (-1 != iEmulation) {

                // 引数の単位文字列よりUNITを取得
                // 単位がPageの場合と他の場合で処理を分ける
                dpVolCapaUnit = SJctrCapacityUtility.UNIT.KB;

                // HDPRelationから指定されたTier情報を取り出す
                ArrayList<SJmoTierInfo> tierInfoList = hdpRelation.getAlDpVolTierInfo();
                Iterator tierIter = tierInfoList.iterator();
                SJmoTierInfo tierInfo;
                while (tierIter.hasNext()) {
                    tierInfo = (SJmoTierInfo)tierIter.next();
                    // Reset on every element, so a non-empty tier list with no matching tier
                    // returns "-", while an empty list keeps "?".
                    strRtn = HAIFUN_STR;

                    if (tierInfo.getSTierNum() == iTierNum) {
                        long lTierUse = tierInfo.getLUseTier();
                        if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                            strRtn = Long.toString(lTierUse);
                        } else {
                            // Widened to long before multiplying so page capacity times page count
                            // cannot overflow int. For example, a page capacity of 100 and 3 used
                            // pages give 300, read as KB and converted to blocks.
                            long lTierUseCapa = ((long)hdpRelation.getLPageCapa()) * lTierUse;
                            long lBlock = capUtil.valueOf(lTierUseCapa, dpVolCapaUnit, iEmulation);
                            strRtn = capUtil.toString(lBlock, selCapaUnit, iEmulation);
                        }
                        // The unit label is appended only when a tier matched, so "-" and "?"
                        // never carry a unit.
                        strRtn += (" " + capUtil.getUnitString(selCapaUnit));
                        break;
                    }
                }
            } else {
                // 不明なエミュレーションタイプが来たと言うことは異常
                strRtn = "?";
            }
        }

        return strRtn;

    }

    /** 
     * @param poolDtl プールデータ
     * @return ドライブ、RaidLevelをキーとしたLdevリストを格納するMapを返却する
     */
    public HashMap createDriveTypeRpmMap(SJmoPoolDetail poolDtl) {
        int iCnt = 0;
        HashMap driveMap = new HashMap();
        SJmoPoolDetail poolDetailClone = null;
        String strDrive = "";
        String strRaidLevel = "";

        try {
            // The display helpers take a whole pool detail, so each PG kind's values are set on
            // this clone instead of on poolDtl.
            poolDetailClone = (SJmoPoolDetail)poolDtl.clone();
        } catch (CloneNotSupportedException e) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "createDriveTypeRpmMap", "poolDetail cloneError");
            SJctrErrorDialog(107007);

            poolDetailClone = new SJmoPoolDetail();
        }

        for (iCnt = 0; iCnt < poolDtl.getAlPoolPgKind().size(); iCnt++) {
            int iDrive = ((SJmoPoolPgKindInfo)poolDtl.getAlPoolPgKind().get(iCnt)).getIDriveAttribute();
            int iRaidLevel = ((SJmoPoolPgKindInfo)poolDtl.getAlPoolPgKind().get(iCnt)).getIRaidLevel();

            // ドライブ
            poolDetailClone.setDriveAttribute(iDrive);
            strDrive = toPoolDriveTypeDisplay(poolDetailClone);

            // RAID Level
            poolDetailClone.setRaidLevel(iRaidLevel);
            strRaidLevel = toPoolRaidLevelDisplay(poolDetailClone);

            // A "?" in either display text is logged and reported, but the entry is still added
            // under that text.
            if ((strDrive.indexOf("?") != -1) || (strRaidLevel.indexOf("?") != -1)) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "createBasicData", "Drive:" + strDrive + ", RaidLev:"
                        + strRaidLevel);
                SJctrErrorDialog(107007);
            }

            // Duplicate drive and RAID pairs collapse into one entry. The result maps drive text
            // to a map of RAID level text to a list, and every list is left empty here.
            if (!driveMap.containsKey(strDrive)) {
                HashMap tierRaidLevelMap = new HashMap();
                driveMap.put(strDrive, tierRaidLevelMap);
            }
            HashMap tierRaidLevelMap = (HashMap)driveMap.get(strDrive);

            if (!tierRaidLevelMap.containsKey(strRaidLevel)) {
                ArrayList arList = new ArrayList();
                tierRaidLevelMap.put(strRaidLevel, arList);
            }
        }
        return driveMap;
    }

    /**
     * SSDドライブを含むかどうか
     * @param alPgKind プール属性
     * @return true：SSD含む false:含まない
     */
    public boolean checkSsdDrive(ArrayList<SJmoPoolPgKindInfo> alPgKind) {
        boolean bRet = false; // SSD含まない(デフォルト値)

        for (int iCnt = 0; iCnt < alPgKind.size(); iCnt++) {
            SJmoPoolPgKindInfo poolPgKind = alPgKind.get(iCnt);
            // テーブルのドライブを取得
            if (0 != (poolPgKind.getIDriveAttribute() & 0x2000)) {
                bRet = true; // SSD含む
                break;
            }
        }
        return bRet;
    }

    /**
     * 使用率を求める
     * @param poolDtl プールデータ
     * @return プール使用率
     */
    public int getPoolUsed(SJmoPoolDetail poolDtl) {
        long poolUsedRevCapa = poolDtl.getPoolUsedPages() + poolDtl.getLPoolReservedPages();
        // Reserved pages count as used. Ceiling makes any fraction round up: 10 used + 5 reserved
        // of 400 pages is 3.75, shown as 4. Zero pool pages does not throw in double division; the
        // result is then Infinity or NaN.
        double dbPoolUsedRate = ((double)poolUsedRevCapa) / poolDtl.getPoolPages() * 100;
        dbPoolUsedRate = Math.ceil(dbPoolUsedRate);
        long lPoolUsedRate = Math.round(dbPoolUsedRate);

        return (int)lPoolUsedRate;

    }

    /**
     * システム警告閾値にプロパティで変更された警告閾値以上にするかどうかを判断する
     * @param poolDtl 具体情報
     * @return true:警告閾値以上 false:警告閾値未満
     */
    public boolean isSysThresChangeWarThres(SJmoPoolDetail poolDtl) {
        boolean isChange = false;

        // For pool kind 2 in threshold mode 1, exactly one of this method and
        // isSysThresChangeDepThres is true. Otherwise both are false.
        if ((poolDtl.getPoolKind() == 2) && (poolDtl.getSPoolThresholdMode() == 1)
                && (poolDtl.getPoolThreshold() > poolDtl.getPoolFixThreshold())) {
            isChange = true;
        }
        return isChange;
    }

    /**
     * システム警告閾値にプロパティで変更された警告閾値未満にするかどうかを判断する
     * @param poolDtl 具体情報
     * @return true:警告閾値未満 false:警告閾値以上
     */
    public boolean isSysThresChangeDepThres(SJmoPoolDetail poolDtl) {
        boolean isChange = false;

        if ((poolDtl.getPoolKind() == 2) && (poolDtl.getSPoolThresholdMode() == 1)
                && (poolDtl.getPoolThreshold() <= poolDtl.getPoolFixThreshold())) {
            isChange = true;
        }
        return isChange;
    }

    /**
     * Pool容量不足閾値変更のシステム警告閾値のPoolボリューム候補リストデータ作成
     * @param ldevDtlList Poolボリューム候補リスト（未作成Ldev+ウィザード以外で作成されたPool設定済みLdev）
     * @return システム警告閾値のPoolボリューム候補リストデータ
     */
    public ArrayList<ArrayList<SJmoLdevDetail>> makeSysTypePoolVolCandList(List<SJmoLdevDetail> ldevDtlList) {

        // システム警告閾値の押し出しPoolボリューム候補情報（Open、メインフレーム）
        ArrayList<ArrayList<SJmoLdevDetail>> alSysTypePoolVolCandList = new ArrayList<ArrayList<SJmoLdevDetail>>();

        // システム警告閾値の押し出しPoolVolume候補（エミュレーションタイプ毎）
        ArrayList<SJmoLdevDetail> alOpenPoolVol = new ArrayList<SJmoLdevDetail>();
        ArrayList<SJmoLdevDetail> alMainframePoolVol = new ArrayList<SJmoLdevDetail>();

        // Poolボリューム候補リスト要素の判定
        for (int iCnt = 0; iCnt < ldevDtlList.size(); iCnt++) {
            SJmoLdevDetail ldDtl = ldevDtlList.get(iCnt);
            // Every call returns exactly two lists: index 0 is Open and index 1 is mainframe.
            // LDEVs of any other emulation type are logged and dropped.
            if (ldDtl.getIEmulationType() == 625) {
                alOpenPoolVol.add(ldDtl);
            } else if (ldDtl.getIEmulationType() == 155) { // Basicメインフレームのみ
                alMainframePoolVol.add(ldDtl);
            } else {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "makeSysTypePoolVolCandList", "LDEV EmuType Error");
            }
        }

        alSysTypePoolVolCandList.add(alOpenPoolVol);
        alSysTypePoolVolCandList.add(alMainframePoolVol);

        return alSysTypePoolVolCandList;

    }

    /**
     * Block to Cylinder与える
     * @param comUtil まとめクラス
     * @param lBlockSize Block size
     * @param iLdevEmuTypeId エミュレーションタイプ
     * @return Cylinder数
     */
    public String getCylString(SJctrComUtility comUtil, long lBlockSize, int iLdevEmuTypeId) {

        return comUtil.getCapacityUtility().toCylString(lBlockSize, iLdevEmuTypeId) + " "
                + comUtil.getCapacityUtility().getUnitString(SJctrCapacityUtility.UNIT.CYL);
    }

    /**
     * 階層プール変更のconfirmタブで表示するモニタリングモード設定取得
     * @param strMonMode プルダウンに表示さえている文字列
     * @return int モニタリングモード設定
     */
    public int getMonMode(String strMonMode) {
        int iMonMode = -1;
        if (null != strMonMode) {
            // Matched against the current guidance text, so the string must come from the same
            // guidance source. Null or unmatched text gives -1. The codes mirror getStrMonMode: 0
            // is period, 1 is continuous.
            if (strMonMode.equals(guidanceHandle.getGuidance("CONTINUOUS_MODE"))) {
                iMonMode = 1;
            } else if (strMonMode.equals(guidanceHandle.getGuidance("PERIOD_MODE"))) {
                iMonMode = 0;
            } else {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "getMonMode", "Monitoring Mode Err");
            }
        }
        return iMonMode;
    }

    /**
     * モニタリングモード か連続モードどうかモード表示文字列を
     * @param iRelocate モニタリングモード・連続モード
     * @return モード表示文字列
     */
    public String getStrMonMode(int iRelocate) {
        String strRet = "?";
        // Any code other than 0 or 1 gives "?".
        switch (iRelocate) {
            case 0:
                strRet = guidanceHandle.getGuidance("PERIOD_MODE");
                break;
            case 1:
                strRet = guidanceHandle.getGuidance("CONTINUOUS_MODE");
                break;
            default:
                break;
        }
        return strRet;
    }

    /**
     * 階層プール判定
     * @param poolDtl プールデータ
     * @return true:階層プール false:階層プールではない
     */
    public boolean isPoolTypeHDT(SJmoPoolDetail poolDtl) {
        boolean blRtn = false;
        if (null != poolDtl) {
            byte byPoolKind = poolDtl.getPoolKind();
            // Hierarchical only when the pool kind is 2 and bit 0x80 of the tier control info is
            // set. Null gives false.
            if (2 == byPoolKind) {
                int iTierControlInfo = poolDtl.getITierControlInfo();
                if (0 != (iTierControlInfo & 0x80)) {
                    blRtn = true;
                }
            }
        }
        return blRtn;
    }

    /**
     * 対象プールリソースグループ抽出
     * @param poolDtlList プール情報一覧
     * @param ldevDtlList LDEV情報一覧
     * @param user User情報
     * @param rsg リソースグループ一覧
     * @return 対象リソースグループ内のプール情報一覧
     */
    public static List<SJmoPoolDetail> extractAvailablePoolList(List<SJmoPoolDetail> poolDtlList, List<SJmoLdevDetail> ldevDtlList, SJctrUserController user,
            SJmoRSGgetAllRsgs rsg) {
        List<SJmoPoolDetail> extractPoolDtlList = new ArrayList<SJmoPoolDetail>();

        if (null == poolDtlList
            || 0 == poolDtlList.size()
            || null == ldevDtlList
            || 0 == ldevDtlList.size()
            || null == user
            || null == rsg) {
            // Null or empty input returns poolDtlList itself, which may be null, without
            // filtering.
            return poolDtlList;
        }

        // RsourceGroupUtilityを生成
        SJctrResourceGroupUtility util = new SJctrResourceGroupUtility(user, rsg);

        // ユーザがアクセス可能なリソースグループが含むプール情報だけ抽出
        for (int iCnt = 0; iCnt < poolDtlList.size(); iCnt++) {
            SJmoPoolDetail poolDtl = poolDtlList.get(iCnt);

            int iPoolID = poolDtl.getPoolId();

            for (int iCntLdev = 0; iCntLdev < ldevDtlList.size(); iCntLdev++) {
                SJmoLdevDetail ldevDtl = ldevDtlList.get(iCntLdev);

                // Only the first pool volume found for a pool decides access. If that one LDEV is
                // outside the user's groups, the pool is dropped even if others are inside. Pools
                // with no pool volume in ldevDtlList are dropped.
                if (ldevDtl.getbPoolVol() && iPoolID == ldevDtl.getSPoolID()) {
                    List<SJmoLdevDetail> poolVolList = new ArrayList<SJmoLdevDetail>();
                    poolVolList.add(ldevDtl);

                    List<SJmoLdevIndex> ldevIdxList = util.extractLdev(poolVolList);
                    if (0 < ldevIdxList.size()) {
                        extractPoolDtlList.add(poolDtl);
                    }
                    break;
                }
            }
        }

        return extractPoolDtlList;
    }

    /**
     * 対象LDEVリソースグループ抽出
     * @param ldevList LDEV一覧
     * @param user User情報
     * @param rsg リソースグループ一覧
     * @return 対象リソースグループ内のLDEV一覧
     */
    public static List<SJmoLdevDetail> extractAvailableLdevList(List<SJmoLdevDetail> ldevList, SJctrUserController user, SJmoRSGgetAllRsgs rsg) {
        List<SJmoLdevDetail> extractLdevList = new ArrayList<SJmoLdevDetail>();

        if (null == ldevList
            || 0 == ldevList.size()
            || null == user
            || null == rsg) {
            // Null or empty input returns ldevList itself unfiltered.
            return ldevList;
        }

        SJctrResourceGroupUtility util = new SJctrResourceGroupUtility(user, rsg);

        // ユーザがアクセス可能なリソースグループが含むLDEVだけ抽出
        List<SJmoLdevIndex> ldevIdxList = util.extractLdev(ldevList);
        for (int iCnt = 0; iCnt < ldevIdxList.size(); iCnt++) {
            // Each returned index must be an SJmoLdevDetail, or the cast throws
            // ClassCastException.
            extractLdevList.add((SJmoLdevDetail)(ldevIdxList.get(iCnt)));
        }

        return extractLdevList;
    }

    /**
     * 指定LDEV所属リソースグループのLDEV一覧のみを対象とした抽出
     * @param ldevIdx 指定LDEV情報
     * @param ldevList LDEV一覧
     * @param user User情報
     * @param rsg リソースグループ一覧
     * @return 対象LDEV一覧
     */
    public static List<SJmoLdevDetail> extractRsgLdevList(SJmoLdevIndex ldevIdx, List<SJmoLdevDetail> ldevList, SJctrUserController user, SJmoRSGgetAllRsgs rsg) {
        List<SJmoLdevDetail> extractLdevList = new ArrayList<SJmoLdevDetail>();

        if (null == ldevIdx
            || null == ldevList
            || 0 == ldevList.size()
            || null == user
            || null == rsg) {
            // Null or empty input returns ldevList itself unfiltered.
            return ldevList;
        }

        try {
            SJctrResourceGroupUtility util = new SJctrResourceGroupUtility(user, rsg);

            int iRsgId = util.getRsgId(ldevIdx);

            SJmoRSGgetAllRsgs rsgCheck = new SJmoRSGgetAllRsgs();
            ArrayList<SJmoRSGgetRsg> rsglistCheck = new ArrayList<SJmoRSGgetRsg>();

            // 取得したLUN情報と所属Resource Group IDからResource Group一覧取得
            ArrayList<SJmoRSGgetRsg> rsglist = rsg.getRsgs();

            // 該当するリソースグループ情報を一設定
            for (int iCnt = 0; iCnt < rsglist.size(); iCnt++) {
                // The new group set holds at most the one group that owns ldevIdx, added as a
                // clone. With no match the set is empty and is still passed on.
                if (iRsgId == rsglist.get(iCnt).getRsgInfo().getRsgId()) {
                    SJmoRSGgetRsg rsgClone = (SJmoRSGgetRsg)(rsglist.get(iCnt).clone());
                    rsglistCheck.add(rsgClone);
                    break;
                }
            }
            rsgCheck.setRsgs(rsglistCheck);
            extractLdevList = extractAvailableLdevList(ldevList, user, rsgCheck);
        } catch (Exception exp) {
            // 例外発生時は抽出せず、元のLDEV一覧を返して処理を続行する
            exp.printStackTrace();
            // Any exception, including from clone or getRsgId, returns the full input list.
            extractLdevList = ldevList;
        }

        return extractLdevList;
    }

    /**
     * 拡張Pool１つｎに対して「混合可」or「混合不可」
     * 引数：拡張Poolに該当するPool種別
     * 
     */
    public boolean bRaidLevMix(HashMap driveKeyMap, boolean extCacheModeMixFlg) {

        // An empty map gives false.
        boolean bRaidLevelMixable = false;
        String strMixDriveKey = "";
        String strMixRaidLevKey = "";

        // The reference name is the LDEV RAID level name derived from pool RAID level 8; any other
        // RAID key counts as mixable at once.
        String strExtRaidLevel = dataChange.getRAIDLevelName(getLdevRaidLvFromPoolRaidLv(8));

        List MixDriveKeyList = getAllMapkey(driveKeyMap);
        for (int iCnt = 0; iCnt < MixDriveKeyList.size(); iCnt++) {
            strMixDriveKey = (String)MixDriveKeyList.get(iCnt);
            HashMap MixRiadLevkeyMap = getMapFromMap(driveKeyMap, strMixDriveKey);
            List MixRaidLevKeyList = getAllMapkey(MixRiadLevkeyMap);
            for (int iCount = 0; iCount < MixRaidLevKeyList.size(); iCount++) {
                strMixRaidLevKey = (String)MixRaidLevKeyList.get(iCount);
                if (!strMixRaidLevKey.equals(strExtRaidLevel)) {
                    bRaidLevelMixable = true;
                    break;
                } else {
                    // When every key equals the reference name, mixing is allowed only if the flag
                    // is set or some list holds a cache-mode external volume. Lists built by
                    // createDriveTypeRpmMap are empty, so that check gives false for them.
                    if (extCacheModeMixFlg != false) {
                        bRaidLevelMixable = true;
                        break;
                    } else {
                        List raidLevelLdevList = getListFromMap(MixRiadLevkeyMap, strMixRaidLevKey);
                        if (checkExtVolCacheMode(raidLevelLdevList)) {
                            bRaidLevelMixable = true;
                            break;
                        }
                    }
                }
            }
            if (bRaidLevelMixable) {
                break;
            }
        }
        return bRaidLevelMixable;
    }

    /**
     * キャッシュモードが有効な外部ボリュームを含むか否か
     * @param ldevDtlList Pool に属するLdevリスト
     * @return true：キャッシュモードが有効な外部ボリュームを含む false：含まない
     */
    public boolean checkExtVolCacheMode(List<SJmoLdevDetail> ldevDtlList) {

        boolean bRet = false;

        for (int iLdCnt = 0; iLdCnt < ldevDtlList.size(); iLdCnt++) {
            SJmoLdevDetail ldevDetail = ldevDtlList.get(iLdCnt);

            // Only volume type 1 with cache mode on counts. An empty list gives false.
            if (ldevDetail.getByVolumeType() == 1 && ldevDetail.getbCasheMode()) {
                bRet = true;
                break;
            }
        }

        return bRet;
    }

}
