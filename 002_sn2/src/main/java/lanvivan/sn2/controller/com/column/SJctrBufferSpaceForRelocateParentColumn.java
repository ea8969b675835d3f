package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/** Bufferspace detail for Relocate Page */
public class SJctrBufferSpaceForRelocateParentColumn extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrBufferSpaceForRelocateParentColumn(String key) {
		super(key);
	}

	/**
	 * 対応するガイダンス・情報をガイダンスから取得して、内部に設定します
	 * @param util SJctrComUtility ガイダンスユーティリティー
	 */
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("COM_BUFFER_SPACE_FOR_ROCATION_PERCENT"));
	}

	/**
	 * このカラムを使用するガイダンスに含まれるモデルのクラスリストを返却します
	 * @return <code>SJmoGetKind_IF</code>のListオブジェクト
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		// This parent column has no model data of its own, so no model kinds are requested.
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		//なんにもなし
		return alList;

	}

	/**
	 * 主キーから、このカラムテーブルに必要なモデルデータを取得します
	 * <p>
	 * このカラムでは常に空のListを返却します
	 * @param index SJctrTableRow型となります
	 * @return List モデルデータ
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		// A fresh empty list on each call means this header column never has row data.
		ArrayList<Object> alList = new ArrayList<Object>();

		return alList;
	}

	/**
	 * 該当主キークラスに対応する表示文字列を返却します
	 * @param dataList モデルオブジェクトのリスト
	 * @return 表示文字列
	 */
	public String toDispString(List<?> dataList) {

		// The parent column only groups its tier child columns, so each cell stays blank.
		return "";
	}
}
