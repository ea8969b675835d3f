/*
 * Builds the apply list for the verification-interrupt wizard. getSetList returns one SanRequest
 * created by the inherited newRequest with the key MNTstopVerify.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptverificationtask;

import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSKeyValueAC;

/**
 *【必須】wizard上入力項目がないので入力チェックは無し
 * 
 * 	検証中断
 * 
 */
public class SJctrInterruptVerificationTaskAC 
	extends SJctrCVSKeyValueAC {
	
	/**
	 * Fixed serialization identifier for this AC.
	 */
	private static final long serialVersionUID = -1868856985336689872L;

	/**
	 * 検証中断処理のリスト
	 * @return List<SanRequest>
	 */
	@Override
	public ArrayList<?> getSetList(){
		ArrayList<Object> applyList = new ArrayList<Object>();

		// KeyValuePairを作成
		SanRequest requestData = newRequest("MNTstopVerify");
		// This single request is the whole list; no further values are added here.
		applyList.add(requestData);

		return applyList;
	}
}
