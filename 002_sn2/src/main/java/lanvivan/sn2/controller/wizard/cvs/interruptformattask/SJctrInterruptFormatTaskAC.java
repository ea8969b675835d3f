/*
 * Applies the interrupt-format task by sending one MNTstopFormat request and turning the response
 * into error state. getSetList builds the request, and setApplyResult reads the error code from a
 * SanResponse reply.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptformattask;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;

public class SJctrInterruptFormatTaskAC extends SJctrApplyController{
	/**
	 * Replaced by a new empty list on every setApplyResult call.
	 */
	protected List<SJctrError> resultData = new ArrayList<SJctrError>();
	
	
	@Override
	public ArrayList<?> getSetList(){
		ArrayList<Object> applyList = new ArrayList<Object>();
        // The request is sent without any parameters added here.
        SanRequest request = newRequest("MNTstopFormat");
        applyList.add(request);
		return applyList;
	}
	
	@Override
	public int getLeadTime(){
		int leadTime = 10;
		return leadTime;
	}

	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	
	@Override
	protected void setApplyResult(Object resultObject){
		super.setApplyResult(resultObject);

		// Reset before the response is inspected.
		resultData = new ArrayList<SJctrError>();

        // Other result types get only the base class handling.
        if ( resultObject instanceof SanResponse )	{
			try {
				SanResponse kvResponse = (SanResponse) resultObject;
				SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(kvResponse);
				// A zero code means success; any other code becomes an error built from the
				// response.
				if (errorInfo.getErrorCode() != 0)	{
					SJctrError error = errorInfo.createError();
					setError(error);
				}
			} catch (SanDataException ex) {
				// A response that cannot be decoded is reported as this fixed error and logged.
				SJctrError error = new SJctrError(33, 5, 1049);
				setError(error);
				SJctrLogUty.error(
						this.getClass().getSimpleName(), 
						"setApplyResult",
						"Failed to build result list", 
						ex);
			}
        }	
	}
}
