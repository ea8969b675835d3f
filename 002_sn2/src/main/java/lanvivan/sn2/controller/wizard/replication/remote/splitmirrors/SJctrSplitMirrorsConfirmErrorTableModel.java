package lanvivan.sn2.controller.wizard.replication.remote.splitmirrors;

import lanvivan.sn2.controller.com.SJctrErrorTableModel;

/**
 * The class that generates the error table data regarding mirrors to be split.<br>
 * @see SJctrErrorTableModel
 */
public class SJctrSplitMirrorsConfirmErrorTableModel  extends SJctrErrorTableModel {

	// SVolWrite value
	private int svolwrite = -1;

	/**
	 * SplitMode value; -1 until it is set from the confirm data.
	 */
	private int splitmode = -1;

	/**
	 * Acquisition of the SVOL-Writable setting value.<br>
	 * @return The SVolWrite value
	 */
	public int getSVolWrite() {
		// -1 until getConfirmWithStatus copies it from the confirm data.
		return svolwrite;
	}

	/**
	 * Set the value, SVOL-Writable setting value.<br>
	 * @param swrite The destination SVolWrite value
	 */
	public void setSVolWrite(int swrite) {
		this.svolwrite = swrite;
	}

	/**
	 * Acquisition of the Split mode setting value.<br>
	 * @return The SplitMode value
	 */
	public int getSplitMode() {
		return splitmode;
	}

	/**
	 * Set the Split mode setting value.<br>
	 * @param mode The destination SplitMode value
	 */
	public void setSplitMode(int mode) {
		this.splitmode = mode;
	}
}
