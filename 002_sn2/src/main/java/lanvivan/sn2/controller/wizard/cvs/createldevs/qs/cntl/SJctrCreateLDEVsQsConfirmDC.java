/*
 * Sets up the confirm-screen controller and registers the QS confirm table model under "COM_TABLE"
 * when it is built.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.qs.cntl;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.qs.model.SJctrQsConfirmTableModel;

public class SJctrCreateLDEVsQsConfirmDC extends SJctrCreateLDEVsBaseConfirmDC implements SJctrCreateLDEVsDef
{
	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrCreateLDEVsQsConfirmDC() throws SJcException
	{
		super();
		// This must run after super(), so the base registration exists before the table model is
		// added.
		initDataModel(); // データモデル初期化
	}

	/**
	 * データモデルを登録
	 *
	 */
	private void initDataModel()
	{
		addDataObjectModel( "COM_TABLE", new SJctrQsConfirmTableModel());
	}
}
