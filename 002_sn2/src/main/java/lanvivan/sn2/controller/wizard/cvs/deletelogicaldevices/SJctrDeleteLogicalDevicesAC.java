/*
 * Splits a user's LDEV selection into up to five deletion requests by volume type and maps each
 * request's outcome back onto per-LDEV error statuses. setWizardSetData must run first;
 * getApplyList then creates one child controller per kind that has work, each child's getSetList
 * builds its request, and setApplyResult turns the returned object into resultData for
 * getResultData and hasApplyResult. The selection list is shared with the caller and sorted in
 * place by several methods, and chkDrd treats volumes as DRD targets only when the DRD flag is on.
 */
package lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.EXDPGOperation;
import lanvivan.serverux.dataimpl.EXDsetAOUReleaseVvol_IN;
import lanvivan.serverux.dataimpl.EXDsetAOUReleaseVvol_OUT;
import lanvivan.serverux.dataimpl.EXDsetQSReleaseVvol_IN;
import lanvivan.serverux.dataimpl.EXDsetQSReleaseVvol_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrAluErrorInfo;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;

/**
 * 論理デバイスの削除
 */
public class SJctrDeleteLogicalDevicesAC extends SJctrApplyController implements SJctrCVSMacro
{

	/**
	 * Caller-owned selection; createApplyList, setErrData and setErrData_ASLU reorder it in place.
	 */
	public List<SJctrLDEVDetail> ldevDetailList;

	/**
	 * Stays null until setApplyResult runs, which always leaves it non-null.
	 */
	protected List<SJctrError> resultData = null;

	/**
	 * Defaults to APPLY_TYPE_CTRL, for which getSetList returns an empty list, getLeadTime returns
	 * 0 and hasApplyResult returns false; only setWizardSetData changes it.
	 */
	private int iApplyType = 0;

	// 処理種類
	public static final int APPLY_TYPE_CTRL	= 0;	// コントローラ(当クラス)
	public static final int APPLY_TYPE_BASIC	= 1;	// 従来削除
	public static final int APPLY_TYPE_HDP		= 2;	// HDP削除
	public static final int APPLY_TYPE_QS			= 3;	// QuickShadow関連削除
	public static final int APPLY_TYPE_ALU		= 4;	// ALU削除
	public static final int APPLY_TYPE_SLU		= 5;	// SLU削除


	/**
	 * When false, chkDrd always returns false, so DRD deletion targets are treated like any other
	 * volume.
	 */
	protected boolean bChkDRD = false;


	/**
	 * The base class handles the result first; the three type checks are independent, and a
	 * SanResponse is routed by its id, with "MNTdeleteLdevs" going to the basic handler and every
	 * other id to the ALU/SLU handler.
	 */
	@Override
	protected void setApplyResult(Object resultObject)
	{
		SJctrLogUty.info(title, "setApplyResult", "START");

		//　中央のBASEクラス実行
		super.setApplyResult(resultObject);

		// 結果をセット
		if(resultObject instanceof EXDsetQSReleaseVvol_OUT)	// QS解放
		{
			EXDsetQSReleaseVvol_OUT out = (EXDsetQSReleaseVvol_OUT)resultObject;
			EXDPGOperation[] delVol = out.getAllPGOperation();
			setErrData(delVol);
		}
		if(resultObject instanceof EXDsetAOUReleaseVvol_OUT)		// HDP解放
		{
			EXDsetAOUReleaseVvol_OUT out = (EXDsetAOUReleaseVvol_OUT)resultObject;
			EXDPGOperation[] delVol = out.getAllPGOperation();
			setErrData(delVol);
		}
		if(resultObject instanceof SanResponse)		// 従来削除、ALU/SLU削除
		{

			//SanResponseをキーバリューとして解析
			SanResponse response = (SanResponse) resultObject;
			if("MNTdeleteLdevs".equals(response.id())){
				//従来
				setErrDataForBasic(response);
			}
			else{
				//ACEAlu,ACESlu
				setErrData_ASLU((SanResponse)resultObject);
			}
		}

		if(resultData == null)
		{
			// Keeps getResultData from returning null once a result has arrived, including the
			// all-success HDP/QS case where setErrData returns early.
			resultData = new ArrayList<SJctrError>();	// 要素0のリストをセット
		}

		SJctrLogUty.info(title, "setApplyResult", resultObject.toString());

	}


	/**
	 * QS後のエラー状態をセットする。(HDPも同様)
	 * @param delVol エラーを含むのパリティグループリスト
	 */
	private void setErrData(EXDPGOperation[] delVol)
	{
		// Keeps the last nonzero PG result; it only decides whether any PG failed, not which code
		// is reported.
		int iError = 0;												// 可不可  0:全て可能 0以外:不可有り。

		ArrayList PGDataList = new ArrayList();	// パリティグループリスト
		boolean bErrFlg = false;
		for(int i=0; i<delVol.length; i++)						// パリティグループ分ループ
		{
			EXDPGOperation delPG = delVol[i];					// パリティグループ情報
			PGDataList.add(delPG);
			if(delPG.getResult() != 0)
				iError = delPG.getResult(); 			// 削除不可
		}

		// 全て成功の場合、処理なし
		if(iError == 0){
			// Nothing failed, so resultData is not replaced here and setApplyResult later fills it
			// with an empty list if still null.
			return;
		}

		resultData = new ArrayList<SJctrError>();	// 失敗結果リスト

		//ソート
		Collections.sort(ldevDetailList, new SJctrLdevIndexComparator());
		// binarySearch needs the PG list in natural order; the lookup key is an RJiPGIndex built
		// from the LDEV's FB4 and PG.
		Collections.sort(PGDataList);

		for(int i=0; i<ldevDetailList.size(); i++)		// 選択ldevリストのループ
		{
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)ldevDetailList.get(i);

			RJiPGIndex wkPgIndex = new RJiPGIndex();
			wkPgIndex.setIFB4(ldev.getIFB4());
			wkPgIndex.setIPG(ldev.getIPG());
			// Every LDEV starts at 32/5/0; a matching PG overwrites the error code, and an LDEV
			// whose PG was not returned keeps 0.
			SJctrError result = new SJctrError(32, 5, 0);

			int pgIndex = Collections.binarySearch(PGDataList, wkPgIndex);
			if(pgIndex >= 0){
				EXDPGOperation pg = (EXDPGOperation)PGDataList.get(pgIndex);
				result.setError(pg.getResult());
			}

			// In an HDP run, types 2 and 5, DP pool SLUs and DRD targets are reported as not
			// deletable with 0x1989 regardless of their PG result.
			if(iApplyType == APPLY_TYPE_HDP){
				// ボリュームタイプ2,5、DPプールSLU、DRD削除対象は削除不可
				if(ldev.getByVolumeType() == 2 ||
				   ldev.getByVolumeType() == 5 ||
				   ldev.isDPSluVol() ||
				   chkDrd(ldev))
				{
					result.setError(0x00001989);	// 削除不可
				}
			}

			// ボリュームタイプ5、DPプールSLU、DRD削除対象は削除不可
			if(	iApplyType == APPLY_TYPE_QS ){
				if(	ldev.getByVolumeType() == 5 ||
					ldev.isDPSluVol() ||
					chkDrd(ldev))
				{
					// 削除不可
					result.setError(0x00001989);
				}
			}

			// 検索配列に結果をセット
			resultData.add(result);

			//エラー発生
			if(result.getError() != 0){
				// Only the first failing LDEV in sorted order is passed to setError.
				if(!bErrFlg){
					setError(result);
					bErrFlg = true;
				}
			}
		}
		//正常終了時
		if(bErrFlg == false){
			// If every status came out 0, the per-LDEV list is dropped so that an empty list
			// signals success.
			resultData = new ArrayList<SJctrError>();	// 失敗結果リスト
		}
	}


	/**
	 * 従来型ボリュームの削除後のエラー状態をセットする。
	 * @param kvResponse
	 */
	private void setErrDataForBasic(SanResponse kvResponse)
	{
		// 失敗結果リスト
		resultData = new ArrayList<SJctrError>();

		// resultData was reset to empty first, so a success or an error without lower-node detail
		// leaves no per-LDEV list.
		try
		{
			SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(kvResponse);
			if(errorInfo.getErrorCode() != 0) // 適用処理にエラーがある
			{
				SJctrError error = errorInfo.createError();
				setError(error);
				if(errorInfo.hasLowerNodeError())
				{
					// Builds statuses from the "Ldevs" result list with the top-level func and
					// module; the loop below reads it by the same index as ldevDetailList, so it
					// needs one entry per selected LDEV in that order.
					SanList kvResultLdevs = kvResponse.getList("Ldevs");
					resultData = SJctrCVSUtility.createStatusList(error.getFunc(), error.getModule(), ldevDetailList, kvResultLdevs);

					for(int i = 0 ; i < ldevDetailList.size() ; i++)
					{
						SJctrLDEVDetail ldevDetail = ldevDetailList.get(i);
						SJctrError result = resultData.get(i);
						int volumeType = ldevDetail.getByVolumeType();

						// The basic request carries only types 0 and 1, so types 2, 3 and 5,
						// together with DP pool SLUs and DRD targets, are overwritten with
						// 32/5/0x1989.
						if(	volumeType == 3 ||
							volumeType == 2 ||
							volumeType == 5 ||
							ldevDetail.isDPSluVol() ||
							chkDrd(ldevDetail))
						{
							result.setFunc(32);
							result.setModule(5);
							result.setError(0x00001989);	// 削除不可
						}
					}
				}
			}
		}
		catch (SanDataException ex)
		{
			// A malformed response is reported as 33/5/1049 with resultData left empty.
			SJctrError error = new SJctrError(33, 5, 1049);
			setError(error);
			SJctrLogUty.error(getClass().getSimpleName(), "setErrDataForBasic", "Failed to build result list", ex);
		}
	}

	/**
	 * ACEALUまたはSLUの削除後のエラー状態をセットする。
	 * @param kvResponse
	 */
	private void setErrData_ASLU(SanResponse kvResponse)
	{
		SJctrLogUty.info(title, "setErrData_ASLU", "START");

		ArrayList errList = new ArrayList();

		try
		{
			SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(kvResponse);
			// Only a lower-node error builds a per-volume list; otherwise an overall error is
			// reported alone, and a clean response returns without touching resultData.
			if(errorInfo.hasLowerNodeError())
			{
				SJctrError error = errorInfo.createError();
				setError(error);

				if(this.iApplyType == APPLY_TYPE_ALU)
				{
					SanList kvResultLdevs = kvResponse.getList("Alus");
					// ALU and SLU results are read from "Alus" or "Slus" respectively, with the
					// same delete attribute.
					errList = SJctrAluErrorInfo.createList(kvResultLdevs, SJctrAluErrorInfo.ATTRI_ASLU_DELETE);
				}
				else if(this.iApplyType == APPLY_TYPE_SLU)
				{
					SanList kvResultLdevs = kvResponse.getList("Slus");
					errList = SJctrAluErrorInfo.createList(kvResultLdevs, SJctrAluErrorInfo.ATTRI_ASLU_DELETE);
				}

			}
			else
			{
				if(!errorInfo.isOverAll()) // 全体エラーなし
				{
					return;
				}
				else
				{
					// 全体エラーの処理
					SJctrError error = errorInfo.createError();
					setError(error);
					return;
				}
			}
		}
		catch (SanDataException ex)
		{
			// After a parse failure errList stays empty, so the loop below still builds one status
			// per LDEV, each 32/5/0 unless forced to 0x1989.
			SJctrError error = new SJctrError(33, 5, 1049);
			setError(error);
		}

		resultData = new ArrayList<SJctrError>();

		Collections.sort(ldevDetailList, new SJctrLdevIndexComparator());
		Collections.sort(errList);
		for(SJctrLDEVDetail ldev: ldevDetailList)
		{
			// One status per selected LDEV in LDEV-index order; it starts at 32/5/0 and is
			// replaced by the first error entry whose ID text matches.
			SJctrError status = new SJctrError(32, 5, 0);

			if(this.iApplyType == APPLY_TYPE_ALU)
			{
				// Only LDEVs flagged as ALU are matched by ALU ID.
				if(ldev.getBAlu())
				{
					for(int i = 0 ; i < errList.size() ; i ++)
					{
						SJctrAluErrorInfo error= (SJctrAluErrorInfo)errList.get(i);
						if(SJctrAluErrorInfo.chgByStr(ldev.getByAluID()).equals(SJctrAluErrorInfo.chgByStr(error.getByASluId())))
						{
							status = error.createError();
							break;
						}
					}
				}

				// DP pool SLUs and DRD targets get 0x1989 whether or not a matching entry was
				// found.
				if(ldev.isDPSluVol() || chkDrd(ldev)) {
					status.setError(0x00001989);
				}
			}
			if(this.iApplyType == APPLY_TYPE_SLU)
			{
				// An SLU run matches DP pool SLUs by SLU ID; DRD targets, left out of the request
				// by getSlulist, are forced to 0x1989 below.
				if(ldev.isDPSluVol())
				{
					for(int i = 0 ; i < errList.size() ; i ++)
					{
						SJctrAluErrorInfo error= (SJctrAluErrorInfo)errList.get(i);
						if(SJctrAluErrorInfo.chgByStr(ldev.getBySluID()).equals(SJctrAluErrorInfo.chgByStr(error.getByASluId())))
						{
							status = error.createError();
							break;
						}
					}
				}


				if(chkDrd(ldev)) {

					status.setError(0x00001989);
				}
			}

			resultData.add(status);
		}

		SJctrLogUty.info(title, "setErrData_ASLU", "END");
	}

	/**
	 * 結果情報取得
	 * @return resultData
	 */
	@Override
	protected List<SJctrError> getResultData(){
		return resultData;
	}

	/**
	 * 申請結果の有無を返す。(IAP)
	 * @return boolean
	 */
	@Override
	public boolean hasApplyResult()
	{
		boolean rtn = false;

		switch(iApplyType)
		{

			case APPLY_TYPE_BASIC:
				//従来
				rtn = getResultData() != null && !getResultData().isEmpty();
				break;

			case APPLY_TYPE_HDP:
				//HDP
				rtn = true;
				break;

			case APPLY_TYPE_QS:
				//QS
				rtn = true;
				break;

			case APPLY_TYPE_ALU:
				//ALU
				rtn = true;
				break;
			case APPLY_TYPE_SLU:
				//SLU
				rtn = true;
				break;


		}



		return rtn;
	}

	/**
	 * 必要時間を返す。(IAP)
	 * @return 必要な時間(分)
	 */
	@Override
	public int getLeadTime()
	{
		int rtn = 0;
		switch(iApplyType)
		{

			case APPLY_TYPE_BASIC:
				// 8時間
				rtn = 8 * 60;
				break;

			case APPLY_TYPE_HDP:
				// 256件ごとに40
				rtn = (getHDPDelData().getSize() / 256 + 1) * 40;
				break;

			case APPLY_TYPE_QS:
				// 256件ごとに40
				rtn = (getQSDelData().getSize() / 256 + 1) * 40;
				break;

			case APPLY_TYPE_ALU:
				// 256件ごとに40
				rtn = (getAlulist().size() / 256 + 1) * 40;
				break;
			case APPLY_TYPE_SLU:
				// 256件ごとに40
				rtn = (getSlulist().size() / 256 + 1) * 40;
				break;
		}
		return rtn;
	}

	/**
	 * 申請データのリストを返す。(IAP)
	 * @return ArrayList
	 */
	@Override
	public ArrayList<?> getSetList()
	{
		ArrayList applyList = new ArrayList();

		switch(iApplyType)
		{
			case APPLY_TYPE_BASIC:	// 従来
				// 従来
				applyList.addAll(getBasicDelData());
				break;

			case APPLY_TYPE_HDP:	// HDP
				// HDP
				applyList.add(getHDPDelData());
				break;

			case APPLY_TYPE_QS:	// QS
				// QS
				applyList.add(getQSDelData());
				break;

			case APPLY_TYPE_ALU:	// ALU
				// ALU delete
				applyList.add(getAluDelData());
				break;

			case APPLY_TYPE_SLU:	// SLU
				// SLU delete
				applyList.add(getSluDelData());
				break;


		}


		return applyList;
	}

	/**
	 * 従来削除データを生成する。
	 */
	private ArrayList getBasicDelData()
	{
		ArrayList rtn = null;
		rtn = createApplyList();
		return rtn;
	}

	/**
	 * QS削除データを生成する。
	 */
	private EXDsetQSReleaseVvol_IN getQSDelData()
	{
		// QuickShadow削除
		EXDsetQSReleaseVvol_IN DelVol_QS = new EXDsetQSReleaseVvol_IN();
		// Every selected type 2 volume adds its FB4/PG pair; other types are ignored.
		for(SJctrLDEVDetail ldevDetail : ldevDetailList)	// 選択チェック済みの物だけに削除
		{
			if(ldevDetail.getByVolumeType() == 2)	// ボリュームタイプが2:QuickShadow
			{
				EXDPGOperation DELInfo = new EXDPGOperation();
				DELInfo.iFB4 = ldevDetail.getIFB4();
				DELInfo.iPG  = ldevDetail.getIPG();
				DelVol_QS.setPG(DELInfo);
			}
		}
		return DelVol_QS;
	}

	/**
	 * HDP削除データを生成する。
	 */
	private EXDsetAOUReleaseVvol_IN getHDPDelData()
	{
		// HDP削除
		EXDsetAOUReleaseVvol_IN DelVol_AOU = new EXDsetAOUReleaseVvol_IN();
		for(SJctrLDEVDetail ldevDetail : ldevDetailList)	// 選択チェック済みの物だけに削除
		{
			// Type 3 volumes are included only if they are not flagged SLU and not a DRD target.
			if(ldevDetail.getByVolumeType() == 3 && !ldevDetail.getBSlu() && !chkDrd(ldevDetail))	// ボリュームタイプが3:AOU
			{
				EXDPGOperation DELInfo = new EXDPGOperation();
				DELInfo.iFB4 = ldevDetail.getIFB4();
				DELInfo.iPG  = ldevDetail.getIPG();
				DelVol_AOU.setPG(DELInfo);
			}
		}
		return DelVol_AOU;
	}

	/**
	 * ALU削除データを生成する。
	 */
	private SanRequest getAluDelData()
	{
		// Alu削除
		SanRequest rtn = newRequest("VVOLdeleteAlus");

		//ALU扱いのボリュームを取得
		ArrayList<SJctrLDEVDetail> aluList = getAlulist();
		// On a build failure the error is recorded as 33/5/1049 and the partly filled request is
		// still returned.
		try {

			SanList ldevs = rtn.newList("Alus");
			for(SJctrLDEVDetail ldev : aluList)
			{
				SanObject ldevParameter = ldevs.addObj();
				// Each entry carries only the ALU byte ID; the LDEV index goes to the log alone.
				ldevParameter.putByteArray("Id", ldev.getByAluID());

				SJctrLogUty.info(title, "getAluDelData", "LDEVID=" + ldev.getIndexKey() +",ALUID=" + SJctrAluErrorInfo.chgByStr(ldev.getByAluID()));

			}

		} catch (SanDataException e) {
			SJctrError error = new SJctrError(33, 5, 1049);
			setError(error);
		}

		return rtn;
	}

	/**
	 * SLU削除データを生成する。
	 */
	private SanRequest getSluDelData()
	{
		// Slu削除
		SanRequest rtn = newRequest("VVOLdeleteSlus");
		//SLU扱いのボリュームを取得
		ArrayList<SJctrLDEVDetail> sluList = getSlulist();
		// Same failure handling as getAluDelData: the request is returned even if building the
		// list failed.
		try {
			SanList ldevs = rtn.newList("Slus");
			for(SJctrLDEVDetail ldev : sluList)
			{
				SanObject ldevParameter = ldevs.addObj();
				ldevParameter.putByteArray("Id", ldev.getBySluID());

				SJctrLogUty.info(title, "getSluDelData", "LDEVID=" + ldev.getIndexKey() +",SLUID=" + SJctrAluErrorInfo.chgByStr(ldev.getBySluID()));

			}

		} catch (SanDataException e) {
			SJctrError error = new SJctrError(33, 5, 1049);
			setError(error);
		}

		return rtn;
	}

	/**
	 * ALU扱いのボリュームリストを返す。
	 */
	private ArrayList<SJctrLDEVDetail> getAlulist()
	{
		ArrayList rtn = new ArrayList();

		for(SJctrLDEVDetail ldevDetail : ldevDetailList)	// 選択チェック済みの物だけに削除
		{
			// Type 5 volumes are handled as ALUs; DRD targets are not filtered here but get 0x1989
			// when results come back.
			if(ldevDetail.getByVolumeType() == 5)	// ボリュームタイプが5
			{

				rtn.add(ldevDetail);
			}
		}
		return rtn;
	}

	/**
	 * SLU扱いのボリュームリストを返す。
	 */
	private ArrayList<SJctrLDEVDetail> getSlulist()
	{
		ArrayList rtn = new ArrayList();

		for(SJctrLDEVDetail ldevDetail : ldevDetailList)	// 選択チェック済みの物だけに削除
		{
			// DP pool SLUs that are DRD targets are left out of the SLU request.
			if(ldevDetail.isDPSluVol() && !chkDrd(ldevDetail))	// DPプールSLUボリューム
			{
				rtn.add(ldevDetail);
			}
		}
		return rtn;
	}


	private ArrayList createApplyList()
	{
		ArrayList rtn = new ArrayList();

		//パリティグループ順にソートする。
		Collections.sort(ldevDetailList, new SJctrArrayGroupIndexComparator());

		List<SJctrLDEVDetail> ldevDetailListDelCV = createLdevDetailListDelCV(ldevDetailList);

		SanRequest request = newRequest("MNTdeleteLdevs");
		try {
			SanList ldevs = request.newList("Ldevs");
			for(int i = 0 ; i < ldevDetailListDelCV.size() ; i++)
			{
				SJctrLDEVDetail ldevDetail = ldevDetailListDelCV.get(i);
				SanObject ldevParameter = ldevs.addObj();
				int[] id = {ldevDetail.getSLdkc(), ldevDetail.getSCu(), ldevDetail.getSLdev()};
				int[] parityGroupId = {ldevDetail.getIFB4(), ldevDetail.getIPG() };
				ldevParameter.putIntArray("Id", id);

				//外部グループの場合、ExternalGroupIdとして登録
				if(SJctrOptionMonitorUtility.isExternal(ldevDetail.getIFB4()))
				{
					// External groups are sent with 100 subtracted from FB4: FB4 101 with PG 3
					// becomes ExternalGroupId {1, 3}.
					int[] externalGroupId = {ldevDetail.getIFB4() - 100, ldevDetail.getIPG() };
					ldevParameter.putIntArray("ExternalGroupId", externalGroupId);
				}
				else
				{	//通常の場合、ParityGroupIdとして登録
					ldevParameter.putIntArray("ParityGroupId", parityGroupId);
				}

			}
			// With no type 0 or 1 volumes the request is dropped and an empty list returned, which
			// getApplyList reads as no basic work.
			if(ldevDetailListDelCV.size() > 0)
			{
				rtn.add(request);
			}
		} catch (SanDataException e) {
			// No request is added on failure, because the add comes after the loop.
			SJctrError error = new SJctrError(33, 5, 1049);
			setError(error);
			SJctrLogUty.error(getClass().getSimpleName(), "createApplyList", "Failed to build MNTdeleteLdevs parameter", e);
		}
		// 引数で受け取った配列のソート順は自分では制御できないので、ソート順を元に戻しておく。
		Collections.sort(ldevDetailList, new SJctrLdevIndexComparator());

		return rtn;
	}

	/**
	 * ボリュームタイプが0または1のボリュームだけのリストを生成する。
	 *
	 * @param ldevDetailList 全ldevリスト
	 * @return ldevDetailListDelCV 抽出後のリスト
	 */
	private List<SJctrLDEVDetail> createLdevDetailListDelCV(List<SJctrLDEVDetail> ldevDetailList)
	{
		List<SJctrLDEVDetail> ldevDetailListDelCV = new ArrayList<SJctrLDEVDetail>();

		for(int i=0; i<ldevDetailList.size(); i++)	// 選択チェック済みの物だけに削除
		{
			SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)ldevDetailList.get(i);

			//ボリュームタイプ0,1のみ対象
			if(	ldevDetail.getByVolumeType() == 0 ||
				ldevDetail.getByVolumeType() == 1	)
			{
				ldevDetailListDelCV.add(ldevDetail);
			}
		}
		return ldevDetailListDelCV;
	}

	/**
	 * ウィザード用のセットメソッド
	 */
	public void setWizardSetData(List<SJctrLDEVDetail> ldevDetailList, int iApplyType,boolean bChkDRD)
	{
		// Must be called before any other method; the list is kept by reference, not copied.
		this.ldevDetailList = ldevDetailList;
		this.iApplyType = iApplyType;
		this.bChkDRD=bChkDRD;
	}

	/**
	 * 申請リストを生成して返す。
	 *
	 * @param ldevDetailList 全ldevデータ
	 * @return ArrayList SJctrDeleteLogicalDevicesACのリスト
	 */
	public ArrayList getApplyList(List<SJctrLDEVDetail> ldevDetailList)
	{
		// The checks use this controller's own list and DRD flag, while each child receives the
		// list passed in; the basic check also sorts this controller's list and may record a build
		// error on it.
		ArrayList rtn = new ArrayList();

		// 従来ボリューム削除
		if(getBasicDelData().size() > 0){
			SJctrDeleteLogicalDevicesAC ac = new SJctrDeleteLogicalDevicesAC();
			ac.setWizardSetData(ldevDetailList, SJctrDeleteLogicalDevicesAC.APPLY_TYPE_BASIC,bChkDRD);
			rtn.add(ac);
		}

		// HDPボリューム削除
		if(getHDPDelData().getSize() > 0){
			SJctrDeleteLogicalDevicesAC ac = new SJctrDeleteLogicalDevicesAC();
			ac.setWizardSetData(ldevDetailList, SJctrDeleteLogicalDevicesAC.APPLY_TYPE_HDP,bChkDRD);
			rtn.add(ac);
		}

		// QuickShadowボリューム削除
		if(getQSDelData().getSize() > 0){
			SJctrDeleteLogicalDevicesAC ac = new SJctrDeleteLogicalDevicesAC();
			ac.setWizardSetData(ldevDetailList, SJctrDeleteLogicalDevicesAC.APPLY_TYPE_QS,bChkDRD);
			rtn.add(ac);
		}

		// Alu削除
		if(getAlulist().size() > 0){
			SJctrDeleteLogicalDevicesAC ac = new SJctrDeleteLogicalDevicesAC();
			ac.setWizardSetData(ldevDetailList, SJctrDeleteLogicalDevicesAC.APPLY_TYPE_ALU,bChkDRD);
			rtn.add(ac);
		}

		// SLU削除
		if(getSlulist().size() > 0){
			SJctrDeleteLogicalDevicesAC ac = new SJctrDeleteLogicalDevicesAC();
			ac.setWizardSetData(ldevDetailList, SJctrDeleteLogicalDevicesAC.APPLY_TYPE_SLU,bChkDRD);
			rtn.add(ac);
		}
		return rtn;
	}
	
	// DRDチェックが有効な場合のみDRD削除対象かを判定する
	private boolean chkDrd(SJctrLDEVDetail ldevDetail) {
		
		return bChkDRD && ldevDetail.chkAshyncTargetDelLdev_DRD();
	}
	
}
