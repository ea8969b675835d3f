/*
 * Fills the unmap-LUNs confirmation table from the SJctrUnmapLUNsConfirmData cached under that
 * name in the data controller's proxy, rather than from fetched results. setModelData ignores the
 * fetched map and passes an empty one to the superclass. It then registers the port, host group,
 * iSCSI target, port-LUN, LDEV, LUSE and nickname lists saved in the confirmation object as basic
 * data under the SJctrUnmapLUNsDC key classes. getBasicDataList returns that object's LU path
 * list, sorted, as the rows, and initTable defines ten columns for each path.
 */
package lanvivan.sn2.controller.wizard.lunm.unmapluns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeColumnFromPortLunInfoTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 確認画面テーブルモデル
 * 
 */
public class SJctrConfirmTableModel extends SJctrTableDataModel {

    /**
     * コラムヘッダキー値
     */
    public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
    public static final String KEY_COL_LUNID = "COM_COL_LUNID";
    public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";
    public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";
    public static final String KEY_COL_HGNAME_ITALIAS = "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";
    public static final String KEY_COL_ITNAME = "COM_COL_ISCSI_TARGET_NAME";
    public static final String KEY_COL_LDEVCAP = "COM_COL_LDEVCAP";
    public static final String KEY_COL_LDEVATTR = "COM_COL_LDEVATTR";
    public static final String KEY_COL_ALUASTATE = "COM_COL_ALUASTATE";
    public static final String KEY_TOTAL_CAPACITY = "COM_TOTAL_CAPACITY";

    /**
     * SJctrConfirmTableModelコンストラクタ
     */
    public SJctrConfirmTableModel() {
        super(false);
    }

    /**
     * 使用しない
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // Returns a new empty filter list on each call.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    /**
     * 使用しない
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // No range is supplied for any kind.
        return null;
    }

    /**
     * テーブル列を設定
     */
    @Override
    protected void initTable() {
        // ポートネーム
        addColumn(new SJctrPortNameColumnFromPortLunTableKey(KEY_COL_PTNAME));

        // LUNID
        addColumn(new SJctrLunIdColumnFromPortLunTableKey(KEY_COL_LUNID));

        // LDEVID
        addColumn(new SJctrLdevIdColumnFromPortLunTableKey(KEY_COL_LDEVID));

        // LDEVネーム
        addColumn(new SJctrLdevNameColumnFromPortLunTableKey(KEY_COL_LDEVNAME));

        // HG名
        // ターゲット名
        SJctrHGNameColumnFromPortLunTableKey hgNameItAlias = new SJctrHGNameColumnFromPortLunTableKey(
                KEY_COL_HGNAME_ITALIAS);
        // This column gets a parts ID in addition to its header key. The header key covers both a
        // host group name and an iSCSI target alias.
        hgNameItAlias.setPartsId("HG_NAME_ISCSI_TARGET_ALIAS");
        addColumn(hgNameItAlias);

        // ターゲットネーム
        addColumn(new SJctrIscsiTargetNameColumnFromPortLunTableKey(KEY_COL_ITNAME));

        // LDEV容量
        addColumn(new SJctrCapacityColumnFromPortLunTableKey(KEY_COL_LDEVCAP));

        // LDEV属性
        addColumn(new SJctrLdevAttributeColumnFromPortLunInfoTableKey(KEY_COL_LDEVATTR));

        // ALUAアサインメトリックアクセスステート
        addColumn(new SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey(KEY_COL_ALUASTATE));

        // T10PI
        addColumn(new SJctrT10PiColumnFromPortLunTableKey("COM_COL_T10PI"));
    }

    /**
     * テーブルにセットされる対象のリストを取得する
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        // 確認用データから削除対象のLUパス一覧を取得する

        List<?> confirmDataList = getDataController().getProxy().getCache("SJctrUnmapLUNsConfirmData");
        // The cache is looked up by a class-name string. get(0) and the cast run without checks,
        // so at least one SJctrUnmapLUNsConfirmData must already be cached.
        SJctrUnmapLUNsConfirmData confirmData = (SJctrUnmapLUNsConfirmData) confirmDataList.get(0);
        List<SJctrPortLunTableKey> retList = confirmData.getDelLuPathList();
        // Collections.sort reorders the returned list itself by SJctrPortLunTableKey's natural
        // ordering. The rows therefore appear in that order, whatever order the paths were
        // collected in.
        Collections.sort(retList);
        return retList;
    }

    /**
     * 各GET-DirectとGET-Indirectとの比較結果保持リストをキャッシュにセットする。
     * 
     * @param models
     *            GET-DirectとGET-Indirectを保持するWrapper
     */
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

        // The models argument is ignored. Passing an empty map to the superclass means no fetched
        // result is stored as model data.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();

        super.setModelData(map); // 取得結果は使用せず、空のMapを渡す

        // LUN Path削除の確認用データ初期化
        List<?> confirmDataList = getDataController().getProxy().getCache("SJctrUnmapLUNsConfirmData");
        // Reads the same cache entry as getBasicDataList, so the same rule applies: the entry must
        // be present before this runs.
        SJctrUnmapLUNsConfirmData confirmData = (SJctrUnmapLUNsConfirmData) confirmDataList.get(0);

        // 選択画面用
        setBasicData(SJctrUnmapLUNsDC.KEY_CLASS_MPORTDETAIL, confirmData.getPortDetail());
        // Each call pairs a key class constant from SJctrUnmapLUNsDC with the matching list saved
        // in the confirmation data. This table therefore works from the saved data instead of new
        // query results.
        setBasicData(SJctrUnmapLUNsDC.KEY_CLASS_MPORTHGINFO, confirmData.getPortHostGroupInfo());
        setBasicData(SJctrUnmapLUNsDC.KEY_CLASS_MPORTITINFO, confirmData.getPortIscsiTargetInfo());
        setBasicData(SJctrUnmapLUNsDC.KEY_CLASS_MPORTLUNINFO, confirmData.getPortLunInfo());
        setBasicData(SJctrUnmapLUNsDC.KEY_CLASS_MLDEVDETAIL, confirmData.getLdevDetail());
        setBasicData(SJctrUnmapLUNsDC.KEY_CLASS_MLUSEINFO, confirmData.getLdevLuseInfo());
        setBasicData(SJctrUnmapLUNsDC.KEY_CLASS_MLDEVNICKINFO, confirmData.getLdevNickInfo());

    }

}
