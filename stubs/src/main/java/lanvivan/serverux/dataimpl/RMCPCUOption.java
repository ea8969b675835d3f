/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPCUOption implements lanvivan.serverux.dataimpl.SanRmiInputInterface, lanvivan.common.Robj_interface_RJiRMCPCUOption {

	private static final long serialVersionUID = 1L;

	public lanvivan.serverux.dataimpl.RMCPCLPRofCUOption[] CLPRSetting;

	public lanvivan.serverux.dataimpl.RMCPCUofCUOption[] CUSetting;

	public int FuncSWOption;

	public int LDKC;

	public lanvivan.serverux.dataimpl.RMCPSLPRofCUOption[] SLPRSetting;

	public lanvivan.serverux.dataimpl.RMCPSystemofCUOption SystemSetting;

	public int[] dummy2;
}
