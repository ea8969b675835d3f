/*
 * Column for the primary configuration's timeout. Its display text is the number only while the
 * configuration is enabled and "-" otherwise, while getNumber returns the stored timeout
 * regardless of that flag. It requests no model data and sorts as type 1, like the other numeric
 * columns here. The secondary timeout column extends it, swapping in the secondary configuration
 * for both display and sort.
 */
package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * キー情報交換における所要時間Column<P>
 *
 * <P>
 * 機能概要：キー情報交換における所要時間を設定するためのカラム。値はConfigrationを基にする。<BR>
 *
 */
public class SJctrTimeoutColumnFromConfigration extends SJctrColumn {

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrTimeoutColumnFromConfigration(final String title) {
		super(title);
	}


	/**
	 *
	 * 説明 : {@inheritDoc}
	 *
	 */
	@Override
	public void initGuidance(SJctrComUtility util){
		setLabel(util.getGuidance("TIMEOUT_UNIT"));
		super.initGuidance(util);
	}

	// 必要データの種類を返す {{{
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}
	//}}}

	// ソート種類取得 {{{
	@Override
	public int getSortType() {
		// Type 1 pairs with the getNumber override at the end of the class; the string columns in
		// this package return 0 instead.
		return 1;
	}
	//}}}

	//{{{
	/**
	 *
	 * Timeout値取得<P>
	 * </pre>
	 *
	 * 引数 : List<?> dataList ：表示したいデータのリスト<BR>
	 *
	 * 説明 : {@inheritDoc}
	 *
	 * 戻り値 : String ： 表示用文字列<BR>
	 */
	@Override
	public String toDispString(List<?> dataList){

		// Callers must pass a list whose first element is the row's SJctrConfiguration. An empty
		// list throws IndexOutOfBoundsException and another type throws ClassCastException.
		SJctrConfiguration data = (SJctrConfiguration)dataList.get(0);
		// 仮置き
		String rtn = "-";

		// サーバー設定が有効になっている場合のみ表示
		if(data.getEnabled()){
			// For example, enabled with timeout 60 gives "60"; disabled gives "-" whatever timeout
			// is stored.
			rtn = Integer.toString(data.getTimeout());
		}
		// その他の場合は"-"表示

		return rtn;

	}
	//}}}

	//{{{
	/**
	 *
	 * 数値取得<P>
	 * </pre>
	 *
	 * 引数 : Map<String, Object> dat ：データのリスト<BR>
	 *
	 * 説明 : {@inheritDoc}
	 *
	 * 戻り値 : long ：Timeoutの値<BR>
	 */
	@Override
	protected long getNumber(final Map<String, Object> dat) {
		// ライン毎のデータを取得
		SJctrConfiguration data = (SJctrConfiguration) getPrimaryKeyObject(dat);

		// 該当データのTimeout値
		return data.getTimeout();
	}
	//}}}
}
