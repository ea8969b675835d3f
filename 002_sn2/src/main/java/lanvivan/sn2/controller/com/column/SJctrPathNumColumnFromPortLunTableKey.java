/*
 * Path-count column for LUN rows keyed by SJctrPortLunTableKey. getNeedModelData builds an
 * SJmoLdevIndex from the row's port LUN detail and binary-searches the LDEV detail list for it.
 * toDispString formats the path count through the LDEV utility. Because the row data is no longer
 * an LDEV detail, sorting cannot take the number from the primary key as the parent's getNumber
 * does. Instead, toDispString records each display string with its path number in pathNumMap, and
 * getNumber reads that map back.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 *
 * テーブルカラムに対してパス数の数値表示を行うクラス.<br>
 */
public class SJctrPathNumColumnFromPortLunTableKey
  extends SJctrPathNumFromLdevDetailColumn
{
  /** 表示文字列からパス数を引くためのソート用マップ */
  protected HashMap<String,Integer> pathNumMap = null;

	/**
	 * コンストラクタ.
 	 *   本クラスでは引数key が コンストラクターの引数である key  を、
	 *   本パケージSJctrComUtilityの static メソッドの引数に指定して得られる戻り値を、
	 *   本テーブルタグの 列名とすることを前提としている。
	 *
	 * @param key このカラムにセットしたいカラム名に対応するキー
	 */
	public SJctrPathNumColumnFromPortLunTableKey(String key){
		super(key);
	}

    /*
     *  テーブルデータの提供に必要なModelクラスを提供.<br>
     *  <ul>
     *   <li> SJmoGetPortLunInfo クラス情報を提供する。
     *   <li> SJmoGetLdevDetail クラス情報を提供する。
     *  </ul>
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
    	List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortLunInfo.class);
        list.add(SJmoGetLdevDetail.class);
        return list;
    }


	/**
	 * テーブルデータの提供を行うモデルのListを取り出す.<br>
	 *
     * Modelはあらかじめ以下の点で整列済みとする(PointUp).<br>
     * <br>
     *  ①　SJmoGetLdevDetail　オブジェクトは昇順に整列されていること(SJmoLdevIndexのcompareToを採用)。<br>
     * <br>
     * 該当するLDEVが見つからない場合は、nullを格納したListを返す.<br>
     *
     * @param index  当該テーブルの共通要素を取得するためのインデックス
     * @param modelData 各データモデルを配列で包括しているモデルデータ
     * @return このコントローラが必要とするデータをListに格納したもの ,　格納順序など内容に関しては自由にできる。<br>
     *         但し、このときこれを受け取る toDispString() の引数のListの実装を同時に変更すること
     */
	public List<?> getNeedModelData(Object index , Map<Class<?> , List<?>> modelData){

	  	// index must be an SJctrPortLunTableKey; no type check is made before the cast.
	  	SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey)index;
	  	SJmoPortLunDetail portLuDetail = tableKey.getPortLunDetail();

        List ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
        SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
        ldevIndex.setSLdkc(portLuDetail.getSLDKC());
        ldevIndex.setSCu(portLuDetail.getSCU());
        ldevIndex.setSLdev(portLuDetail.getSLDEV());

        SJmoLdevDetail ldevDetail = null;
        // The LDEV detail list must be sorted ascending in the order its elements' compareTo uses
        // against an SJmoLdevIndex.
        int i = Collections.binarySearch(ldevDetailList, ldevIndex);
        if(i >= 0){
          ldevDetail = (SJmoLdevDetail)ldevDetailList.get(i);
        }


        List<Object> list = new ArrayList<Object>();
        // The list always has exactly one element, null when the LDEV was not found, so
        // toDispString can always read index 0.
        list.add(ldevDetail);
        return list;
	}


    /**
     * 当コントローラが担う表示セルのオブジェクト名称を、データからしてかるべき文字列に加工して返す.<br>
     *
     * 引数で与えられたリストの中に、自コンローラが担う行のデータが存在する筈のであるので<br>
     * それを取出し、自コントローラが担っているカラムに表示するに要求される表示文字列を生成し<br>
     * その結果strを返す.<br>
     *
     * @param dataList 表示のために必要なデータが格納されているもの.
     * @return 該当するLDEVのパス数の表示文字列.
     */
	public String toDispString(List<?> dataList){

        SJmoLdevDetail ldevDetail = (SJmoLdevDetail)dataList.get(0);
        SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
        // A row whose LDEV was not found (a null entry) shows "?".
        String strNum = "?";
        if(ldevDetail != null)strNum = util.toPathDisplay(ldevDetail);

        // ソート用マップの構築
         if(pathNumMap == null){
          // The map is created once, on the first call, with the table's row count as the initial
          // capacity, and is then kept for later rows.
          int rowCount = getTable().getRowCount();
          pathNumMap = new HashMap<String,Integer>(rowCount);
          }
        int num = -1;
        if(ldevDetail != null)num = ldevDetail.getILUPathNumber();
        // Rows that show the same string share one entry, and the last row written wins. A "?" row
        // maps to -1. For example, an LDEV with 2 paths stores its display string mapped to 2.
        pathNumMap.put(strNum,num);

        return strNum;
	}
	/**
	 * 表示用セルデータからursort用の人工的な数値を構成する.<br>
	 *
	 * @param   dat 当該セルに対するテーブルデータ
	 * @return  パス数。マップに無い場合は-1<br>
	 */
	protected   long getNumber(Map<String , Object> dat){
    // pathNumMap is only created in toDispString, so cells must be displayed before they are
    // sorted. A string not found in the map sorts as -1.
    int num = -1;
		String strNum = getString(dat);
    Integer numInt = pathNumMap.get(strNum);
    if(numInt != null)num = numInt.intValue();
    return num;
  }

}
