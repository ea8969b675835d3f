/*
 * Column showing the main server's root file name from the row's SJctrConfiguration, labelled with
 * the RFILENAME guidance text. The name appears only while the configuration is enabled, otherwise
 * "-". The column requests no model data and sorts as a string. The secondary root-file-name
 * column extends it and changes only the display.
 */
package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * メインサーバー用ルートファイル名設定用Column<P>
 * 
 * <P>
 * 機能概要：メインサーバー用ルートファイル名を設定するためのカラム。値はConfigrationを基にする。
 *
 */
public class SJctrRootFileNameColumnFromConfigration extends SJctrColumn {

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrRootFileNameColumnFromConfigration(final String title) {
		super(title);
	}


	/**
	 *
	 * 説明 : {@inheritDoc}
	 *
	 */
	@Override
	public void initGuidance(SJctrComUtility util){
		setLabel(util.getGuidance("RFILENAME"));
		super.initGuidance(util);
	}

	// モデルで必要とされるデータの種類を返す
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	
	// SortType用・文字列
	@Override
	public int getSortType() {
		// 0 marks this as a string-sorted column, so no getNumber override is supplied.
		return 0;
	}
	// 文字列取得
	@Override
	public String toDispString(List<?> dataList){
		// Requires a non-empty list whose first element is an SJctrConfiguration, or the get or
		// the cast throws.
		SJctrConfiguration data = (SJctrConfiguration)dataList.get(0);
		// 仮置き
		String rtn = "-";

		// サーバー設定が有効な場合のみ
		// ルートファイル名を表示
		if(data.getEnabled()){
			// Only the enabled flag is checked, so whatever getRFileName() returns is shown as is.
			rtn = data.getRFileName();
		}
		// その他の場合は"-"のまま

		return rtn;

	}

}
