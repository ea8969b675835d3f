/*
 * Controller for the physical location dialog. The constructor registers the summary, table and
 * close-only footer models under fixed keys. getModelDirect adds one direct LDEV/LUSE info request
 * to the requests inherited from the base class. checkStartData expects the cache to hold a
 * non-empty list under SEL_KEY_FREEDETAIL, which is the key SJctrBasicSelectFreeDC puts in the map
 * it passes when it opens this dialog.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model.SJctrBasicPhysicalSummaryModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model.SJctrBasicPhysicalTableModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;

/**
 *
 * <p><pre>
 * [説明]
 *       物理ロケーション情報ダイアログのコントローラ。
 * </pre></p>
 *
 */
public class SJctrBasicPhysicalDC extends SJctrDialogDataController
								  implements SJctrCreateLDEVsDef,SJctrCVSMacro
{
	//==========================-
	// コンストラクタ
	//==========================-
	public SJctrBasicPhysicalDC() throws SJcException {
		super(33595441);
		// The models are registered only after the base constructor has run, because
		// addDataObjectModel belongs to the base class.
		initDataModel();
	}

	//==========================-
	// オーバーライド
	//==========================-
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect()
	{
		// The request is added to the inherited set instead of replacing it, so any requests the
		// base class builds are kept.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		//物理ロケーションとVIDの対応を取得する
		SJmoGetKind_IF kind = new SJmoGetLdevLuseInfo();
		// The request is built with a null range and an empty filter list, so it carries no range
		// and no search terms.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		//直結した情報から取得する
	  	SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
	  	set.add(new SJctrGetDirectWrapper(direct));
		return set;
	}

	@Override
	public String getDispName()
	{
		// The title is guidance text looked up by the CVS category and the key TSK_DD31.
		return getComUtility().getGuidance("CVS", "TSK_DD31");
	}

	//==========================-
	// private
	//==========================-
	private void initDataModel()
	{
		addDataObjectModel("COM_SUMMARY", new SJctrBasicPhysicalSummaryModel());
		addDataObjectModel("COM_TABLE", new SJctrBasicPhysicalTableModel());
		// BGO_CLOSE gives the footer a close button only, because this dialog shows data and
		// collects no input.
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	/**
	 *
	 * <p><pre>
	 * [説明]
	 *       ダイアログの開始チェック
	 * </pre></p>
	 */
	@Override
	public boolean checkStartData()
	{
		boolean ret = true;
		//freeDetailを持っていない場合はエラー
		List<?> freeDetailList = getCache("SEL_KEY_FREEDETAIL");
		// A null list and an empty list are both treated as missing selection data.
		if(freeDetailList == null || freeDetailList.size() == 0)
		{
			getLogUty().putlog("checkStartData","freeDetailList not found");
			SJctrCVSUtility.output_Error(30,
					22,
					105133);
		}
		return ret;
	}
}
