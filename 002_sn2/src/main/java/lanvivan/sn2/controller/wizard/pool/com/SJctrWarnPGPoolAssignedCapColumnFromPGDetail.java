/*
 * Shows, for each PG row, the pool capacity already assigned to that PG. getNeedModelData packs
 * the PG detail, the pool detail and the PG's pool-volume list into a list. toDispString then
 * works out the assigned pages, converts them to LBA through KB, caches both values per PG, and
 * formats them in the selected unit. getNumber and getPageNumber only read those caches, so they
 * depend on toDispString having run for the row. They return -2 when no value is found.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * <Strong>SJmoPOOLデータ・コレクションからPG単位のプール割り当て容量を算出するクラス</Strong>
 * 割り当て容量を文字列に編集する
 */
public class SJctrWarnPGPoolAssignedCapColumnFromPGDetail extends SJctrCapacityColumn {

	/**
	 * Per-PG caches of assigned pages and LBA, filled only by toDispString. They are created
	 * together on its first call and sized to the table's row count.
	 */
	private Map<String, Long> pageNumMap = null;
	private Map<String, Long> lbaNumMap = null;
	private static final String HALF_SPACE = " ";

    /**
     * コンストラクタ
     * @param key カラムのKEY
     */
    public SJctrWarnPGPoolAssignedCapColumnFromPGDetail(String key) {
        super(key);
        setPartsId("POOL_ASSIGNED");
    }

    /**
     * このカラムに必要なデータの種別を取得するインターフェース<br>
     * ここでは追加で必要な種別はないため、空リストを返す<br>
     * @return 必要な情報データの種別のリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /**
     * The column is forced to display as a virtual volume, whatever the basic data holds.
     */
    @Override
    public boolean hasDpVolume(Map<Class<?>, List<?>> basicData) {
    	// 常に「仮想ボリューム」として表示を行う
    	return true;
    }

    /**
     * このカラムに必要なデータのコレクションを取得するインターフェース<br>
     * [0] PG詳細、[1] プール詳細、[2] 該当PGのPoolVolList を返す<br>
     * @param index このカラムの対象データ
     * @param basicData このCtrで使用されるすべてのデータ・コレクションを保持するコレクション
     * @return 必要な情報データのコレクション
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        // The order of the list elements, PG detail then pool detail then pool-volume list, is the
        // contract that toDispString reads by position.
        List<Object> retList = new ArrayList<Object>();
        SJmoPgDetail pgDtl = (SJmoPgDetail)index;
        retList.add(pgDtl);

        List<?> poolDtlList = basicData.get(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
        SJmoPoolDetail poolDtl = (SJmoPoolDetail)poolDtlList.get(0);
        retList.add(poolDtl);

        List<SJmoPoolVolInfo> poolVolList = null;
        Map<SJmoPgDetail, List<SJmoPoolVolInfo>> pgPoolVolMap = (Map<SJmoPgDetail, List<SJmoPoolVolInfo>>)basicData.get(SJctrPoolUtility.KEY_PG_POOLVOL).get(0);
        // The map is keyed by SJmoPgDetail, so a PG that has no pool volumes produces a null third
        // element.
        poolVolList = pgPoolVolMap.get(pgDtl);
        retList.add(poolVolList);

        return retList;
    }

    /**
     * 一度取得したデータを実際にテーブルに設定する前に、テーブルにセットする値の文字列
     * dataListはgetNeedModelData()で戻り値として取得されたArrayListの配列<br>
     * [0] PgDetail<br>
     * [1] PoolDetail<br>
     * [2] 該当するPoolVolList<br>
     * @param dataList getNeedModelDataで取得したオブジェクトの配列
     * @return 文字列に解釈し直したもの
     */
    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?";
        // The maps are created here instead of in the constructor because the row count is only
        // known once the table exists.
        if (pageNumMap == null || lbaNumMap == null) {
            int rowCount = getTable().getRowCount();
            pageNumMap = new HashMap<String, Long>(rowCount);
            lbaNumMap = new HashMap<String, Long>(rowCount);
        }
        long assignedCapPage = 0;
        // Fewer than three elements leaves "?" and caches nothing for this PG, so getNumber later
        // returns -2.
        if (dataList != null && dataList.size() >= 3) {
            SJmoPgDetail pgDtl = (SJmoPgDetail)dataList.get(0);
            List<SJmoPoolVolInfo> poolVolList = (List<SJmoPoolVolInfo>)dataList.get(2);
            assignedCapPage = SJctrPoolUtility.getCapPOOLAssigned(poolVolList);
            SJmoPgIndex pgIndex = new SJmoPgIndex();
            pgIndex.setFB4(pgDtl.getFB4());
            pgIndex.setPG(pgDtl.getPG());
            pageNumMap.put(pgIndex.toString(), assignedCapPage);

            SJctrCapacityUtility capUtil = getTable().getComUtility().getCapacityUtility();
            SJmoPoolDetail poolDtl = (SJmoPoolDetail)dataList.get(1);
            long pageSize = poolDtl.getPageSize();
            // Pages times page size gives KB, which capUtil.valueOf converts to LBA. For example,
            // 5 pages of size 10 give 50 KB, which is cached as that KB value in LBA. Both caches
            // use the same PgIndex string key.
            long assignedCapKb = assignedCapPage * pageSize;
            long assignedCapLba = capUtil.valueOf(assignedCapKb, SJctrCapacityUtility.UNIT.KB);
            lbaNumMap.put(pgIndex.toString(), assignedCapLba);

            String select = getUnitSelect();
            SJctrCapacityUtility.UNIT unit = SJctrCapacityUtility.UNIT.GB;
            if (0 < select.length()) {
                unit = SJctrCapacityUtility.UNIT.valueOf(select);
            }
            StringBuffer buf = new StringBuffer();
            // The PAGE unit prints the raw page count. Any other unit formats the LBA value, so
            // the two representations stay consistent.
            if (unit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                //表示するものはカラムで設定されてる単位で表示
                buf.append(assignedCapPage);
            } else {
                //表示するものはカラムで設定されてる単位で表示
                buf.append(capUtil.toString(assignedCapLba, unit));
            }
            buf.append(HALF_SPACE);
            buf.append(capUtil.getUnitString(unit));
            ret = buf.toString();
        }

        return ret;
    }

    /**
     * この行で利用する数値を表すLBA値を取得する。<br>
     * 数値計算を行う派生クラスでは数値を取得する方法のオーバライドして対応するが、それでも実現できない場合は、この際実行の全処理の置き換えも行う必要がある<br>
     * SJctrTableRender.updateOptionUnitFromRenderer(boolean isDisplayAll) で実際の処理を確認してください。<br>
     * @param dat 行に紐づいたデータのコレクション
     * @return データの値（未取得の場合は-2）
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJmoPgDetail pgDtl = (SJmoPgDetail)getPrimaryKeyObject(dat);
        // The lookup key is the row PG detail's own toString, while toDispString stores values
        // under the PgIndex string.
        Long lbaCap = lbaNumMap.get(pgDtl.toString());
        if (lbaCap == null) return -2L;
        return lbaCap;
    }

    /**
     * この行で利用する数値を表すPage値を取得する。 <br>
     * このカラムでは論理容量を表すPage値を取得する<br>
     * @param dat 行に紐づいたデータのコレクション
     * @return データの値（未取得の場合は-2）
     */
    @Override
    protected long getPageNumber(Map<String, Object> dat) {
        // Reads the page cache that toDispString filled, and returns -2 when no entry exists.
        SJmoPgDetail pgDtl = (SJmoPgDetail)getPrimaryKeyObject(dat);
        Long pageCap = pageNumMap.get(pgDtl.toString());
        if (pageCap == null) return -2L;
        return pageCap;
    }
}
