/*
 * Data controller that bundles three data models for the HA-CTGs screen under fixed keys: a
 * remote-replication summary, the SJctrHaCtgsTopTableModel table and the
 * SJctrHaCtgsActionMenuModel menu. Construction passes DISP_ID to the base class and only then
 * registers the models.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.hactgs;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.remote.SJctrRemoteReplicationSummaryModel;

/**
 * HA-CTGsのデータコントローラを表します。
 */
public class SJctrHaCtgsDC extends SJctrDataController
{
	/** HADisp_id。 */
	private static final int DISP_ID = 13318;

	/** GAD-CTGs（ﾙｰﾄｺﾝﾎﾟｰﾈﾝﾄ）の要約情報を表すデータモデルKey。 */
	private static final String KEY_SUMMARY      = "COM_SUMMARY";

	/** GAD-CTGs（ﾙｰﾄｺﾝﾎﾟｰﾈﾝﾄ）のテーブル情報を表すデータモデルKey。 */
	private static final String KEY_TABLE        = "COM_TABLE";

	/** GAD-CTGs（ﾙｰﾄｺﾝﾎﾟｰﾈﾝﾄ）の操作メニュー情報を表すデータモデルKey。 */
	private static final String KEY_ACTION_MENU  = "COM_ACTION_MENU";



	/* ****************************************************
	 * Constructor&Initialize
	 * **************************************************** */

	/**
	 * インスタンスを生成します。
	 *
	 * @throws SJcException 初期化に失敗した場合
	 */
	public SJctrHaCtgsDC() throws SJcException
	{
		super(DISP_ID);
		// Registration follows super(DISP_ID), so the models go into an already constructed base.
		// An SJcException from the base constructor stops construction before any model is added.
		this.initDataModel();
	}

	/**
	 * データモデルを設定します。
	 */
	private void initDataModel()
	{
		super.addDataObjectModel(KEY_SUMMARY, new SJctrRemoteReplicationSummaryModel());
		super.addDataObjectModel(KEY_TABLE, new SJctrHaCtgsTopTableModel());
		super.addDataObjectModel(KEY_ACTION_MENU, new SJctrHaCtgsActionMenuModel());

	}
}
