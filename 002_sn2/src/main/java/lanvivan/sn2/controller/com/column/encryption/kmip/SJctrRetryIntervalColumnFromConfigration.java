/*
 * Column for the primary configuration's retry interval. Its display text is the number only while
 * the configuration is enabled and "-" otherwise, but getNumber returns the stored interval
 * regardless of that flag. Disabled rows therefore still have a numeric sort value. getNumber
 * casts the row's primary key object to SJctrConfiguration, so rows must be keyed by their
 * configuration. The secondary retry-interval column extends this class.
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
 * リトライ間隔Column<P>
 *
 * <P>
 * 機能概要：リトライ間隔を設定するためのカラム。値はConfigrationを基にする。<BR>
 *
 */
public class SJctrRetryIntervalColumnFromConfigration extends SJctrColumn {


	/**
	 * コンストラクタ
	 *
	 */
	public SJctrRetryIntervalColumnFromConfigration(final String title) {
		super(title);
	}


	/**
	 *
	 * 説明 : {@inheritDoc}
	 *
	 */
	@Override
	public void initGuidance(SJctrComUtility util){
		setLabel(util.getGuidance("RETRY_INTERVAL_UNIT"));
		super.initGuidance(util);
	}

	// モデルで必要とされるデータの種類を返す{{{
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	//}}}

	// ソート種類取得{{{
	@Override
	public int getSortType() {
		// Type 1 is paired with the getNumber override below, which supplies the raw interval as a
		// long.
		return 1;
	}
	//}}}

	//{{{
	/**
	 *
	 * リトライ間隔取得<P>
	 * </pre>
	 *
	 * 引数 : List<?> dataList ：表示したいデータのリスト。<BR>
	 *
	 * 説明 : {@inheritDoc}<BR>
	 *
	 * 戻り値 : String ： 表示用文字列。<BR>
	 *
	 */
	@Override
	public String toDispString(List<?> dataList){
		// The first list element must be the row's configuration; an empty list throws
		// IndexOutOfBoundsException and any other type throws ClassCastException.
		SJctrConfiguration data = (SJctrConfiguration)dataList.get(0);
		// 仮置き
		String rtn = "-";

		// サーバー設定が有効な場合のみ
		// リトライ間隔の数値を取得
		if(data.getEnabled()){
			// For example, an enabled configuration with interval 30 displays "30", while a
			// disabled one displays "-" whatever interval is stored.
			rtn = Integer.toString(data.getRetryInterval());
		}
		// その他の場合リトライ間隔は無効なため"-"表示

		return rtn;

	}
	//}}}

	// 数字取得用{{{
	@Override
	protected long getNumber(final Map<String, Object> dat) {
		// ライン毎のデータを取得
		SJctrConfiguration data = (SJctrConfiguration) getPrimaryKeyObject(dat);

		// 該当データのリトライ間隔
		return data.getRetryInterval();
	}
	//}}}

}
