/*
 * Builds the format request that follows LDEV creation in the basic wizard, reports its expected
 * duration and polls its progress. getSetList picks the builder by iApplyType: 3 is a normal or
 * control-block LDEV format, 4 a quick format and 9 a parity-group format sent as a key-value
 * request. Each builder reads the LDEV detail list from the confirm data and returns null when
 * nothing qualifies. getLeadTime estimates duration from the same rows, and monitorBackground
 * polls the matching progress source every five seconds until it reports completion or an error,
 * or a pause is requested. For type 9, setApplyResult turns a non-zero response code into an
 * SJctrError.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_CVSgetLDEVFormatProgInfo;
import lanvivan.common.Robj_interface_CVSgetPreQuickFormatProgInfo;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.SetLDEVFormat2;
import lanvivan.serverux.dataimpl.SetQuickFormat2;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrRMIgetLDEVFormatProgInfo;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrRMIgetPreQuickFormatProgInfo;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

public class SJctrCreateLDEVsBasicFormatAC 
					extends SJctrCreateLDEVsBaseAC 
					implements SJctrCreateLDEVsDef, SJctrCVSMacro 
{

	/**
	 * Starts true and is set to false by stopMonitor.
	 */
	boolean _bStop = true; //バックグラウンド監視用


	public SJctrCreateLDEVsBasicFormatAC(SJctrCreateLDEVsBaseConfirmData confirmData, int iApplyType,
			SJctrComUtility comUty) 
	{
		super(confirmData, iApplyType, comUty);
		// Set after the base constructor so that this action is marked asynchronous.
		async = true;
	}

	/*
	function
		Get Set List
	*/
	@Override
	public ArrayList<?> getSetList() 
	{
		ArrayList<Object> rtn = new ArrayList<Object>();

		// Other apply types fall through to an empty list. The null checks keep out builders that
		// found no matching LDEV, so the caller gets an empty list rather than a null element.
		switch ( iApplyType )
		{
		case 3:
			SetLDEVFormat2 format = getFromat();
			if (format != null) {
				rtn.add(format);
			}
			break;

		case 4:
			SetQuickFormat2 qformat = getQFFromat();
			if (qformat != null) {
				rtn.add(qformat);
			}
			break;

		case 9:
			SanRequest pgformat = createPGFormat();
			if (pgformat != null) {
				rtn.add(pgformat);
			}
			break;

		default:
			break;
		}
		return rtn;
	}

	/*
	function
		Get LDEV Format Set
	*/
	public SetLDEVFormat2 getFromat(){

		SetLDEVFormat2 rtn = new SetLDEVFormat2();

		//Step-1：対象LDEVを取得
		String selFormat = "";

		// Collects one index per LDEV whose format key is NORMAL_FORMAT or WRITE_TO_CTRL_BLK; rows
		// with any other key are skipped.
		ArrayList ApplyLDEVList = new ArrayList();

		//Basic Wizardのときのみ
		List LDEVList = ((SJctrCreateLDEVsBasicConfirmData)confirmData).getLdevDetailList();
		for ( int i=0; i<LDEVList.size(); i++ ){

			SJctrLDEVDetail ldev = (SJctrLDEVDetail)LDEVList.get(i);

			//step-1：通常フォーマット／制御ブロック書込みのLDEVを対象とする
			if (ldev.getFormatKey().equals("NORMAL_FORMAT") || ldev.getFormatKey().equals("WRITE_TO_CTRL_BLK"))
			{
				//対象LDEVのうち最後のもののFormatKeyを対象に処理する
				selFormat = ldev.getFormatKey();

				RJiLDEVIndex applyLDEV	= new RJiLDEVIndex();

				// An LDEV is addressed by its LDKC, CU and LDEV number.
				applyLDEV.setLDEVIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());

				ApplyLDEVList.add(applyLDEV);
			}
		}

		//Step-2：対象LDEVがある場合のみ、フォーマット実施
		if (ApplyLDEVList.size() > 0)
		{
			//Set the LDEV index
			RJiLDEVIndex[] LDEVIndex = new RJiLDEVIndex[ApplyLDEVList.size()];
	
			// Copies the collected indexes into fresh RJiLDEVIndex objects in the array that the
			// request carries.
			for (int i = 0; i < ApplyLDEVList.size(); i ++)
			{
				RJiLDEVIndex wkLDI = (RJiLDEVIndex)ApplyLDEVList.get(i);
	
				LDEVIndex[i] = new RJiLDEVIndex();
				LDEVIndex[i].setLDEVIndex(wkLDI.getSLDKC(), wkLDI.getSCU(), wkLDI.getSLDEV());
			}
	
			rtn.setObjLDEVIndex(LDEVIndex);
	
			// The instruction comes from the last normal-format or control-block row in the list.
			// If the list mixes NORMAL_FORMAT and WRITE_TO_CTRL_BLK, every LDEV is sent with that
			// row's instruction.
			if (selFormat.equals("NORMAL_FORMAT"))
			{
				rtn.setIInstruct(0);
			}
			else if (selFormat.equals("WRITE_TO_CTRL_BLK"))
			{
				rtn.setIInstruct(2);
			}
			// Both format requests take their safety-check option from the same getForciblyInt
			// value.
			rtn.setSafetyCheckOption(getForciblyInt());
		}
		else 
		{
			// For example, a list holding only QUICK_FORMAT rows leaves no index, so no
			// normal-format request is built.
			rtn = null;
		}
		return rtn;
	}

	/*
	function
		Get Quick Format Set
	*/
	public SetQuickFormat2 getQFFromat()
	{

		SetQuickFormat2 rtn = new SetQuickFormat2();
		// Quick format always uses instruction 0, unlike getFromat, which chooses it from the
		// format key.
		rtn.setIInstruct(0);

		//Step-1：対象LDEVを取得
		ArrayList ApplyLDEVList = new ArrayList();

		List LDEVList = ((SJctrCreateLDEVsBasicConfirmData)confirmData).getLdevDetailList();
		for (int i=0; i<LDEVList.size(); i++) {

			SJctrLDEVDetail ldev = (SJctrLDEVDetail)LDEVList.get(i);

			//step-1：QuickFormatのときのみセットリストに載せる
			if (ldev.getFormatKey().equals("QUICK_FORMAT")) {
				RJiLDEVIndex applyLDEV	= new RJiLDEVIndex();
				applyLDEV.setLDEVIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
				ApplyLDEVList.add(applyLDEV);
			}
		}

		//Step-2：対象LDEVがある場合のみ、フォーマット実施
		if (ApplyLDEVList.size() > 0) {
			//Set the LDEV index
			RJiLDEVIndex[] LDEVIndex = new RJiLDEVIndex[ApplyLDEVList.size()];

			for (int i = 0; i < ApplyLDEVList.size(); i ++) {
				RJiLDEVIndex wkLDI = (RJiLDEVIndex)ApplyLDEVList.get(i);

				LDEVIndex[i] = new RJiLDEVIndex();
				LDEVIndex[i].setLDEVIndex(wkLDI.getSLDKC(), wkLDI.getSCU(), wkLDI.getSLDEV());
			}
			rtn.setObjLDEVIndex(LDEVIndex);
			rtn.setSafetyCheckOption(getForciblyInt());
		}
		else {
			// Null when no row has QUICK_FORMAT, which leaves the set list for type 4 empty.
			rtn = null;
		}
		return rtn;
	}
	/*
	PG format request.
	*/
	private SanRequest createPGFormat() {
		SanRequest request = null;

		try {
			List LDEVList = ((SJctrCreateLDEVsBasicConfirmData)confirmData).getLdevDetailList();

			// An empty LDEV list yields no request.
			if (LDEVList.size() == 0)
				return null;
	
			// Every row must be PG_FORMAT. A single row with another key returns null, so a mixed
			// list builds no parity-group request.
			for ( int i=0; i<LDEVList.size(); i++ ){
				SJctrLDEVDetail ldev = (SJctrLDEVDetail)LDEVList.get(i);
				if(!ldev.getFormatKey().equals("PG_FORMAT"))
					return null;
			}

			// The parity groups come from the result list, not from the LDEV rows checked above.
			List PGList = ((SJctrCreateLDEVsBasicConfirmData)confirmData).getResultPGDetailList();

			if (PGList.size() == 0) {
				return null;
			}
			// Each entry in the ParityGroups list gets an Id of two ints: FB4 first, then PG.
			request = newRequest("MNTstartParityGroupsFormat");
			SanList pglist = request.newList("ParityGroups");

			for (int i = 0; i < PGList.size(); i ++) {
				SJctrPGDetail pgDetail = (SJctrPGDetail)PGList.get(i);
				SanObject pg = pglist.addObj();
				int [] pgIndex = new int[2];
				pgIndex[0] = pgDetail.getFB4();
				pgIndex[1] = pgDetail.getPG();
				pg.putIntArray("Id", pgIndex);
			}
		}catch (SanDataException e) {
			// On a data error, records error 33/5/1049 and returns whatever request existed when
			// the exception was thrown, which is null if newRequest itself failed.
			SJctrError error = new SJctrError(33, 5, 1049);
			setError(error);
			SJctrLogUty.error(getClass().getSimpleName(), "setApplyResult", "Failed to build result list", e);
		} catch (SJdsSupplierException ex) {
			throw ex;
		}
		return request;
	}

	/*
		リードタイムを返却する。

		return：リードタイム
		param：無し
	*/

	@Override
	public int getLeadTime()
	{
		int rtn = 0;
		switch ( iApplyType )
		{
		case 3:
			// Sums the LBA sizes of the same NORMAL_FORMAT and WRITE_TO_CTRL_BLK rows that
			// getFromat selects.
			long lSize = 0;
			//Basic Wizardのときのみ
			List LDEVList = ((SJctrCreateLDEVsBasicConfirmData)confirmData).getLdevDetailList();
			for ( int i=0; i<LDEVList.size(); i++ )
			{
				SJctrLDEVDetail ldev = (SJctrLDEVDetail)LDEVList.get(i);

				if ((ldev.getFormatKey().equals("NORMAL_FORMAT")) ||( ldev.getFormatKey().equals("WRITE_TO_CTRL_BLK")) )
				{
					lSize += ldev.getLLDEVLBASize();
				}
			}

			// Each step divides and rounds up. For example, 3,000,000 LBAs gives 1,500,000 KB,
			// then 1,465 MB, then 2 GB, then 1 unit, so rtn is 60.
			long wkKB = lSize / 2;//LBA数からKBに変換                             
			if (lSize % 2 > 0)
			{
				wkKB++;
			}

			long wkMB = wkKB / 1024;//KBからMBに変換
			if (wkKB % 1024  > 0)
			{
				wkMB++;
			}

			long wkGB = wkMB / 1024;//MBからGBに変換
			if (wkMB % 1024 > 0)
			{
				wkGB++;
			}

			long wkTime = 0;
			// One unit per 2 GB, rounded up, so 3 GB gives 2 units.
			wkTime =  wkGB / 2;
			if(wkGB % 2 > 0)
			{
				wkTime++;
			}

			if (wkTime > 500)       //1000GBより大きい場合は500（8時間20分）で計算
			{
				wkTime = 500;
			}

			// The cap of 500 units limits the result to 30,000. With no matching rows lSize is 0
			// and the result is 0.
			rtn = (int)(wkTime * 60);
			break;

		case 4:
			// Quick format uses a fixed value of 10.
			rtn = 10;
			break;

		case 9:{
			List PGList = ((SJctrCreateLDEVsBasicConfirmData)confirmData).getResultPGDetailList();
			// The lead time for a parity-group format comes from the shared utility, applied to
			// the result PG list.
			rtn = SJctrComCVSUtility.getPGFormatLeadTime(PGList);
			}
			break;

		}
		return rtn;
	}

	/** 
	* バックグランド処理
    function
        SVPと接続してフォーマット進捗率を5秒ごとに取得し、100%になるまで監視する。
    parmas
        なし
    return
        作成したエラーを返す。
    */
	@Override
	public SJctrError monitorBackground()
	{
		// The default result for a normal finish; it is replaced on a missing format or on a
		// pause.
		SJctrError rtn = new SJctrError(200, 22, 0);

		boolean loop = true;
		while( loop )
		{
			try
			{ 
				Thread.sleep(5000);
			} 
			catch(Exception ex)
			{
				// An interrupted sleep ends the loop, but the body still runs once more, so
				// progress is read one last time.
				loop = false;	//ループをぬける
			}
		
			try
			{	
				switch ( iApplyType )
				{
				case 3:
				case 9:
					// Types 3 and 9 read the same LDEV format progress. Because break only leaves
					// the switch, the pause check below still runs after completion or an error.
					int iFromatProg = getFormatData();
					// 現在、フォーマットが実施されていない場合はエラーとする
					if(iFromatProg == -1) {
						// A result of -1 means the format status reported a non-zero error code.
						rtn = new SJctrError(30,
								22, 105194);
						loop = false;
						break;
					}
					// フォーマット進捗率が１００である場合、ループを抜ける
					if(iFromatProg == 100) {
						// Reports the final 100 before leaving the loop. getFormatData never
						// returns 100 while formatting, so this means the format is no longer
						// running.
						setProgress(iFromatProg);
						loop = false;
						break;
					}
					// フォーマット進捗率をセットする
					setProgress(iFromatProg);
					break;

				case 4:
					// Quick format has its own progress source and its own error number, 105195.
					int iProg = getQuickFormatData();
					// 現在、クイックフォーマットが実施されていない場合はエラーとする
					if(iProg == -1) {
						rtn = new SJctrError(30,
								22, 105195);
						loop = false;
						break;
					}
					// フォーマット進捗率が１００である場合、ループを抜ける
					if(iProg == 100) {
						setProgress(iProg);
						loop = false;
						break;
					}
					// フォーマット進捗率をセットする
					setProgress(iProg);
					break;
				}
				// 監視の一時停止が要求された場合はループを抜ける
				if(isPauseMonitor()){
					// エラーコード‐１を返す
					loop = false;
					// A pending pause replaces rtn, even one that was just set by completion or an
					// error in this same pass.
					rtn = new SJctrError(200, 22, -1);
					break;
				}
			} 
			catch(SJmoException ex)
			{
				// SVP処理中の例外である場合は、スリープして再試行する
				// それ以外の例外については、上位へ投げて終了する
				if (!SJctrComUtility.checkSVPException(ex)) 
				{
					// SVP-busy exceptions keep the loop running and are retried after the next
					// sleep; any other exception ends the monitoring and is rethrown.
					loop = false;
					throw ex;
				}
			} 
		}
		return rtn;
	}
	/*
		SVPからフォーマット進捗率を取得する
		
		return : 処理結果
				 SVPの処理が完了、またはフォーマット処理がないならば100
				 フォーマット処理中ならば0〜99
				 エラーならば-1
		param  : 無し
	*/
	private int getFormatData() 
	{
		int rtn = -1;
		
		ArrayList listDirect = new ArrayList();
		SJmoGetKind_IF kind = new SJctrRMIgetLDEVFormatProgInfo();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = null;

		// A single direct request with no range and no filter; the answer is the first element of
		// the first result list.
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		listDirect.add(direct);

		SJmoGetAgent agent = SJmoModelMgr.getModelMgr().getDataAgent();
		List<List<?>> getList = agent.getDataInf(listDirect);

		List<?> throughRmiList = getList.get(0);
		SJmoThroughRmiData throughRmi = (SJmoThroughRmiData)throughRmiList.get(0);

		Robj_interface_CVSgetLDEVFormatProgInfo FormatProg = (Robj_interface_CVSgetLDEVFormatProgInfo)throughRmi.getObjRmi();

		int wkFormatFlg = FormatProg.getNFormatFlag();
		//NFormatFlag()が「１」の時、フォーマット中であるので、NProgを取得する
		if (wkFormatFlg == 1) {
			// Flag 1 means formatting is still running.
			rtn = FormatProg.getNProg();
			// １００は完了を表すため、フォーマット中は９９とする
			if(rtn == 100) {
				// Clamped to 99 because 100 is reserved for completion. A raw progress of 100
				// while the flag is still 1 therefore reads as 99.
				rtn = 99;
			}
		} else {
			// NFormatFlgが１以外の場合、エラーが無ければ(ErrorCode=0)100を返す
			if (FormatProg.getNErrCode() == 0) {
				// When the flag is not 1, the result is 100 only if the error code is 0; otherwise
				// it stays -1.
				rtn = 100;
			}
		}
		return rtn;
	}

	
	/* 
	SVPからクイックフォーマット進捗率を取得する
	
	params
			無し
	return
			-1      -> 正しくない情報
			0〜99   -> 進捗率
			100     -> 完了、またはフォーマット処理なし
	*/
	private int getQuickFormatData(){

		int rtn = -1;
		
		//--------------------------------------------
		//Step-1：データを取得
		//--------------------------------------------
    
		ArrayList listDirect           = new ArrayList();
		SJmoGetKind_IF kind = new SJctrRMIgetPreQuickFormatProgInfo();
		SJmoGetRange_IF range          = null;
		ArrayList<SJmoSearchTerm_IF> filterList = null;

		SJmoGetDirect		direct		= new SJmoGetDirect(kind, range, filterList);
		listDirect.add(direct);

		List<List<?>> getList = SJmoModelMgr.getModelMgr().getDataAgent().getDataInf(listDirect);

		List<?> throughRmiList = getList.get(0);
		SJmoThroughRmiData throughRmi = (SJmoThroughRmiData)throughRmiList.get(0);

		Robj_interface_CVSgetPreQuickFormatProgInfo FormatProg = (Robj_interface_CVSgetPreQuickFormatProgInfo)throughRmi.getObjRmi();
	
		//--------------------------------------------
		//Step-2：実行情報を設定して返却
		//--------------------------------------------
		int wkFormatFlg = FormatProg.getIQFormatFlag(); //1…フォーマット中、2…正しくない情報
		
		// Flag 1 means a quick format is running, flag 2 means the information is invalid (-1),
		// and any other value counts as finished (100). Unlike getFormatData, no error code is
		// checked.
		if (wkFormatFlg == 1)
		{
			rtn = FormatProg.getIProg();
			
			//「進捗率=１００％＝完了」の定義のため、１００％の場合は強制的に９９％とする
			if (rtn == 100)
			{
				// Same clamp as getFormatData, so only a stopped quick format yields 100.
				rtn = 99;
			}
		}
		else if (wkFormatFlg != 2)
		{
			rtn = 100; //フォーマット中でなければ進捗率100とする
		}
		return rtn;

	}
	/*
	function
		Stop Monitor
	*/
	@Override
	public void stopMonitor() 
	{
		_bStop = false;
	}

	/* 
	function : Is there an apply result?
	params : None
	return : true/false
	*/
	@Override
	public boolean hasApplyResult() {
		boolean ret = false;
		
		switch(iApplyType) {
		case 9:
			// Only the parity-group format (type 9) sends a key-value request whose SanResponse
			// result is examined.
			ret = true;
			break;
		}
		return ret;
	}

	/* 
	function : Set Apply Result
	params : resultObject
	return : None
	*/
	@Override
	protected void setApplyResult(Object resultObject) {
		// The base handling always runs first; a result that is not a SanResponse gets no further
		// processing.
		super.setApplyResult(resultObject);

		if (resultObject instanceof SanResponse) {
			try {
				SanResponse kvResponse = (SanResponse)resultObject;
				SanObject kvErrorInfo = kvResponse.getObj("ErrorInfo");
				// The error info is wrapped before the code is checked, but an error is raised
				// from it only when errorCode is non-zero.
				SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(kvErrorInfo);

				if (kvResponse.errorCode() != 0) {
					SJctrError error = errorInfo.createError();
					setError(error);
				}
			} catch(SanDataException ex) {
				// A failure to read the response maps to the same 33/5/1049 error used when
				// building the parity-group request.
				SJctrError error = new SJctrError(33, 5, 1049);
				setError(error);
				SJctrLogUty.error(getClass().getSimpleName(), "setApplyResult", "Failed to build result list", ex);
			}
		}
	}
}
