/*
 * Turns confirmed LDEV details into one request that adds the volumes, reads back a result code
 * for each volume, and estimates how long the request takes. getSetList builds the request from
 * the SJctrCreateLDEVsQsConfirmData held by the base class. setApplyResult then turns the returned
 * codes into error entries. getACList makes the single worker used for the apply, with apply type
 * 5.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.qs.cntl;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDAddVolume;
import lanvivan.serverux.dataimpl.EXDAddVolumeForQS2;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForQS_IN;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForQS_OUT;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;

public class SJctrCreateLDEVsQsAC extends SJctrCreateLDEVsBaseAC implements
		SJctrCreateLDEVsDef,SJctrCVSMacro {

	public SJctrCreateLDEVsQsAC(SJctrCreateLDEVsBaseConfirmData confirmData, int iApplyType, SJctrComUtility comUty) {
		super(confirmData, iApplyType, comUty);
	}

	@Override
	public ArrayList<?> getSetList() {

		ArrayList<Object> rtn = new ArrayList<Object>();

		// Only apply type 5 produces a request. Any other type returns an empty list, so nothing
		// is sent.
		switch( iApplyType )
		{
			case 5:
				rtn.add( setApplyData_QS() );
				break;

			default:
				break;

		}
		return rtn;
	}
	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);

		resultData = new ArrayList<SJctrError>();
		boolean bErrFlg = false;
		if( resultObject instanceof EXDsetAddVolumeForQS_OUT
				)
		{
			EXDsetAddVolumeForQS_OUT out = (EXDsetAddVolumeForQS_OUT)resultObject;
			EXDAddVolume[] addVol = out.getAllAddVolume();
			// Each returned volume gets one error entry, kept in volume order, whether its code is
			// zero or not.
			for( int i = 0; i < addVol.length; ++i )
			{
				SJctrError result = new SJctrError(32,
									5,
									addVol[i].getResult());
				resultData.add(result);
				// Only the first non-zero code is passed to setError. Later failures are still
				// recorded in resultData.
				if( addVol[i].getResult() != 0  && !bErrFlg)
				{
					setError( result );
					bErrFlg = true;
				}
			}
		}
		// When every code is zero, or the result is not the expected output type, resultData is
		// reset to empty, so callers see no entries on success.
		if( !bErrFlg )
		{
			resultData = new ArrayList<SJctrError>();
		}
	}

	@Override
	public boolean hasApplyResult()
	{
		return true;
	}

	/**
	 * QS向けのLDEV作成入力データを作成する
	 * @return
	 */
	private EXDsetAddVolumeForQS_IN setApplyData_QS()
	{
		List<SJctrLDEVDetail> ApplyList = ((SJctrCreateLDEVsQsConfirmData)confirmData).getLdevDetailList();

		EXDsetAddVolumeForQS_IN input = new EXDsetAddVolumeForQS_IN();
		// One volume entry is added per detail, in list order. createConfirmData sorts the list
		// before storing it.
		for( int i = 0 ; i < ApplyList.size(); ++i )
		{
			EXDAddVolumeForQS2 ADDInfoQS = new EXDAddVolumeForQS2();
			SJctrLDEVDetail ADDLU = ApplyList.get(i);
			ADDInfoQS.setLDEVIndex( ADDLU.getSLdkc(),  ADDLU.getSCu(), ADDLU.getSLdev());
			ADDInfoQS.setSSID( ADDLU.getISSID() );
			ADDInfoQS.setLLDEVLBASize( ADDLU.getLLDEVLBASize() );
			ADDInfoQS.setOwnership((short)ADDLU.getByCurrentMPBladeID());
			ADDInfoQS.setSCLPR( ADDLU.getSCLPR() );
			// OPEN-Vに決め打ち
			ADDInfoQS.setEmulationType((short) 625);
			ADDInfoQS.setT10pi( ADDLU.getBT10pi() );

			input.setAddVolume(ADDInfoQS);
		}

		return input;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public ArrayList getACList() {
		ArrayList rtn = new ArrayList();
		// The new worker gets a null utility, so it must not depend on comUty.
		rtn.add(new SJctrCreateLDEVsQsAC(
						confirmData,
						5,
						null));
		return rtn;
	}

	@Override
	public int getLeadTime() {
		List<SJctrLDEVDetail> ApplyList = ((SJctrCreateLDEVsQsConfirmData)confirmData).getLdevDetailList();
		// Integer division rounds down before adding one. For example, 0 LDEVs gives 40, 799 gives
		// 40, 800 gives 80, and 1600 gives 120.
		int leadTime = ((ApplyList.size() / 800) + 1)*40;

		return leadTime;
	}

}
