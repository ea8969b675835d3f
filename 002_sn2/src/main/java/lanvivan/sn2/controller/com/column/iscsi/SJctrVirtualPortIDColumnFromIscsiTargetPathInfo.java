/*
 * Table column that shows an iSCSI path's virtual port ID. getNumber gives the table's numeric
 * sort and filter the raw ID, taken from the row's primary-key object. toDispString turns the
 * first element of the data list into text and prints the shared hyphen string when the ID is -1.
 * getNeedModelKind requests no extra model data, because both methods read only the row's own
 * SJmoIscsiTargetPathInfo.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * iSCSI Target Detailテーブル用カラム
 *	iSCSI Portの仮想ポートIDを表示するテーブルカラム。
 *	（-1が入っていたら”-”を表示する）
 *
 * @see lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo
 */
public class SJctrVirtualPortIDColumnFromIscsiTargetPathInfo extends SJctrColumn {

	/** コンストラクタ */
	public SJctrVirtualPortIDColumnFromIscsiTargetPathInfo(String key){
		super(key);
		setPartsId("VIRTUAL_PORT_ID");
	}

	/** 使用するフィルタリング処理クラスのタイプを返す (テーブル機能) */
	public int getFilterType(){
		// Filter type 0 with sort type 1 is the pair used by every column in this document that
		// overrides getNumber.
		return 0;
	}

	/** 使用するソート処理クラスのタイプを返す (テーブル機能) */
	public int getSortType(){
		return 1;
	}

	/** カラムの内容をロング値で返す (テーブル機能) */
	@Override
	protected long getNumber(Map<String, Object> dat){
		// １行分のデータ（SJmoIscsiTargetPathInfoクラス）を抜き出す。
		SJmoIscsiTargetPathInfo iSCSITargetPathInfo = (SJmoIscsiTargetPathInfo)getPrimaryKeyObject(dat);
		// データからvirtualPortIDを取得して、戻り値とする。
		return iSCSITargetPathInfo.getIVirtualPortID();
	}

	/** このカラムの表示に必要なModelの種類を返す */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// The list is empty with capacity 0, so no model fetch is triggered for this column.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		return list;
	}

	/** モデルから抜き出したデータをカラムの表示用データに変換。String型で返す */
	@Override
	public String toDispString(List<?> dataList){
		// 戻り値の初期化
		String ret = "?";

		// １行分のデータ（SJmoIscsiTargetPathInfoクラス）を抜き出す。
		SJmoIscsiTargetPathInfo iscsiInfo = (SJmoIscsiTargetPathInfo)dataList.get(0);

		// 仮想ポートIDを取得
		int iVPortID = iscsiInfo.getIVirtualPortID();

		// 仮想ポートIDが”-1”でなければ表示
		if(-1 != iVPortID) {

			// int値をString型に変換
			ret = String.valueOf(iVPortID);

		}else{
			// 取得した値が ”-1”であれば ” － ” を表示
			ret = SJctrPortUtility.STR_HYPHEN;
		}
		// For example, ID 3 yields "3" and ID -1 yields the hyphen; one of the two branches always
		// replaces the initial "?".
		return ret;
	}
}
