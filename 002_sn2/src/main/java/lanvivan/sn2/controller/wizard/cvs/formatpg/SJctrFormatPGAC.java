/*
 * Runs a parity group format as a background action. getSetList builds one request listing every
 * parity group, and setApplyResult turns a non-zero response code into an action error.
 * monitorBackground polls the format progress every five seconds until it finishes, fails, or the
 * monitor is paused. getLeadTime derives the expected duration from the same parity group list, so
 * setApplyList must be called before the request is built.
 */
package lanvivan.sn2.controller.wizard.cvs.formatpg;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_CVSgetLDEVFormatProgInfo;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrRMIgetLDEVFormatProgInfo;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyAC;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

public class SJctrFormatPGAC extends SJctrForciblyAC implements SJctrCVSMacro{
	public static final int PROGRESS_NOPROGRESS = 0;
	/**
	 * Replaced by reference, not copied, in setApplyList; starts empty.
	 */
	List<SJctrPGDetail> PGInfo = new ArrayList<SJctrPGDetail>();
	public SJctrFormatPGAC(){
		this.async = true;
	}
	public void setApplyList(List<SJctrPGDetail> PGList) {
		PGInfo = PGList;
	}
	public int getLeadTime() {
		return SJctrComCVSUtility.getPGFormatLeadTime(PGInfo);
	}
	public ArrayList<?> getSetList() {
		ArrayList<Object> applyList = new ArrayList<Object>();
		applyList.add(createPGFormat());
		return applyList;
	}

	private SanRequest createPGFormat() {
		SanRequest request = null;
		try {
			request = newRequest("MNTstartParityGroupsFormat");
			SanList pglist = request.newList("ParityGroups");
			for (int i = 0; i < PGInfo.size(); i++) {
				SJctrPGDetail pgDetail = PGInfo.get(i);
				SanObject pg = pglist.addObj();
				// Each group is identified by a two-element array holding its FB4 and PG values.
				int[] pgIndex = { pgDetail.getFB4(), pgDetail.getPG() };
				pg.putIntArray("Id", pgIndex);
			}

		} catch (SanDataException e) {
			// On a build failure the error is recorded and the request built so far is still
			// returned, or null if newRequest itself failed.
			SJctrError error = new SJctrError(33, 5, 1049);
			setError(error);
			SJctrLogUty.error(this.getClass().getSimpleName(),
					"setApplyResult", "Failed to build result list", e);
		} catch (SJdsSupplierException ex) {
			throw ex;
		}
		return request;
	}

	public SJctrError monitorBackground() {
		int iFormatProg = -1;
		// Default result, returned when the loop ends without a failure, a pause or an exception.
		SJctrError rtn = new SJctrError(201, 22, 0);
		boolean loop = true;
		while (loop) {
			try {
				// An interrupted sleep stops the loop only after the current iteration, so one
				// more progress read still happens.
				Thread.sleep(5000);
			} catch (Exception ex) {
				loop = false;
			}
			try {
				if (!isPauseMonitor()) {
					iFormatProg = getFormatData();
					// A value of -1 from getFormatData means the format ended with a non-zero
					// error code.
					if (iFormatProg == -1) {
						rtn = new SJctrError(30, 22, 105194);
						loop = false;
					} else if (iFormatProg == 100) {
						loop = false;
						setProgress(iFormatProg);
					} else {
						setProgress(iFormatProg);
					}
				} else {
					// A paused monitor ends polling with its own result instead of the default.
					rtn = new SJctrError(201, 22, -1);
					loop = false;
				}
			} catch (SJmoException ex) {
				// Exceptions accepted by checkSVPException are ignored and polling continues; any
				// other exception is rethrown.
				if (!SJctrComUtility.checkSVPException(ex)) {
					loop = false;
					throw ex;
				}
			}
		}

		return rtn;
	}

	private int getFormatData()
	{
		int rtn = -1;
		ArrayList<SJmoGetDirect> listDirect;
		listDirect = new ArrayList<SJmoGetDirect>();
		SJmoGetKind_IF kind = new SJctrRMIgetLDEVFormatProgInfo();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = null;
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		listDirect.add(direct);
		SJmoModelMgr mgr = SJmoModelMgr.getModelMgr();
		// get SJmoGetAgent
		SJmoGetAgent agent = mgr.getDataAgent();
		// get data
		List<List<?>> getList = agent.getDataInf(listDirect);
		
		List<?> throughRmiList = getList.get(0);
		SJmoThroughRmiData throughRmi = (SJmoThroughRmiData) throughRmiList
		.get(0);
		Robj_interface_CVSgetLDEVFormatProgInfo FormatProg = (Robj_interface_CVSgetLDEVFormatProgInfo) throughRmi
		.getObjRmi();

		// Get FormatMode flag
		int wkFormatFlg = FormatProg.getNFormatFlag();
		// Flag 1 means formatting is still running. Its progress is capped at 99 so the caller
		// keeps polling; for example, a reported 100 becomes 99 until the flag clears.
		if (wkFormatFlg == 1) {
			rtn = FormatProg.getNProg();
			if (rtn == 100) {
				rtn = 99;
			}
		} else {
			// Once the flag is not 1, an error code of zero reports completion as 100, and any
			// other code leaves -1.
			if (FormatProg.getNErrCode() == 0)
			{
				rtn = 100;
			}
		}

		return rtn;

	}
	/**
	 * 設定処理の戻り値を受けるメソッドです。 <br>
	 * ACで定義された各処理が実行された後 戻り値が受け渡されます。 <br>
	 * (実行結果に応じてエラーを生成するなど必要な場合も実装) <br>
	 * 処理の結果に応じたfailedCount及、current を操作する場合はこのメソッドで実装してください。
	 * 
	 * @param resultObject
	 *            設定処理の戻り値
	 * @category ACメソッド
	 */
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);


		if (resultObject instanceof SanResponse){
			SanResponse kvResponse = (SanResponse)resultObject;

			try {
				SanObject kvErrorInfo = kvResponse.getObj("ErrorInfo");

				SJctrKeyValueErrorInfo errorInfo	= new SJctrKeyValueErrorInfo(kvErrorInfo);

				// An error is built from ErrorInfo only when the response code is non-zero.
				// Results of other types get only the parent handling above.
				if (kvResponse.errorCode() != 0){
					SJctrError error = errorInfo.createError();
					this.setError(error);
				}

				return;
			} catch (SanDataException ex) {
				SJctrError error = new SJctrError(33, 5, 1049);
				this.setError(error);
				SJctrLogUty.error(this.getClass().getSimpleName(),
			                        "setApplyResult",
			                        "Failed to build result list", ex);
			}
		}



	}

}
