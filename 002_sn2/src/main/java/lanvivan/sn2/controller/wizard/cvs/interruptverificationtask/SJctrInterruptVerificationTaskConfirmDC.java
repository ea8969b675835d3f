/*
 * Backs the confirm step of the verification-interrupt wizard, supplying no confirm data and
 * registering with display id 17871184. checkPreStartData reads verification progress from
 * SJctrLdevSummaryModel and either returns true or throws SJcException. A non-zero error code
 * becomes an error built from the progress's own function, module and message ids. With no error
 * code, any status other than 0 raises error 30, 22, 206001.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptverificationtask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevSummaryModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsProgressInfo;

/**
 * <PRE>
 * InterruptVerificationTask画面に渡す
 * 検証処理の進捗状況を取得するDC
 * 検証未実行の時に例外を発行
 *
 * </PRE>
 */
public class SJctrInterruptVerificationTaskConfirmDC 
	extends SJctrConfirmDataController
	implements SJctrCVSMacro {
	
	public SJctrInterruptVerificationTaskConfirmDC() throws SJcException{
		 super(17871184);
	}

	@Override
	public Map<String, List<?>> getConfirmData(){
		// Returns an empty map, so the confirm screen lists no items.
		Map<String, List<?>> mapKey = new HashMap<String, List<?>>();
		return mapKey;
	}
	
	/**
	 * 検証中断実行前のチェックを行う
	 * @return true　　:　チェックOK（NGの場合は例外をスロー）
	 */
	public boolean checkPreStartData(){
		boolean rtn = true;
		//検証進捗状況取得
		SJctrVerifyLDEVsProgressInfo verifyProgress = SJctrLdevSummaryModel.getVerifyProgress();
		
		// The error code is checked first, so a failed progress read reports its own error rather
		// than the status error.
		if (verifyProgress.getErrorCode() == 0) {
			int status = verifyProgress.getStatus();
			// Status 0 is the only value that lets the interrupt proceed.
			if (status != 0) {
				// 検証中以外は例外スロー
				SJctrError err = new SJctrError(
						30,
						22, 206001);
				SJcException exp = err.createException();
				throw exp;
			}
		} else {
			SJctrError err = new SJctrError(
					verifyProgress.getFuncId(),
					verifyProgress.getModuleId(),
					verifyProgress.getMessageId());
			SJcException exp = err.createException();
			throw exp;
		}
		return rtn;
		
		
	}

}
