/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetDisconnectVolume_IN extends EXDsetPgOperation_IN {

	private static final long serialVersionUID = 1L;

	private int subCommand;

	public void setSubCommand(int subCommand) {
		this.subCommand = subCommand;
	}

	public int getSubCommand() {
		return subCommand;
	}
}
