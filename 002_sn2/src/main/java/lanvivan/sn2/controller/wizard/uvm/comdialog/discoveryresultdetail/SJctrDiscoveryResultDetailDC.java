/*
 * Controls the dialog that shows the details of a discovery result. checkStartData reads three
 * cached arguments: the required list of volume infos to show, an optional array of dummy logical
 * paths, and a required result string. A result other than the "NORMAL" guidance text is split
 * into function, module and error codes; otherwise these keep their defaults built from 6, 22 and
 * 109020. getExtLunInfoTableBasicDataList, getdummyPath and the three code getters then serve the
 * values set up there, so checkStartData must run before them.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.discoveryresultdetail;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmDialogDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

public class SJctrDiscoveryResultDetailDC extends SJctrUvmDialogDataController {

    /** メッセージ */
    public static enum DISCOVERYRESULT_MSG implements SJctrNotifyState {
        VIEW_DISCOVERYRESULTDTL, //
        ;
    }

    /** ディスプレイID  */
    public final static int DISP_ID
            = 34664471;

    /** ダイアログへの引数(ExtLunInfo.SJmoExdVolumeInfo格納) */
    public final static String KEY_EXT_SELECT_DISCOVERY_DATA
            = "EXT_SELECT_DISCOVERY_DATA";
    /** ダイアログへの引数(EXDLogicalPath_Fiber(ダミー)格納) */
    public final static String KEY_EXT_LUN_DUMMY_LOGICALPATHS
            = "EXT_LUN_DUMMY_LOGICALPATHS";
    /** ダイアログへの引数(String格納 成功か失敗か) */
    public final static String KEY_EXT_DISCOVERY_RESULT = "EXT_LUN_DISCOVERY_RESULT";

    /** メッセージ。 */
    public static final String KEY_MESSAGE = "COM_MESSAGE";
    /** 表データ。 */
    public static final String KEY_TABLE   = "COM_TABLE";

    /** 未検出 */
    public static int EXT_NOT_FOUND_PARAM = 107001;
    /** 論理パスが存在する、論理パスは作成されない、共通のメッセージ(SUCCESS用) */
    public static int EXT_DISCOVERY_NORMAL = 109020;

    /** ダミー論理パス */
    private EXDLogicalPath_Fiber[] dummyLogicalPaths = null;

    /** エラーファンクションコード */
    private String function = SJctrComUtility.toPaddingZeroString(6,
            3);
    /** エラーモジュールコード */
    private String module = SJctrComUtility.toPaddingZeroString(22,
            2);
    /** 共通のエラー番号 */
    private String error = SJctrComUtility.toPaddingZeroString(EXT_DISCOVERY_NORMAL,
            6);

    /**
     * コンストラクタです。
     * 
     * @throws SJcException
     */
    public SJctrDiscoveryResultDetailDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
        initManager();
    }

    /**
     * データモデル初期化。
     */
    private void initDataModel() {
        addDataObjectModel(KEY_MESSAGE, new SJctrDiscoveryResultMessageModel());
        SJctrDiscoveryResultDetailTableModel tableModel = new SJctrDiscoveryResultDetailTableModel();
        addDataObjectModel(KEY_TABLE, tableModel);
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
    }

    private void initManager() {
        addManager(SJctrPhysicalPathManager.class);
        addManager(SJctrTargetPortManager.class);
    }

    /**
     * 物理パスマネージャーを返します。
     * 
     * @return SJctrPhysicalPathManager
     */
    public SJctrPhysicalPathManager getPhysicalPathManager() {
        return getManager(SJctrPhysicalPathManager.class);
    }

    /**
     * ターゲットポートマネージャーを返します。
     * 
     * @return SJctrTargetPortManager
     */
    public SJctrTargetPortManager getTargetPortManager() {
        return getManager(SJctrTargetPortManager.class);
    }

    /**
     * 拡張ＬＵＮデータテーブルが求めるデータリストを返します。
     * 
     * @return List<?>
     */
    public List<?> getExtLunInfoTableBasicDataList() {

        // Returns a new list holding the cached volume infos. It is empty when the argument is
        // missing or empty, so callers can change the list without touching the cache.
        List<Object> retList = new ArrayList<Object>();

        List<?> selectDataList = (List<?>) getCache(KEY_EXT_SELECT_DISCOVERY_DATA);

        if (selectDataList != null && selectDataList.size() != 0) {
            retList.addAll(selectDataList);
        }

        return retList;
    }

    @Override
    public boolean checkStartData() {
        boolean ret = true;

        List<?> targetList = (List<?>) getCache(KEY_EXT_SELECT_DISCOVERY_DATA);
        // A missing argument, or any element that is not an SJmoExdVolumeInfo, throws the
        // EXT_NOT_FOUND_PARAM error (function 6, module 22). An empty list passes this check.
        if (targetList == null) {
            // キャッシュが存在しない場合はエラーをスローする
            SJctrError err = new SJctrError(6, 22,
                    EXT_NOT_FOUND_PARAM);
            SJcException exp = err.createException();
            throw exp;
        } else {

            for (Object targetObj : targetList) {
                if (!(targetObj instanceof SJmoExdVolumeInfo)) {
                    // ＬＵＮ情報以外が格納されている場合はエラーをスローする
                    SJctrError err = new SJctrError(6, 22,
                            EXT_NOT_FOUND_PARAM);
                    SJcException exp = err.createException();
                    throw exp;
                }
            }
        }

        List<?> dummyPath = (List<?>) getCache(KEY_EXT_LUN_DUMMY_LOGICALPATHS);
        if (dummyPath != null) {
            // Only the first element is read, and it must be the whole EXDLogicalPath_Fiber array;
            // an element of another type throws ClassCastException.
            dummyLogicalPaths = (EXDLogicalPath_Fiber[]) dummyPath.get(0);
        }

        // ディスカバリ結果の取得
        List<?> resultInfo = (List<?>) getCache(KEY_EXT_DISCOVERY_RESULT);

        if (resultInfo != null) {
            String result = (String) resultInfo.get(0);
            // Any other string is cut at fixed positions: characters 0–2 give the function, 3–4
            // give the module, and index 6 onward gives the error, with index 5 skipped. For
            // example, "ABCDE-XYZ" gives "ABC", "DE" and "XYZ". A string shorter than six
            // characters makes substring throw.
            if (!result.equals(getComUtility().getGuidance("NORMAL"))) {

                function = result.substring(0, 3);
                module = result.substring(3, 5);
                error = result.substring(6);
            }

        } else {
            // A missing result string raises the same EXT_NOT_FOUND_PARAM error as a missing
            // volume list.
            SJctrError err = new SJctrError(6, 22,
                    EXT_NOT_FOUND_PARAM);
            SJcException exp = err.createException();
            throw exp;
        }


        return ret;
    }

    /**
     * ダミーパスを返します
     * 
     * @param priority インデックス
     * @return ダミー論理パス
     */
    public EXDLogicalPath_Fiber getdummyPath(int priority) {
        EXDLogicalPath_Fiber dummyPath = null;
        if ( dummyLogicalPaths != null) {
            // The priority is used directly as an array index, so a value outside the array throws
            // ArrayIndexOutOfBoundsException.
            dummyPath = dummyLogicalPaths[priority];
        }
        return dummyPath;
    }

    /**
     * Returns the default function code unless checkStartData parsed a result other than "NORMAL";
     * the module and error getters follow the same rule.
     */
    public String getFuncCode(){
        return function;
    }

    public String getModuleCode(){
        return module;
    }

    public String getErrorCode(){
        return error;
    }
}
