/*
 * Shows the main drive type from a pool's tier configuration in a table cell. The column requests
 * no model data. It takes the row's first data entry as a TierInfoSetOfPool and passes it to the
 * pool utility with the argument 1. The label comes from the DRVTYPERPM guidance text, the filter
 * type is 3 and the sort type is 0.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrDriveTypeFromTierInfoColumn extends SJctrColumn {

	/*******************************************************************
	 * <<メソッド説明>>
	 *  コンストラクタ
	 ******************************************************************/
	public SJctrDriveTypeFromTierInfoColumn(String strColID){
		super(strColID);
	}

	/*******************************************************************
	 * <<メソッド説明>>
	 *  ガイドを設定する。
	 * 
	 ******************************************************************/
	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		// Calling super first keeps the base guidance setup, and the label is then replaced with
		// the DRVTYPERPM text.
		setLabel(util.getGuidance("DRVTYPERPM"));
	}
	
	/*******************************************************************
	 * <<メソッド説明>>
	 * 
 	 *  読み込むキャッシュのキーを取得する
 	 *  ※読み込むキャッシュは無いため空のリストを返す。
	 * ＜返却値＞
	 *  キャッシュリスト
	 *
	 ******************************************************************/
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		// An empty list means no model cache is loaded for this column, so the cell depends only
		// on the object in its row data.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	
	
	/*******************************************************************
	 * <<メソッド説明>>
	 *  TierInfoSetOfPoolから文字列を作成する。
	 *
	 *	 ＜引数＞
	 *	 List<?> dataList 文字列生成必要なリスト
	 *
	 ******************************************************************/
	@Override
	public String toDispString(List<?> dataList) {
		SJctrPoolUtility	poolUtl		= getTable().getComUtility().getPoolUtility();
		// The ? default is always overwritten by the utility's result before being returned.
		String strRet = "?";

		// 先頭要素のTierInfoSetOfPoolを取得する
		SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool
			= (SJcAutoPoolConfig.TierInfoSetOfPool)dataList.get(0);
		// 主ドライブタイプ
		strRet = poolUtl.toAutoPoolConfDriveType( tierInfoSetOfPool, 1 );
		return strRet;
	}

	
	/*******************************************************************
	 * <<メソッド説明>>
 	 *  フィルター種別を返す。
	 *
	 ******************************************************************/
	public int getFilterType(){
		return 3;
	}

	
	/*******************************************************************
	 * <<メソッド説明>>
	 *  ソート種別の取得を行う。
	 *
	 ******************************************************************/
	public int getSortType() {
		return 0;
	}

}
