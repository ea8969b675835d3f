/*
 * Controller for a dialog that lists free areas for the user to pick. The constructor registers
 * the table, the physical-location button and the OK/Cancel footer, then attaches a listener that
 * reacts to PUSH_PHYSICAL by opening SJctrBasicPhysicalDC with the selected rows. On OK,
 * checkEndData checks that the selected rows share emulation type and RAID level. It then passes
 * the remaining-free error columns to output_errorList, which throws an SJcException carrying an
 * error dialog when any columns exist. When the check passes, the selection is cached under
 * SEL_KEY_FREEINDEX.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrFreeIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model.SJctrBasicSelFreeTableModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model.SJctrBasicphysicalButtonModel;

/**
 *
 * <p><pre>
 * [説明]
 * フリー領域を一覧で表示し、選択させるcontroller.
 * </pre></p>
 *
*/
public class SJctrBasicSelectFreeDC extends SJctrDialogDataController
								  	implements SJctrCreateLDEVsDef,SJctrCVSMacro
{

	/**
	 * This single shared comparator is handed to every error dialog, together with the table model
	 * and the error columns.
	 */
	public static final SJctrFreeIndexComparator FREE_COMPARATOR = new SJctrFreeIndexComparator();

	//==========================-
	// コンストラクタ
	//==========================-
	public SJctrBasicSelectFreeDC() throws SJcException {
		super( 33595414 );
		initDataModel();
		// The listener is attached after the models exist, because its handler reads the COM_TABLE
		// model.
		initListener();
	}

	/**
	 * <p><pre>
	 * [説明]画面の表示名を取得する.
	 *
	 * </pre></p>
	 */
	@Override
	public String getDispName()
	{
		return getComUtility().getGuidance("CVS", "TSK_DD16");
	}

	private void initDataModel()
	{
		addDataObjectModel("COM_TABLE", new SJctrBasicSelFreeTableModel());
		// PhyTbl-Button
		addDataObjectModel("COM_PHLOC_BTN", new SJctrBasicphysicalButtonModel());
		// フッター入れる　OKボタン、キャンセルボタン
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	private void initListener()
	{
		// The anonymous listener logs START and END around enterPhysical.
		addMessageEventListener(NOTIFY_SELECT_FREE.PUSH_PHYSICAL,
                new SJctrMessageEventListener()
                {
                	//物理ロケーションボタン押下時の処理を実行する
                    @Override
                    public void doMessageAction(	SJctrMessageEvent event,
    											SJctrDataObjectModel<?> dstModel)
                    {
                    	getLogUty().putlog("[SJctrBasicSelectFreeDC]","[PhysicalAction]:START");
                    	enterPhysical();
                    	getLogUty().putlog("[SJctrBasicSelectFreeDC]","[PhysicalAction]:END");
                    }
                }
        );
	}

	@Override
	public boolean checkStartData()
	{
		//結果
		boolean ret = true;
	return ret;
	}

	@Override
	public boolean checkConstructData() {
		boolean ret = true;
		return ret;
	}

	@Override
	public boolean checkEndData() {
		boolean ret = true;
		SJctrBasicSelFreeTableModel table =
			(SJctrBasicSelFreeTableModel) getDataObjectModel("COM_TABLE");
		// Selected rows are cast to SJctrFreeDetail in the checks below.
		List FeeList = table.getSelectedRowData();
		// The cache entry is written and the dirty flag cleared only when chkFreeList returns
		// true. If output_errorList throws, neither step happens.
		if(chkFreeList(FeeList)){
			putCache("SEL_KEY_FREEINDEX",FeeList);
			table.clearDirty();
		}
		return ret;
	}
	//==========================-
	// private
	//==========================-
	private boolean chkFreeList(List FreeList){

		boolean rtn = true;
		// A selection of zero or one row skips every check and returns true.
		if(FreeList.size()>1){
			SJctrFreeDetail baseFree = (SJctrFreeDetail)FreeList.get(0);
			// base free detail



			for(int i=1; i < FreeList.size(); i++){
				SJctrFreeDetail free = (SJctrFreeDetail)FreeList.get(i);
				// Each row after the first is compared with row 0. A different emulation type
				// reports 105160. Otherwise, a different RAID level reports 105161. For example,
				// with rows A, B, C where only C differs in RAID level, one 105161 error is
				// reported, for C.
				if(baseFree.getPGDetail().getBaseEmulationType()
						!= free.getPGDetail().getBaseEmulationType()){
					SJctrCVSUtility.output_Error(30,
							22,
							105160, null);
					rtn = false;
				}else if(baseFree.getPGDetail().getRaidLevel()
						!= free.getPGDetail().getRaidLevel()){
					SJctrCVSUtility.output_Error(30,
							22,
							105161, null);
					rtn = false;
				}
			}

			// This runs even when rtn is already false, and it can throw before chkFreeList
			// returns.
			output_errorList(getComUtility().getCVSUtility()
								.getRemainingFreeListData(FreeList).getErrorColumn());
		}
		return rtn;
	}

	private void enterPhysical()
	{
		// テーブルモデルを取得
		SJctrBasicSelFreeTableModel table =
			(SJctrBasicSelFreeTableModel) getDataObjectModel("COM_TABLE");

		// 選択されたFreeを取得
		List FeeList = table.getSelectedRowData();

		// 複数選択の時のチェック
		chkShowPhysicalDialg(FeeList);

		Map<String, List<?> > map = new HashMap<String, List<?>>();
		// The key matches the one SJctrBasicPhysicalDC.checkStartData reads through getCache.
		map.put("SEL_KEY_FREEDETAIL", FeeList);
		//SJctrDialogDataControllerのメソッドcreateDialogを利用して、新しいダイアログを開く
		SJctrRelatedDispDataObject relatedObj = createDialog(SJctrBasicPhysicalDC.class,map);
		// The newly created dialog is registered with addUpdateDisp.
		addUpdateDisp(relatedObj);
	}

	private void chkShowPhysicalDialg(List FreeList){

		// An empty selection reports 105169.
		if(FreeList.size()<=0){
			SJctrCVSUtility.output_Error(30,
					22,
					105169, null);
		}else{
			SJctrFreeDetail baseFree = (SJctrFreeDetail)FreeList.get(0);
			// base free detail
			int iBaseFB4 = baseFree.getTopPgDetail().getFB4();
			int iBasePG = baseFree.getTopPgDetail().getPG();
			// The loop starts at 0, so row 0 is compared with itself and always matches. For
			// example, rows whose top PG is 1, 1 and 2 report 105170 once, for the third row.
			for(int i=0; i < FreeList.size(); i++){
				SJctrFreeDetail free = (SJctrFreeDetail)FreeList.get(i);
				int iFB4 = free.getTopPgDetail().getFB4();
				int iPG =  free.getTopPgDetail().getPG();

				if(iBaseFB4 != iFB4 || iBasePG != iPG ){
					SJctrCVSUtility.output_Error(30,
							22,
							105170, null);
				}
			}
		}
	}

	public void output_errorList(ArrayList<SJctrErrorColumnData> errColumnList){
		// An empty column list returns without any effect.
		if(errColumnList.size() > 0){
			SJctrRelatedDispDataObject errDisp = createDialog(SJctrErrorDataController.class, null);
			SJctrUserController uc = getOwner();
			// The error dialog's controller is fetched through the owning user controller and
			// given the table model, the error columns and the comparator before the exception is
			// built.
			SJctrErrorDataController errDC = (SJctrErrorDataController)uc.getDataController(errDisp);
			errDC.setParameter(getDataObjectModel("COM_TABLE"),
								errColumnList , FREE_COMPARATOR);

			// Only the first column's error builds the exception. The exception carries the error
			// dialog so that whoever catches it can display the dialog.
			SJctrErrorColumnData errColumnData =errColumnList.get(0);
			SJctrError error = errColumnData.getError();

			SJctrError errorExp = new SJctrError(error.getFunc(), error.getModule(), error.getError());
			SJcException exp = errorExp.createException();
			exp.setErrDisp(errDisp);
			throw exp;
		}
	}

	/**
	 * The single constant is the message key that initListener binds to the physical-location
	 * handler.
	 */
	public enum NOTIFY_SELECT_FREE implements SJctrNotifyState
	{
		PUSH_PHYSICAL
	}

}
