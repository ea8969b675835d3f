/*
 * Turns the edited function switch rows into the single request object that the apply base class
 * sends. setApplyData keeps the row list from the confirm data. getSetList builds one
 * RMCPCUOptionMode whose CU, CLPR, SLPR and system sections are allocated with arrays left at 0.
 * It fills only the two system FuncSW words, packing 32 rows into each through makeStatus.
 * getLeadTime returns a fixed 3.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotefuncswitch;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.RMCPCLPRofCUOption;
import lanvivan.serverux.dataimpl.RMCPCUOption;
import lanvivan.serverux.dataimpl.RMCPCUOptionMode;
import lanvivan.serverux.dataimpl.RMCPCUofCUOption;
import lanvivan.serverux.dataimpl.RMCPSLPRofCUOption;
import lanvivan.serverux.dataimpl.RMCPSystemofCUOption;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationRcTcApply1BaseAC;

/**
 * リモートレプリケーションの機能スイッチ設定を適用するアプリケーションコントローラークラスです。<br>
 *
 */
public class SJctrEditRemoteFuncSwitchAC extends SJctrOperationRcTcApply1BaseAC {
    /**
     * シリアルIDです。
     */
    private static final long serialVersionUID = 6110983246821877561L;

    /**
     * 機能スイッチと選択状態の情報です。<br>
     */
    private List<? extends SJctrEditRemoteFuncSwitchInfo> tcCuOptList = new ArrayList<>();

    /**
     * ウィザードのタイトルです。<br>
     */
    protected String title = getClass().getSimpleName();

    /**
     * ウィザードの適用情報です。<br>
     */
    protected List<SJctrEditRemoteFuncSwitchInfo> applyInfo = new ArrayList<>();

    /**
     * 機能スイッチOptの長さです。<br>
     */
    public static final int NUM_OF_FUNC_SW_LENGHT = 2;

    /**
     * Switchの数です。<br>
     */
    public static final int NUM_OF_FUNC_SW = 32;

    /**
     * 最大ＣＵの数です。<br>
     */
    public static final int NUM_OF_CUS = 256;

    /**
     * オプションの数です。<br>
     */
    public static final int NUM_OF_OPT = 6;

    /** 無効値を表す値です。 */
    protected static final int INVALID_DATA = 0;

    /**
     * 確認データをセットします。<br>
     *
     * @param confirmData 確認データ
     */
    public void setApplyData(SJctrEditRemoteFuncSwitchConfirmData confirmData) {
        // Keeps the confirm data's list reference; its rows are read by index later, in
        // makeStatus.
        tcCuOptList = confirmData.getTcCUOptInfo();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList<?> getSetList() {
        ArrayList<?> applyList = null;

        // 適用パラメータ作成
        ArrayList<RMCPCUOptionMode> applydata = new ArrayList<>();

        RMCPCUOptionMode cuOptionMode = new RMCPCUOptionMode();
        cuOptionMode.mode       = 4;
        cuOptionMode.setCUs     = new int[NUM_OF_CUS];

        RMCPCUOption option     = new RMCPCUOption();
        option.LDKC             = 0;

        option.CUSetting        = new RMCPCUofCUOption[NUM_OF_CUS];
        // Each CU entry gets a 7-int Option array, and each CLPR and SLPR entry a 2-int FuncSW
        // array and an 8-int Option array, all left at 0; the CLPR and SLPR arrays take their
        // length, 32, from NUM_OF_FUNC_SW.
        for(int i=0;i<option.CUSetting.length;i++) {
            option.CUSetting[i]         = new RMCPCUofCUOption();
            option.CUSetting[i].Option  = new int[7];
        }
        option.CLPRSetting      = new RMCPCLPRofCUOption[NUM_OF_FUNC_SW];
        for(int i=0;i<option.CLPRSetting.length;i++) {
            option.CLPRSetting[i]           = new RMCPCLPRofCUOption();
            option.CLPRSetting[i].FuncSW    = new int[NUM_OF_FUNC_SW_LENGHT];
            option.CLPRSetting[i].Option    = new int[8];
        }
        option.SLPRSetting      = new RMCPSLPRofCUOption[NUM_OF_FUNC_SW];
        for(int i=0;i<option.SLPRSetting.length;i++) {
            option.SLPRSetting[i]           = new RMCPSLPRofCUOption();
            option.SLPRSetting[i].FuncSW    = new int[NUM_OF_FUNC_SW_LENGHT];
            option.SLPRSetting[i].Option    = new int[8];
        }
        option.FuncSWOption     = INVALID_DATA;
        option.dummy2           = new int[NUM_OF_CUS];

        option.SystemSetting    = new RMCPSystemofCUOption();
        option.SystemSetting.MaxInitCopy            = INVALID_DATA;
        option.SystemSetting.PathBlockadeWatch      = INVALID_DATA;
        option.SystemSetting.Option                 = new int[NUM_OF_OPT];
        option.SystemSetting.FuncSW                 = new int[NUM_OF_FUNC_SW_LENGHT];

        // Without rows both FuncSW words stay 0. With rows, word 0 is built from rows 0 to 31 and
        // word 1 from rows 32 to 63, so a non-empty list must hold at least 64 rows.
        if((tcCuOptList != null) && (tcCuOptList.size() != 0)) {
            for(int index=0; index<NUM_OF_FUNC_SW_LENGHT; index++) {
                int funcSwStatus = makeStatus(index);
                option.SystemSetting.FuncSW[index] = funcSwStatus;
            }
        }

        cuOptionMode.option = option;

        applydata.add(cuOptionMode);

        // The returned list always holds exactly one element, the mode object built above.
        applyList = applydata;
        return applyList;
    }

    /**
     * スイッチの状態を作成します。<br>
     *
     * @param num 変更対象のFuncSW
     * @return int スイッチのステータス
     */
    private int makeStatus(int num) {
        // Packs 32 rows into one int, most significant bit first, ORing each row's bit into
        // optFlg.
        int optFlg = INVALID_DATA;
        for(int size=0; size<NUM_OF_FUNC_SW; size++) {
            int status = INVALID_DATA;
            int funcSwNo = (num*NUM_OF_FUNC_SW)+size;
            if(tcCuOptList.get(funcSwNo).isFuncSwStatus()) {
                status = 1;
            }
            // Row num*32+size lands at bit 31-size. Example: for num 1, row 32 switched on sets
            // bit 31, which alone gives Integer.MIN_VALUE, and row 63 switched on sets bit 0,
            // which alone gives 1.
            status = status << ((NUM_OF_FUNC_SW) - (size+1));
            optFlg = optFlg | status;
        }
        return optFlg;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLeadTime() {
        return 3;
    }
}
