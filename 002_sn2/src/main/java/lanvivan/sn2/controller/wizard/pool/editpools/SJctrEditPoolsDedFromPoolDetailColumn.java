/*
 * Shows a deduplication column value on the edit-pool confirm screen through the parent column
 * only when the cached task version reports SVOS7, and shows "-" otherwise.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDeduplicationFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;

//プールプロパティ詳細から作成したEditプールのConfirm画面のColumn

public class SJctrEditPoolsDedFromPoolDetailColumn
extends SJctrDeduplicationFromPoolDetailColumn
{

	//--------------------------------------------------------------------------
	//関数名 ： コンストラクタ
	//機能　 ： 初期化処理
	//引数　 ： key:設定キー
	//戻り値 ： なし
	//備考　 ： ColumnのdispStingをを取得する時に取得対象のKeyをコンストラクタで指定
	//--------------------------------------------------------------------------
	public SJctrEditPoolsDedFromPoolDetailColumn(String key) {
		super(key);
	}

	//--------------------------------------------------------------------------
	//関数名 ： toDispString
	//機能　 ： ColumnのValueを取得する
	//引数　 ： (List<?>) dataList : 元データ
	//戻り値 ： String ： 対象項目設定値表示文字
	//備考　 ：
	//--------------------------------------------------------------------------
	@Override
	public String toDispString(List<?> dataList){

		//初期値の表示文字
		String rtn = "-";

		//親クラスの表示文字を使用するかチェック
		//SVOS7かチェックを行う。
		SJctrEditPoolsConfirmDC editPoolDC =
				(SJctrEditPoolsConfirmDC)getTable().getDataController();
		// Expects the data controller's cache to hold at least one version entry, and reads only
		// the first.
		List<SJctrPoolTaskVersion> ver =
				editPoolDC.getCache( SJctrPoolTaskVersion.class);
		// When this check fails, dataList is never formatted and the "-" set above is returned.
		if(ver.get(0).isSVOS7()) {
			rtn = super.toDispString(dataList);
		}

		return rtn;
	}

}
