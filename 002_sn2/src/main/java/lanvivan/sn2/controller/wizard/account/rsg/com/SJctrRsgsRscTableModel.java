package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfHgsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfIscsisColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfLdevsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfPgsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfPortsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgNameIdColumnFromRsgInfo;

/**
 * @dttl リソースグループ名一覧モデルクラス<br>
 * リソースグループ名と各リソースの数を表示する。
 */

public class SJctrRsgsRscTableModel extends SJctrRsgsTableModel {
	/**
	 * カラム情報を設定する。
	 */
	@Override
	protected void initTable() {
		// RSG名称
		addColumn(new SJctrRsgNameIdColumnFromRsgInfo("COM_COL_RSGNAME"));
		//PGカラム
		addColumn(new SJctrNumOfPgsColumnFromRsgInfo("COM_COL_PG_NUM"));
		//LDEVカラム
		addColumn(new SJctrNumOfLdevsColumnFromRsgInfo("COM_COL_LDEV_NUM"));
		//Portカラム
		addColumn(new SJctrNumOfPortsColumnFromRsgInfo("COM_COL_PT_NUM"));
		//HGカラム
		addColumn(new SJctrNumOfHgsColumnFromRsgInfo("COM_COL_HG_NUM"));
		//ISCSIカラム
		addColumn(new SJctrNumOfIscsisColumnFromRsgInfo("COM_COL_ISCSI_NUM"));

		//主キーはリソースグループ名にする
		setPrimaryColumn("COM_COL_RSGNAME");
		// テーブルデータ格納用オブジェクトは、SJctrRsgInfo
		setPrimaryClass(SJctrRsgInfo.class);
		
	}
}
