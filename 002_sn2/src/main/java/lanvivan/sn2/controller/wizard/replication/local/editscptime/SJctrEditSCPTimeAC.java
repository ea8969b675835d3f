/*
 * Applies edited SCP time values as a CU option change. setApplyData takes the per-CU settings
 * from the confirm data. getSetList builds a fully allocated option through initApplyParam, copies
 * each SusScpTime into the CU slot named by its index, and wraps the option in a single
 * option-mode entry. setApplyResult turns the result object into an SJctrError made of function,
 * module and detail codes.
 */
package lanvivan.sn2.controller.wizard.replication.local.editscptime;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RMCPCLPRofCUOption;
import lanvivan.serverux.dataimpl.RMCPCUOption;
import lanvivan.serverux.dataimpl.RMCPCUOptionMode;
import lanvivan.serverux.dataimpl.RMCPCUofCUOption;
import lanvivan.serverux.dataimpl.RMCPSLPRofCUOption;
import lanvivan.serverux.dataimpl.RMCPSystemofCUOption;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;

public class SJctrEditSCPTimeAC extends SJctrApplyController {

    private static final long serialVersionUID = 1279434679380262604L;

	/** 入力値をCUオプションに設定対象とするか */
	private final int SET_OPTIONMODE_CU_ENABLE = 0x01;
	/** CUオプションの対象とするオプションID */
	private final int SET_OPTION_FUNC_SW_OPTION = 0;	//FuncSWOption
	/** 設定用CUオプション生成要素. */
    private List<? extends SJmoRemoteReplicationCuOptionInfo> cuOptInfo = new ArrayList<SJmoRemoteReplicationCuOptionInfo>();

    /**
     * 反映データを設定します
     * @param confirmData 確認データ
     */
    public void setApplyData(SJctrEditSCPTimeConfirmData confirmData) {
    	// Keeps the confirm data's list reference as it is; getSetList reads it later, and without
    	// this call the empty default list applies no values.
    	cuOptInfo = confirmData.getCuOptInfo();
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrApplyController#getSetList()
     */
    @Override
    public ArrayList<?> getSetList() {

		RMCPCUOptionMode optMode = new RMCPCUOptionMode();	// RMCPCUOptionMode
		int[] cuArr = new int[256];			// オプションモードセットCU定義配列
		RMCPCUOption cuOpt = initApplyParam();

		for (SJmoRemoteReplicationCuOptionInfo cuInfo : cuOptInfo) {
			// getIndex picks the CU slot and must be in 0..255; only SusScpTime is set, and the
			// rest of each slot keeps the values from initApplyParam.
			cuOpt.CUSetting[cuInfo.getIndex()].SusScpTime = cuInfo.getISusScpTime();
		}
		ArrayList<RMCPCUOptionMode> list = new ArrayList<RMCPCUOptionMode>(1);
		optMode.mode = 8;
		
		// Sets entries 0 to 254 to 1; entry 255 keeps the default 0.
		for (int i=0; i<255; i++) {
			cuArr[i] = 1;
		}
		optMode.setCUs = cuArr;
		optMode.option = cuOpt;
		list.add(optMode);

		ArrayList<?> applyListSI = list;
    	return applyListSI;
    }

	/**
	 * 反映実行用CUOption初期化
	 * @return CUOption
	 */
	private RMCPCUOption initApplyParam() {
		// Allocates every array at its fixed size, so the structure is complete even for CUs that
		// are not changed. Each of the 256 CUSetting entries gets its own object, while the 32
		// CLPR and 32 SLPR entries stay null.
		RMCPCUOption cuOpt = new RMCPCUOption();

		cuOpt.SystemSetting = new RMCPSystemofCUOption();	// RMCPSystemofCUOption
		//「SystemSetting」を構成する「FuncSW」のサイズは2固定。
		cuOpt.SystemSetting.FuncSW = new int[2];
		//「SystemSetting」を構成する「Option」のサイズは6固定。
		cuOpt.SystemSetting.Option = new int[6];
		cuOpt.LDKC = 0;
		cuOpt.CUSetting = new RMCPCUofCUOption[256];		// RMCPCUofCUOption
		for (int i=0; i<cuOpt.CUSetting.length; i++) {
			cuOpt.CUSetting[i] = new RMCPCUofCUOption();		// RMCPCUofCUOption
			//Option(cuOpt)のサイズは7固定。
			cuOpt.CUSetting[i].Option = new int[7];
		}
		cuOpt.CLPRSetting = new RMCPCLPRofCUOption[32];	// RMCPCLPRofCUOption
		cuOpt.SLPRSetting = new RMCPSLPRofCUOption[32];	// RMCPSLPRofCUOption
		cuOpt.FuncSWOption = SET_OPTION_FUNC_SW_OPTION;
		cuOpt.dummy2 = new int[256];
		return cuOpt;
	}
	
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrApplyController#getLeadTime()
     */
    @Override
    public int getLeadTime() {
        return 3;
    }

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#setApplyResult(java.lang.Object)
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);

        int funcErc = 209;
        int moduleErc = 22;
        int delegateErc = 0;
		// Any other result, null included, keeps codes 209 and 22 and uses 107001 as the detail
		// code.
		if (! (resultObject instanceof RCErrorInf)) {
		    delegateErc = 107001;
		} else {
			RCErrorInf errinfo = (RCErrorInf) resultObject;
		    // ErrorPart holds both codes; for example, 20922 splits into function 209 and module
		    // 22.
		    funcErc = errinfo.ErrorPart / 100;			// ERROR ERC Allocation
		    moduleErc =  errinfo.ErrorPart % 100;		// ERROR ERC Allocation
		    delegateErc = errinfo.getRslt();
		}
        SJctrError result = new SJctrError(funcErc, moduleErc, delegateErc);
        setError(result);
	}
}
