/*
 * Shows a PG's drive type by requesting the PG detail model and formatting the first row entry
 * through the LDEV utility. The label is a fixed English string, not taken from guidance.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/***************************************************************************
 * <<クラス説明>>
 *   PGのドライブタイプを表示するカラムクラス<br>
 *
**************************************************************************/
public class SJctrDriveTypeFromPgDetailColumn extends SJctrColumn {
	
	/*******************************************************************
	 * <<メソッド説明>>
	 *  コンストラクタ
	 ******************************************************************/
	public SJctrDriveTypeFromPgDetailColumn(String strColID){
		super(strColID);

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
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Requesting this kind makes the PG detail model available to the rows of this column.
		list.add(SJmoGetPgDetail.class);
		return list;
	}

	/*******************************************************************
	 * <<メソッド説明>>
 	 *  カラムラベルを取得する
	 *
	 * ＜返却値＞
	 * カラムラベル
	 *
	 ******************************************************************/
	public String getLabel() {
		return "Drive Type";
	}


	public String toDispString(List<?> dataList) {

		// Only the first entry is read and cast to SJmoPgDetail, so the list must hold at least
		// one.
		SJmoPgDetail data = (SJmoPgDetail) dataList.get(0);

		// SJctrLdevUtilityのメソッドを利用し、ドライブタイプを得る
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		return util.toDriveTypeDisplay(data);
		
	}

}
