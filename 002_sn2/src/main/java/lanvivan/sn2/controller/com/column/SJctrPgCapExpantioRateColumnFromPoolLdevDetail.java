/*
 * Table column for the pool tab that shows, for each pool LDEV row, the capacity expansion rate of
 * the physical PG holding that LDEV within its pool, plus a status icon. getNeedModelData computes
 * the rate once per pool and PG pair, caches it in poolPGExpantionRateMap, and sets iconId for the
 * row. toDispString turns the rate into text and records it in numMap, which getNumber then uses
 * for sorting. iconId is shared by all rows and overwritten per row, so getIconId reflects only
 * the most recent getNeedModelData call.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 *
 * POOLの構成物理PG単位での容量拡張率を表示するカラム.<br>
 * pool表示タブ上のテーブルで使用する.<br>
 * 容量拡張率と、その状態表現アイコンを表示する<br>
 */
public class SJctrPgCapExpantioRateColumnFromPoolLdevDetail
									  extends SJctrColumn
									 implements SJctrGetColumnIconCellObject.SJctrColumnGetIconIdIF{

	/** アイコンのId */
    private int iconId = 12295;
	/**
	 * Maps each display string to its rate so getNumber can sort by value; it is filled only by
	 * toDispString.
	 */
	private Map<String , Integer> numMap = null;
	/** POOLの構成物理PG単位での容量拡張率Map.<br>
     * POOLと物理PGの組み合わせごとに容量拡張率を保持する */
	private Map<String, Integer> poolPGExpantionRateMap = null;
    /** 拡張率を取得できない場合にマップに保持させる */
    private final int INVALID_VALUE = -1;



	/**
   	 * コンストラクタ.
 	 *
 	 * @param key このカラムにセットしたいカラム名に対応するキー
   	 */
	public SJctrPgCapExpantioRateColumnFromPoolLdevDetail(String key){
		super(key);
		setPartsId("PHYSICAL_PG_CAP_EXP_RATE");
	}

	/**
	 * このカラムのテーブルフィルタ種別を返す.<br>
	 * 
	 * @return フィルタ種別(0)<br>
	 * @throws なし。
	 */
	public  int getFilterType() {
		return 0;
	}



	/**
	 * このカラムのソート種別を返す.<br>
	 * 
	 * @return ソート種別(1)<br>
	 * @throws なし。
	 */
	public  int getSortType(){
		return 1;
	}


    /**
     * モデルのリストから当コントローラが必要とするModelクラスのみを抜き出して格納するリストを返す.<br>
     *
     * SJmoGetBasicData の　getXXListメソッドから取得されるListから<br>
     * 当コントローラが必要とするModel（データ）をのみを抽出するためにはその必要なデータが属するModelクラスを<br>
     * あらかじめ獲得しておかねばならない。<br>
     * 当テーブルの表示内容全般に必要なModelクラスと各コントローラ毎の必要なModelクラスが異なる場合に、<br>
     * このメソッドを使用する事で提供するメソッド.<br>
     *
     * @return このコントローラが必要とするデータ種類を格納するリスト(ModelクラスのClassのリスト)
     *
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){

        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

        list.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
        list.add(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
        list.add(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
        list.add(SJctrPoolUtility.KEY_CLASS_PG_DETAIL);
        list.add(SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL);
        list.add(SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF);

        return list;
    }

	/**
	 * テーブルデータの提供を行うモデルのListを取り出す.<br>
	 *
     * indexにはSJctrPoolLdevDetailを渡すこと.<br>
     * 当該PGにPOOL-VOLが無い場合は空のListを返す.<br>
     *
     * @param index  当該テーブルの共通要素を取得するためのインデックス
     * @param basicData 各データモデルを配列で包括しているモデルデータ
     * @return 容量拡張率を格納したList
     */
	public List<?> getNeedModelData(Object index , Map<Class<?> , List<?>> basicData){

		// map生成
		if(poolPGExpantionRateMap == null){
			// The cache is created lazily on the first call, sized by the table's row count, and
			// kept for every later row.
			int rowCount = getTable().getRowCount();
			poolPGExpantionRateMap = new HashMap<String, Integer>(rowCount);
		}

		// index must be an SJctrPoolLdevDetail, which supplies both the pool and the LDEV for the
		// row.
		SJctrPoolLdevDetail poolLdevDtl = (SJctrPoolLdevDetail) index;

		List<SJmoPoolDetail> poolDtlList = (List<SJmoPoolDetail>) basicData.get(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		List<SJmoPoolVolDetail> poolVolDtlList = (List<SJmoPoolVolDetail>) basicData.get(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
		List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>) basicData.get(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
		List<SJmoPgDetail> pgDtlList = (List<SJmoPgDetail>) basicData.get(SJctrPoolUtility.KEY_CLASS_PG_DETAIL);
		List<SJmoVdevDetail> vdevDtlList = (List<SJmoVdevDetail>) basicData.get(SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL);
		List<SJmoPgScatteredInfo> scPglList = (List<SJmoPgScatteredInfo>) basicData.get(SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF);

		int pgExpantionRate = INVALID_VALUE;

		List<Object> retList = new ArrayList<Object>();

		// アイコンid初期値
		int poolVolIconid = 12295;

		SJmoPoolDetail poolDtl = poolLdevDtl.getPoolDetail();
		SJmoLdevDetail ldevDtl = poolLdevDtl.getLdevDetail();
		SJmoPgIndex pgIndex = new SJmoPgIndex();
		// The PG index comes from the LDEV's FB4 and PG values, so all LDEVs on the same PG share
		// one cache entry per pool.
		pgIndex.setFB4(ldevDtl.getIFB4());
		pgIndex.setPG(ldevDtl.getIPG());

		// The cache key is the pool index's toString followed by the PG index's toString.
		String poolPgKey = getPoolPGKey(poolDtl, pgIndex);
		Integer getValue = poolPGExpantionRateMap.get(poolPgKey);

		if(getValue == null){
			// 物理PG－POOLマップにPOOLが所属しているか

			Map<SJmoPgDetail, List<SJmoPoolVolInfo>> pgPoolVolMap
				= SJctrPoolUtility.makePGPoolVolMapOnPg
				(
					poolDtl,
					poolVolDtlList,
					ldevDtlList,
					pgDtlList,
					scPglList,
					pgIndex
				);

			// When the PG holds no volumes for this pool, the default icon is set and an empty
			// list is returned. Nothing is cached, so this case is recomputed for every such row,
			// and toDispString shows "?".
			if(pgPoolVolMap.isEmpty()){
				// PG内ＤＰ ＶＯＬ無し
				setIconId(poolVolIconid);
				return Collections.emptyList();
			}

			// POOLの構成物理PG単位での容量拡張率取得
			SJmoPgDetail pgDtl = (SJmoPgDetail) pgPoolVolMap.keySet().toArray()[0];
			// Only the first key in the map's iteration order is used. The rate is computed only
			// when checkNF2KPG accepts that PG; otherwise INVALID_VALUE (-1) is cached.
			boolean isNF2KPG = SJctrPoolUtility.checkNF2KPG(pgDtl);

			if(isNF2KPG){
				// NF2Kの物理PGの場合のみ拡張率を計算

				List<SJmoPoolVolInfo> pgPoolVolList = pgPoolVolMap.get(pgDtl);
				// 物理PGに格納されたVDEV取得
				List<SJmoVdevDetail> scVdevDtlList = SJctrPoolUtility.getScatteredVdevDtlList(pgDtl, vdevDtlList, scPglList);
				pgExpantionRate = SJctrPoolUtility.getPGExpantionRate(poolDtl, scVdevDtlList, pgPoolVolList);
			}

			// MAPに登録
			poolPGExpantionRateMap.put(poolPgKey, pgExpantionRate);
		}else{
			// On a cache hit, the stored value is reused without rebuilding the PG and pool volume
			// map.
			pgExpantionRate = getValue;
		}

		// Rates of 0 or below keep the default icon 12295; only a positive rate picks an icon from
		// the pool and rate.
		if(0 < pgExpantionRate){
			poolVolIconid = SJctrPoolUtility.getPGPoolCapExpantionRateIconId(poolDtl, pgExpantionRate);
		}

		// The icon is set on every path, so a row never inherits the previous row's icon.
		setIconId(poolVolIconid);
		retList.add(pgExpantionRate);
		return retList;
	}

	private String getPoolPGKey(SJmoPoolIndex poolIndex , SJmoPgIndex pgIndex){
		// The two toString results are concatenated with no separator.
		StringBuffer buf = new StringBuffer();
		buf.append(poolIndex.toString());
		buf.append(pgIndex.toString());
		return buf.toString();
	}

	/**
	 * 当コントローラが担う表示セルのオブジェクト名称を、データからしてかるべき文字列に加工して返す.<br>
	 *
	 * 引数で与えられたリストの中に、自コンローラが担う行のデータが存在する筈のであるので<br>
	 * それを取出し、自コントローラが担っているカラムに表示するに要求される表示文字列を生成し<br>
	 * その結果strを返す.<br>
	 *
	 * @param dataList 表示のために必要なデータが格納されているもの.
	 * @return 表示文字列
	 */
	public String toDispString(List<?> dataList){
		// create map
		if(numMap == null){
			int rowCount = getTable().getRowCount();
			numMap = new HashMap<String, Integer>(rowCount);
		}

		String ret = "?";
		if(dataList.isEmpty() == false){

			// The element is the Integer that getNeedModelData added. For example, -1 gives "-"
			// and 0 gives SJctrComUtility.toDecString(0). An empty list skips this block, so "?"
			// is never put into numMap.
			int pgExpantionRate = ((Integer)dataList.get(0)).intValue();

			if(pgExpantionRate < 0){
				ret = "-";
			}else{
				this.getTable().getComUtility();
				ret = SJctrComUtility.toDecString(pgExpantionRate);
			}
			// ソート用マップに登録
			numMap.put(ret, pgExpantionRate);
		}

		return ret;
	}

	/**
	 * 表示用セルデータからursort用の人工的な数値を構成する.<br>
	 * @param   dat 当該セルに対するテーブルデータ
	 * @return  整数型になるべきこの対象の数値
	 */
	protected long getNumber(Map<String , Object> dat) {
        // Strings missing from numMap return -2, so in ascending order "?" cells (-2) come before
        // "-" cells (-1), which come before real rates. numMap is created only in toDispString,
        // which must run first.
        long ret = -2;
		String strNum = getString(dat);
		Integer value = numMap.get(strNum);
		if(value != null){
			ret = value.intValue();
		}
        return ret;
	}

    /**
     * 当コントローラが表示するイメージアイコンの ID を設定する.<br>
     *
     * SJctrGetColumnIconCellObject.SJctrColumnGetIconIdIF クラスに定義される<br>
     * 処理の実装.<br>
     *
     * @param iconId
     */
    public void setIconId(int iconId){
        // Called from getNeedModelData for each row, so the value belongs to the row processed
        // most recently.
        this.iconId = iconId;
    }

   /**
     * 当コントローラが表示するイメージアイコンの ID を取得する.<br>
     *
     * SJctrGetColumnIconCellObject.SJctrColumnGetIconIdIF クラスに定義される<br>
     * 処理の実装.<br>
     * このメソッドはこのコントローラにセットされたアイコンIDを返す.<br>
     *
     * @return アイコンID
     * @throws なし
     */
    public int getIconId(){
        return this.iconId;
    }
}
