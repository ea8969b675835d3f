/*
 * Computes the recommended pool capacity for the PG that each LDEV row belongs to. Results are
 * cached per PG key, so rows in the same PG share one calculation. The base value is the sum of
 * the physical max LBA of the PG's scattered VDEVs. When the pool has an NF2K PG pool volume, that
 * sum is scaled by the pool's recommended expansion rate, and the LBA already taken by the PG's
 * pool volumes is subtracted. toDispString formats the cached LBA value, and getNumber reads it
 * back from the cache, or returns -2 if this PG was never computed.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 * <Strong>SJmoLdevDetailデータ・コレクションから推奨容量を算出するクラス</Strong>
 * PG単位の推奨容量を文字列に編集する
 */
public class SJctrWarnLdevRecommendedCapFromLdevDetail extends SJctrCapacityColumn {

	/**
	 * Sorted keys of the PG-to-pool-volume map. The list is built on the first getRecommendCap
	 * call and reused after that, so later calls search this first snapshot.
	 */
	private List<SJmoPgDetail> pgDtlList = null;
	/**
	 * Cache from PG index string to recommended capacity in LBA. It starts as the shared immutable
	 * empty map and is replaced with a HashMap before the first put.
	 */
	public Map<String, Long> capMap = Collections.emptyMap();
    /**
     * コンストラクタ　親のコンストラクタを実行するだけです
     * @param key カラムのKEY
     */
    public SJctrWarnLdevRecommendedCapFromLdevDetail( String key ) {
        super(key);
        setPartsId("RECOMMENDED");
    }


    /**
     * このカラムに必要なデータの種別を取得するインターフェース
     * ここではPOOL詳細、VDEV詳細、PG Scattered情報を取得
     * @return 必要な情報データの種別のリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
        list.add(SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL);
        list.add(SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF);
        return list;
    }

    /**
     * このカラムに必要なデータのコレクションを取得するインターフェース
     * このコレクションはmodelData中のどのListか判別できるようにdataIndexを使用する。
     * @param index このカラムの対象データ
     * @param basicData このCtrで使用されるすべてのデータ・コレクションを保持するコレクション
     * @return 必要な情報データのコレクション
     */
    @Override
    public List<?> getNeedModelData( Object index, Map<Class<?>, List<?>> basicData) {
        List<Object> retList = new ArrayList<Object>();
        SJmoLdevDetail ldevDtl = (SJmoLdevDetail)index;
        //LDEVが属するPGのインデックスを作成
        SJmoPgIndex pgIndex = new SJmoPgIndex();
        pgIndex.setFB4(ldevDtl.getIFB4());
        pgIndex.setPG(ldevDtl.getIPG());

        String pgKey = pgIndex.toString();
        // A cache hit returns at once, so the VDEV sum and the recommendation are computed only
        // once per PG, whichever LDEV row asks first.
        Long capacity = capMap.get(pgKey);
    	if( capacity != null ){
    		retList.add(capacity);
    		return retList;
    	}

        //SCのVDEVトータルLBAサイズを取得します。
        long vdevCap = getScVDEVTortalPhyLbaSize(pgIndex, basicData);
        // Without pool detail data, or without an NF2K PG pool volume, the recommendation is just
        // the raw scattered VDEV capacity.
        long recommendCap = vdevCap;

        List<?> poolDtlList = basicData.get(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
        if (poolDtlList != null && !poolDtlList.isEmpty())
        {
            SJmoPoolDetail poolDtl = (SJmoPoolDetail)poolDtlList.get(0);
            // pool -> vol対象のLDEV情報
            List<SJmoPoolVolDetail> poolVolDtlList = (List<SJmoPoolVolDetail>)basicData.get(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
            List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>)basicData.get(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
            // Only this check switches to the rate-and-subtraction formula. poolVolDtlList and
            // ldevDtlList are read here only to feed the check.
            if (SJctrPoolUtility.hasNF2KPGPoolVol(poolDtl, poolVolDtlList, ldevDtlList)) {
                recommendCap = getRecommendCap(pgIndex, vdevCap, poolDtl, basicData);
            }
        }

        // キャッシュさせる
	   	if( capMap == Collections.EMPTY_MAP ){
	   		int rowCount = getTable().getRowCount();
	   		capMap = new HashMap<String, Long>( rowCount );
	   	}
        capMap.put(pgKey, recommendCap);

        retList.add(recommendCap);
        return retList;
    }

    /**
     * Sums getLVdevPhyMaxLba over the VDEVs that the pool utility reports as scattered for this
     * PG. An empty result gives 0.
     */
    private long getScVDEVTortalPhyLbaSize( SJmoPgIndex pgIndex, Map<Class<?>, List<?>> basicData) {
        List<SJmoVdevDetail> vdevDtlList = (List<SJmoVdevDetail>)basicData.get(SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL);
        List<SJmoPgScatteredInfo> scPGInfoList = (List<SJmoPgScatteredInfo>)basicData.get(SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF);
        //list of Scattered vdev data.
        List<SJmoVdevDetail> scVdevList = SJctrPoolUtility.getScatteredVdevDtlList(pgIndex, vdevDtlList, scPGInfoList);

        long vdevCap = 0;
        for (SJmoVdevDetail scVdev : scVdevList) {
            vdevCap += scVdev.getLVdevPhyMaxLba();
        }
        return vdevCap;
    }

    private long getRecommendCap(SJmoPgIndex pgIndex, long vdevCap, SJmoPoolDetail poolDtl, Map<Class<?>, List<?>> basicData) {
        List<SJmoPoolVolDetail> poolVolDtlList = (List<SJmoPoolVolDetail>)basicData.get(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
        List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>)basicData.get(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
        //拡張推奨容量
        int recommendExpantionRate = SJctrPoolUtility.getRecommendExpantionRate(poolDtl);
        Map<SJmoPgDetail, List<SJmoPoolVolInfo>> pgPoolVolMap = (Map<SJmoPgDetail, List<SJmoPoolVolInfo>>)basicData.get(SJctrPoolUtility.KEY_PG_POOLVOL).get(0);
        //pgDtlListは初回のみソート済みリストとして作成する
        if( pgDtlList == null ){
        	pgDtlList = new ArrayList<SJmoPgDetail>(pgPoolVolMap.keySet());
        	Collections.sort(pgDtlList);
        }
        // A negative result means the PG has no entry in the map, so poolVolPages stays 0 and
        // nothing is subtracted.
        int searchPg = Collections.binarySearch(pgDtlList, pgIndex);

        long poolVolPages = 0;
        if (0 <= searchPg) {
            SJmoPgDetail pgDtl = pgDtlList.get(searchPg);
            List<SJmoPoolVolInfo> poolVolList = pgPoolVolMap.get(pgDtl);
            for (SJmoPoolVolInfo poolVol : poolVolList) {
                poolVolPages += poolVol.getLPoolVolPages();
                // A head pool volume adds 100 header pages on top of its own page count.
                if (poolVol.isHeadPoolVol()) {
                    poolVolPages += 100;    //Headには100Page分のHeaderPageをプラスする
                }
            }
        }

        // Example: vdevCap 1000 at rate 120 gives 1000*120/100 = 1200. Three pool volumes
        // totalling 103 pages (including the 100 head pages), with a page size of 10, give
        // 103*10*2 = 2060 LBA. 1200 - 2060 is negative, so the result is clamped to 0. The
        // multiplication is done before the division, which keeps the integer rounding small.
        long recommendCap = vdevCap * recommendExpantionRate / 100;
        //Page単位の容量から、LBA単位の容量に変換する。
        long poolVolLba = poolVolPages * poolDtl.getPageSize() * 2;
        recommendCap -= poolVolLba;

        // A PG whose pool volumes already exceed the recommendation shows 0 instead of a negative
        // capacity.
        if (recommendCap < 0) {
            recommendCap = 0;
        }

        return recommendCap;
    }

    /**
     * 一度取得したデータを実際にテーブルに設定する前に、テーブルにセットする値の文字列
     * dataListはgetNeedModelData()で戻り値として取得されたArrayList
     * @param dataList getNeedModelDataで取得したオブジェクトの配列
     * @return 文字列に解釈し直したもの
     */
    @Override
    public String toDispString( List<?> dataList ) {
        String ret = "?";

        if (dataList != null && ! dataList.isEmpty()) {
            long lbaSize = (Long)dataList.get(0);
            SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();
            String select = getUnitSelect();
            // Unlike the pool-volume column, an empty unit selection here always means GB, with no
            // CYL fallback.
            SJctrCapacityUtility.UNIT unit = SJctrCapacityUtility.UNIT.GB;
            if (0 < select.length()) {
                unit = SJctrCapacityUtility.UNIT.valueOf(select);
            }
            String strCap = capaUtil.toString(lbaSize, unit);

            StringBuilder buf = new StringBuilder();
            buf.append(strCap);
            buf.append(" ");
            buf.append(capaUtil.getUnitString(unit));
            ret = buf.toString();
        }

        return ret;
    }

    /**
     * この行で利用する数値を取得する。
     * ただし、数値計算を行う派生クラスでは数値を取得する方法のオーバライドして対応するが、それでも実現できない場合は、この際実行の全処理の置き換えも行う必要がある
     * SJctrTableRender.updateOptionUnitFromRenderer(boolean isDisplayAll) で実際の処理を確認してください。
     * @param dat 行に紐づいたデータのコレクション
     * @return データの値（キャッシュにない場合は-2）
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        // -2 is returned when toDispString's data path has not yet cached this PG, so the caller
        // can tell that no value is present.
        long ret = -2L;

        SJmoLdevDetail ldevDtl = (SJmoLdevDetail)getPrimaryKeyObject(dat);
        //LDEVが属するPGのインデックスを作成
        SJmoPgIndex pgIndex = new SJmoPgIndex();
        pgIndex.setFB4(ldevDtl.getIFB4());
        pgIndex.setPG(ldevDtl.getIPG());

        Long pgPoolVolCap = capMap.get(pgIndex.toString());
        if (pgPoolVolCap != null) {
            ret = pgPoolVolCap;
        }

        return ret;
    }

}
