/*
 * Builds a drive-type cell for an LDEV row by pairing the row's LDEV detail with the physical
 * drive details and passing both to the pool utility for formatting. getNeedModelData puts the
 * LDEV detail first and then appends the drive details, sorted with the array-group index
 * comparator. toDispString separates that mixed list again by type. The sorted drive list is built
 * from the model data on the first call and kept in a field, so every later row handled by the
 * same column object reuses it.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/***************************************************************************
 * <<クラス説明>>
 *   Driveタイプを表示する為のカラム
 *
**************************************************************************/
public class SJctrDriveTypeFromLdevDetailColumn extends SJctrDriveTypeColumnFromPoolLdevDetail {

	// SJmoPdevDetailのリストをキャッシュする為のオブジェクト
	private List pdevDetailList = null;

	/*******************************************************************
	 * <<メソッド説明>>
	 *  コンストラクタ
	 ******************************************************************/
	public SJctrDriveTypeFromLdevDetailColumn(String key){
		super(key);
	}

	/*******************************************************************
	 * <<メソッド説明>>
	 *  カラムを表示するのに必要なデータを取得する。
	 *
	 * ＜返却値＞
	 * 表示させるカラムの中身のデータ
	 *
	 * ＜引数＞
	 * Object index
	 *    　Ldevの情報
	 *
	 ******************************************************************/
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		// The LDEV detail goes in front of the drive details. A null index leaves this list empty,
		// which toDispString shows as ?/?.
		List<Object> retList = new ArrayList<Object>();

		if( null != index  ){

			List<SJmoPdevDetail> pdevDtlList = null;
			SJmoLdevDetail idxLdevDtl = (SJmoLdevDetail)index;

			retList.add(idxLdevDtl);

			// Only the first call copies and sorts the model's drive list. Sorting the copy leaves
			// the shared model list in its order. Later rows take the cached field as it is,
			// without sorting again.
			if (pdevDetailList == null) {
				pdevDtlList = new ArrayList<SJmoPdevDetail> ((List<SJmoPdevDetail>) modelData.get(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL) );
				//　ソート
				SJctrArrayGroupIndexComparator aGComparator = new SJctrArrayGroupIndexComparator();
				Collections.sort(pdevDtlList, aGComparator);
				pdevDetailList = pdevDtlList;
			} else {
				pdevDtlList = pdevDetailList;
			}

			// If no drives are found, the LDEV detail is still returned on its own, so formatting
			// runs with an empty drive list.
			if( null != pdevDtlList && 0 != pdevDtlList.size() ){
				retList.addAll(pdevDtlList);
			}
			else{
				SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData","SJmoPdevDetail List is null or size 0");
			}
		}
		else{
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData","index is null or Class Error");
		}

		return retList;
	}

	/*******************************************************************
	 * <<メソッド説明>>
	 *  SJmoLdevDetailとSJmoPdevDetailから文字列を作成する。
	 *
	 *	 ＜引数＞
	 *	 List<?> dataList 文字列生成必要なリスト
	 *
	 ******************************************************************/
	public String toDispString(List<?> dataList) {
		String	strRtn = "";
		// If the list holds no LDEV detail, this blank one is passed on. If it holds several, the
		// last one wins.
		SJmoLdevDetail	ldevDtl			= new SJmoLdevDetail();
		List<SJmoPdevDetail>	pdevDtlList	= new ArrayList<SJmoPdevDetail>();

		if( null != dataList && 0 != dataList.size() )
		{
			for( int iListCnt = 0 ; iListCnt < dataList.size() ; iListCnt++ ){
				// Entries that are neither kind, nulls included, are skipped.
				Object obj = (Object)dataList.get(iListCnt);
				if(null != obj && obj instanceof SJmoLdevDetail){
					ldevDtl = (SJmoLdevDetail)obj;
				}
				else if(null != obj && obj instanceof SJmoPdevDetail){
					SJmoPdevDetail pdevDtl = (SJmoPdevDetail)obj;
					pdevDtlList.add(pdevDtl);
				}
			}
			SJctrPoolUtility	poolUtl		= getTable().getComUtility().getPoolUtility();
			strRtn 		= poolUtl.toDriveTypeRpmDisplay(ldevDtl, pdevDtlList);
		}else{
			SJctrLogUty.warn(this.getClass().getSimpleName(),"toDispString","dataList is null or size 0");
			strRtn = "?/?";
		}
		return strRtn;
	}
}
