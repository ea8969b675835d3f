/*
 * Table column that shows the full-allocation (page reservation) string for each LDEV row.
 * getNeedModelKind asks for HDP relation and LDEV detail data. getNeedModelData takes the row's
 * SJmoLdevDetail, binary-searches the HDP relation list for the matching SJmoHDPRelation and
 * returns the LDEV plus the match, if one is found. toDispString picks both objects out of that
 * list by type and passes them to the CVS utility's getFullAllocationDisplay. Subclasses change
 * only how the row key leads to the LDEV and reuse toDispString.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
*
*  本テーブルの関連モデルのを取得するためのキーにLDEV_DETAILのみを設定する基底クラス.<br>
*/
public class SJctrPageReservationColumnFromLdevDetail
									extends SJctrColumn
{

	/**
	 * コンストラクタ.
	 *
	 * @param key このカラムにセットしたいカラム名に対応するキー
	 */
	public SJctrPageReservationColumnFromLdevDetail(String key){
		super(key);
		setPartsId("ALL_PAGE_RESERVE");
	}

	/**
	 * このコントローラが必要とするデータが何かを返す.<br>
	 *
	 * @return このコントローラが必要とするデータ種類
	 *         このコントローラが必要とするデータ種類を格納するリスト(ModelクラスのClassのリスト)
	 *
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// Both kinds are needed because getNeedModelData looks up the HDP relation list and
		// toDispString uses the LDEV detail and the relation together.
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetHDPRelation.class);
		alList.add(SJmoGetLdevDetail.class);
		return alList;
	}

	/**
	 * このコントローラが必要とするデータをクラス別に格納したＭＡＰを取得し、自コントローラの表示に必要なModelデータを抽出する.<br>
	 *
	 * この関数は自コントローラが表示を担当する行のキーに相応する情報を特定し、その情報を含んだListを返す.<br>
	 * index情報は、当該コントローラが担当する行のデータを取得するためのキー情報である.<br>
	 * 本関数ではそのキーを利用してリスト以内のデータを探索しListに格納する.<br>
	 * index自身も本コントローラの処理対象Modelであるので<br>
	 * 必要ならばListに含めて返却する.<br>
	 *
	 * 返却されたList(以下リストという)はデータに含むほかのコントローラのtoDispStringに渡される.<br>
	 *
	 * @param index  List内のModelデータを抽出するためのキーになるオブジェクト
	 * @param modelData 各コントローラが必要とするModel（データ）を特定のModelクラス別にまとめたもの
	 * @return 当該コントローラ内での表示処理に必要なModelデータを格納するList
	 *
	 * @throws なし
	 */
	public List<?> getNeedModelData(Object index , Map<Class<?> , List<?>> modelData){

		ArrayList<Object> retList = new ArrayList<Object>();

		// Any other index type yields an empty list, which makes toDispString log a warning and
		// show "?".
		if(index != null && index instanceof SJmoLdevDetail){

			SJmoLdevDetail ldevDtl = (SJmoLdevDetail)index;
			retList.add(ldevDtl);

			// A list must be present under SJmoGetHDPRelation.class, because the ArrayList copy
			// constructor does not accept null.
			List<SJmoHDPRelation> hdpRelList = new ArrayList<SJmoHDPRelation>((List<SJmoHDPRelation>)modelData.get(SJmoGetHDPRelation.class));

			// binarySearch calls each relation's compareTo with the SJmoLdevDetail as its
			// argument, so the list must be sorted ascending in that order. A negative result
			// means no relation exists for this LDEV, and only the LDEV is returned.
			int iHdpRelIdx = Collections.binarySearch(hdpRelList , ldevDtl);

			if(0 <= iHdpRelIdx){
				SJmoHDPRelation hdpRel = (SJmoHDPRelation) hdpRelList.get(iHdpRelIdx);
				retList.add(hdpRel);
			}

		}else{
			SJctrLogUty.warn(this.getClass().getSimpleName() , "getNeedModelData" , "index = " + index);
		}

		return retList;
	}

	/**
	 * 当コントローラが担う表示セルのオブジェクト名称を、データからしてかるべき文字列に加工して返す.<br>
	 *
	 * 引数で与えられたリストの中に、自コンローラが担う行のデータが存在する筈のであるので<br>
	 * それを取出し、自コントローラが担っているカラムに表示するに要求される表示文字列を生成し<br>
	 * その結果strを返す.<br>
	 *
	 * @param dataList 表示のために必要なデータが格納されているもの.
	 * @return 加工されたデータ文字列
	 *
	 * @throws なし。
	 */
	public String toDispString(List<?> dataList){

		// "?" remains only for a null or empty list; otherwise the utility's result is returned.
		String strRtn = "?";

		SJmoLdevDetail ldevDtl = null;
		SJmoHDPRelation hdpRel = null;

		if(dataList != null && dataList.isEmpty() == false){
			for(Object obj : dataList){
				if(obj instanceof SJmoLdevDetail){
					ldevDtl = (SJmoLdevDetail)obj;
				}else if(obj instanceof SJmoHDPRelation){
					hdpRel = (SJmoHDPRelation)obj;
				}
			}

			SJctrComCVSUtility cvsUtl = this.getTable().getComUtility().getCVSUtility();

			// hdpRel is null when no relation was found, and ldevDtl is null if the list held only
			// a relation. getFullAllocationDisplay receives these nulls as they are.
			strRtn = cvsUtl.getFullAllocationDisplay(ldevDtl, hdpRel);

		}else{
			SJctrLogUty.warn(this.getClass().getSimpleName() , "toDispString" , "dataList = " + dataList);
		}
		return strRtn;
	}



	public int getFilterType() {
		return 3;
	}


}
