/*
 * Backs the confirm step of the shred-interrupt wizard, registering under DISP_ID and supplying no
 * confirm data. checkPreStartData fetches the current shred status through the model manager's
 * data agent. It throws SJcException unless that status is 1, which stops the wizard before an
 * interrupt request is built. getShredData wraps an SJctrRMIgetShredProgInfo request in a single
 * SJmoGetDirect and unpacks the first element of the first result. The request has one int
 * argument of 0 and no range or filters.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptshreddingtask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.DKCgetShreddingStatus;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrRMIgetShredProgInfo;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * <PRE>
 * InterruptShreddingTask画面に渡す
 * シュレッド進捗状況を取得するDC
 * シュレッド未実行の時に例外を発行
 * </PRE>
 */
public class SJctrInterruptShreddingTaskConfirmDC
		extends SJctrConfirmDataController
		implements SJctrCVSMacro{

	public static final int DISP_ID = 17871177;

	public SJctrInterruptShreddingTaskConfirmDC() throws SJcException{
		 super(DISP_ID);
	}

	@Override
	public Map<String, List<?>> getConfirmData(){
		// Returns an empty map, so the interrupt screen shows no confirm items.
		Map<String, List<?>> mapKey = new HashMap<String, List<?>>();
		return mapKey;
	}

	/**
	 * シュレッド中断前のチェックを行う
	 * @return true　　:　チェックOK（NGの場合は例外をスロー）
	 */
	public boolean checkPreStartData(){
		boolean rtn = true;
		DKCgetShreddingStatus shredStatus = getShredData();
		int status = shredStatus.getNStatus();

		// シュレッド実行中でなければ例外スロー
		if(status != 1){
			// Any status other than 1 ends here with the error built from 30, 22 and 205102. The
			// method never returns false, so callers see either true or an exception.
			SJctrError err = new SJctrError(
									30,
									22,
									205102);
			SJcException exp = err.createException();
			throw exp;
		}
		return rtn;
	}


	private DKCgetShreddingStatus getShredData() {

		DKCgetShreddingStatus rtn = null;

		// refArgs and refParam are paired: one int parameter whose value is 0.
		Class<?>[] refArgs = { int.class };
		Object[] refParam = { 0 };

		ArrayList listDirect = new ArrayList();
		SJmoGetKind_IF kind = new SJctrRMIgetShredProgInfo(refArgs, refParam);
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = null;
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		listDirect.add(direct);

		// GetデータDelegater to DataModel
		SJmoGetAgent agent = SJmoModelMgr.getModelMgr().getDataAgent();

		// One direct request goes in and one result list is expected back. Index 0 is taken at
		// each level with no size check, so each level must hold at least one element.
		List<List<?>> getList = agent.getDataInf(listDirect);
		List<?> throughRmiList = getList.get(0);
		SJmoThroughRmiData throughRmi = (SJmoThroughRmiData) throughRmiList.get(0);
		// The RMI payload is cast to an array of status objects, and only its first entry is used.
		DKCgetShreddingStatus[] shredProg = (DKCgetShreddingStatus[]) throughRmi.getObjRmi();

		rtn = shredProg[0];

		return rtn;
	}

}
