/*
 * Supplies a table column that shows the user ID used for regular backup, read from the
 * SJctrConfiguration at the head of the row's data list. toDispString shows "-" unless the
 * configuration both reports isSVOS8E() and has regular backup enabled. The column requests no
 * model data and sorts as a string column.
 */
package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 定期バックアップ用ユーザID設定用Column<P>
 *
 * <P>
 * 機能概要：定期バックアップ用ユーザIDを設定するためのカラム。値はConfigrationを基にする。
 *
 */
public class SJctrRegularBackupUserIdColumnFromConfigration extends SJctrColumn {

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrRegularBackupUserIdColumnFromConfigration(final String title) {
		super(title);
	}

	/**
	 *
	 * 説明 : {@inheritDoc}
	 *
	 */
	@Override
	public void initGuidance(SJctrComUtility util){
		setLabel(util.getGuidance("RB_USER_NAME"));
		super.initGuidance(util);
	}

	// モデルで必要とされるデータの種類を返す {{{
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// No model data kinds are requested because the value is read straight from the
		// configuration object; each call builds a new empty list.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}
	//}}}

	// ソート種類取得
	@Override
	public int getSortType() {
		// 0 is the sort type the string-valued columns in this package return; the numeric columns
		// return 1 and also override getNumber.
		return 0;
	}


	//{{{
	/**
	 *
	 * 定期バックアップ用ユーザID取得<P>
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
		// 仮の表示
		String rtn = "-";

		// 設定を取得
		SJctrConfiguration config = (SJctrConfiguration)dataList.get(0);
		// 定期バックアップを設定している場合のみ表示
		if((config.isSVOS8E()) && (config.getRegularbackupEnabled())){
			// Both flags must be true: with backup enabled but isSVOS8E() false, the cell still
			// shows "-".
			rtn = config.getRegularbackupUserid();
		}

		return rtn;
	}
	//}}}

}
