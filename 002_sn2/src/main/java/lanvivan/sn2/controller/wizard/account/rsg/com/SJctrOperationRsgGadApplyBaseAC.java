/*
 * Turns the result of an apply operation on virtual LDEVs into controller errors. setApplyResult
 * builds the error list, getResultData returns it, and hasApplyResult reports whether it holds any
 * errors. The list stays null until setApplyResult has run, so hasApplyResult returns false before
 * then.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.HUVMsetVirtualLdev;
import lanvivan.serverux.dataimpl.HUVMsetVirtualLdev_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrOperationRsgGadApplyBaseAC extends SJctrApplyController{
	/** Error Data of operation */
	protected List<SJctrError> resultData = null;

	@Override
	protected void setApplyResult(Object resultObject) {

		super.setApplyResult( resultObject );

		// set function ID
		int funcErc=207;
		// set module Code
		int moduleErc=22;
		int delegateErc=0;
		SJctrError error= new SJctrError(funcErc,moduleErc,delegateErc);

		resultData = new ArrayList<SJctrError>();

		// get error data of operation
		HUVMsetVirtualLdev_OUT errInfo = null;
		// A result object of any other type yields one error with code 107001, and the per-LDEV
		// scan is skipped.
		if (resultObject instanceof HUVMsetVirtualLdev_OUT) {
			errInfo = (HUVMsetVirtualLdev_OUT)resultObject;
		} else {
			error.setError( 107001 );
			resultData.add( error );
		}
		if (errInfo != null) {
			List<HUVMsetVirtualLdev> errList = errInfo.getLdevs();
			HUVMsetVirtualLdev error1Data = new HUVMsetVirtualLdev();
			int result=0;
			for( int i=0; i<errList.size(); i++ ) {
				error1Data = errList.get( i );
				if (error1Data !=null) {
					result = error1Data.getRslt();
					// Each LDEV entry with a nonzero result becomes its own error, carrying that
					// result and the entry's LDKC, CU and LDEV numbers; entries with zero add
					// nothing.
					if( result != 0 ) {
						SJmoLdevIndex ldev = new SJmoLdevIndex();
						ldev.setLdevIndex(
								errList.get( i ).getSLDKC(),
								errList.get( i ).getSCU(),
								errList.get( i ).getSLDEV() );
						// The base error was built with module code 22 before the loop, so
						// changing the code here does not affect it.
						moduleErc = 5;
						SJctrRsgLdevsError optError= new SJctrRsgLdevsError(
								funcErc,
								moduleErc,
								result,
								ldev );
						resultData.add( optError );
					}
				}
			}
		}

		// combination of base error and operation error
		if (resultData.size() > 0) {
			// With no collected errors, the base error is reported with delegate code 0.
			setError( resultData.get( 0 ) );
		} else {
			setError( error );
		}
	}

	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	@Override
	public boolean hasApplyResult() {
		boolean rtn = false;
		if (resultData != null) {
			if (resultData.size() > 0) {
				rtn = true;
			}
		}
		return rtn;
	}

}
