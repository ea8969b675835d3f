/*
 * Mirror unit column for the TI pair creation wizard that shows the mirror unit number held by
 * each SJctrCreateTIPairInfo row and sorts by that number. It requests no model kinds, because the
 * value comes from the row object itself rather than from fetched storage data.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 作成ウィザード ＞ 「TI」ペア作成
 * SJctrCreateTIPairInfoからミラーユニット番号を取得するカラム
 */
public class SJctrMirrorUnitColumnFromCreateTIPairInfo extends SJctrColumn {
	/**
	 * コンストラクタ
	 * @param aKeyName 自カラムのキー
	 */
	public SJctrMirrorUnitColumnFromCreateTIPairInfo(String aKeyName) {
		super(aKeyName);
		setPartsId("MIRROR_UNIT");
	}
	
	/**
	 * このカラムが実行にあたって必要とするModel Kindを提供する。
	 * このカラムでは取得は必要ない
	 * @return このカラムが実行にあたって必要とするModel Kind
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Returned empty because the mirror unit number is read from the row object and nothing
		// needs to be fetched.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * ソート対象形式を個別指定する場合に再定義を行う。
	 * @return ソート対象形式
	 */
	@Override
	public int getSortType() {
		return 1;
	}

	/**
	 * フィルタ対象形式を提供する。
	 * @return フィルタ対象形式
	 */
	@Override
	public int getFilterType() {
		return 0;
	}

	/**
	 * このカラムが表示するためのデータを作成する
	 * @param aDataList getNeedModelDataの戻り値
	 * @return ミラーユニット番号
	 */
	@Override
	public String toDispString(List<?> aDataList) {
		// The first data element must be the SJctrCreateTIPairInfo row; its short mirror unit
		// number is formatted with SJctrComUtility.toDecString.
		SJctrCreateTIPairInfo createTiPairInfo = (SJctrCreateTIPairInfo)aDataList.get(0);
		short mu = createTiPairInfo.getMuNum();
		
		return SJctrComUtility.toDecString(mu);
	}
	
	/**
	 * 指定された名前のデータを得るためのインデックス値を提供する。
	 * ミラーユニット番号を返し、データが無い場合は-1を返す。
	 *
	 * @param aValues テーブルデータのMap
	 * @return インデックス値
	 */
	@Override
	protected long getNumber(Map<String, Object> aValues) {
		// A missing row object gives -1; otherwise the short mirror unit number is widened to int
		// and then to long on return.
		int mu = -1;
		SJctrCreateTIPairInfo createTiPairInfo =
				(SJctrCreateTIPairInfo)getPrimaryKeyObject(aValues);
		if (createTiPairInfo != null) {
			mu = createTiPairInfo.getMuNum();
		}
		return mu;
	}

}
