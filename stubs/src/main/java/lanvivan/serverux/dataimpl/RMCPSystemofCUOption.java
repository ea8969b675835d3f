/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPSystemofCUOption implements java.io.Serializable, lanvivan.common.Robj_interface_RJiRMCPSystemofCUOptionHA {

	private static final long serialVersionUID = 1L;

	public int[] FuncSW;

	public int MaxInitCopy;

	public int MaxInitCopyHA;

	public int[] Option;

	public int PathBlockadeWatch;

	public int[] getFuncSW() {
		return FuncSW;
	}

	public int getMaxInitCopy() {
		return MaxInitCopy;
	}

	public int getMaxInitCopyHA() {
		return MaxInitCopyHA;
	}

	public int[] getOption() {
		return Option;
	}

	public int getPathBlockadeWatch() {
		return PathBlockadeWatch;
	}
}
