/*
 * Shows each pool's capacity-expansion setting, formatted by the pool utility from a pool detail.
 * getNeedModelData decides where that pool detail comes from. For an LDEV key it takes the first
 * pool detail in the model data, and for any other key it passes the key on unchanged.
 * toDispString formats index 0 and shows ? for an empty list.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/***************************************************************************
 * <<クラス説明>>
 *
 *  Pool一覧画面で CE 容量拡張 に関連する情報を作る(表示)する為のカラム
 *  プール詳細情報を主とする
 *
 *
**************************************************************************/
public class SJctrEnableCapacityExpansionColumnFromPoolDetail
		extends SJctrColumn
		implements SJctrGuidIdDefinition {


	/*******************************************************************
	 * <<メソッド説明>>
	 *  コンストラクタ
	 ******************************************************************/
	public SJctrEnableCapacityExpansionColumnFromPoolDetail(String key){
		super(key);
	}

	/*******************************************************************
	 * <<メソッド説明>>
	 * ガイドを設定する。
	 * 
	 ******************************************************************/
	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		setLabel(util.getGuidance("POOL", "ENABLE_FMD_CE"));
	}


	/*******************************************************************
	 * <<メソッド説明>>
	 *  読み込むキャッシュのキーを取得する
	 *
	 * ＜返却値＞
	 *  キャッシュリスト
	 *
	 ******************************************************************/
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Only pool detail is requested, which is the one kind getNeedModelData reads.
		list.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		return list;
	}

	/*******************************************************************
	 * <<メソッド説明>>
	 * フィルター種別を返す。
	 *
	 *******************************************************************/
	public int getFilterType(){
		return 3;
	}

	/*******************************************************************
	 * <<メソッド説明>>
	 *  表示する値の取得元を設定する。<br>
	 *
	 * ＜返却値＞ <<返却値「リスト」の要素>>
	 *　　　Index 0 ：  SJmoPoolDetail　プールの詳細情報
	 *
	 ******************************************************************/
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		ArrayList<Object> retList = new ArrayList<Object>();

		if( null != index && null != modelData){
			// The LDEV itself is not matched to a pool. Index 0 of the pool detail list is used,
			// so that list must not be empty.
			if(index instanceof SJmoLdevDetail){
				List<SJmoPoolDetail> listPoolDetail
						= (List<SJmoPoolDetail>)modelData.get(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
				SJmoPoolDetail poolDetail
						= listPoolDetail.get( 0 );
				retList.add(poolDetail);
			}
			else{
				// それ以外は主キーをそのまま設定する
				retList.add(index);
			}
		}
		else{
			// A null key or null model map leaves the list empty, which toDispString shows as ?.
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData","Parameter is null Error");
		}

		return retList;
	}

	/*******************************************************************
	 * <<メソッド説明>>
	 *	SJmoPoolDetailから文字列を作成する。
	 *
	 * ＜引数＞
	 *	List<?> dataList 文字列生成必要なリスト
	 *
	 ******************************************************************/
	public String toDispString(List<?> dataList) {

		String	rtn = "?";

		if( 0 < dataList.size() )
		{
			// A key passed through unchanged must already be an SJmoPoolDetail for this cast to
			// succeed.
			SJmoPoolDetail	pool = (SJmoPoolDetail)dataList.get(0);

			rtn = getTable().getComUtility().getPoolUtility().toEnableCapaExpForFMCParityGroupFromPoolDetailDisplay( pool );

		}

		return( rtn );

	}
}
