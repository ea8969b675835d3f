/*
 * Backs a dialog that moves a set of selected LUN paths to new LUN IDs, starting from one value
 * the user types. checkStartData takes the selected entries from the cache and seeds the input box
 * with their lowest LUN. checkEndData parses the input in the session's decimal or hexadecimal
 * notation. Then, for each port and host group, it walks the free LUNs upward from that start,
 * asks the resource utility to approve each candidate, and caches the resulting list. initGuidance
 * sets the notation flag that both checks depend on. getModelDirect registers a port LUN
 * information request, and checkEndData reads port LUN data from the cache under that same class
 * key.
 */
package lanvivan.sn2.controller.wizard.lunm.comdialog.changelunid;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLuPathLdevIndex;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLUNsSubWizard;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLun;

/**
 * @brief LUNID変更ダイアログデータコントローラ
 */
public class SJctrChangeLunIdDC extends SJctrDialogDataController {
    //-------------------------------------------------------------------------
    // Define
    //-------------------------------------------------------------------------
    // Disp ID
    private static final int DISP_ID = 33595396;

    // Data Object Key
    private static final String KEY_LUN = "COM_LUN";
    private static final String KEY_FOOTER = "COM_FOOTER";
    /**
     * Written by initGuidance as the inverse of the decimal-notation flag.
     */
    private static final String KEY_LUN_HEX = "COM_LUN_HEX"; // 16進数表記のFlg

    // LUNID
    public static int LUNID_MAX = SJctrPortUtility.PORT_LUN_MAX - 1;

    /** 選択したLUN情報格納クラスKey */
    public static final Class<?> KEY_SELECTPATHLDEV = SJctrSelectPathLdev.class;
    /** 変更後LUN-LDEV IDマップ格納クラスKey */
    public static final Class<?> KEY_CHANGELUNDATA = SJctrChangeLun.class;

    /** エラーコード(選択したLUN情報が不正) */
    public static int CHANGELUNID_ERR1 = 107001;
    /** エラーコード(開始LUNの範囲チェックエラー) */
    public static int CHANGELUNID_ERR2 = 105086;
    /** エラーコード(バリデーションエラー) */
    public static int CHANGELUNID_ERR3 = 105087;
    /** エラーコード(連続的に変更できなかった) */
    public static int CHANGELUNID_ERR4 = 109203;


    /** LUN 10進数表記 */
    private boolean bLunIdDec;

    //-------------------------------------------------------------------------
    // Objects
    //-------------------------------------------------------------------------
    /** LU選択したペア情報 */
    private List<SJctrLuPathLdevIndex> selectData = null;
    /** 変更後のLUN-LDEV情報 */
    private List<SJctrLuPathLdevIndex> changeData = null;
    //-------------------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------------------
    public SJctrChangeLunIdDC() throws SJcException {
        super(DISP_ID);
        // データオブジェクトモデル生成
        initDataModel();
    }

    /**
     * @brief データモデル初期化
     */
    private void initDataModel() {
        // The text box holds the start LUN: checkStartData fills it with a default and
        // checkEndData parses it.
        addDataObjectModel(KEY_LUN, new SJctrTextBoxDataModel());
        addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(
                SJctrFooterDataModel.BGO_OKCANCEL));
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.local.SJctrDisplayDataController#initGuidance()
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        String strLabel = "";
        SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataObjectModel(KEY_LUN);

        // This is the only place the notation flag is set; checkEndData and getDefaultStartLun
        // read it, and until this runs it is false, meaning hexadecimal.
        bLunIdDec = isLunIdNotationDec();

        if (bLunIdDec) {
            strLabel = "(" + util.getGuidance("LUNM", "DISP_LUN_MIN_DEC")
                + SJctrPortUtility.STR_HYPHEN
                + util.getGuidance("LUNM", "DISP_LUN_MAX_DEC") + ", "
                + util.getGuidance("COMMON", "DECIMAL_INPUT") + ")";
        } else {
            strLabel = "(" + util.getGuidance("LUNM", "DISP_LUN_MIN")
            + SJctrPortUtility.STR_HYPHEN
            + util.getGuidance("LUNM", "DISP_LUN_MAX") + ", "
            + util.getGuidance("COMMON", "HEXADECIMAL_INPUT") + ")";

        }
        textBox.setLabel(strLabel);

        // Stores true when input is hexadecimal, the inverse of bLunIdDec.
        getManageData().setData(KEY_LUN_HEX, !bLunIdDec);
    }
    //-------------------------------------------------------------------
    // ダイアログや画面の開始チェック
    //-------------------------------------------------------------------
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrDialogDataController#checkStartData()
     */
    @Override
    public boolean checkStartData() {
        boolean ret = true;
        // The selection must be a non-empty list in which every element is an
        // SJctrLuPathLdevIndex; otherwise an exception carrying CHANGELUNID_ERR1 is thrown, so
        // this method returns true whenever it returns.
        List<?> targetList = (List<?>)getCache(KEY_SELECTPATHLDEV);
        if (targetList == null) {
            ret = false;
        } else if (targetList.size() == 0) {
            ret = false;
        } else {
            for (Object targetData: targetList) {
                if (!(targetData instanceof SJctrLuPathLdevIndex)) {
                    ret = false;
                    break;
                }
            }
        }
        if (!ret) {
            // エラーの場合には例外をthrow

            // エラーコード作成
            SJctrError err = new SJctrError(10, 22,
                    CHANGELUNID_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }

        // The unchecked cast is backed by the per-element instanceof check above.
        this.selectData = (List<SJctrLuPathLdevIndex>)targetList;

        // 初期値セット
        SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataObjectModel(KEY_LUN);
        // Seeds the box with the lowest selected LUN, formatted in the current notation.
        textBox.setValue(getDefaultStartLun());

        return ret;
    }

    //-------------------------------------------------------------------
    // 正常入力データチェック
    //-------------------------------------------------------------------
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrDialogDataController#checkEndData()
     */
    @Override
    public boolean checkEndData() {
        boolean ret = true;
        boolean continuousFlg = true;

        // 開始LUNがただしいかチェック
        SJctrTextBoxDataModel textbox = (SJctrTextBoxDataModel)getDataObjectModel(KEY_LUN);
        String startLunStr = textbox.getValue();
        int startLun = -1;
        // Parsing uses the session notation: in hexadecimal "1F" gives 31, while in decimal "1F"
        // fails and throws CHANGELUNID_ERR3.
        try {
            if (bLunIdDec) {
                startLun = Integer.parseInt(startLunStr, 10);
            } else {
                startLun = Integer.parseInt(startLunStr, 16);
            }
        } catch (NumberFormatException e) {
            ret = false;
            SJctrError err = new SJctrError(10, 22,
                    CHANGELUNID_ERR3);
            SJcException exp = err.createException();
            throw exp;
        }
        // 範囲チェック
        if (startLun < 0 || LUNID_MAX < startLun) {
            // Values below 0 or above LUNID_MAX (PORT_LUN_MAX - 1) throw CHANGELUNID_ERR2 before
            // any LUN is assigned.
            ret = false;
            SJctrError err = new SJctrError(10, 22,
                    CHANGELUNID_ERR2);
            SJcException exp = err.createException();
            throw exp;
        }

        // 台数 + 連続したLUNがあるかチェック
        if (ret) {
            // changeData is rebuilt on every call, so a repeated OK does not keep entries from an
            // earlier attempt.
            changeData = new ArrayList<SJctrLuPathLdevIndex>(selectData.size());

            // Each group shares one port and host group, so free LUNs are computed per group.
            List<List<SJctrLuPathLdevIndex>> targetList = divisionPathLdevIndex(selectData);

            List portLunList = (List)getCache(SJmoGetPortLunInfo.class);
            for(List<SJctrLuPathLdevIndex> pathLdevList: targetList) {
                short port = pathLdevList.get(0).getPort();
                short hg = pathLdevList.get(0).getHostGroup();
                // 変更対象になるポートとホストグループのLUNを取得
                SJmoPortIndex portIndex = new SJmoPortIndex();
                portIndex.setSPort(port);
                // Requires portLunList sorted by port index and holding an entry for this port;
                // otherwise binarySearch returns a negative index and get fails.
                int index = Collections.binarySearch(portLunList, portIndex);
                SJmoPortLunInfo portLun = (SJmoPortLunInfo)portLunList.get(index);
                ArrayList<SJmoPortLunDetail> portLunDtlList =
                    portLun.getAlHostGroupLun(hg);
                // Free LUNs for this host group, counting the group's own current LUNs as free.
                BitSet lunBitSet = getLunBitSet(portLunDtlList, pathLdevList);
                int changeNum = pathLdevList.size();
                // Example: start 5, three entries, free bits 5, 6 and 8; the slice from 5 to 8 has
                // cardinality 2, not 3, so continuousFlg turns false.
                BitSet bit = lunBitSet.get(startLun, startLun + changeNum);
                continuousFlg &= (bit.cardinality() == changeNum);

                List<SJmoRscUtilLun> lunUtilList =
                    (List<SJmoRscUtilLun>)getCache(SJctrMapLUNsSubWizard.KEY_LUN_UTIL_DATA);
                // Only the first resource utility in the cached list is used.
                SJmoRscUtilLun rscUtilLun = (SJmoRscUtilLun)lunUtilList.get(0);

                // リソースユーティリティクラスをリセット
                resetRscUtil();
                // The reset and the clearing of reserved data happen once per group, before any
                // LUN of that group is checked.
                rscUtilLun.clearRsvData();

                int lunIndex = 0;
                    for(SJctrLuPathLdevIndex pathLdev: pathLdevList) {
                        int checkRet = 3;
                        // Each entry restarts its search at startLun; LUNs already taken by
                        // earlier entries were cleared from the bitset, so they are skipped.
                        lunIndex = startLun;
                        while (true) {
                            lunIndex = lunBitSet.nextSetBit(lunIndex);
                            // Running out of free LUNs below PORT_LUN_MAX throws CHANGELUNID_ERR3,
                            // so no partial change list is cached.
                            if (lunIndex == -1 || lunIndex >= SJctrPortUtility.PORT_LUN_MAX) {
                                ret = false;
                                SJctrError err = new SJctrError(10, 22,
                                    CHANGELUNID_ERR3);
                                SJcException exp = err.createException();
                                throw exp;
                            }
                            // Only a result of 0 accepts the candidate; 3 also marks the result
                            // non-contiguous, and any other code just moves on to the next free
                            // LUN.
                            checkRet =
                                rscUtilLun.chkLunID(pathLdev.getPort(),
                                    pathLdev.getHostGroup(),
                                    (short)lunIndex);
                            if (checkRet == 0) {
                                // The new entry keeps the port, host group, LDKC, CU and LDEV and
                                // takes the chosen LUN; clearing its bit keeps later entries off
                                // it.
                                SJctrLuPathLdevIndex changeLun =
                                    new SJctrLuPathLdevIndex(pathLdev.getPort(), pathLdev.getHostGroup(),
                                            (short)lunIndex, pathLdev.getLdkc(), pathLdev.getCu(), pathLdev.getLdev());
                                // 使用済みに変更する
                                lunBitSet.clear(lunIndex);

                                // Entries are appended group by group, in each group's own order.
                                changeData.add(changeLun);
                                break;
                            } else if (checkRet == 3) {
                                // 空きLUNがなく連続したLUNが確保できなかった場合
                                continuousFlg = false;
                            }
                            lunIndex++;
                        }
                    }
            }
        }

        // The list cached under KEY_CHANGELUNDATA is the dialog's result for readers of that key.
        if (ret) {
            // 選択したLUNを保存
            putCache(KEY_CHANGELUNDATA, changeData);
        }

        // 連続した台数のLUNがなかった場合通知
        if (continuousFlg == false) {
            // A non-contiguous result only adds a notice dialog with CHANGELUNID_ERR4; the method
            // still returns true and the change list stays cached.
            SJcMessage msg = new SJcMessage(Integer.toString(10),
                                            Integer.toString(22), Integer.toString(CHANGELUNID_ERR4));
            SJctrRelatedDispDataObject related = createMsgDialog(msg);
            addUpdateDisp(related);
        }

        return ret;
    }

    /**
     * 空きLUNのビットが立ったBitSetを作成
     * @param portLunDtlList 使用中LUNのリスト
     * @param targetList 変更対象のLUN-LDEV
     * @return 空きLUN(変更対象のLUNを含む)のBitSet
     */
    private BitSet getLunBitSet(List<SJmoPortLunDetail> portLunDtlList,
            List<SJctrLuPathLdevIndex> targetList) {

        // Starts with every LUN from 0 to PORT_LUN_MAX - 1 marked free.
        BitSet lunBitSet = new BitSet(SJctrPortUtility.PORT_LUN_MAX);
        lunBitSet.set(0, SJctrPortUtility.PORT_LUN_MAX);

        for (SJmoPortLunDetail portLunDtl : portLunDtlList) {
            lunBitSet.clear(portLunDtl.getSLUN());
        }
        // Targets are set after used LUNs are cleared, so their own LUNs count as free. Example:
        // used 0, 1, 2 with a target on 1 leaves bit 1 and bits 3 upward set.
        for (SJctrLuPathLdevIndex target : targetList) {
            lunBitSet.set(target.getLun());
        }

        return lunBitSet;
    }

    /**
     * ポート、ホストグループ別けのList作成
     * @param portLdevList ポート、ホストグループ混合LUN-LDEVリスト
     * @return 分割されたLUNリスト
     */
    private List<List<SJctrLuPathLdevIndex>> divisionPathLdevIndex(
            List<SJctrLuPathLdevIndex> portLdevList) {

        // Groups entries by port and host group; a pair that appears again later is appended to
        // the same list object, which is added to the result only once.
        ArrayList<List<SJctrLuPathLdevIndex>> retList =
            new ArrayList<List<SJctrLuPathLdevIndex>>(portLdevList.size());

        ArrayList<SJctrLuPathLdevIndex> tmpList =
            new ArrayList<SJctrLuPathLdevIndex>(portLdevList.size());
        tmpList.addAll(portLdevList);

        int index = 0;
        HashMap<Integer, List<SJctrLuPathLdevIndex>> portHgmap =
            new HashMap<Integer, List<SJctrLuPathLdevIndex>>();

        while (index < tmpList.size()) {
            SJctrLuPathLdevIndex tmp = (SJctrLuPathLdevIndex)tmpList.get(index);
            short port = tmp.getPort();
            short hg = tmp.getHostGroup();
            // The port in the high 16 bits and the host group in the low bits form one map key.
            Integer key = new Integer((port << 16)|hg);
            Object pathLdevObject = portHgmap.get(key);

            ArrayList<SJctrLuPathLdevIndex> pathLdevList = null;
            if (pathLdevObject == null) {
                pathLdevList =
                    new ArrayList<SJctrLuPathLdevIndex>(tmpList.size() - index);
                portHgmap.put(key, pathLdevList);
            } else {
                pathLdevList = (ArrayList<SJctrLuPathLdevIndex>)pathLdevObject;
            }

            // Consumes the run of consecutive entries with this pair and advances index to the
            // first different one. Example: A(p1,h0), B(p1,h0), C(p2,h0), D(p1,h0) gives [[A, B,
            // D], [C]].
            for (int i = index; i < tmpList.size(); i++) {
                SJctrLuPathLdevIndex pathLdev =
                    (SJctrLuPathLdevIndex)tmpList.get(i);
                if (pathLdev.getPort() != port ||
                        pathLdev.getHostGroup() != hg) {
                    break;
                }
                pathLdevList.add(pathLdev);
                index++;
            }
            pathLdevList.trimToSize();
            // Only a newly created list is added, which keeps the groups in first-seen order.
            if (pathLdevObject == null) {
                retList.add(pathLdevList);
            }
        }
        retList.trimToSize();

        return retList;
    }

    // Server
    /**
     * get Model direct for getting server resource
     * @return set of server direct wrapper
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        // Adds a port LUN information request, with no range and an empty filter list, to the
        // superclass set.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // ポートLUN情報取得
        SJmoGetKind_IF kind = new SJmoGetPortLunInfo();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList =
            new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct =
            new SJmoGetDirect(kind, range, filterList);
        // gather registor
        set.add(new SJctrGetDirectWrapper(direct));

        return set;
    }

    /**
     * Returns the lowest selected LUN in the current notation, or an empty string when nothing is
     * selected; checkStartData ensures a non-empty selection before calling it.
     */
    private String getDefaultStartLun() {
        String start = "";
        if (selectData.size() > 0) {
            short lun = selectData.get(0).getLun();
            for (SJctrLuPathLdevIndex pathLdev : selectData) {
                short nextLun = pathLdev.getLun();
                if (lun > nextLun) {
                    lun = nextLun;
                }
            }
            if (bLunIdDec) {
                start = getComUtility().toDecString(lun);
            } else {
                start = getComUtility().toHexString(lun, 4, true);
            }
        }
        return start;
    }


    /**
     *
     * @return true: 10 false: 16
     */
    private boolean isLunIdNotationDec() {
        boolean bRet = false;
        // The notation is read from the owner's user session.
        SJbaseUserSessionInterface userSession = getOwner().getUserSession();
        bRet = SJctrPortUtility.isLunIdDecimal(userSession);
        return bRet;
    }
}
